/*
 * Row holder for a nested-select element. The constructor keeps the NestedSelector and the reset
 * text view in public fields, and bind first runs the base binding, so the presenter has already
 * received this holder, then calls bindElement with the element.
 */
package app.forms.holder;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormNestedSelectElement;
import com.zaldeza.dynamicform.presenters.NestedSelectPresenter;
import com.zaldeza.dynamicform.views.NestedSelector;

public class NestedSelectViewHolder extends BaseElementViewHolder<EzFormNestedSelectElement, NestedSelectPresenter> {

    public NestedSelector nestedSelector;
    public TextView resetButton;

    public NestedSelectViewHolder(ViewDataBinding binding) {
        super(binding);
        nestedSelector = this.itemView.findViewById(ViewIds.zaldeza_nested_select);
        resetButton = this.itemView.findViewById(ViewIds.reset);
    }

    @Override
    public void bind(EzFormNestedSelectElement element, NestedSelectPresenter presenter) {
        super.bind(element, presenter);
        presenter.bindElement(element);
    }

}
