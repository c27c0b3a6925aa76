/*
 * Generic base for the form row holders: the data-binding layout's root becomes the row view, and
 * bind feeds the element and presenter into the layout variables before handing this holder to the
 * presenter.
 */
package app.forms.holder;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.BR;
import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.presenters.BasePresenter;

public class BaseElementViewHolder<T extends EzFormElement, S extends BasePresenter> extends RecyclerView.ViewHolder {

    protected ViewDataBinding binding;

    public BaseElementViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        TextView mandatoryTextView = this.itemView.findViewById(ViewIds.mandatory);
    }

    public void bind(T element, S presenter) {
        binding.setVariable(BR.element, element);
        binding.setVariable(BR.presenter, presenter);
        presenter.bind(this);
        // Applies the expressions now rather than on the next frame, so a recycled row is laid out
        // with its new element.
        binding.executePendingBindings();
    }
}
