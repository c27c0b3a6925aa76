package app.base;

import androidx.viewpager.widget.ViewPager;

public class EmptyPageChangeListener implements ViewPager.j {
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int position) {

    }
}
