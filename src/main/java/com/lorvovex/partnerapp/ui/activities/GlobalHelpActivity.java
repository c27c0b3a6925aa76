/*
 * Shows one list of help contact details fetched through GlobalHelpViewModel. onCreate binds the
 * layout and gets the view model, attaches the adapter to the contacts list, and then subscribes
 * to the fetch result. Each result's status drives the progress bar and the refreshing flag, and
 * the details of a successful payload go to the adapter. The adapter has to be attached before the
 * subscription, because a result can reach showDetails, which writes to detailAdapter.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.GlobalHelpAdapter;
import app.base.BaseActivity;
import app.common.Logger;
import app.ui.binding.AbstractHelpContactsBinding;
import app.ui.filter.ContactActions;
import app.viewmodel.GlobalHelpViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.GlobalHelpResponse;

import java.util.List;

public class GlobalHelpActivity extends BaseActivity {

    private static final String TAG = GlobalHelpActivity.class.getSimpleName();

    private AbstractHelpContactsBinding binding;

    private GlobalHelpViewModel viewModel;

    private GlobalHelpAdapter detailAdapter;

    private void initBinding() {
        // The binding must exist before every later setup step, since each of them reads views
        // from it.
        binding = bindLayout(AbstractHelpContactsBinding.class, R.layout.activity_global_help);
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProviders.of(this).get(GlobalHelpViewModel.class);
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
        // Progress is shown before subscribing, so the bar is visible even if the first status
        // delivered is not LOADING.
        showProgress();
        // The observer is registered with this activity as lifecycle owner, so results are
        // delivered only while the activity is active.
        viewModel.fetchGlobalHelp().observe(this, new Observer<Resource<GlobalHelpResponse>>() {
            @Override
            public void onChanged(Resource<GlobalHelpResponse> globalHelpResponse) {
                if (globalHelpResponse == null) {
                    Logger.logInfo(TAG, "This is not possible");
                    return;
                }
                switch (globalHelpResponse.status) {
                    case SUCCESS:
                        Logger.logInfo(TAG, "Success Response arrived for help api");
                        // A success with no body leaves the list as it was, but the code below
                        // still clears the refreshing flag and the progress bar.
                        if (globalHelpResponse.data == null) {
                            Logger.logInfo(TAG, "Server error, null list of contacts received.");
                        } else {
                            showDetails(globalHelpResponse.data.details);
                        }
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
        // The adapter starts with no items, and the list is filled only through showDetails.
        detailAdapter = new GlobalHelpAdapter(null, new ContactActions(this));
        binding.contactsList.setLayoutManager(new LinearLayoutManager(this));
        binding.contactsList.setAdapter(detailAdapter);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupRecyclerViews();
        // The subscription comes after setupRecyclerViews so that detailAdapter is non-null by the
        // time a result arrives.
        observeHelpData();
        setupBackButton();
    }

    @Override
    public ProgressBar getProgressBar() {
        // Overrides the BaseActivity hook to supply this layout's progress bar.
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private void showDetails(List<GlobalHelpResponse.Detail> details) {
        detailAdapter.setItems(details);
    }
}
