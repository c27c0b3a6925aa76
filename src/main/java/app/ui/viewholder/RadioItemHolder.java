/*
 * Row holder for a single-choice list with a label and a radio button. A tap on either the whole
 * row or the button itself calls the same listener. The listener receives no position or item.
 */
package app.ui.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.stetho.R;

public class RadioItemHolder extends RecyclerView.ViewHolder {
    public TextView text;
    public RadioButton radioButton;
    public RadioClickListener listener;

    public interface RadioClickListener {
        void onSelected();
    }

    public RadioItemHolder(View itemView, RadioClickListener listener) {
        super(itemView);
        this.listener = listener;
        text = itemView.findViewById(R.id.text);
        radioButton = itemView.findViewById(com.lorvovex.adanicap_josh.R.id.radioButton);
        // Both the row and the button report taps, because the button handles its own clicks and
        // would not pass them on to the row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioItemHolder.this.listener.onSelected();
            }
        });
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioItemHolder.this.listener.onSelected();
            }
        });
    }
}
