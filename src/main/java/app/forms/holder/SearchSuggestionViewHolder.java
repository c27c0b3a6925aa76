/*
 * Row holder for a search-suggestion element; bind runs the base binding and then passes this
 * holder to the presenter's bind a second time, after the layout's bindings have been executed.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormSearchSuggestionElement;
import com.zaldeza.dynamicform.presenters.SearchSuggestionPresenter;

public class SearchSuggestionViewHolder extends BaseElementViewHolder<EzFormSearchSuggestionElement, SearchSuggestionPresenter> {

    public SearchSuggestionViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EzFormSearchSuggestionElement element, SearchSuggestionPresenter keyedPresenter) {
        super.bind(element, keyedPresenter);
        keyedPresenter.bind(this);
    }

}
