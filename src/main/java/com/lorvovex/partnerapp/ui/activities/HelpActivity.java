/*
 * Shows help contacts and user manuals in two lists. The lists are filled first from the
 * HelpResponse held in LocalDataCache and then from the result of HelpViewModel's fetch. Every
 * successful, non-null server response is saved to the cache before it is displayed, so the next
 * launch starts from the latest copy. Both lists are always filled together by showHelpResponse
 * from a single HelpResponse, so they never mix data from the cache and from the server. Adapters
 * must be set up before the subscription, because both the cached data and the fetched data are
 * written into them.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.HelpContactAdapter;
import app.adapters.UserManualAdapter;
import app.base.BaseActivity;
import app.common.Logger;
import app.storage.LocalDataCache;
import app.ui.binding.AbstractInboxListBinding;
import app.ui.filter.ContactActions;
import app.viewmodel.HelpViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.HelpResponse;

public class HelpActivity extends BaseActivity {

    private static final String TAG = HelpActivity.class.getSimpleName();

    private AbstractInboxListBinding binding;
    private HelpViewModel viewModel;
    private HelpContactAdapter contactsAdapter;
    private UserManualAdapter manualsAdapter;

    private void initBinding() {
        binding = bindLayout(AbstractInboxListBinding.class, R.layout.activity_help);
        viewModel = ViewModelProviders.of(this).get(HelpViewModel.class);
    }

    private void setupBackButton() {
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "back pressed.");
                onBackPressed();
            }
        });
    }

    private void observeHelpData() {
        // No progress is shown before subscribing here, so the bar appears only when a LOADING
        // status arrives, and cached content may already be on screen.
        viewModel.fetchHelp().observe(this, new Observer<Resource<HelpResponse>>() {
            @Override
            public void onChanged(Resource<HelpResponse> helpResponseResource) {
                if (helpResponseResource == null) {
                    Logger.logInfo(TAG, "This is not possible");
                    return;
                }
                switch (helpResponseResource.status) {
                    case SUCCESS:
                        Logger.logInfo(TAG, "Success Response arrived for help api");
                        // A success with no body keeps any cached content visible and leaves the
                        // cache untouched.
                        if (helpResponseResource.data == null) {
                            Logger.logInfo(TAG, "Server error, null list of contacts received.");
                        } else {
                            // The cache is overwritten before display, so this response becomes
                            // the starting content the next time setupRecyclerViews runs.
                            LocalDataCache.saveHelpResponse(helpResponseResource.data);
                            showHelpResponse(helpResponseResource.data);
                        }
                        // SUCCESS and ERROR both end the load in the same way, and an error keeps
                        // whatever was shown before.
                        viewModel.setRefreshing(false);
                        hideProgress();
                        break;
                    case ERROR:
                        Logger.logInfo(TAG, "Error Response arrived for help api");
                        viewModel.setRefreshing(false);
                        hideProgress();
                        break;
                    case LOADING:
                        showProgress();
                        break;
                }
            }
        });
    }

    private void setupRecyclerViews() {
        // Each adapter gets its own ContactActions bound to this activity.
        contactsAdapter = new HelpContactAdapter(null, new ContactActions(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(contactsAdapter);

        // The manuals list uses a separate RecyclerView with its own layout manager, since a
        // LayoutManager can serve only one RecyclerView.
        manualsAdapter = new UserManualAdapter(null, new ContactActions(this));
        binding.detailsList.setLayoutManager(new LinearLayoutManager(this));
        binding.detailsList.setAdapter(manualsAdapter);

        // Show the cached response until the server answers.
        HelpResponse helpResponse = LocalDataCache.getHelpResponse();
        // The cache is empty until a successful fetch has saved a response, so on a first launch
        // both lists start with no items.
        if(helpResponse!=null){
            showHelpResponse(helpResponse);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // This runs before observeHelpData, so the adapters exist and the cached content is drawn
        // before any server result replaces it.
        setupRecyclerViews();
        observeHelpData();
        setupBackButton();
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private void showHelpResponse(HelpResponse helpResponse) {
        // Contacts and manuals are set from the same response, so both lists stay in step.
        contactsAdapter.setItems(helpResponse.contactsList);
        manualsAdapter.setManuals(helpResponse.urlUserManuals);
    }
}
