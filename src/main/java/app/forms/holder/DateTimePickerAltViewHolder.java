/*
 * Row holder for a date-time picker element paired with BasicPresenter; bind leaves all work to
 * the base class, with no extra lookups or presenter calls.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.presenters.BasicPresenter;

public class DateTimePickerAltViewHolder extends BaseElementViewHolder<EzFormDateTimePickerElement, BasicPresenter> {

    public DateTimePickerAltViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormDateTimePickerElement element, BasicPresenter presenter) {
        super.bind(element, presenter);
    }

}
