/*
 * Slides the child view vertically with nested scrolling inside a CoordinatorLayout: vertical
 * scrolls are accepted, and each pre-scroll delta is added to the child's Y translation, kept
 * between 0 (fully shown) and the child's height (moved down by its full height).
 */
package com.lorvovex.partnerapp.ui.activities.behaviours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class BottomBarBehaviour extends CoordinatorLayout.Behavior {

    public BottomBarBehaviour() {
        super();
    }

    public BottomBarBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Only a purely vertical nested scroll is tracked, so returning false here means
        // onNestedPreScroll is never called for that scroll.
        return nestedScrollAxes ==  ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Slide the bar with the scroll, clamped between fully shown and fully hidden.
        child.setTranslationY(max(0, min(child.getHeight() , child.getTranslationY() + dy)));

    }

    /**
     * Float helpers used for the clamp; for example a 100 px bar at 90 with dy 30 gives min(100,
     * 120) = 100, and at 10 with dy -30 gives max(0, -20) = 0.
     */
    public float min(float a, float b) {
        return a < b ? a : b;
    }

    public float max(float a, float b) {
        return a > b ? a : b;
    }
}
