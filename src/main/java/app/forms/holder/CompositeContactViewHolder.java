/*
 * Holds the row for a composite contact element. Its bind runs the base binding, which already
 * passes this holder to the presenter, and then calls presenter.bind(this) once more, this time
 * after the pending bindings have been executed.
 */
package app.forms.holder;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormCompositeContactElement;
import com.zaldeza.dynamicform.presenters.CompositeContactPresenter;

public class CompositeContactViewHolder extends BaseElementViewHolder<EzFormCompositeContactElement, CompositeContactPresenter> {

    public CompositeContactViewHolder(ViewDataBinding binding) {
        super(binding);
        TextView contactName = this.itemView.findViewById(ViewIds.contact_input_text);
        TextView name = this.itemView.findViewById(ViewIds.name_input_text);
    }

    @Override
    public void bind(EzFormCompositeContactElement element, CompositeContactPresenter presenter) {
        super.bind(element, presenter);
        presenter.bind(this);
    }

}
