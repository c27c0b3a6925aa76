/*
 * Row holder for an add-more element. The constructor keeps the nested list with id
 * sub_forms_references in subFormsList, and bind runs the shared element and presenter binding
 * before asking the presenter to load the element.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormAddMoreElement;
import com.zaldeza.dynamicform.presenters.AddMorePresenter;

public class AddMoreViewHolder extends BaseElementViewHolder<EzFormAddMoreElement, AddMorePresenter> {

    public RecyclerView subFormsList;

    public AddMoreViewHolder(ViewDataBinding binding) {
        super(binding);
        subFormsList = this.itemView.findViewById(ViewIds.sub_forms_references);
    }

    @Override
    public void bind(EzFormAddMoreElement element, AddMorePresenter presenter) {
        super.bind(element, presenter);
        presenter.loadElement(element);
    }

}
