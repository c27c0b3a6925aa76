/*
 * Turns Android's checked-change event into a CheckedCallback call that also carries the position
 * fixed at construction, so one shared callback can serve many rows and tell them apart.
 */
package app.form.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedCallback callback;
    final int position;

    public CheckedChangeListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        callback.onCheckedChanged2(position, compoundButton, b);
    }

    public interface CheckedCallback {
        void onCheckedChanged2(int position, CompoundButton compoundButton, boolean b);
    }
}
