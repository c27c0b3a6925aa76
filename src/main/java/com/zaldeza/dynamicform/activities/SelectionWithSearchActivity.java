/*
 * Shows a searchable list of multi-line selection entries and returns the one the user taps as a
 * parcelable result. Callers launch it with createIntent. onCreate inflates the binding, runs the
 * base setup, then setUp reads the extras, sets the title, wires search and clicks, builds the
 * adapter and pushes the hint, input type and loading flag into the binding. Typing is debounced:
 * each text change cancels the pending search runnable and posts a new one 150 ms later. That
 * runnable filters through the adapter's filter, or clears the adapter when the text is empty and
 * search is mandatory.
 */
package com.zaldeza.dynamicform.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;

import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.ui.base.SearchToolbarActivity;
import app.zaldeza.adapter.MultiLineSelectionAdapter;
import app.form.binding.SearchToolbarBinding;
import app.forms.core.text.SimpleTextWatcher;
import app.util.AppUtils;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;

import java.util.ArrayList;
import java.util.List;

public class SelectionWithSearchActivity extends SearchToolbarActivity {
    private static final String TAG = SelectionWithSearchActivity.class.getSimpleName();
    private static final String LIST_OF_MULTI_LINE_SELECTION_ITEM = "list_of_multiline_selection_item";
    private static final String PRESELECTED_ITEM_KEY_FROM_LIST = "preselected_item_key_from_list";
    private static final String IS_SEARCH_MANDATORY = "is_search_mandatory";
    private static final String SEARCH_HINT_TEXT = "search_hint_text";
    private static final String SEARCH_INPUT_TYPE = "search_input_type";
    private static final String TOOLBAR_TITLE = "toolbar_title";

    private SearchToolbarBinding binding;
    /**
     * Pending debounced search, kept so the next keystroke can cancel it.
     */
    private Runnable searchRunnable;
    private Handler handler;
    private List<EzFormMultiLineSelection> items;
    private MultiLineSelectionAdapter adapter;
    private String preselectedKey;
    private String toolbarTitle;
    private String searchHint;
    private String inputType;
    /**
     * When true, isSearchVisible returns false, the binding's loading flag is set, and empty
     * search text clears the list instead of filtering.
     */
    boolean searchMandatory;

    private void setUp() {
        readIntentExtras();
        setupToolbar2();
        // The text watcher uses handler and adapter only when the text changes, and both are
        // created by setupAdapter right after this call.
        setupSearch();
        setupAdapter();
        applyInputConfig();
    }


    private void inflateBinding() {
        binding = getBinding(SearchToolbarBinding.class, LayoutIds.ez_activity_selection_with_search);
    }

    private void setupAdapter() {
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // search runnables run on the UI thread.
        handler = new Handler();
        // items may be null when the intent carried no extras.
        adapter = new MultiLineSelectionAdapter(this, preselectedKey, items);
        binding.list.setAdapter(adapter);
    }

    private void readIntentExtras() {
        Bundle intent = getIntent().getExtras();
        // With no extras, every field keeps its default (null or false), and setup still
        // continues.
        if (intent == null) {
            Log.e(TAG, "Can not parse intent, data is corrupted");
            return;
        }
        searchHint = intent.getString(SEARCH_HINT_TEXT);
        inputType = intent.getString(SEARCH_INPUT_TYPE);
        toolbarTitle = intent.getString(TOOLBAR_TITLE);
        searchMandatory = intent.getBoolean(IS_SEARCH_MANDATORY);
        // getParcelableArrayList returns null when the key is absent.
        items = intent.getParcelableArrayList(LIST_OF_MULTI_LINE_SELECTION_ITEM);
        preselectedKey = intent.getString(PRESELECTED_ITEM_KEY_FROM_LIST);
    }

    private void applyInputConfig() {
        binding.setSearchText(inputType);
        binding.setHint(searchHint);
        // The binding's loading flag mirrors searchMandatory.
        binding.setLoading(searchMandatory);
    }

    private void setupToolbar2() {
        // The title is replaced only when a title extra was passed and an action bar exists; the
        // log line runs either way.
        if (getSupportActionBar() != null && toolbarTitle != null) {
            getSupportActionBar().setTitle(toolbarTitle);
        }
        Log.i(TAG, "Setting custom toolbar title");
    }

    private void setupSearch() {
        binding.list.setOnItemClickListener(onItemClickListener);
        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Debounce: when typing "ab" quickly, 'a' posts runnable R1, 'b' within 150 ms
                // removes R1 and posts R2, so only filter("ab") runs.
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }
                searchRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The text is read when the runnable fires, not when it was posted, so it
                        // reflects the latest edit.
                        String text = editable.toString();
                        // When search is not mandatory, empty text is passed to filterItems like
                        // any other query.
                        if (TextUtils.isEmpty(text) && searchMandatory) {
                            adapter.clearItems();
                            return;
                        }
                        filterItems(text);
                    }
                };
                handler.postDelayed(searchRunnable, 150L);
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public int getTitleRes() {
        return StringResources.zaldeza_search;
    }

    @Override
    public void onSearchClicked() {
        // Tapping the search action reveals the search input field.
        binding.searchInput.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isSearchVisible() {
        // Mandatory search hides the search action.
        return !searchMandatory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inflateBinding();
        super.onCreate(savedInstanceState);
        setUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard on the up/home action before the base class handles it.
            AppUtils.hideKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * As a field initializer, this listener exists before onCreate runs, so setupSearch can attach
     * it.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition reads from the adapter, so the position refers to the currently
            // shown, possibly filtered, list.
            EzFormMultiLineSelection selection = (EzFormMultiLineSelection) parent.getItemAtPosition(position);
            finishWithResult(selection);
        }
    };

    public void filterItems(String text) {
        adapter.getFilter().filter(text);
    }

    /**
     * @param context           Context
     * @param searchHint        Hint text
     * @param inputType         Input type
     * @param toolbarTitle      Toolbar title
     * @param items             List of items to show
     * @param preselectedKey    Previously selected item key
     * @param isSearchMandatory Flag to check if search is mandatory
     * @return Intent
     */
    public static Intent createIntent(Context context,
                                      String searchHint,
                                      String inputType,
                                      String toolbarTitle,
                                      ArrayList<EzFormMultiLineSelection> items,
                                      String preselectedKey,
                                      boolean isSearchMandatory) {
        Intent intent = new Intent(context, SelectionWithSearchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_HINT_TEXT, searchHint);
        bundle.putString(SEARCH_INPUT_TYPE, inputType);
        bundle.putString(TOOLBAR_TITLE, toolbarTitle);
        bundle.putParcelableArrayList(LIST_OF_MULTI_LINE_SELECTION_ITEM, items);
        bundle.putBoolean(IS_SEARCH_MANDATORY, isSearchMandatory);
        bundle.putString(PRESELECTED_ITEM_KEY_FROM_LIST, preselectedKey);
        intent.putExtras(bundle);

        return intent;
    }

    private void finishWithResult(EzFormMultiLineSelection selection) {
        Log.i(TAG, "Finishing with result ok with selected item " + selection);
        Intent result = new Intent();
        // The result key is the literal "selected_item_from_list", separate from the launch keys;
        // callers must read this exact string.
        result.putExtra("selected_item_from_list", selection);
        setResult(RESULT_OK, result);
        finish();
    }
}
