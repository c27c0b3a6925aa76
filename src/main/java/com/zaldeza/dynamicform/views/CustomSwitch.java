/*
 * Tints the switch's thumb and track each time its checked state is set. The base class updates
 * the state first, and then one RGB colour is applied for off and another for on.
 */
package com.zaldeza.dynamicform.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Switch;

public class CustomSwitch extends Switch {

    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The colours are worked out again on every call, so the tint follows the latest value
        // even when the state is unchanged.
        applyCheckedColors(checked);
    }

    private void applyCheckedColors(boolean checked) {
        // The thumb gets the RGB triple fully opaque, and the track gets the same triple at alpha
        // 185 of 255. MULTIPLY mode multiplies each drawable pixel by that colour, so the result
        // also depends on the drawable's own colours.
        int activeThumbColor, activeTrackColor, alpha = 185;
        int red = 255, green = 71, blue = 63;

        if (!checked) {
            activeThumbColor = Color.argb(255, red, green, blue);
            activeTrackColor = Color.argb(alpha, red, green, blue);
        } else {
            red = 200; green = 213; blue = 255;
            activeThumbColor = Color.argb(255, red, green, blue);
            activeTrackColor = Color.argb(alpha, red, green, blue);
        }

        try {
            getThumbDrawable().setColorFilter(activeThumbColor, PorterDuff.Mode.MULTIPLY);
            getTrackDrawable().setColorFilter(activeTrackColor, PorterDuff.Mode.MULTIPLY);
        } catch (NullPointerException nullPointerException) {
            // thumb or track drawable may not be set yet
        }

    }
}
