// Stand-in for MultiLineRadioGroup of the library com.whygraphics:multilineradiogroup (not served by the
// registry): a RadioGroup of RadioButtons with the members the app calls.
package com.whygraphics.multilineradiogroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A plain RadioGroup, so the buttons stand in a single line, where the library spreads them over
 * several rows.
 */
public class MultiLineRadioGroup extends RadioGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ViewGroup group, RadioButton button);
    }

    private OnCheckedChangeListener listener;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = findViewById(checkedId);
                if (listener != null && button != null && button.isChecked()) {
                    listener.onCheckedChanged(MultiLineRadioGroup.this, button);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void removeAllButtons() {
        removeAllViews();
    }

    public void addButtons(String... texts) {
        for (String text : texts) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setText(text);
            addView(button);
        }
    }

    /** Checks the first button showing the given text; returns whether one was found. */
    public boolean check(String text) {
        for (int i = 0; i < getRadioButtonCount(); i++) {
            RadioButton button = getRadioButtonAt(i);
            if (String.valueOf(button.getText()).equals(text)) {
                check(button.getId());
                return true;
            }
        }
        return false;
    }

    public int getRadioButtonCount() {
        return getChildCount();
    }

    public RadioButton getRadioButtonAt(int index) {
        return (RadioButton) getChildAt(index);
    }
}
