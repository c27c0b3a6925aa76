/*
 * Tag-select row holder paired with EmptyPresenter, which adds no lookups and binds solely through
 * the base class's element and presenter variables.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormTagSelectElement;
import com.zaldeza.dynamicform.presenters.EmptyPresenter;

public class TagSelectViewHolder extends BaseElementViewHolder<EzFormTagSelectElement, EmptyPresenter> {

    public TagSelectViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormTagSelectElement element, EmptyPresenter presenter) {
        super.bind(element, presenter);
    }
    
}
