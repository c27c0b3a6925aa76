/*
 * Shows the partner home screen: it binds a cached home response at once, then observes the view
 * model's home fetch and rebinds on each success, switching cards, menu items, lead statistics and
 * the KYC banner on or off from the response. The pop-up menu opens and closes through onClick,
 * and dispatchTouchEvent closes it when the user touches outside it. When a response needs a newer
 * app version, checkMinVersion stores a force-upgrade dialog in the view model. The download path
 * is registerLogoutReceiver, then saveVersionAndDownload, an optional storage-permission request,
 * enqueueDownload and finally downloadReceiver, while the DownloadCallback methods update that
 * stored dialog.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.ui.binding.MainContentBinding;
import app.common.AppUtils;
import app.common.Logger;
import app.common.NetworkState;
import app.common.prefs.PrefsManager;
import app.download.AppUpdateHelper;
import app.download.DownloadCallback;
import app.storage.LocalDataCache;
import app.viewmodel.HomeViewModel;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.DownloadResponse;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.ui.activities.inbox.InboxActivity;

/**
 * The activity is its own listener for menu clicks and swipe refreshes, and it passes itself as
 * the DownloadCallback to AppUpdateHelper.enqueueDownload.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, DownloadCallback {

    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Set in setupBindingAndViewModel; every view access depends on it, so that method must run
     * first in onCreate.
     */
    private MainContentBinding binding;
    /**
     * Holds the latest home response, the pending download and the upgrade dialog, so these
     * outlive the separate callbacks that set and read them.
     */
    private HomeViewModel viewModel;


    /**
     * Registered only by enqueueDownload after a download is queued. It unregisters itself on the
     * first broadcast it receives, so one registration serves one completion.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo(TAG, "apk download complete broadcast received.");
            // Unregistering comes before the action check, so any delivered broadcast ends the
            // registration; the later unregister in onDestroy then throws and is caught there.
            unregisterReceiver(this);
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // If the extra is missing, the id is 0, and that 0 is passed to
                // installDownloadedApk unchanged.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                AppUpdateHelper.installDownloadedApk(HomeActivity.this, downloadId);
            }
        }
    };

    /**
     * A swipe gesture calls onRefresh. The title shows only the branding text until
     * setOrganizationName replaces it.
     */
    private void initViews() {
        binding.listInclude.swipeRefresh.setOnRefreshListener(this);
        binding.titleView.setText(getText(R.string.branding));
    }


    private void handleEmptyResponse(HomeResponse homeResponse) {
        // do nothing.
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private void setupBindingAndViewModel() {
        binding = bindLayout(MainContentBinding.class, R.layout.activity_home);
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
    }

    private void setupHomeMenu() {
        Logger.logInfo(TAG, "Initializing home menu");
        binding.emptyInclude.homeMenuButton.setOnClickListener(this);
    }

    /**
     * The cached response is drawn first so the screen has content without a network. With an
     * empty cache the progress bar stays until the observer reports SUCCESS or ERROR.
     * checkMinVersion also runs on the cached data, so an outdated app can show the upgrade dialog
     * before the fetch returns.
     */
    private void loadHomeData() {
        showProgress();
        Logger.logInfo(TAG, "Loading locally and home api call");
        HomeResponse homeResponse = LocalDataCache.getHomeResponse();
        if (homeResponse != null) {
            bindHomeResponse(homeResponse);
            checkMinVersion(homeResponse);
        } else {
            Logger.logInfo(TAG, "No previous response, user is logging in for first time.");
        }
        observeHomeResponse();
        PartnerApi.saveUserProfile(this, true);
    }

    /**
     * Called for both cached and fresh responses. Each call rebinds every section and sets the
     * click listeners again, replacing the earlier ones.
     */
    private void bindHomeResponse(HomeResponse homeResponse) {
        hideProgress();
        applyNavigationMenu(homeResponse);
        handleEmptyResponse(homeResponse);
        setupOthersFlow(homeResponse);
        setupAddLeadButton(homeResponse);
        setOrganizationName(homeResponse.getOrganizationName());

        // When kycVerified is false the banner is shown; tapping it opens the profile through the
        // listener set in setupCardClicks.
        if (homeResponse.kycVerified)
            binding.listInclude.kycBanner.setVisibility(View.GONE);
        else
            binding.listInclude.kycBanner.setVisibility(View.VISIBLE);
    }

    private void setupAddLeadButton(HomeResponse homeResponse) {
        binding.headerInclude.addLeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.logEvent("home_add_lead");
                openAddLead();
            }
        });
    }

    /**
     * There are three outcomes: the flags come from homeCard and homeMenu; a missing
     * navigationMenu or homeCard shows all three cards; a missing homeMenu leaves the menu items
     * as the xml or an earlier response left them.
     */
    private void applyNavigationMenu(HomeResponse homeResponse) {
        Logger.logInfo(TAG, "Setting up homeCard and homeMenu");
        if (homeResponse != null && homeResponse.navigationMenu != null) {
            HomeResponse.HomeCard homeCard = homeResponse.navigationMenu.homeCard;
            HomeResponse.HomeMenu homeMenu = homeResponse.navigationMenu.homeMenu;

            if (homeCard != null) {
                Logger.logInfo(TAG, "Setting the visibility of homeCard and homeMenu");
                binding.listInclude.incentivesCard.cardRoot.setVisibility(homeCard.incentives ? View.VISIBLE : View.GONE);
                binding.listInclude.leaderboardCard.cardRoot.setVisibility(homeCard.leaderBoard ? View.VISIBLE : View.GONE);
                binding.listInclude.inboxCard.cardRoot.setVisibility(homeCard.inbox ? View.VISIBLE : View.GONE);
            } else {
                Logger.logInfo(TAG, "homeCard is null in NavigationMenu, showing default home card");
                showDefaultHomeCards();
            }

            if (homeMenu != null) {
                Logger.logInfo(TAG, "Setting home menu");
                // A false flag hides its menu item. The logout item has no flag, so this method
                // never hides it.
                binding.errorInclude.syncItem.setVisibility(homeMenu.sync ? View.VISIBLE : View.GONE);
                binding.errorInclude.profileItem.setVisibility(homeMenu.profile ? View.VISIBLE : View.GONE);
                binding.errorInclude.helpItem.setVisibility(homeMenu.help ? View.VISIBLE : View.GONE);
                binding.errorInclude.aboutItem.setVisibility(homeMenu.about ? View.VISIBLE : View.GONE);
                binding.errorInclude.inviteFriendItem.setVisibility(homeMenu.inviteFriend ? View.VISIBLE : View.GONE);
            } else {
                Logger.logInfo(TAG, "homeMenu is null. Showing default home menu, setting it from xml");
            }

        } else {
            Logger.logInfo(TAG, "navigationMenu is null in HomeResponse, showing default home card");
            showDefaultHomeCards();
        }
    }

    private void setupOthersFlow(HomeResponse homeResponse) {
        Logger.logInfo(TAG, "Starting others flow");
        binding.listInclude.othersLayout.setVisibility(View.VISIBLE);
        setupCardLabels();
        setupCardClicks();

        // Example: with statistics whose total is 0, the statistics view and the header add button
        // are hidden and the empty layout with its add-first-lead button is shown. With a total of
        // 5, or with null statistics, the else branch runs; with null statistics the view is shown
        // but setStatistics is skipped, so it keeps whatever it showed before.
        if (homeResponse.getStatistics() != null && homeResponse.getStatistics().getTotal() == 0) {
            binding.listInclude.statisticsView.setVisibility(View.GONE);
            binding.listInclude.noLeadsLayout.setVisibility(View.VISIBLE);
            binding.headerInclude.addLeadButton.setVisibility(View.GONE);
            binding.listInclude.noLeadsInclude.addFirstLeadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logEvent("home_add_lead");
                    openAddLead();
                }
            });
        } else {
            binding.listInclude.statisticsView.setVisibility(View.VISIBLE);
            binding.listInclude.noLeadsLayout.setVisibility(View.GONE);
            binding.headerInclude.addLeadButton.setVisibility(View.VISIBLE);
            if (homeResponse.getStatistics() != null)
                binding.listInclude.statisticsView.setStatistics(homeResponse.getStatistics());
            binding.listInclude.viewLeadsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCrossLeads();
                }
            });


        }
    }

    private void openAddLead() {
        Logger.logInfo(TAG, "Navigating to refer lead");
        startActivity(new Intent(this, AddLeadActivity.class));
    }

    private void openCrossLeads() {
        // Prefers the response stored in the view model and falls back to the local cache when no
        // fetch has succeeded yet.
        HomeResponse homeResponse = viewModel.getHome() != null ? viewModel.getHome() : null;
        if (homeResponse == null) {
            Logger.logInfo(TAG, "No internet scenario, trying from db");
            HomeResponse localHome = LocalDataCache.getHomeResponse();
            if (localHome != null) {
                homeResponse = localHome;
            } else {
                Logger.logInfo(TAG, "No home response from db");
            }
        }

        // When neither source has a response, both titles are passed to createIntent as null.
        Intent intent = homeResponse != null ?
                CrossLeadsActivity.createIntent(this, homeResponse.leadListTitle, homeResponse.leadDetailsTitle) :
                CrossLeadsActivity.createIntent(this, null, null);

        startActivity(intent);
    }

    /**
     * With a non-empty name the title becomes "name - branding"; otherwise it is the branding text
     * alone, and an error is logged.
     */
    private void setOrganizationName(String name) {
        String textUnderline = getString(R.string.branding);

        if (!TextUtils.isEmpty(name)) {
            textUnderline = name + " - " + textUnderline;
        } else {
            Logger.logError(TAG, "Null organization from back end.");
        }

        SpannableStringBuilder hey = new SpannableStringBuilder();
        SpannableString biggerText = new SpannableString(textUnderline);
        // The bold span runs from the last capital L in the composed text to its end, and that
        // spannable is what the title shows.
        biggerText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), textUnderline.lastIndexOf("L"), textUnderline.length(), 0);
        hey.append(biggerText);

        binding.titleView.setText(biggerText);
    }

    private void showDefaultHomeCards() {
        Logger.logInfo(TAG, "Showing default home cards");
        binding.listInclude.incentivesCard.cardRoot.setVisibility(View.VISIBLE);
        binding.listInclude.leaderboardCard.cardRoot.setVisibility(View.VISIBLE);
        binding.listInclude.inboxCard.cardRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Only the incentives card checks connectivity before it navigates. With no connection it
     * shows an alert and stays on this screen.
     */
    private void setupCardClicks() {
        binding.listInclude.kycBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();
            }
        });
        binding.listInclude.incentivesCard.cardRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Navigating to incentives");
                if (!NetworkState.isNetworkConnected()) {
                    Logger.logInfo(TAG, "Internet is not available.");
                    Drawable drawable = getResources().getDrawable(R.drawable.no_internet);
                    AppUtils.showAlert(HomeActivity.this, drawable, getString(R.string.no_internet), getString(R.string.no_internet_desc));
                    return;
                }
                openIncentives();
            }
        });
        binding.listInclude.leaderboardCard.cardRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Navigating to leaderboard activity");
                openLeaderboard();
            }
        });
        binding.listInclude.inboxCard.cardRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(TAG, "Navigating to inbox activity");
                openInbox();
            }
        });
    }

    private void setupCardLabels() {
        binding.listInclude.incentivesCard.cardTitle.setText(R.string.incentive_title);
        binding.listInclude.incentivesCard.cardSubtitle.setText(R.string.incentive_sub);
        AppUtils.setVectorImage(this, binding.listInclude.incentivesCard.cardIcon, R.drawable.ic_rupee);

        binding.listInclude.leaderboardCard.cardTitle.setText(R.string.leaderboard_title);
        binding.listInclude.leaderboardCard.cardSubtitle.setText(R.string.leaderboard_subtitle);
        AppUtils.setVectorImage(this, binding.listInclude.leaderboardCard.cardIcon, R.drawable.ic_leaderboard);

        binding.listInclude.inboxCard.cardTitle.setText(R.string.inbox_title);
        binding.listInclude.inboxCard.cardSubtitle.setText(R.string.inbox_subtitle);
        AppUtils.setVectorImage(this, binding.listInclude.inboxCard.cardIcon, R.drawable.ic_inbox_unselected);
    }

    private void openIncentives() {
        startActivity(new Intent(this, IncentivesActivity.class));
    }

    private void openLeaderboard() {
        startActivity(LeaderboardActivity.createIntent(this));
    }

    private void openInbox() {
        startActivity(new Intent(this, InboxActivity.class));
    }

    /**
     * The edit-flow flag is true only when the view model holds a response with
     * isProfileEditFlowEnable set. A cached response bound by loadHomeData is not stored in the
     * view model, so before the first successful fetch the profile opens with false.
     */
    private void openProfile() {
        HomeResponse homeResponse = viewModel.getHome();
        startActivity(ProfileActivity.createIntent(this, homeResponse != null && homeResponse.isProfileEditFlowEnable));
    }

    private void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void openHelp() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    private void openInviteFriend() {
        startActivity(new Intent(this, InviteFriendActivity.class));
    }

    /**
     * Each call adds another observer, owned by this activity's lifecycle, to the LiveData that
     * fetchHome returns. It is called from loadHomeData, onRefresh, the sync menu item and
     * onResume.
     */
    private void observeHomeResponse() {
        viewModel.fetchHome().observe(this, new Observer<Resource<HomeResponse>>() {

            @Override
            public void onChanged(Resource<HomeResponse> homeResource) {
                if (homeResource == null) {
                    Logger.logInfo(TAG, "This is not possible");
                    return;
                }
                switch (homeResource.status) {
                    case SUCCESS:
                        // The refresh indicator and progress bar are cleared before the data
                        // check, so a SUCCESS with null data does not leave them spinning.
                        binding.listInclude.swipeRefresh.setRefreshing(false);
                        hideProgress();
                        if (homeResource.data == null) {
                            Logger.logInfo(TAG, "Home failed");
                            AppUtils.showToast(HomeActivity.this, "Could not fetch");
                            return;
                        }
                        Logger.logInfo(TAG, "Success Response arrived for home api");
                        HomeResponse homeResponse = homeResource.data;
                        // Stored so that openProfile and openCrossLeads read the newest response.
                        viewModel.setHome(homeResponse, true);
                        bindHomeResponse(homeResponse);
                        checkMinVersion(homeResponse);
                        break;
                    case ERROR:
                        Logger.logInfo(TAG, "Error Response arrived for home api");
                        binding.listInclude.swipeRefresh.setRefreshing(false);
                        hideProgress();
                        break;
                    case LOADING:
                        // Progress shows only while AppUtils.loggedIn is false, that is, before
                        // the first onResume sets it. Later fetches rely on the swipe indicator.
                        if (!AppUtils.loggedIn)
                            showProgress();
                        break;
                }
            }
        });
    }

    /**
     * The binding and view model must exist before anything touches views, and loadHomeData runs
     * last because it fills the views prepared by the calls before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBindingAndViewModel();
        setupHomeMenu();
        initViews();
        loadHomeData();
    }

    @Override
    public void onRefresh() {
        Logger.logInfo(TAG, "Swipe refreshed, home api call");
        observeHomeResponse();
    }

    @Override
    public void onClick(View v) {
        // Every case except home_menu hides the menu before it acts.
        switch (v.getId()) {
            case R.id.sync:
                Logger.logInfo(TAG, "Sync called from menu, home api call");
                AnalyticsLogger.logEvent("home_menu_sync");
                binding.errorInclude.menuLayout.setVisibility(View.GONE);
                // setRefreshing is posted to the view's message queue, so it runs after the
                // current click has been handled.
                binding.listInclude.swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.listInclude.swipeRefresh.setRefreshing(true);
                    }
                });
                observeHomeResponse();
                break;
            case R.id.about:
                AnalyticsLogger.logEvent("home_menu_about");
                binding.errorInclude.menuLayout.setVisibility(View.GONE);
                openAbout();
                break;
            case R.id.help:
                AnalyticsLogger.logEvent("home_menu_help");
                binding.errorInclude.menuLayout.setVisibility(View.GONE);
                openHelp();
                break;
            case R.id.profile:
                AnalyticsLogger.logEvent("home_menu_profile");
                binding.errorInclude.menuLayout.setVisibility(View.GONE);
                openProfile();
                break;
            case R.id.logout:
                binding.errorInclude.menuLayout.setVisibility(View.GONE);
                AnalyticsLogger.logEvent("home_menu_logout");
                Logger.logInfo(TAG, "Logging out user.");
                logout();
                break;
            case R.id.invite_friend:
                AnalyticsLogger.logEvent("invite_friend");
                binding.errorInclude.menuLayout.setVisibility(View.GONE);
                openInviteFriend();
                break;
            case R.id.home_menu:
                // The item listeners are attached each time the menu opens. GONE counts as the
                // closed state for the toggle.
                if (binding.errorInclude.menuLayout.getVisibility() == View.GONE) {
                    Logger.logInfo(TAG, "Showing menu");
                    AnalyticsLogger.logEvent("home_menu_click");
                    binding.errorInclude.logoutItem.setOnClickListener(this);
                    binding.errorInclude.profileItem.setOnClickListener(this);
                    binding.errorInclude.syncItem.setOnClickListener(this);
                    binding.errorInclude.helpItem.setOnClickListener(this);
                    binding.errorInclude.aboutItem.setOnClickListener(this);
                    binding.errorInclude.inviteFriendItem.setOnClickListener(this);
                    binding.errorInclude.menuLayout.setVisibility(View.VISIBLE);
                } else {
                    Logger.logInfo(TAG, "Hiding menu");
                    binding.errorInclude.menuLayout.setVisibility(View.GONE);
                }

                break;
        }
    }

    /**
     * With no network it shows an alert and sends no request. Otherwise it observes the
     * fetchVersion resource: LOADING shows progress, SUCCESS logs the user out and redirects to
     * login, and ERROR shows a toast.
     */
    private void logout() {
        if (!NetworkState.isNetworkConnected()) {
            Logger.logInfo(TAG, "Internet is not available.");
            AppUtils.showAlert(HomeActivity.this, getResources().getDrawable(R.drawable.no_internet), getString(R.string.no_internet), getString(R.string.no_internet_desc));
            return;
        }
        viewModel.fetchVersion().observe(HomeActivity.this, new Observer<Resource<String>>() {

            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource == null) {
                    Logger.logInfo(TAG, "This is not possible");
                    AppUtils.showToast(HomeActivity.this, "Log out failed");
                    return;
                }
                switch (stringResource.status) {
                    case SUCCESS:
                        Logger.logInfo(TAG, "Success Response arrived for logout api");
                        AppUtils.logoutUser();
                        redirectToLogin();
                        hideProgress();
                        break;
                    case ERROR:
                        Logger.logInfo(TAG, "Error Response arrived for log out api");
                        hideProgress();
                        AppUtils.showToast(HomeActivity.this, "Log out failed");
                        break;
                    case LOADING:
                        showProgress();
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver is not registered, either because no
        // download was queued or because it already unregistered itself; the exception is caught
        // and logged.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            Logger.logError(TAG, "Exception caught.");
        }
    }

    /**
     * Reads the latest version from preferences, then requests the download link. On SUCCESS with
     * a path it shows a toast and hands off to saveVersionAndDownload. LOADING is not handled, so
     * no progress is shown while the link loads.
     */
    public void registerLogoutReceiver() {
        Logger.logInfo(TAG, "Starting download");
        // Read once, when the method is called, and captured by the observer below.
        final String latestVersion = PrefsManager.getString("latest_available_app_version");
        PartnerApi.downloadLink().observe(HomeActivity.this, new Observer<Resource<DownloadResponse>>() {
            @Override
            public void onChanged(Resource<DownloadResponse> downloadResponseResource) {
                if (downloadResponseResource == null) {
                    Logger.logInfo(TAG, "This is not possible");
                    AppUtils.showToast(HomeActivity.this, "Downloading failed");
                    return;
                }
                switch (downloadResponseResource.status) {
                    case SUCCESS:
                        // A missing body or path ends quietly with a log entry and no toast.
                        if (downloadResponseResource.data == null || downloadResponseResource.data.path == null) {
                            Logger.logError(TAG, "server error.");
                            return;
                        }
                        Logger.logInfo(TAG, "Success Response arrived for get download link api");
                        AppUtils.showToast(HomeActivity.this, "Downloading version : " + latestVersion);
                        saveVersionAndDownload(downloadResponseResource.data, latestVersion);
                        break;
                    case ERROR:
                        Logger.logInfo(TAG, "Error Response arrived get download link api");
                        AppUtils.showToast(HomeActivity.this, "Something went wrong, try again later.");
                        break;
                }

            }
        });
    }

    /**
     * The version and the response are stored in the view model before the permission check,
     * because onRequestPermissionsResult reads them back from there when the grant arrives.
     */
    private void saveVersionAndDownload(DownloadResponse downloadResponse, String latestVersion) {
        downloadResponse.latestVersion = latestVersion;
        viewModel.setDownload(downloadResponse);
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            enqueueDownload(downloadResponse, latestVersion);
        }
    }

    private void enqueueDownload(DownloadResponse downloadResponse, String latestVersion) {
        // A return of -1 counts as not queued. The receiver is registered only otherwise, so the
        // completion broadcast is awaited only while a download is running.
        if (AppUpdateHelper.enqueueDownload(this, this, downloadResponse.path, latestVersion) != -1) {
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    @Override
    public void onProgress(final int progress) {
        // This is the upgrade dialog stored by checkMinVersion. When there is none, progress
        // reports are ignored. runOnUiThread keeps dialog updates on the main thread, whichever
        // thread reports.
        final androidx.appcompat.app.AlertDialog dlgUpgrade = viewModel.getActivity();
        if (dlgUpgrade != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUpdateHelper.updateProgress(dlgUpgrade, progress);
                }
            });
        }
    }

    @Override
    public void onComplete() {
        // Same dialog lookup as onProgress; the completion dialog appears only if the upgrade
        // dialog exists.
        final androidx.appcompat.app.AlertDialog dlgu = viewModel.getActivity();
        if (dlgu != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUpdateHelper.showDownloadCompleteDialog(dlgu, HomeActivity.this);
                }
            });
        }
    }

    @Override
    public void onFailed() {
        // Same dialog lookup; the failure dialog appears only if the upgrade dialog exists.
        final androidx.appcompat.app.AlertDialog dlg = viewModel.getActivity();
        if (dlg != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUpdateHelper.showDownloadFailedDialog(dlg, HomeActivity.this);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The menu's visible bounds in screen coordinates, compared below with the raw screen
        // position of the touch.
        Rect outRect = new Rect();
        binding.errorInclude.menuLayout.getGlobalVisibleRect(outRect);
        // A touch outside the open menu closes it and returns true, so it is consumed and does not
        // also tap the view underneath. Touches inside the menu, or any touch while it is hidden,
        // are dispatched normally.
        if (binding.errorInclude.menuLayout.getVisibility() == View.VISIBLE && !outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            binding.errorInclude.menuLayout.setVisibility(View.GONE);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The dialog is created only once per view model, so the cached bind, the network bind and
     * later refreshes all reuse it. setCanceledOnTouchOutside(false) stops a tap outside it from
     * dismissing it.
     */
    private void checkMinVersion(HomeResponse homeResponse) {
        if (AppUtils.isUpdateRequired(homeResponse)) {
            if (!viewModel.hasActivity()) {
                androidx.appcompat.app.AlertDialog dialog = AppUpdateHelper.createForceUpgradeDialog(this, homeResponse.minVersion);
                dialog.setCanceledOnTouchOutside(false);
                viewModel.setActivity(dialog);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults, as after an interrupted request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DownloadResponse downloadResponse = viewModel.getDownload();
                // Reads the response that saveVersionAndDownload stored before it asked for the
                // permission.
                enqueueDownload(downloadResponse, downloadResponse.latestVersion);
            } else {
                AppUtils.showToast(this, "Permission is  needed to download.");
            }
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    /**
     * The first resume, with loggedIn false, skips the fetch because onCreate already observes
     * one; it then sets the flag, so later resumes, such as returning from other screens, fetch
     * again. Device details are sent on every resume, and only the presence of the token is
     * logged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.loggedIn) {
            Logger.logInfo(TAG, "Making home api call from resume.");
            observeHomeResponse();
        }
        AppUtils.loggedIn = true;
        AppUtils.sendDeviceDetails();
        String token = FirebaseInstanceId.getInstance().getToken();
        Logger.logInfo(TAG, "Firebase token is : " + (TextUtils.isEmpty(token) ? "not available" : "available"));
    }
}
