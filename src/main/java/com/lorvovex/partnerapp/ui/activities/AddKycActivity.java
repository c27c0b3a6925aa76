/*
 * Form for adding a KYC PAN card, or for editing the one already cached. The flow mirrors the bank
 * account screen: initBinding resets the view model and binds an empty card, setupViews switches
 * to edit mode when a cached card has a number, and confirm validates, checks the network and
 * observes the save request. The layout has a number step and an OTP step, and onBackPressed moves
 * from the OTP step back to the number step before letting the screen close. The result alert
 * calls onResult, which goes through that same back logic.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.Logger;
import app.common.NetworkState;
import app.storage.LocalDataCache;
import app.ui.binding.KycFormBinding;
import app.ui.callbacks.BooleanCallback;
import app.viewmodel.PanCardViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

public class AddKycActivity extends BaseActivity implements BooleanCallback {

    /**
     * Unlike in the other screens, the tag here is the fully qualified class name and is held in
     * an instance field.
     */
    private String TAG = AddKycActivity.class.getName();
    private KycFormBinding binding;
    private PanCardViewModel viewModel;
    private void registerLogoutReceiver() {
        if (viewModel.validateKyc(this, binding)) {
            if (!NetworkState.isNetworkConnected()) {
                Logger.logInfo(TAG, "Internet is not available.");
                // Unlike a failed save, a missing network is shown to the user as an alert, and no
                // request is made.
                AppUtils.showAlert(this, getResources().getDrawable(R.drawable.no_internet), getString(R.string.no_internet), getString(R.string.no_internet_desc));
            } else {
                viewModel.setRefreshing(true);
                // The edit flag set in setupViews is passed on, so an edit and a first submission
                // go through the same call.
                viewModel.fetchPanCard(viewModel.isEditing()).observe(this, new Observer<Resource<ProfileResponse.ConsumerInfo.ConsumerPanCard>>() {
                    @Override
                    public void onChanged(Resource<ProfileResponse.ConsumerInfo.ConsumerPanCard> resource) {
                        if (resource == null) {
                            Logger.logInfo(TAG, "This is not possible");
                            return;
                        }
                        switch (resource.status) {
                            case SUCCESS:
                                viewModel.setRefreshing(false);
                                Logger.logInfo(TAG, "Success Response arrived for add kyc api: " + resource.message);
                                hideProgress();
                                Drawable success = getResources().getDrawable(R.drawable.ic_right);
                                // Success passes true and error passes false to the alert, which
                                // reports back through onResult.
                                AppUtils.showGenericAlert(AddKycActivity.this, success,getString(R.string.success), getString(R.string.kyc_success_desc), true, AddKycActivity.this);
                                break;
                            case ERROR:
                                viewModel.setRefreshing(false);
                                Logger.logInfo(TAG, "Error Response arrived for add kyc api");
                                hideProgress();
                                Drawable warning = getResources().getDrawable(R.drawable.ic_warning);
                                AppUtils.showGenericAlert(AddKycActivity.this, warning, getString(R.string.something_went_wrong), resource.message, false, AddKycActivity.this);
                                break;
                            case LOADING:
                                showProgress();
                                break;
                        }
                    }
                });
            }
        }
    }
    private void setupViews() {
        binding.confirmButton.setOnClickListener(v -> registerLogoutReceiver());
        ProfileResponse.ConsumerInfo.ConsumerPanCard panCard = LocalDataCache.getKycPanCard();
        // A cached card counts only when it has a PAN number; a card object without one leaves the
        // form in add mode.
        if (panCard != null && panCard.consumerPanNo != null) {
            viewModel.setPanCard(panCard);
            viewModel.setEditing(true);
            binding.setPanCard(panCard);
            binding.toolbar.titleText.setText(getString(R.string.edit_kyc));
        }
    }
    private void initBinding() {
        binding = bindLayout(KycFormBinding.class, R.layout.activity_add_kyc);
        viewModel = ViewModelProviders.of(this).get(PanCardViewModel.class);
        viewModel.reset();
        binding.setPanCard(viewModel.getPanCard());
    }

    private void setupBackButton() {
        binding.toolbar.backButton.setOnClickListener(v -> {
            Logger.logInfo(TAG, "back pressed.");
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // With the number step showing, back closes the screen; with the OTP step showing, back
        // returns to the number step. Any other mix of visibilities makes back do nothing.
        if (binding.kycNumberLayout.getVisibility() == View.VISIBLE && binding.kycOtpLayout.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else if (binding.kycNumberLayout.getVisibility() == View.GONE && binding.kycOtpLayout.getVisibility() == View.VISIBLE) {
            binding.kycNumberLayout.setVisibility(View.VISIBLE);
            binding.kycOtpLayout.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupBackButton();
        setupViews();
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
    public void onResult(boolean result) {
        // This goes through the overridden onBackPressed, so a true result closes the screen only
        // when the number step is showing; from the OTP step it returns to the number step.
        if (result) {
            onBackPressed();
        }
    }
}
