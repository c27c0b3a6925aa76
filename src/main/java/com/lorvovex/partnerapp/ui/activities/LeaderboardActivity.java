/*
 * Shows the leaderboard list, drawing first from a locally cached response and then from a network
 * fetch through LeaderboardViewModel. A cached response renders at once, while with no cache the
 * placeholder and a progress indicator show until the fetch ends. Each successful fetch overwrites
 * the cache and renders again through showLeaderboard. That method also opens a congratulations
 * dialog when the view model reports the current user in the ranking.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.LeaderboardAdapter;
import app.base.ToolbarActivity;
import app.common.AppUtils;
import app.common.Logger;
import app.storage.LocalDataCache;
import app.ui.binding.ListScreenBinding;
import app.viewmodel.LeaderboardViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.LeaderboardResponse;

import java.util.List;

public class LeaderboardActivity extends ToolbarActivity {
    private static final String logTag = LeaderboardActivity.class.getSimpleName();

    private LeaderboardViewModel viewModel;

    private ListScreenBinding binding;

    private LeaderboardAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, LeaderboardActivity.class);
    }

    private void observeLeaderboard() {
        // The cached value is read once and kept final so the LOADING branch below can tell
        // whether anything is already on screen.
        final LeaderboardResponse response = LocalDataCache.getLeaderboardResponse();
        if (response != null) {
            showLeaderboard(response);
        } else {
            Logger.logInfo(logTag, "Fetching leaderboard first time");
            binding.contentLayout.setVisibility(View.GONE);
            binding.placeholderView.setVisibility(View.VISIBLE);
        }

        // Each status update from the fetch goes to one branch: SUCCESS stores the data and
        // renders it, ERROR only hides progress and leaves any cached list on screen, and LOADING
        // shows progress.
        viewModel.fetchLeaderboard().observe(this, new Observer<Resource<LeaderboardResponse>>() {
            @Override
            public void onChanged(Resource<LeaderboardResponse> leaderboardResponseResource) {
                if (leaderboardResponseResource == null) {
                    Logger.logInfo(logTag, "This is not possible");
                    return;
                }
                switch (leaderboardResponseResource.status) {
                    case SUCCESS:
                        hideProgress();
                        // A success with no data hides progress but leaves the screen as it was,
                        // so the placeholder stays when there is no cache.
                        if (leaderboardResponseResource.data == null) {
                            Logger.logError(logTag, "server error.");
                            return;
                        }

                        Logger.logInfo(logTag, "Success Response arrived for leaderboard api");
                        LocalDataCache.saveLeaderboardResponse(leaderboardResponseResource.data);
                        showLeaderboard(leaderboardResponseResource.data);
                        break;
                    case ERROR:
                        Logger.logInfo(logTag, "Error Response arrived for leaderboard api");
                        hideProgress();
                        break;
                    case LOADING:
                        // Progress shows only on a first fetch; with cached data visible, the
                        // refresh runs without a spinner.
                        if (response == null) {
                            showProgress();
                        }
                        break;
                }
            }
        });
    }

    private void initViews() {
        initViewModel();
        initRecyclerView();
    }

    private void initBinding() {
        Logger.logInfo(logTag, "Initializing binding");
        binding = bindLayout(ListScreenBinding.class, R.layout.activity_leaderboard);
    }

    private void initRecyclerView() {
        Logger.logInfo(logTag, "Initializing RecyclerView");
        adapter = new LeaderboardAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initViewModel() {
        Logger.logInfo(logTag, "Initializing view model");
        viewModel = ViewModelProviders.of(this).get(LeaderboardViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is set before super.onCreate so that getToolbar, which reads it, already has
        // a value if the base class calls it during its own onCreate.
        initBinding();
        super.onCreate(savedInstanceState);
        // The view model and adapter must exist before observeLeaderboard, because a cached
        // response renders at once through both.
        initViews();
        observeLeaderboard();
    }
    /**
     * Can run twice per screen, once with cached data and once with fresh data, and each call
     * replaces the adapter's users.
     */
    private void showLeaderboard(LeaderboardResponse response) {
        viewModel.setLeaderboard(response);
        final boolean isLeaderboardEmpty = viewModel.isLeaderboardEmpty();
        // The content and the placeholder always get opposite visibilities, so exactly one of them
        // shows.
        binding.contentLayout.setVisibility(isLeaderboardEmpty ? View.GONE : View.VISIBLE);
        binding.placeholderView.setVisibility(isLeaderboardEmpty ? View.VISIBLE : View.GONE);
        if (!isLeaderboardEmpty) {
            List<LeaderboardResponse.User> users = viewModel.getRankedUsers();
            if (users == null) {
                Logger.logInfo(logTag, "Leaderboard users are null");
                // Returning here also skips the self-found check, so no congratulations dialog
                // opens in this case.
                return;
            }
            adapter.setUsers(users);
        }
        if (viewModel.isSelfFound()) {
            showCongratulationsDialog();
        }
    }

    private void showCongratulationsDialog() {
        // The view model's loading flag works as a once-only guard: it is set before the dialog
        // opens, so a second render, such as fresh data after the cached data, returns early here.
        if (viewModel.isLoading()) {
            return;
        }
        viewModel.setLoading(true);
        Logger.logInfo(logTag, "Showing leaderboard congratulations alert dialog");

        // The layout root is a CardView, which is a FrameLayout, so the cast and this assignment
        // both hold.
        FrameLayout congratulationAlert = (CardView) View.inflate(this, R.layout.congratulation_alert, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(congratulationAlert);
        final AlertDialog dialog = builder.show();

        // Called after show, when the dialog's window exists, so its background can be made
        // transparent.
        AppUtils.setTransparentBackground(dialog);

        congratulationAlert.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(logTag, "Done clicked.");
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getTitleRes() {
        return R.string.leaderboard_title;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarBinding.toolbar;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }
}
