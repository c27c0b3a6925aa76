/*
 * Names five animation resources in app.drawable; each constant holds the same id as its R.anim
 * field, so either can be passed wherever an animation resource is expected.
 */
package app.drawable;

import com.lorvovex.adanicap_josh.R;

/**
 * Animation resource IDs. Each is the value aapt assigns in R.anim.
 */
public final class AnimResources {
    public static final int hold = R.anim.hold;
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_in_from_right = R.anim.slide_in_from_right;
    public static final int slide_out_from_right = R.anim.slide_out_from_right;
    public static final int slide_up = R.anim.slide_up;
}
