/*
 * Two-tab pager for a lead: tab 0 shows the lead details and tab 1 shows its history. Tab titles
 * come from a copied list indexed by position.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.lead.HistoryFragment;
import app.ui.lead.LeadDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm, List<String> titles, boolean canShowHistory) {
        super(fm);
        // The list is copied, so later changes to the caller's list do not change the tab titles.
        // It needs at least two entries.
        this.titles.addAll(titles);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // Any other position returns null, but getCount keeps the pager at positions 0 and 1.
            case 0:
                return LeadDetailsFragment.newInstance();
            case 1:
                return HistoryFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
