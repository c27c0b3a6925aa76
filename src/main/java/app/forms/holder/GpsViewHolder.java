/*
 * Row holder for a GPS element with GpsPresenter. The constructor finds the two label text views
 * and the gps_progressBar progress bar inside the row, and bind does nothing beyond the base
 * class's setting of element and presenter variables.
 */
package app.forms.holder;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.presenters.GpsPresenter;

public class GpsViewHolder extends BaseElementViewHolder<EzFormGpsElement, GpsPresenter> {

    public GpsViewHolder(ViewDataBinding binding) {
        super(binding);
        TextView label1 = this.itemView.findViewById(ViewIds.label_1);
        TextView label2 = this.itemView.findViewById(ViewIds.label_2);
        ProgressBar progressBar = this.itemView.findViewById(ViewIds.gps_progressBar);
    }

    @Override
    public void bind(EzFormGpsElement element, GpsPresenter presenter) {
        super.bind(element, presenter);
    }

}
