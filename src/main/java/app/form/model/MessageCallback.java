/*
 * Single-method callback for handing one string message to a listener.
 */
package app.form.model;

public interface MessageCallback {
    void onMessage(String message);
}
