/*
 * Single-method callback that hands one String result to its receiver.
 */
package app.form.model;

public interface StringCallback {
    void deliver(String result);
}
