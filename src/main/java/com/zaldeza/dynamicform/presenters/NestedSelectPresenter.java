/*
 * Drives a chain of dependent selections in which each level is chosen in
 * SelectionWithSearchActivity. bind keeps weak references to the holder's NestedSelector and reset
 * button. bindElement stores the element, reports its key and hands the selector this listener,
 * the selection details and any existing selections. When a level is clicked, the presenter
 * records whether it is a new level and launches the search activity with code 200. The result
 * goes to the selector and is appended to element.multiLineSelections, or it replaces the clicked
 * level and drops every level after it. The completion and other-text callbacks write back into
 * the element.
 */
package com.zaldeza.dynamicform.presenters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.form.model.MessageCallback;
import app.forms.holder.NestedSelectViewHolder;

import com.zaldeza.dynamicform.activities.SelectionWithSearchActivity;
import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.EzFormNestedSelectElement;
import com.zaldeza.dynamicform.models.ResultHandler;
import com.zaldeza.dynamicform.views.NestedSelector;
import com.zaldeza.dynamicform.views.items.NestedSelectorItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NestedSelectPresenter extends BasePresenter<NestedSelectViewHolder>
        implements ResultHandler, NestedSelector.NestedSelectorListener {
    private static final String logTag = "NestedSelectPresenter";
    private androidx.appcompat.app.AppCompatActivity activity;
    private EzFormNestedSelectElement element;
    private MessageCallback valueSetter;
    /**
     * Held weakly, so the presenter keeps no strong reference to the holder's views.
     */
    private WeakReference<NestedSelector> selectorRef;
    private WeakReference<TextView> textViewRef;
    private boolean addingNewSelection;

    public NestedSelectPresenter(androidx.appcompat.app.AppCompatActivity activity, MessageCallback valueSetter) {
        this.activity = activity;
        this.valueSetter = valueSetter;
    }

    private void setupSelector(EzFormNestedSelectElement element) {
        // bind must run before bindElement, otherwise the selector is never configured.
        if (selectorRef != null) {
            NestedSelector selector = selectorRef.get();
            selector.setNestedSelectorActionListener(this);
            selector.setSelectionDetails(element.selectionDetails, element.multiLineSelections);
        }
    }

    @Override
    public void bind(NestedSelectViewHolder holder) {
        super.bind(holder);
        selectorRef = new WeakReference<>(holder.nestedSelector);
        textViewRef = new WeakReference<>(holder.resetButton);
    }

    public void bindElement(EzFormNestedSelectElement element) {
        this.element = element;
        this.valueSetter.onMessage(element.key);
        setupSelector(element);
    }

    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns 2 after handling a code 200 pick, and 0 for anything else.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            EzFormMultiLineSelection selection = data.getParcelableExtra("selected_item_from_list");
            // Created lazily because clearSelections sets the list to null.
            if (element.multiLineSelections == null) {
                element.multiLineSelections = new ArrayList<>();
            }

            if (selectorRef != null) {
                NestedSelector selector = selectorRef.get();
                selector.onSelectionChosen(selection);

                // Set by the last onSelectorClicked call: true appends a level, false replaces the
                // clicked one.
                if (addingNewSelection) {
                    if (textViewRef != null) {
                        TextView clearText = textViewRef.get();
                        // The reset button is shown once at least one level has been added.
                        clearText.setVisibility(View.VISIBLE);
                    }
                    // This mean a new selection is made
                    element.multiLineSelections.add(selection);
                } else {
                    // With 4 levels and position 1 clicked, index 1 is replaced and subList(2, 4)
                    // is cleared, leaving 2 levels.
                    int clickedItem = selector.getSelectedSelectorPosition();
                    // This means clicked item was changed
                    element.multiLineSelections.set(clickedItem, selection);
                    // Clear all selections ahead
                    List<EzFormMultiLineSelection> list = element.multiLineSelections;
                    list.subList(clickedItem + 1, list.size()).clear();
                }
            }
            return 2;
        }
        return 0;
    }

    private void launchSelectionActivity(String hint, String type, String label,
                                         ArrayList<EzFormMultiLineSelection> options, String selected) {
        Intent intent = SelectionWithSearchActivity.createIntent(
                activity,
                hint,
                type,
                label,
                options,
                selected,
                false
        );
        activity.startActivityForResult(intent, 200);
    }

    @Override
    public void onSelectorClicked(boolean addingNew, NestedSelectorItem selectedItem) {
        addingNewSelection = addingNew;
        valueSetter.onMessage(element.key);
        // selectionDetails is indexed by the clicked item's position, one entry per level.
        EzFormResponse.SelectionDetails details = element.selectionDetails.get(selectedItem.getPosition());
        // Copied into an ArrayList because launchSelectionActivity takes that type.
        ArrayList<EzFormMultiLineSelection> options = new ArrayList<>(selectedItem.getOptions());
        launchSelectionActivity(
                details.searchHint,
                details.searchInputType,
                details.selectLabel,
                options,
                selectedItem.getSelection() != null ? selectedItem.getSelection().key : null);
    }

    @Override
    public void onCompletionChanged(boolean allSelected) {
        if (element != null) {
            element.allSelected = allSelected;
        } else {
            Log.e(logTag, "element not found");
        }
    }

    @Override
    public void onOtherTextEntered(String query, int clickedPosition) {
        EzFormMultiLineSelection selection =
                element.multiLineSelections.get(clickedPosition);
        // Updates the stored entry in place. The set call stores the same object back.
        selection.otherData = query;
        element.multiLineSelections.set(clickedPosition, selection);
    }

    public void clearSelections(View view, EzFormNestedSelectElement element) {
        // Clears the stored selections, hides the tapped view and resets the selector.
        element.multiLineSelections = null;
        view.setVisibility(View.GONE);
        if (selectorRef != null) {
            NestedSelector selector = selectorRef.get();
            selector.resetSelections();
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No permissions are requested here, so no results are claimed.
        return false;
    }
}
