/*
 * Holds the row for a drop-down element with DefaultPresenter. The constructor looks up the title
 * text view and the spinner in the inflated row, and bind passes the element and presenter
 * straight to the base class.
 */
package app.forms.holder;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormDropDownElement;
import com.zaldeza.dynamicform.presenters.DefaultPresenter;

public class DropDownViewHolder extends BaseElementViewHolder<EzFormDropDownElement, DefaultPresenter> {

    public DropDownViewHolder(ViewDataBinding binding) {
        super(binding);
        TextView title = this.itemView.findViewById(ViewIds.title);
        Spinner spinner = this.itemView.findViewById(ViewIds.spinner);
    }

    @Override
    public void bind(EzFormDropDownElement element, DefaultPresenter presenter) {
        super.bind(element, presenter);
    }

}
