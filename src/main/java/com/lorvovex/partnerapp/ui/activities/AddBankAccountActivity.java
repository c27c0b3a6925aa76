/*
 * Form for adding a bank account, or for editing the first one already cached. initBinding resets
 * the view model and binds its empty account, and setupViews then switches to edit mode when the
 * cache holds any account, so the two must run in that order. Confirm runs registerLogoutReceiver,
 * which validates the form, checks the network and observes the save request. The result alert
 * calls back onResult, and a true result closes the screen.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.Logger;
import app.common.NetworkState;
import app.storage.LocalDataCache;
import app.ui.binding.BankAccountBaseBinding;
import app.ui.callbacks.BooleanCallback;
import app.viewmodel.BankAccountViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

import java.util.ArrayList;

public class AddBankAccountActivity extends BaseActivity implements BooleanCallback {

    private static final String TAG = AddBankAccountActivity.class.getSimpleName();
    private BankAccountBaseBinding binding;
    private BankAccountViewModel viewModel;
    private void setupViews() {
        binding.confirmButton.setOnClickListener(v -> {
            registerLogoutReceiver();
        });
        // getBankAccounts must not return null, because size() is called on it; with an empty list
        // the form stays in add mode.
        ArrayList<ProfileResponse.ConsumerInfo.ConsumerBankAccounts> list = LocalDataCache.getBankAccounts();
        if (list.size() > 0) {
            // Only the first cached account is loaded, and the edit flag set here is later passed
            // to fetchBankAccount when saving.
            viewModel.setBankAccount(list.get(0));
            viewModel.setEditing(true);
            binding.setBankAccounts(list.get(0));
            binding.toolbar.titleText.setText(getString(R.string.edit_bank));
        }
    }
    private void initBinding() {
        binding = bindLayout(BankAccountBaseBinding.class, R.layout.activity_add_bank_account);
        viewModel = ViewModelProviders.of(this).get(BankAccountViewModel.class);
        // reset is called on every creation, including after a rotation, before setupViews applies
        // the cached account.
        viewModel.reset();
        binding.setBankAccounts(viewModel.getBankAccount());
    }

    private void setupBackButton() {
        binding.toolbar.backButton.setOnClickListener(v -> {
            Logger.logInfo(TAG, "back pressed.");
            onBackPressed();
        });
    }
    public void registerLogoutReceiver() {
        if (viewModel.validateBankAccount(this, binding)) {
            // Without a network no request is made, and the case is only logged.
            if (!NetworkState.isNetworkConnected()) {
                Logger.logInfo(TAG, "Internet is not available.");
            } else {
                // The refreshing flag is set on start and cleared on both success and error, but
                // not in the loading state.
                viewModel.setRefreshing(true);
                viewModel.fetchBankAccount(viewModel.isEditing()).observe(this, new Observer<Resource<ProfileResponse.ConsumerInfo.ConsumerBankAccounts>>() {
                    @Override
                    public void onChanged(Resource<ProfileResponse.ConsumerInfo.ConsumerBankAccounts> resource) {
                        if (resource == null) {
                            Logger.logInfo(TAG, "This is not possible");
                            return;
                        }
                        switch (resource.status) {
                            case SUCCESS:
                                viewModel.setRefreshing(false);
                                Logger.logInfo(TAG, "Success Response arrived for add bank api");
                                hideProgress();
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_right);
                                // The alert reports back through this activity's onResult; success
                                // passes true and error passes false as the flag just before the
                                // callback.
                                AppUtils.showGenericAlert(AddBankAccountActivity.this, drawable, getString(R.string.success), getString(R.string.bank_success_desc), true, AddBankAccountActivity.this);
                                break;
                            case ERROR:
                                viewModel.setRefreshing(false);
                                Logger.logInfo(TAG, "Error Response arrived for add bank api");
                                hideProgress();
                                drawable = getResources().getDrawable(R.drawable.ic_warning);
                                AppUtils.showGenericAlert(AddBankAccountActivity.this, drawable, getString(R.string.something_went_wrong), resource.message, false, AddBankAccountActivity.this);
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
        // Only a true result leaves the screen; a false result keeps the form open.
        if (result) {
            onBackPressed();
        }
    }
}
