/*
 * Splash screen that shows the splash layout, waits 400 ms, and then routes by stored state. A
 * logged-in user goes to create user if no user record exists yet, to onboarding if onboarding is
 * not marked skipped, and otherwise to home; anyone else goes to login. Each route except login
 * finishes this activity, so back does not return to the splash.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.GsonProvider;
import app.common.Logger;
import app.storage.LocalDataCache;
import app.ui.binding.AbstractIconBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LoginResponse;

public class SplashScreenActivity extends BaseActivity {
    private static final String TAG = SplashScreenActivity.class.getSimpleName();
    @Override
    public String getLogTag() {
        return TAG;
    }

    private void registerLogoutReceiver() {
        // Sets the splash layout as the content view through bindLayout.
        AbstractIconBinding iconBinding = bindLayout(AbstractIconBinding.class, R.layout.activity_splash);
    }

    private void routeNextScreen() {
        if (AppUtils.isLoggedIn()) {
            // The checks are ordered: user creation comes before onboarding, and onboarding comes
            // before home.
            if (!LocalDataCache.isUserExist()) {
                Logger.logInfo(TAG, "Navigate to create profile as user is already verified mobile using otp");
                navigateToCreateUser();
            } else if (!LocalDataCache.isOnboardingSkipped()) {
                Logger.logInfo(TAG, "Navigate to onBoarding screen as user is skipped onBoarding screen");
                navigateToOnBoarding();
             }else {
                Logger.logInfo(TAG, "Navigate to home as user is already logged in");
                navigateToHome();
            }
        } else {
            Logger.logInfo(TAG, "Navigate to login user is not logged in");
            redirectToLogin();
            // The fade transition is applied after redirectToLogin starts the next screen.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void navigateToCreateUser() {
        Logger.logInfo(TAG, "Navigating to Create User Activity");
        LoginResponse loginResponse = LocalDataCache.getLoginResponse();
        // With no cached login response, nothing is started and the splash stays on screen.
        if (loginResponse == null) {
            Logger.logInfo(TAG, "LoginResponse is corrupted, Unable to navigate to Create User Activity");
            return;
        }
        // The false flag marks a new profile rather than the edit flow, and the login response's
        // schema id and form data JSON prefill the form.
        Intent intent = CreateUserActivity.createIntent(this, loginResponse.createProfileSchemaId, false, GsonProvider.getGson().toJson(loginResponse.profileFormData));
        finish();
        startActivity(intent);
    }

    private void navigateToHome() {
        Intent intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void navigateToOnBoarding() {
        Intent intent = new Intent(SplashScreenActivity.this, OnBoardingActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLogoutReceiver();
        // Handler() binds to the main thread's Looper here, so routeNextScreen runs on the UI
        // thread after about 400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                routeNextScreen();
            }
        }, 400);
    }
}
