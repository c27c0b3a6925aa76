/*
 * Checks the onboarding pager without any backend. It builds a login response with two screens,
 * stores it in the cache, and passes the cached screen list to the activity's intent. Next moves
 * through the pages and then opens home; Skip opens home at once. Both set the cached
 * onboarding-skipped flag, which a newly created onboarding screen clears.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.storage.LocalDataCache;
import app.ui.binding.ActivityOnboardingBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding pager the terms screen opens: Next pages on and finishes to home; Skip too. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    /**
     * The layout is bound with data binding, so the binding comes from the root view inside
     * android.R.id.content.
     */
    private static ActivityOnboardingBinding binding(OnBoardingActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void nextPagesThroughToHomeAndSkipGoesHome() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Page images point under the backend's files path, read from the partner.backend system
        // property.
        String files = System.getProperty("partner.backend") + "/files/";
        LoginResponse login = new LoginResponse();
        login.onboardingScreenList.add(new LoginResponse.ScreenItem(1, files + "onboarding1.png", "Refer a lead", "Tell us about someone"));
        login.onboardingScreenList.add(new LoginResponse.ScreenItem(2, files + "onboarding2.png", "Earn", "Get incentives"));
        LocalDataCache.saveLoginResponse(login);
        // The intent gets the list back from the cache, so it carries what saveLoginResponse
        // stored.
        Intent intent = OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), false, LocalDataCache.getOnboardingScreenList());

        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        ActivityOnboardingBinding binding = binding(onboarding);
        assertEquals(2, binding.pager.getAdapter().getCount());
        ViewGroup page = (ViewGroup) binding.pager.getChildAt(0);
        // The first page's title is the page layout's second child.
        assertEquals("Refer a lead", ((TextView) page.getChildAt(1)).getText().toString());
        binding.nextButton.performClick();
        // The page change is posted to the main looper, so it is idled before checking the current
        // item.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.pager.getCurrentItem());
        // On the last page the next button reads "done".
        assertEquals(onboarding.getString(R.string.done), binding.nextButton.getText().toString());
        binding.nextButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        // Finishing with done marks onboarding as skipped, just as Skip does.
        assertTrue(LocalDataCache.isOnboardingSkipped());

        OnBoardingActivity again = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        // Creating the screen again clears the flag, so the Skip check below starts from false.
        assertFalse(LocalDataCache.isOnboardingSkipped());
        binding(again).skipButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LocalDataCache.isOnboardingSkipped());
    }
}
