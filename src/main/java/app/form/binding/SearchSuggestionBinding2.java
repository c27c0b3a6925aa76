/*
 * Binds a search-suggestion form element to its views: a suggestions block shown when a multi-line
 * selection exists, otherwise a search prompt, plus label, hint and the observable-driven
 * visibility of firstLabel. Setters and the single observable callback set bits in dirtyFlags, and
 * executeBindings takes and clears them under the lock and updates only the affected views. Clicks
 * on clearButton and secondLabel reach onClick2, which passes them to the presenter; the presenter
 * is never read while binding.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;
import app.form.listeners.ClickListener;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.models.EzFormSearchSuggestionElement;
import com.zaldeza.dynamicform.presenters.SearchSuggestionPresenter;

import java.util.List;

public class SearchSuggestionBinding2 extends SearchSuggestionBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No id lookup table, so mapBindings places all eight views without ViewIds entries.
     */
    private static final SparseIntArray VIEW_IDS = null;

    public SearchSuggestionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects 8 views, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        if (BR.presenter == id) {
            setPresenter((SearchSuggestionPresenter) value);
        } else if (BR.element == id) {
            setElement((EzFormSearchSuggestionElement) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8;
        }
        requestRebind();
    }

    private SearchSuggestionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundComponents) {
            // A local field count of 1 reserves slot 0, the only observable registered
            // (element.visibility).
            super(bindingComponent, root, 1
                , (TextView) boundComponents[4]
                , (ConstraintLayout) boundComponents[3]
                , (ImageButton) boundComponents[5]
                , (TextView) boundComponents[6]
                , (ConstraintLayout) boundComponents[0]
                , (TextView) boundComponents[7]
                , (TextView) boundComponents[2]
                , (TextView) boundComponents[1]
                );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.clearButton.setTag(null);
        this.hintText.setTag(null);
        this.suggestionsContainer.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the flags onClick2 branches on. They are created before invalidateAll so
        // the first full pass can attach them.
        this.firstClickListener = new ClickListener(this, 2);
        this.secondClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;
    /**
     * Bit 0x2 appears in no executeBindings mask, so a presenter change updates no views.
     */
    public void setPresenter(SearchSuggestionPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is inside masks 0xd and 0xc, so every element-derived view is refreshed and slot 0
     * is re-registered.
     */
    public void setElement(EzFormSearchSuggestionElement element) {
        this.element = element;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggle((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of slot 0 sets 0x1, which refreshes only firstLabel's visibility.
     * Other property ids return false.
     */
    private boolean onChangeToggle(ObservableBoolean changedValue, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so updates during this pass are kept for
        // the next one.
        long dirtyFlagsCopy = 0;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        EzFormSearchSuggestionElement element = this.element;
        List<String> selectionLines = null;
        String labelText = null;
        String helperText = null;
        String searchText = null;
        boolean selectionVisible = false;
        boolean searchTextVisible = false;
        boolean labelVisible = false;
        boolean helperTextVisible = false;
        boolean messageVisible = false;

        // Mask 0xd covers the visibility observable, the element and a full rebind, but leaves out
        // the presenter bit 0x2.
        if ((dirtyFlagsCopy & 0xdL) != 0) {
            if ((dirtyFlagsCopy & 0xcL) != 0) {
                EzFormMultiLineSelection selection = null;
                String label = null;
                if (element != null) {

                    labelText = element.getDisplayLabel();
                    selection = element.multiLineSelection;
                    selectionLines = element.suggestions;
                    label = element.label;
                    helperText = element.hint;
                    searchText = element.hint2;
                }

                // Exactly one of these two is true. Example: with a multiLineSelection present,
                // container is flagged visible and the prompt secondLabel is not; with none, the
                // reverse. A null element counts as having no selection.
                selectionVisible = selection != null;
                searchTextVisible = selection == null;
                labelVisible = label != null;
                helperTextVisible = helperText != null;
            }

            // Re-registered on every pass through this block, including passes caused by the
            // observable itself, so slot 0 tracks the current element's visibility. No element
            // gives false.
            ObservableBoolean messageVisibleRef = element != null ? element.visibility : null;
            updateRegistration(0, messageVisibleRef);

            messageVisible = messageVisibleRef != null ? messageVisibleRef.get() : false;
        }
        if ((dirtyFlagsCopy & 0xcL) != 0) {
            // titleText is filled from the suggestions list, not from the selection object.
            // hintText and thirdLabel are shown only when hint and label are non-null.
            BindingAdapters.setTextLines(titleText, selectionLines);
            BindingAdapters.setVisibility(container, selectionVisible);
            TextViewBindingAdapter.setText(hintText, helperText);
            BindingAdapters.setVisibility(hintText, helperTextVisible);
            TextViewBindingAdapter.setText(secondLabel, searchText);
            BindingAdapters.setVisibility(secondLabel, searchTextVisible);
            TextViewBindingAdapter.setText(thirdLabel, labelText);
            BindingAdapters.setVisibility(thirdLabel, labelVisible);
        }
        // Only a full rebind wires the click listeners, padding and search icon. They keep working
        // across element changes because onClick2 reads presenter and element at click time.
        if ((dirtyFlagsCopy & 0x8L) != 0) {
            clearButton.setOnClickListener(firstClickListener);

            BindingAdapters.setBottomPadding(suggestionsContainer, suggestionsContainer.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
            secondLabel.setOnClickListener(secondClickListener);

            BindingAdapters.setIconFromName(secondLabel, "search");
        }
        if ((dirtyFlagsCopy & 0xdL) != 0) {
            BindingAdapters.setVisibility(firstLabel, messageVisible);
        }
    }
    /**
     * Clearing asks the presenter to reset the element's selection, passing container and
     * secondLabel, the two views whose visibility depends on having a selection. Tapping the
     * prompt forwards the clicked view and the element. With no presenter, either click is
     * dropped.
     */
    @Override
    public final void onClick2(int flag, View value) {
        // 2 comes from clearButton, 1 from secondLabel
        if (flag == 2) {
            final SearchSuggestionPresenter presenterCopy = presenter;
            final EzFormSearchSuggestionElement elementCopy = element;
            boolean presenterNotNull;
            presenterNotNull = presenterCopy != null;
            if (presenterNotNull) {
                presenterCopy.resetSelection(elementCopy, container, secondLabel);
            }
        }

        if (flag == 1) {
            final SearchSuggestionPresenter presenterCopy2 = presenter;
            final EzFormSearchSuggestionElement elementCopy2 = element;
            boolean presenterNotNull2;
            presenterNotNull2 = presenterCopy2 != null;
            if (presenterNotNull2) {
                presenterCopy2.onSuggestionClicked(value, elementCopy2);
            }
        }
    }
}
