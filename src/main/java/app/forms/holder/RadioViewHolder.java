/*
 * Row holder for a radio element bound with StubPresenter; the constructor looks up the
 * MultiLineRadioGroup by the radio_group id, and bind is left entirely to the base class.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormRadioElement;
import com.zaldeza.dynamicform.presenters.StubPresenter;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

public class RadioViewHolder extends BaseElementViewHolder<EzFormRadioElement, StubPresenter> {

    public RadioViewHolder(ViewDataBinding binding) {
        super(binding);
        MultiLineRadioGroup radioGroup = this.itemView.findViewById(ViewIds.radio_group);
    }

    @Override
    public void bind(EzFormRadioElement element, StubPresenter presenter) {
        super.bind(element, presenter);
    }

}
