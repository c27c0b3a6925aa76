/*
 * Passes each string given to forwardText straight to the callback supplied at construction, with
 * no filtering or buffering.
 */
package app.ui.filter;

public class SearchInputHandler {
    private InputCallback callback;

    public interface InputCallback {
        void onInput(String input);
    }

    public SearchInputHandler(InputCallback callback) {
        this.callback = callback;
    }

    public void forwardText(String input) {
        callback.onInput(input);
    }
}
