/*
 * Pages through onboarding screens, with one OnboardingFragment built from each ScreenItem. The
 * list is copied, and the page count is supplied separately by the caller.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.lead.OnboardingFragment;

import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.util.ArrayList;
import java.util.List;

public class ScreenPagerAdapter extends FragmentPagerAdapter {
    private List<LoginResponse.ScreenItem> screens = new ArrayList<>();
    /**
     * Must not exceed the number of screens, since getItem indexes the list directly.
     */
    int pageCount;

    public ScreenPagerAdapter(FragmentManager fm, List<LoginResponse.ScreenItem> screens, int count) {
        super(fm);
        this.screens.addAll(screens);
        pageCount = count;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Called by the pager for positions 0 to pageCount - 1.
        return OnboardingFragment.newInstance(screens.get(position));
    }
}
