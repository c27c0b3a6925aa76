/*
 * Row holder for an additional-info element whose bind only defers to the base class, which sets
 * the element and presenter layout variables, passes this holder to the presenter and applies the
 * bindings.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormAdditionalInfoElement;
import com.zaldeza.dynamicform.presenters.AuxiliaryPresenter;

public class AdditionalInfoViewHolder extends BaseElementViewHolder<EzFormAdditionalInfoElement, AuxiliaryPresenter> {

    public AdditionalInfoViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormAdditionalInfoElement element, AuxiliaryPresenter presenter) {
        super.bind(element, presenter);
    }

}
