/*
 * Holds date-time picker callbacks in a list created lazily on the first add; clearing empties the
 * list and sets it back to null.
 */
package app.form.model;

import java.util.ArrayList;

public class CallbackList {
    public ArrayList<DateTimePickerCallback> callbacks;

    public void addCallback(DateTimePickerCallback callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }


    public void clearCallbacks() {
        if (callbacks != null) {
            callbacks.clear();
        }
        callbacks = null;
    }
}
