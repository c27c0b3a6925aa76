/*
 * Stacks dependent selectors vertically. The options of level i are limited to entries whose
 * dependent keys equal the key path of level i-1's selection. Each level's view is inflated
 * through data binding and given both its NestedSelectorItem and this view. onSelectorClicked
 * records the level in selectedPosition and forwards the click to the listener. The listener later
 * calls onSelectionChosen, which stores the choice, resets lower levels and reports completion, so
 * a recorded click must come before that call.
 */
package com.zaldeza.dynamicform.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.drawable.LayoutIds;
import app.form.binding.SelectorBinding;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.views.items.NestedSelectorItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NestedSelector extends LinearLayout {

    private static final String TAG = NestedSelector.class.getSimpleName();
    /**
     * -1 means no level has been clicked since construction or resetSelections.
     */
    private int selectedPosition = -1;
    /**
     * Index i is both the item's position and the index of its child view, which refreshSelector
     * depends on.
     */
    private List<NestedSelectorItem> selectors = new ArrayList<>();
    private NestedSelectorListener actionListener;

    public NestedSelector(Context context) {
        super(context);
        initLayout();
    }

    public NestedSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public NestedSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public NestedSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    private void initLayout() {
        setOrientation(VERTICAL);
    }

    private void refreshSelectors() {
        // Rebuilds every child view from selectors in order, keeping child index equal to list
        // index.
        removeAllViews();
        for (NestedSelectorItem item : selectors) {
            addSelectorView(item);
        }
    }

    private void setSelectors(List<NestedSelectorItem> items) {
        // Same guard as in LabelSelector: when selectors itself is passed back, clear() would
        // empty it before addAll, so that case only logs.
        if (selectors.equals(items)) {
            if (selectors != items) {
                selectors.clear();
                selectors.addAll(items);
                refreshSelectors();
                return;
            }
            Log.i(TAG, "Not setting labels as same list is added.");
        } else {
            selectors.clear();
            selectors.addAll(items);
            refreshSelectors();
        }
    }

    /**
     * Returns -1 when no level has been clicked.
     */
    public int getSelectedSelectorPosition() {
        return selectedPosition;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        initLayout();
    }

    public void setNestedSelectorActionListener(NestedSelectorListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectionDetails(List<EzFormResponse.SelectionDetails> selectionDetails, List<EzFormMultiLineSelection> selectedValues) {
        buildSelectors(selectionDetails, selectedValues, null);
    }

    public void setNestedSelectors(List<EzFormResponse.SelectionDetails> selectionDetails) {
        // Passing no selected values leaves only level 0 selectable.
        setSelectionDetails(selectionDetails, null);
    }

    /**
     * Returns the parent values of the selection followed by its own value, or null for no selection.
     */
    private List<String> getSelectionPath(EzFormMultiLineSelection selection) {
        if (selection == null) {
            return null;
        }
        List<String> path = new ArrayList<>();
        if (selection.dependentKeys != null) {
            path.addAll(selection.getDependentKeys());
        }
        path.add(selection.key);
        return path;
    }

    public void buildSelectors(List<EzFormResponse.SelectionDetails> selectionDetails, List<EzFormMultiLineSelection> selectedValues,
            List<EzFormMultiLineSelection> fallbackValues) {
        List<NestedSelectorItem> items = new ArrayList<>();
        // The fallback is used only when selectedValues is null, not when it is empty.
        if (selectedValues == null) {
            selectedValues = fallbackValues;
        }
        for (int i = 0; i < selectionDetails.size(); i++) {
            EzFormResponse.SelectionDetails details = selectionDetails.get(i);
            String selectLabel = details.selectLabel;
            String searchHint = details.searchHint;
            boolean selectable = isSelectable(i, selectedValues);
            List<String> parentPath = null;
            // A level has an initial selection only if selectedValues has an entry at its index.
            EzFormMultiLineSelection selection = selectedValues != null && selectedValues.size() > i ? selectedValues.get(i) : null;
            List<EzFormMultiLineSelection> superSelectionList = details.superSelectionList;
            List<EzFormMultiLineSelection> options;
            // Level 0 shows its whole list; deeper levels are filtered by the previous level's
            // path.
            if (i == 0) {
                options = superSelectionList;
            } else {
                // With selectedValues of size 1, level 1 filters by entry 0's path. Level 2 keeps
                // a null path, so only options whose dependent keys are also null pass the filter.
                if (selectedValues != null && selectedValues.size() >= i) {
                    parentPath = getSelectionPath(selectedValues.get(i - 1));
                }
                options = filterByParents(superSelectionList, parentPath);
            }
            NestedSelectorItem item = new NestedSelectorItem(i, selectLabel, searchHint,
                    selectable, selection, superSelectionList, options);
            // A level starts enabled only when it is selectable and either already has a selection
            // or is flagged as other.
            item.setEnabled(item.isSelectable() && (item.getSelection() != null || item.isOther()));
            items.add(item);
        }
        setSelectors(items);
    }

    /**
     * Stores the selection on the selected selector and resets all selectors below it,
     * offering the options that belong to the new selection to the next one.
     */
    private void applySelection(EzFormMultiLineSelection selection) {
        // Requires selectedPosition to be a valid index; onSelectionChosen rejects -1.
        NestedSelectorItem selected = selectors.get(this.selectedPosition);
        selected.setSelection(selection);
        selected.setOther(selection != null && selection.isOtherSelected());
        // Any free text typed for an earlier other choice is cleared when a new choice is made.
        selected.setOtherText("");
        refreshSelector(selected.getPosition());
        // Every level below the chosen one loses its selection and other flag; only the next one
        // may receive options.
        for (int i = this.selectedPosition + 1; i < selectors.size(); i++) {
            NestedSelectorItem child = selectors.get(i);
            List<EzFormMultiLineSelection> options;
            if (i == this.selectedPosition + 1) {
                if (!selected.isOther()) {
                    options = filterByParents(child.getSuperSelectionList(), getSelectionPath(selection));
                } else {
                    Log.d(TAG, "No child selector for other option");
                    options = null;
                }
                NestedSelectorListener listener = this.actionListener;
                if (listener != null) {
                    // Complete when the chosen option has no children and is not "other". For
                    // "other", completion waits for text in onSearchTextChanged.
                    listener.onCompletionChanged(options == null && !selected.isOther());
                }
            } else {
                options = null;
            }
            child.setSelection(null);
            child.setOptions(options);
            // A level is enabled only when it has options, so the next level stays disabled after
            // a leaf choice or an other choice.
            child.setEnabled(options != null);
            child.setOther(false);
            refreshSelector(i);
        }
        // For the last level the loop does not run, so completion is reported here: complete
        // unless the choice is other.
        if (this.selectedPosition + 1 == selectors.size()) {
            NestedSelectorListener listener = this.actionListener;
            if (listener != null) {
                listener.onCompletionChanged(!selected.isOther());
            }
        }
    }

    /**
     * Keeps options whose dependent keys equal parents exactly, including order and length. With
     * parents [A], an option with keys [A] is kept and one with [A, B] is not. options must not be
     * null. An empty result becomes null, which callers treat as having no child level.
     */
    private List<EzFormMultiLineSelection> filterByParents(List<EzFormMultiLineSelection> options, List<String> parents) {
        List<EzFormMultiLineSelection> filtered = new ArrayList<>();
        for (EzFormMultiLineSelection selection : options) {
            if (Objects.equals(selection.getDependentKeys(), parents)) {
                filtered.add(selection);
            }
        }
        return filtered.isEmpty() ? null : filtered;
    }

    private boolean isSelectable(int position, List<EzFormMultiLineSelection> selectedValues) {
        // && binds tighter than ||. With selectedValues null, only position 0 is selectable. With
        // a list of size 2, positions 0 to 2 are selectable, up to one level past the last chosen
        // value.
        return selectedValues == null && position == 0 || selectedValues != null && selectedValues.size() >= position;
    }

    private void addSelectorView(NestedSelectorItem item) {
        // Inflated without a parent and then appended, so the child order follows the order of the
        // selectors list.
        SelectorBinding binding = (SelectorBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                LayoutIds.zaldeza_next_screen_selector, null, false);
        binding.setPresenter(item);
        binding.setSelector(this);
        addView(binding.getRoot());
    }

    /**
     * The position is recorded only when a listener is set; without one, a later onSelectionChosen
     * sees -1 and is ignored.
     */
    public void onSelectorClicked(View view, boolean clicked, NestedSelectorItem item) {
        if (actionListener != null) {
            selectedPosition = item.getPosition();
            actionListener.onSelectorClicked(clicked, item);
        } else {
            Log.e(TAG, "nested selector action listener is not set");
        }
    }

    public void onSearchTextChanged(Editable editable, NestedSelectorItem item) {
        NestedSelectorListener listener = this.actionListener;
        if (listener != null) {
            // For an other choice, any non-empty text counts as complete and an empty field as
            // incomplete; the text and level position are forwarded too.
            listener.onCompletionChanged(!editable.toString().isEmpty());
            this.actionListener.onOtherTextEntered(editable.toString(), item.getPosition());
        }
    }

    /**
     * Level 0 keeps its options and enabled state, while every deeper level is emptied and
     * disabled. No completion change is reported to the listener.
     */
    public void resetSelections() {
        for (NestedSelectorItem item : selectors) {
            selectedPosition = -1;
            item.setSelection(null);
            item.setOther(false);
            if (item.getPosition() != 0) {
                item.setOptions(null);
                item.setEnabled(false);
            }
            refreshSelector(item.getPosition());
        }
    }

    public void onSelectionChosen(EzFormMultiLineSelection selection) {
        if (selectedPosition == -1) {
            Log.e(TAG, "invalid selector selected");
            return;
        }
        applySelection(selection);
    }

    private void refreshSelector(int position) {
        // The child at position must be a data-bound root created by addSelectorView. Setting the
        // presenter again pushes the item's changed fields to the view.
        SelectorBinding binding = (SelectorBinding) DataBindingUtil.getBinding(getChildAt(position));
        if (binding != null) {
            binding.setPresenter(selectors.get(position));
        } else {
            Log.e(TAG, "Error getting selector data binding at position: " + position);
        }
    }

    public interface NestedSelectorListener {
        void onOtherTextEntered(String text, int position);

        void onCompletionChanged(boolean complete);

        void onSelectorClicked(boolean clicked, NestedSelectorItem item);
    }
}
