/*
 * Date-time picker row holder with BasicPresenter, declared with the same element and presenter
 * types as DateTimePickerAltViewHolder and binding solely through the base class.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.presenters.BasicPresenter;

public class DateTimePickerViewHolder extends BaseElementViewHolder<EzFormDateTimePickerElement, BasicPresenter> {

    public DateTimePickerViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormDateTimePickerElement element, BasicPresenter presenter) {
        super.bind(element, presenter);
    }

}
