/*
 * Declares the views and bound objects of the search-suggestion row as an abstract
 * ViewDataBinding: a title, a hint, a clear button, a suggestions container and three labels.
 * Subclasses resolve the views, pass them to the constructor in parameter order, and store element
 * and presenter in the protected fields when variables are set.
 */
package app.form.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormSearchSuggestionElement;
import com.zaldeza.dynamicform.presenters.SearchSuggestionPresenter;

public abstract class SearchSuggestionBinding extends ViewDataBinding {

    /**
     * These fields are not final and are not set here, so both stay null until a subclass assigns
     * them.
     */
    protected EzFormSearchSuggestionElement element;
    protected SearchSuggestionPresenter presenter;

    public final TextView titleText;
    public final ConstraintLayout container;
    public final ImageButton clearButton;
    public final TextView hintText;
    public final ConstraintLayout suggestionsContainer;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    protected SearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout container
        , ImageButton clearButton
        , TextView hintText
        , ConstraintLayout suggestionsContainer
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.clearButton = clearButton;
        this.hintText = hintText;
        this.suggestionsContainer = suggestionsContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
