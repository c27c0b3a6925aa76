/*
 * Holds the row for a select element driven by SelectActivityPresenter, with no views of its own
 * to look up and a bind that only calls the base class.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormSelectElement;
import com.zaldeza.dynamicform.presenters.SelectActivityPresenter;

public class SelectViewHolder extends BaseElementViewHolder<EzFormSelectElement, SelectActivityPresenter> {

    public SelectViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormSelectElement element, SelectActivityPresenter presenter) {
        super.bind(element, presenter);
    }

}
