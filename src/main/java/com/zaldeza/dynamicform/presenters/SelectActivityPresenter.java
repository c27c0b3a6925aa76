/*
 * Opens a list selection screen for an EzFormSelectElement and turns the returned display names
 * back into option keys. onSelectClicked stores the element before launching under request code
 * 17, and onActivityResult writes the result into that stored element. showSelection clears the
 * selection and swaps back to the placeholder layout.
 */
package com.zaldeza.dynamicform.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.form.model.MessageCallback;

import com.zaldeza.dynamicform.activities.SelectionActivity;
import com.zaldeza.dynamicform.models.EzFormSelectElement;
import com.zaldeza.dynamicform.models.LabelProvider;
import com.zaldeza.dynamicform.models.ResultHandler;

import java.util.ArrayList;
import java.util.List;

public class SelectActivityPresenter extends BasePresenter implements ResultHandler {
    private static final String logTag = SelectActivityPresenter.class.getSimpleName();
    private AppCompatActivity activity;
    private MessageCallback tracker;
    private EzFormSelectElement element;

    public SelectActivityPresenter(final AppCompatActivity activity, final MessageCallback tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    public void onSelectClicked(final View v, final EzFormSelectElement element) {
        tracker.onMessage(element.key);
        this.element = element;
        launchSelection(v.getContext());
    }

    private void launchSelection(Context context) {
        final int selectionType = element.selectType;
        // Copies the lists into new ArrayLists for the intent; a null selection stays null.
        final ArrayList<String> displayNameList = new ArrayList<>(element.displayNames);
        final ArrayList<String> selectedDisplayNameList = element.selectedDisplayNames == null ? null : new ArrayList<>(element.selectedDisplayNames);
        final Intent intent = SelectionActivity.createIntent(context, selectionType, displayNameList, selectedDisplayNameList);
        activity.startActivityForResult(intent, 17);
    }

    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for code 17 returns 1, even a cancelled one, but only an OK result changes
        // the element.
        if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> selectedDisplayNameList = data.getStringArrayListExtra("selected_items_from_list");
                Log.i(logTag, "Result arrived for selection " + selectedDisplayNameList);
                // An empty selection becomes null, which also leaves selectedKeys null below.
                element.selectedDisplayNames = selectedDisplayNameList.isEmpty() ? null : selectedDisplayNameList;
                final List<? extends LabelProvider> options = element.options;
                Log.i(logTag, "Corresponding list of values are added" + selectedDisplayNameList);
                element.selectedKeys = null;
                if (element.selectedDisplayNames != null) {
                    element.selectedKeys = new ArrayList<>();
                    // Keys follow the options' order, not the selection order, and every option
                    // whose name matches is added: options a Red and b Blue with selection Blue,
                    // Red give selectedKeys a, b.
                    for (final LabelProvider option : options) {
                        if (element.selectedDisplayNames.contains(option.getDisplayName())) {
                            element.selectedKeys.add(option.getKey());
                        }
                    }
                }
            }
            return 1;
        }
        return 0;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    public void showSelection(View v, ConstraintLayout layout, ConstraintLayout placeHolderContainer, EzFormSelectElement element) {
        this.element = element;
        // Clears keys and names together so they stay in step as onActivityResult keeps them.
        this.element.selectedKeys = null;
        this.element.selectedDisplayNames = null;
        layout.setVisibility(View.GONE);
        placeHolderContainer.setVisibility(View.VISIBLE);
    }
}
