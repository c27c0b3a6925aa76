/*
 * Opens a searchable selection screen for an EzFormSearchSuggestionElement and stores the returned
 * item on that element. onSuggestionClicked records the element so that onActivityResult, arriving
 * later under request code 20, knows where to write. resetSelection clears the stored choice and
 * swaps the visible layouts back to the selection prompt.
 */
package com.zaldeza.dynamicform.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.form.model.MessageCallback;
import app.forms.holder.SearchSuggestionViewHolder;

import com.zaldeza.dynamicform.activities.SelectionWithSearchActivity;
import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.models.EzFormSearchSuggestionElement;
import com.zaldeza.dynamicform.models.ResultHandler;

import java.util.ArrayList;

public class SearchSuggestionPresenter extends BasePresenter<SearchSuggestionViewHolder> implements ResultHandler {
    private MessageCallback tracker;
    private AppCompatActivity activity;
    private EzFormSearchSuggestionElement element;

    public SearchSuggestionPresenter(AppCompatActivity activity, MessageCallback tracker) {
        this.tracker = tracker;
        this.activity = activity;
    }

    public void onSuggestionClicked(View v, final EzFormSearchSuggestionElement element) {
        // The element key is reported to the tracker before the search opens.
        tracker.onMessage(element.key);
        this.element = element;
        String labelText;
        // Required labels drop their last two characters: a label of length 6 keeps substring(0,
        // 4), its first four characters. Such labels need at least two characters.
        if (element.required) {
            labelText = element.label.substring(0, element.label.length() - 2);
        } else {
            labelText = element.label;
        }
        launchSearch(v.getContext(), element.hint2, element.query, labelText, null, null);
    }

    private void launchSearch(Context context, final String searchHint, final String searchUrl,
                              final String title, final ArrayList<EzFormMultiLineSelection> suggestions, final String previousQuery) {
        final Intent intent = SelectionWithSearchActivity.createIntent(context, searchHint, searchUrl, title,
                suggestions, previousQuery,true);
        // Request code 20 must match the check in onActivityResult.
        activity.startActivityForResult(intent, 20);
    }

    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for code 20 counts as handled and returns 1; a cancelled search
        // returns 0 and leaves the element unchanged.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            element.multiLineSelection = data.getParcelableExtra("selected_item_from_list");
            // suggestions is derived from the returned selection's display data, so both fields
            // change together.
            element.suggestions = element.multiLineSelection.getDisplayData();
            return 1;
        }
        return 0;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    public void resetSelection(EzFormSearchSuggestionElement element, ConstraintLayout resultLayout, TextView selectionLayout) {
        this.element = element;
        // Both fields are cleared together, keeping them consistent with what onActivityResult
        // sets.
        this.element.multiLineSelection = null;
        this.element.suggestions = null;
        resultLayout.setVisibility(View.GONE);
        selectionLayout.setVisibility(View.VISIBLE);
    }
}
