/*
 * Gives empty unselected and reselected callbacks, so subclasses only implement onTabSelected.
 */
package app.base;

import com.google.android.material.tabs.TabLayout;

public abstract class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
