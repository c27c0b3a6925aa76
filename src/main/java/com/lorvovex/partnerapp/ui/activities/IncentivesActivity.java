/*
 * Fetches the incentives resource and opens its data, a file path, in a PDF viewer, closing this
 * screen once the viewer starts. onCreate binds the layout, wires the toolbar back button and
 * starts observing. LOADING shows the progress bar, SUCCESS hands off to openIncentiveFile, and
 * ERROR shows the server's message or a fallback toast.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import app.ui.binding.MediaViewerBinding;
import app.common.AppUtils;
import app.common.Logger;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;

import java.io.File;

public class IncentivesActivity extends BaseActivity {

    private static final String TAG = IncentivesActivity.class.getSimpleName();
    private MediaViewerBinding binding;

    private void observeIncentives() {
        PartnerApi.incentives().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {

                if (stringResource == null) {
                    Logger.logError(TAG, "There is something wrong in incentives");
                    return;
                }

                switch (stringResource.status) {
                    case LOADING: {
                        showProgress();
                        break;
                    }
                    case SUCCESS: {
                        hideProgress();
                        // On SUCCESS with null data only a log entry is written, and the screen
                        // stays with the media image visible.
                        if (stringResource.data == null) {
                            Logger.logError(TAG, "There is something wrong api response in incentives");
                            return;
                        }
                        openIncentiveFile(stringResource.data);
                        // Runs after openIncentiveFile even when opening failed, so the image is
                        // hidden in both cases.
                        binding.mediaImage.setVisibility(View.GONE);
                        break;
                    }
                    case ERROR: {
                        hideProgress();
                        // A null or empty server message is replaced by the generic text.
                        String message = !TextUtils.isEmpty(stringResource.message) ? stringResource.message : "Something went wrong, try again later.";
                        AppUtils.showToast(IncentivesActivity.this, message);
                        break;
                    }
                }
            }
        });
    }

    private void setupBinding() {
        binding = bindLayout(MediaViewerBinding.class, R.layout.activity_incentives);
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

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        setupBackButton();
        observeIncentives();
    }

    /**
     * The target is treated as a local file path. finish runs only after startActivity succeeds,
     * so a failure, such as no app handling the intent, leaves this screen open with only a log
     * entry.
     */
    private void openIncentiveFile(String target) {
        try {
            startActivity(AppUtils.createPdfViewIntent(this, new File(target)));
            finish();
        } catch (Exception e) {
            Logger.logError(TAG, "There is an error in opening incentives");
        }
    }
}
