/*
 * Shows a series of onboarding pages in a view pager, with skip and next buttons below. The pages
 * come from the local cache, and the next button turns into done on the last page. Both buttons
 * store a skip flag in the cache before leaving, while building the pager resets it to false.
 * Leaving closes the screen when it was opened from settings, and otherwise opens the home screen.
 */
package com.lorvovex.partnerapp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.pager.ScreenPagerAdapter;
import app.base.BaseActivity;
import app.base.EmptyPageChangeListener;
import app.common.LeadUtils;
import app.common.Logger;
import app.storage.LocalDataCache;
import app.ui.binding.ActivityOnboardingBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.util.ArrayList;

public class OnBoardingActivity extends BaseActivity {
    private static final String logTag = OnBoardingActivity.class.getSimpleName();

    private ActivityOnboardingBinding binding;

    private ScreenPagerAdapter adapter;

    public static Intent createIntent(Context context, boolean isOpenedFromSettings, ArrayList<LoginResponse.ScreenItem> onboardingScreens) {
        Intent onboardingScreenIntent = new Intent(context, OnBoardingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_onboarding_list", onboardingScreens);
        // The extras are attached only when opened from settings, so finishOnboarding finds no
        // settings flag otherwise and goes home.
        if (isOpenedFromSettings) {
            bundle.putBoolean("key_opened_from_settings", true);
            onboardingScreenIntent.putExtras(bundle);
        }
        return onboardingScreenIntent;
    }

    @Override
    public String getLogTag() {
        return logTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding();
        setupViewPager();
        setupClickListeners();
    }

    private void initBinding() {
        binding = bindLayout(ActivityOnboardingBinding.class, R.layout.activity_onboarding);
    }

    private void setupViewPager() {
        // The skip flag is reset each time the pager is built, and only a press of skip or next
        // sets it to true again.
        LocalDataCache.setSkipOnboarding(false);
        final ArrayList<LoginResponse.ScreenItem> screens = LocalDataCache.getOnboardingScreenList();
        final FragmentManager manager = getSupportFragmentManager();
        LeadUtils.getOnboardingScreens(getResources(), screens);
        // Read after the screen list is passed to LeadUtils, so the page count is whatever size
        // the list has at that point.
        final int numPages = screens.size();
        adapter = new ScreenPagerAdapter(manager, screens, numPages);
        binding.pager.setAdapter(adapter);
        binding.indicator.setupWithViewPager(binding.pager, true);

        binding.pager.addOnPageChangeListener(new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last index, size minus one, switches the buttons to the done state;
                // turning back to an earlier page restores next and skip.
                updateNavigationButtons(position == screens.size() - 1);
            }
        });
    }

    private void setupClickListeners() {
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Logger.logInfo(logTag, "skipping");
                LocalDataCache.setSkipOnboarding(true);
                finishOnboarding();
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Set on every next press, not only on the last page.
                LocalDataCache.setSkipOnboarding(true);
                final int numPages = adapter.getCount();
                final int currentItem = binding.pager.getCurrentItem();
                // With 3 pages, presses on index 0 and 1 move one page forward, and a press on
                // index 2 ends onboarding.
                if (currentItem < numPages - 1) {
                    binding.pager.setCurrentItem(currentItem + 1, true);
                } else {
                    finishOnboarding();
                }
            }
        });
    }

    private void updateNavigationButtons(final boolean lastPage) {
        binding.nextButton.setText(lastPage ? R.string.done : R.string.next);
        // INVISIBLE rather than GONE keeps the skip button's space, so the layout does not shift
        // on the last page.
        binding.skipButton.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Closes onboarding when opened from settings, otherwise opens the home screen.
     */
    private void finishOnboarding() {
        Logger.logInfo(logTag, "Skip button pressed");
        Bundle bundleData = getIntent().getExtras();
        // getBoolean returns false when the key is absent, so a missing flag leads to the home
        // screen.
        if (bundleData != null && bundleData.getBoolean("key_opened_from_settings")) {
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
