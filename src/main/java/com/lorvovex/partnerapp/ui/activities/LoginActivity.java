/*
 * Logs the user in with a mobile number and a one-time password in two steps on one screen. The
 * view model's OTP-sent flag decides what the login button does. With the flag false, a valid
 * number requests an OTP, and success reveals the OTP field, locks the number field and relabels
 * the button. With the flag true, a valid number and OTP call the login API, whose success stores
 * the login data and phone and opens either profile creation or the user info screen. Back press
 * in the OTP step resets to the first step, and touches are swallowed while the view model reports
 * loading.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseActivity;
import app.forms.core.text.SimpleTextWatcher;
import app.common.AppUtils;
import app.common.GsonProvider;
import app.common.Logger;
import app.common.NetworkState;
import app.common.prefs.PrefsManager;
import app.storage.LocalDataCache;
import app.ui.binding.LoginBaseBinding;
import app.viewmodel.LoginViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.LoginResponse;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String logTag = LoginActivity.class.getSimpleName();

    private LoginViewModel viewModel;

    private LoginBaseBinding binding;

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupListeners();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Blocks every touch while a request is marked loading, so the buttons cannot fire a
        // second request mid-call.
        if (viewModel.isLoading()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // A visible OTP field means the user is in the second step, so back undoes requestOtp's UI
        // changes instead of leaving the screen.
        if (binding.otpWrapper.getVisibility() == View.VISIBLE) {
            binding.otpWrapper.setVisibility(View.GONE);
            binding.resendOtpButton.setVisibility(View.GONE);
            viewModel.setOtpSent(false);
            binding.loginButton.setText(R.string.get_otp);
            binding.otpInput.setText("");
            setMobileInputEnabled(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A resend shows a toast with the server's message on success, unlike the first
            // request, because isResend is true.
            case R.id.resend_otp:
                if (!NetworkState.isNetworkConnected()) {
                    Logger.logInfo(logTag, "Internet is not available.");
                    AppUtils.showAlert(this, getResources().getDrawable(R.drawable.no_internet),
                            getString(R.string.no_internet), getString(R.string.no_internet_desc));
                } else {
                    requestOtp(true);
                }
                break;
            case R.id.login:
                Logger.logInfo(logTag, "Login clicked.");
                // Index 0 holds the mobile number's validity and index 1 the OTP's, as computed by
                // the view model from the values the text watchers store.
                final Boolean[] validity = viewModel.getValidity();
                final boolean mobileValid = validity[0];
                boolean otpValid = validity[1];

                // Before an OTP has been sent, only the mobile number is checked, since the OTP
                // field is still hidden.
                if (!viewModel.isOtpSent()) {
                    if (mobileValid) {
                        binding.mobileWrapper.setError(null);
                        AppUtils.closeKeyboard(this);
                        if (!NetworkState.isNetworkConnected()) {
                            Logger.logInfo(logTag, "Internet is not available.");
                            AppUtils.showAlert(this, getResources().getDrawable(R.drawable.no_internet),
                                    getString(R.string.no_internet), getString(R.string.no_internet_desc));
                        } else {
                            requestOtp(false);

                            // The resend button is disabled for 20000 ms, 20 seconds, after each
                            // first OTP request, and the delayed runnable turns it back on.
                            binding.resendOtpButton.setEnabled(false);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.resendOtpButton.setEnabled(true);
                                }
                            }, 20000);

                        }

                    } else {
                        showInvalidMobileError();
                    }
                } else {
                    if (mobileValid && otpValid) {
                        binding.mobileWrapper.setError(null);
                        binding.otpWrapper.setError(null);
                        AppUtils.closeKeyboard(this);

                        if (!NetworkState.isNetworkConnected()) {
                            Logger.logInfo(logTag, "Internet is not available.");
                            AppUtils.showAlert(this, getResources().getDrawable(R.drawable.no_internet),
                                    getString(R.string.no_internet), getString(R.string.no_internet_desc));
                        } else {
                            observeLoginResponse();
                        }
                    } else {
                        // Both checks run on their own, so an invalid number and an invalid OTP
                        // each get their error shown at once.
                        if (!mobileValid) {
                            showInvalidMobileError();
                        }

                        if (!otpValid) {
                            showInvalidOtpError();
                        }
                    }
                }
                break;
            case R.id.login_help:
                navigateToHelp();
                break;
            // setupListeners registers this activity only on the resend, login and help views, so
            // this case runs only if the terms view gets this listener elsewhere.
            case R.id.terms_link:
                openTermsAndConditions();
                break;
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    private void observeLoginResponse() {
        viewModel.login().observe(this, new Observer<Resource<LoginResponse>>() {
            @Override
            public void onChanged(Resource<LoginResponse> loginResponseResource) {
                if (loginResponseResource == null) {
                    Logger.logInfo(logTag, "This is not possible");
                    return;
                }
                switch (loginResponseResource.status) {
                    // Navigation comes first, but finish only ends the activity after this
                    // callback returns, so the storage calls below still run.
                    case SUCCESS: {
                        if (loginResponseResource.data == null) {
                            Logger.logInfo(logTag, "This is not possible");
                            return;
                        }

                        Logger.logInfo(logTag, "Success Response arrived for login api");
                        viewModel.setLoading(false);
                        hideProgress();

                        final LoginResponse loginData = loginResponseResource.data;

                        // A login that still needs a profile goes to profile creation; any other
                        // goes straight to the user info screen.
                        if (loginData.isProfileToBeFilled) {
                            navigateToCreateUser(loginData);
                        } else {
                            navigateToUserInfo();
                        }

                        LocalDataCache.saveLoginResponse(loginResponseResource.data);

                        // The user counts as existing exactly when no profile is left to fill.
                        LocalDataCache.setUserExist(!loginResponseResource.data.isProfileToBeFilled);

                        PrefsManager.putString("user_shared_pref_mobile_key", viewModel.getPhone());
                    }
                    break;
                    case ERROR:
                        Logger.logInfo(logTag, "Error Response arrived for login api");
                        viewModel.setLoading(false);
                        hideProgress();
                        // A 401 or 404 opens the login help dialog, while any other error code
                        // shows the server message as a toast.
                        switch (loginResponseResource.serverCode) {
                            case 401:
                            case 404:
                                showLoginFailedDialog();
                                break;
                            default:
                                AppUtils.showToast(LoginActivity.this, loginResponseResource.message);
                                break;
                        }
                        break;
                    case LOADING:
                        showProgress();
                        break;
                }
            }
        });
    }

    private void requestOtp(final boolean isResend) {
        // Each call observes a new LiveData from the view model, and the result is handled by the
        // same status switch as login.
        viewModel.requestOtp().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(final Resource<String> loginResponseResource) {
                if (loginResponseResource == null) {
                    Logger.logInfo(logTag, "This is not possible");
                    return;
                }
                switch (loginResponseResource.status) {
                    case SUCCESS: {
                        if (loginResponseResource.data == null) {
                            Logger.logInfo(logTag, "This is not possible");
                            return;
                        }

                        Logger.logInfo(logTag, "Success Response arrived for OTP api");
                        viewModel.setLoading(false);
                        hideProgress();
                        // Only a resend confirms success with a toast; a first request shows the
                        // OTP field instead.
                        if (isResend) {
                            AppUtils.showToast(LoginActivity.this, loginResponseResource.data);
                        }
                        viewModel.setOtpSent(true);
                        binding.otpWrapper.setVisibility(View.VISIBLE);
                        binding.resendOtpButton.setVisibility(View.VISIBLE);
                        binding.loginButton.setText(R.string.confirm);
                        // The number is locked once an OTP is sent, so the OTP checked belongs to
                        // the number it was sent to; back press unlocks it.
                        setMobileInputEnabled(false);
                        binding.otpInput.requestFocus();

                        AppUtils.showKeyboard(LoginActivity.this, binding.otpInput);
                    }
                    break;
                    case ERROR:
                        Logger.logInfo(logTag, "Error Response arrived for login api");
                        viewModel.setLoading(false);
                        hideProgress();
                        Logger.logInfo(logTag, loginResponseResource.serverCode + ", " + loginResponseResource.message);
                        Logger.logInfo(logTag, loginResponseResource.toString());
                        // As in login, a 401 or 404 gets a fixed warning alert and any other code
                        // gets the server message.
                        switch (loginResponseResource.serverCode) {
                            case 401:
                            case 404:
                                final Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_warning);
                                AppUtils.showAlert(LoginActivity.this, errorDrawable,
                                        getString(R.string.otp_alert_title), getString(R.string.otp_alert_sub));
                                break;
                            default:
                                AppUtils.showToast(LoginActivity.this, loginResponseResource.message);
                                break;
                        }
                        break;
                    case LOADING:
                        showProgress();
                        break;
                }
            }
        });
    }

    private void setupListeners() {
        binding.resendOtpButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.loginHelpText.setOnClickListener(this);

        // The watchers copy every edit into the view model, which getValidity and the requests
        // read instead of the views.
        binding.mobileNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                super.afterTextChanged(s);
                viewModel.setPhone(s.toString());
            }
        });


        binding.otpInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                super.afterTextChanged(s);
                viewModel.setOtp(s.toString());
            }
        });
        // Starts every new screen in the mobile number step.
        viewModel.setOtpSent(false);
    }

    private void initBinding() {
        binding = bindLayout(LoginBaseBinding.class, R.layout.activity_login);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    private void navigateToHelp() {
        Logger.logInfo(logTag, "Navigating to global help page");
        Intent helpPageIntent = new Intent(this, HelpActivity.class);
        startActivity(helpPageIntent);
    }

    private void navigateToUserInfo() {
        Logger.logInfo(logTag, "Navigating to User Info Activity");
        Intent intent = new Intent(this, UserInfoActivity.class);
        // Calling finish before startActivity still opens the next screen, and it takes this one
        // off the back stack so back does not return to login.
        finish();
        startActivity(intent);
    }

    private void navigateToCreateUser(LoginResponse loginData) {
        Logger.logInfo(logTag, "Navigating to Create User Activity");
        // Prefers the consumer schema id and falls back to the create schema id when that is
        // empty: with ids "" and "s1", "s1" is used.
        final String schemaId = TextUtils.isEmpty(loginData.consumerProfileSchemaId) ?
                loginData.createProfileSchemaId : loginData.consumerProfileSchemaId;
        final Intent intent = CreateUserActivity.createIntent(this, schemaId,
                false, GsonProvider.getGson().toJson(loginData.profileFormData));
        finish();
        startActivity(intent);
    }

    private void setMobileInputEnabled(final boolean b) {
        binding.mobileNumberInput.setEnabled(b);
    }

    private void showInvalidMobileError() {
        Logger.logInfo(logTag, "Not calling login as mobile number is invalid");
        binding.mobileWrapper.setError("Invalid Mobile Number");
    }

    private void showInvalidOtpError() {
        Logger.logInfo(logTag, "Not calling login as otp is invalid");
        binding.otpWrapper.setError("Invalid OTP");
    }

    private void showLoginFailedDialog() {
        Logger.logInfo(logTag, "Showing login failed alert dialog");

        FrameLayout loginAlert = (CardView) View.inflate(this, R.layout.login_help_alert, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its help or try again buttons.
        builder.setCancelable(false);
        builder.setView(loginAlert);
        final AlertDialog dialog = builder.show();

        AppUtils.setTransparentBackground(dialog);

        loginAlert.findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(logTag, "Help clicked from alert.");
                dialog.dismiss();
                navigateToHelp();
            }
        });

        loginAlert.findViewById(R.id.try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo(logTag, "Dismissing dialog.");
                dialog.dismiss();
            }
        });
    }

    private void openTermsAndConditions() {
        Uri webpage = Uri.parse("/partner-app-tandc/");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }
}
