/*
 * Bridges the data-binding after-text-changed hook to a TextChangeCallback, tagging every edit
 * with the position given at construction so a shared callback knows which field changed.
 */
package app.form.listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.AfterTextChanged {

    final TextChangeCallback callback;
    final int position;

    public TextChangeListener(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        callback.onTextChanged(position, editable);
    }

    public interface TextChangeCallback {
        void onTextChanged(int position, Editable editable);
    }
}
