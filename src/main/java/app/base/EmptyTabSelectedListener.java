package app.base;

import com.google.android.material.tabs.TabLayout;

public class EmptyTabSelectedListener implements TabLayout.d_2 {
    @Override
    public void a(TabLayout.g tab) {

    }

    @Override
    public void b(TabLayout.g tab) {

    }
}
