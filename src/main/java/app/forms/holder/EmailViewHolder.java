/*
 * Row holder for an email element; after the base bind has set the layout variables and applied
 * them, it calls the presenter's bind with this holder again.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormEmailElement;
import com.zaldeza.dynamicform.presenters.GenericPresenter;

public class EmailViewHolder extends BaseElementViewHolder<EzFormEmailElement, GenericPresenter> {

    public EmailViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormEmailElement element, GenericPresenter keyedPresenter) {
        super.bind(element, keyedPresenter);
        keyedPresenter.bind(this);
    }

}
