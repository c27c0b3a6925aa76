/*
 * Forwards each view click to a ClickCallback with the position fixed at construction, so one
 * shared callback can tell apart clicks from many rows.
 */
package app.form.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onClick2(position, view);
    }

    public interface ClickCallback {
        void onClick2(int position, View view);
    }
}
