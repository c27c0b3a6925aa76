/*
 * Shows the installed version and whether an update is available, and lets the user download the
 * update or send the app's logs. Tapping the update row calls registerLogoutReceiver, which
 * fetches a download link. prepareDownload then checks the storage permission, possibly across
 * onRequestPermissionsResult, and enqueueDownload starts the download through AppUpdateHelper and
 * shows a progress dialog. DownloadViewModel holds the response, the dialog and a downloading
 * flag, so onCreate can register the completion receiver again when the activity is recreated
 * mid-download. Progress and outcome come back through the DownloadCallback methods, log upload
 * results through onSuccess and onFailure, and the completion broadcast hands the download id to
 * AppUpdateHelper for installing.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.Logger;
import app.common.NetworkState;
import app.common.prefs.PrefsManager;
import app.download.AppUpdateHelper;
import app.download.DownloadCallback;
import app.ui.binding.AboutBaseBinding;
import app.viewmodel.DownloadViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.DownloadResponse;

public class AboutActivity extends BaseActivity implements DownloadCallback, Logger.LogSendCallback {

    private static final String TAG = AboutActivity.class.getSimpleName();
    private AboutBaseBinding binding;
    private DownloadViewModel viewModel;


    /**
     * part of app update.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.logInfo(TAG, "apk download complete broadcast received.");
            // The receiver removes itself on the first broadcast it gets, so each registration
            // leads to at most one install.
            unregisterReceiver(this);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // If the extra is missing, the id falls back to 0.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                AppUpdateHelper.installDownloadedApk(AboutActivity.this, downloadId);
            }
        }
    };
    /**
     * The up-to-date flag is read once here and captured by the click listener, so the row keeps
     * the state from when the screen was built.
     */
    private void setupVersionInfo() {
        // The latest version is the one the last home response stored.
        boolean isUpToDate =AppUtils.isAppVersionLatest();

        // The version shown is this fixed string, not a value read from the package.
        binding.appInfo.valueText.setText("2.29");
        binding.appUpdate.valueText.setText(isUpToDate ? R.string.app_up_to_date : R.string.app_update_available);
        binding.appUpdate.valueText.setTextColor(ContextCompat.getColor(this, isUpToDate ? R.color.app_up_to_date : R.color.app_update_available));
        // A tap starts the download only when an update is available; otherwise it just shows a
        // toast.
        binding.appUpdate.actionView.setOnClickListener(v -> {
            if (isUpToDate) {
                AppUtils.showToast(this, "App is up to date");
            } else {
                registerLogoutReceiver();
            }
        });

        binding.appInfo.actionView.setOnClickListener(v -> {
            uploadLogs();
        });
    }

    private void initBinding() {
        binding = bindLayout(AboutBaseBinding.class, R.layout.activity_about);
        viewModel = ViewModelProviders.of(this).get(DownloadViewModel.class);
    }

    private void setupBackButton() {
        binding.aboutToolbar.backButton.setOnClickListener(v -> {
            Logger.logInfo(TAG, "back pressed.");
            onBackPressed();
        });
    }

    private void uploadLogs() {
        if (!NetworkState.isNetworkConnected()) {
            Logger.logError(TAG, "Internet not available. Not uploading logs");
            AppUtils.showToast(this, "Internet not available.");
        } else {
            AppUtils.showToast(this, "Sending logs");
            // AsyncTask.execute runs the upload on a background thread. The result comes back
            // through onSuccess or onFailure, because this activity is passed as the callback.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.logInfo(TAG, "Sending logs");
                    Logger.sendLogsToServer(AboutActivity.this, AboutActivity.this);
                }
            });
        }
    }
    public void registerLogoutReceiver() {
        Logger.logInfo(TAG, "Starting download");
        // The version is read once, before the request, and the same value is used for both the
        // toast and the download.
        String latestVersion = PrefsManager.getString("latest_available_app_version");
        PartnerApi.downloadLink().observe(this, new Observer<Resource<DownloadResponse>>() {
            @Override
            public void onChanged(Resource<DownloadResponse> resource) {
                if (resource == null) {
                    Logger.logInfo(TAG, "This is not possible");
                    AppUtils.showToast(AboutActivity.this, "Downloading failed");
                    return;
                }
                switch (resource.status) {
                    case SUCCESS:
                        // A success without a download path is only logged, so the user gets
                        // neither a download nor a toast.
                        if (resource.data != null && resource.data.path != null) {
                            Logger.logInfo(TAG, "Success Response arrived for get download link api");
                            AppUtils.showToast(AboutActivity.this, "Downloading version : " + latestVersion);
                            prepareDownload(resource.data, latestVersion);
                        } else {
                            Logger.logError(TAG, "server error.");
                        }
                        break;
                    case ERROR:
                        Logger.logInfo(TAG, "Error Response arrived get download link api, msg: " + resource.message);
                        AppUtils.showToast(AboutActivity.this, resource.message);
                        break;
                    // The loading state is ignored; nothing is shown until the link arrives.
                    case LOADING:
                        break;
                }
            }
        });
    }
    @Override
    public void onProgress(int progress) {
        // Each download callback reaches the dialog kept in the view model and changes it through
        // runOnUiThread, since views may only be changed on the main thread. When no dialog has
        // been stored, the update is skipped.
        androidx.appcompat.app.AlertDialog dialog = viewModel.getActivity();
        if (dialog != null) {
            runOnUiThread(() -> {
                        AppUpdateHelper.updateProgress(dialog, progress);
                    }
            );
        }
    }

    @Override
    public void onSuccess() {
        Logger.logInfo(TAG, "Sent logs successfully");
        AppUtils.showToast(this, "Sent logs successfully");
    }

    @Override
    public void onComplete() {
        androidx.appcompat.app.AlertDialog dialog = viewModel.getActivity();
        if (dialog != null) {
            runOnUiThread(() -> {
                        AppUpdateHelper.showDownloadCompleteDialog(dialog, this);
                    }

            );
        }
    }

    @Override
    public void onFailed() {
        androidx.appcompat.app.AlertDialog dialog = viewModel.getActivity();
        if (dialog != null) {
            runOnUiThread(() -> {
                        AppUpdateHelper.showDownloadFailedDialog(dialog, this);
                        // After a failure the dialog is made cancelable so the user can close it.
                        dialog.setCancelable(true);
                    }
            );
        }
    }

    @Override
    public void onFailure() {
        Logger.logInfo(TAG, "Send logs failed");
        AppUtils.showToast(this, "Send logs failed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // The view model outlives a configuration change, so after a rotation mid-download the new
        // instance registers the receiver again.
        if (viewModel.isDownloading()) {
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        setupBackButton();
        setupVersionInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that is not registered throws. That happens when
        // downloadReceiver has already removed itself on completion while isDownloading still
        // returns true, and the catch keeps it from breaking onDestroy.
        try {
            if (viewModel.isDownloading()) {
                unregisterReceiver(downloadReceiver);
            }
        } catch (Exception e) {
            Logger.logError(TAG, "Exception caught.\n" + e.getMessage());
        }
        // The dialog belongs to this window, so it goes with it.
        if (viewModel.getActivity() != null) {
            viewModel.getActivity().dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 1 is the request that prepareDownload makes for storage write access.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The response comes from the view model because prepareDownload stored it
                    // there, with its version, before asking for the permission.
                    DownloadResponse response = viewModel.getResponse();
                    enqueueDownload(response, response.latestVersion);
                } else {
                    AppUtils.showToast(AboutActivity.this, "Permission is  needed to download.");
                }
                return;
            }
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private void prepareDownload(final DownloadResponse response, String latestVersion) {
        // The version is attached to the response so it is still at hand if the download has to
        // wait for the permission result.
        response.latestVersion = latestVersion;
        viewModel.setResponse(response);
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            enqueueDownload(response, latestVersion);
        }
    }

    private void enqueueDownload(DownloadResponse response, String latestVersion) {
        long downloadId = AppUpdateHelper.enqueueDownload(this, this, response.path, latestVersion);
        // The dialog is created and stored even when enqueueing returns -1, but the receiver and
        // the downloading flag are set only for any other id.
        androidx.appcompat.app.AlertDialog dialog = AppUpdateHelper.createForceUpgradeDialog(this);
        viewModel.setActivity(dialog);
        if (downloadId != -1) {
            viewModel.setDownloading(true);
            registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }
}
