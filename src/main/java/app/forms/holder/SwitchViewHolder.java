/*
 * Row holder for a switch element with SwitchPresenter; construction and binding are both handled
 * entirely by the base class, with nothing added.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormSwitchElement;
import com.zaldeza.dynamicform.presenters.SwitchPresenter;

public class SwitchViewHolder extends BaseElementViewHolder<EzFormSwitchElement, SwitchPresenter> {

    public SwitchViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormSwitchElement element, SwitchPresenter presenter) {
        super.bind(element, presenter);
    }

}
