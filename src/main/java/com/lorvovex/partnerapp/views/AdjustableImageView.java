/*
 * Image view whose measuring can ignore the size limits its parent imposes. When the flag is set,
 * onMeasure passes measure specs of 0, which is MeasureSpec.UNSPECIFIED with size 0, so the view
 * sizes itself from its content rather than the parent's limits. Otherwise it measures normally.
 * Setting the flag does not request a new layout by itself.
 */
package com.lorvovex.partnerapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustableImageView extends AppCompatImageView {

    private boolean useDefaultIconSize;

    public AdjustableImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useDefaultIconSize) {
            super.onMeasure(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Set whether to use the default icon size or the user defined icon
     *
     * @param useDefaultIconSize flag
     */
    public void setDefaultIconSize(boolean useDefaultIconSize) {
        this.useDefaultIconSize = useDefaultIconSize;
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
