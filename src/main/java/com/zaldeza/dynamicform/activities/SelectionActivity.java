/*
 * Shows a list of strings and returns the user's choice as a string list, sent back under the same
 * extra key that carried the earlier selection in. Callers build the launch intent with
 * createIntent, and onCreate binds the layout, runs the base setup, then reads the extras and
 * builds the adapter. A selection type of 0 means single choice: tapping a row finishes at once
 * with that one item, and isButtonVisible reports false. Any other type shows checkable rows
 * pre-checked from the earlier selection, and the toolbar button collects the checked rows and
 * finishes.
 */
package com.zaldeza.dynamicform.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.ui.base.SingleButtonToolbarActivity;
import app.form.binding.ListToolbarBinding;

import com.zaldeza.dynamicform.models.EzFormSelectElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionActivity extends SingleButtonToolbarActivity {

    public static final String TAG = SelectionActivity.class.getSimpleName();
    /**
     * Extra keys; SELECTED_ITEMS_FROM_LIST is used both for the incoming earlier selection and for
     * the outgoing result.
     */
    private static final String TYPE_OF_SELECTION = "type_of_selection";
    private static final String LIST_OF_SELECTION_ITEMS = "list_of_selection_items";
    private static final String SELECTED_ITEMS_FROM_LIST = "selected_items_from_list";

    private ListToolbarBinding binding;
    /**
     * True only when the incoming selection type is 0.
     */
    private boolean singleChoice;
    private List<String> items;
    /**
     * Earlier selection, used only to pre-check rows in multiple-choice mode.
     */
    private List<String> selectedItems;

    /**
     * readExtras must run first, because setupAdapter needs items and singleChoice.
     */
    private void initialize() {
        readExtras();
        setupAdapter();
    }

    private void setupAdapter() {
        // Single choice uses a plain row with no check mark, since a tap finishes immediately;
        // multiple choice uses the checked row layout so the check state is visible.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                this,
                singleChoice ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_checked,
                items);
        binding.list.setAdapter(arrayAdapter);
        binding.list.setChoiceMode(singleChoice ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);

        // Only single mode gets a click listener; in multiple mode the ListView toggles check
        // state itself in CHOICE_MODE_MULTIPLE.
        if (singleChoice) {
            binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String selectedItem = (String) parent.getItemAtPosition(position);
                    finishWithResult(new ArrayList<>(Arrays.asList(selectedItem)));
                }
            });
        } else {
            // iterate through all list items and set which of them were checked previously
            for (int i = 0; i < binding.list.getCount(); i++) {
                // Matching is by string equality, so for items [A, B, C] and an earlier selection
                // [B] only position 1 is checked; repeated texts would all be checked.
                boolean checked = selectedItems.contains((String) binding.list.getItemAtPosition(i));
                binding.list.setItemChecked(i, checked);
            }
        }

    }

    private void bindViews() {
        binding = getBinding(ListToolbarBinding.class, LayoutIds.ez_activity_selection);
    }

    /**
     * Both lists start empty, so a missing bundle or key leaves an empty list and type 0, which
     * makes the screen single choice.
     */
    private void readExtras() {
        items = new ArrayList<>();
        selectedItems = new ArrayList<>();
        @EzFormSelectElement.SelectType int type = 0;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<String> list = bundle.getStringArrayList(LIST_OF_SELECTION_ITEMS);
            if (list != null) {
                items.addAll(list);
            }
            ArrayList<String> previouslySelectedItems = bundle.getStringArrayList(SELECTED_ITEMS_FROM_LIST);
            if (previouslySelectedItems != null) {
                selectedItems.addAll(previouslySelectedItems);
            }
            // getInt returns 0 when the key is absent, which also selects single choice.
            type = bundle.getInt(TYPE_OF_SELECTION);
        }

        // For example, type 0 gives single choice and a type of 1 gives multiple choice.
        singleChoice = type == 0;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public int getTitleRes() {
        return StringResources.zaldeza_select;
    }

    @Override
    public void onButtonClicked() {
        // In single mode the button does nothing; finishing happens on the row tap instead.
        if (!singleChoice) {
            ArrayList<String> checkedItems = new ArrayList<>();
            int itemCount = binding.list.getAdapter().getCount();

            // SparseBooleanArray.get returns false for positions never recorded, so untouched rows
            // count as unchecked.
            SparseBooleanArray checked = binding.list.getCheckedItemPositions();
            for (int i = 0; i < itemCount; i++) {
                if (checked.get(i)) {
                    checkedItems.add((String) binding.list.getAdapter().getItem(i));
                }
            }
            // Finishes with RESULT_OK even when nothing is checked, returning an empty list.
            finishWithResult(checkedItems);
        }
    }

    @Override
    public boolean isButtonVisible() {
        return !singleChoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is assigned before super.onCreate, so base-class calls made during it, such as
        // getToolbar, can read binding.
        bindViews();
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * @param context               Context
     * @param typeOfSelection       Type of selection
     * @param listOfSelectionItems  List of selection items
     * @param previouslySelectedItems   Items which were selected from that list earlier
     * @return intent with extra data
     */
    public static Intent createIntent(Context context,
                                           @EzFormSelectElement.SelectType int typeOfSelection,
                                           ArrayList<String> listOfSelectionItems,
                                           ArrayList<String> previouslySelectedItems) {
        // Packs the type, the full item list and the earlier selection into a Bundle under the
        // keys that readExtras reads back.
        Intent intent = new Intent(context, SelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_OF_SELECTION, typeOfSelection);
        bundle.putStringArrayList(LIST_OF_SELECTION_ITEMS, listOfSelectionItems);
        bundle.putStringArrayList(SELECTED_ITEMS_FROM_LIST, previouslySelectedItems);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Shared by both modes: the list goes back under SELECTED_ITEMS_FROM_LIST with RESULT_OK, and
     * the activity closes.
     */
    private void finishWithResult(ArrayList<String> checkedItems) {
        Log.i(TAG, "Finishing with result ok with list " + checkedItems);
        Intent result = new Intent();
        result.putStringArrayListExtra(SELECTED_ITEMS_FROM_LIST, checkedItems);
        setResult(RESULT_OK, result);
        finish();
    }
}
