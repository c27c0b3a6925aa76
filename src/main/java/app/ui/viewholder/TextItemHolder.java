/*
 * Plain RecyclerView row holder with no click handling and no bound data of its own.
 */
package app.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.stetho.R;

public class TextItemHolder extends RecyclerView.ViewHolder {

    public TextItemHolder(View itemView) {
        super(itemView);
        TextView text = itemView.findViewById(R.id.text);
    }
}
