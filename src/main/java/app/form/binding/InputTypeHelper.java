/*
 * Configures an EditText from a form's input-type string, always setting the Done IME action
 * first.
 */
package app.form.binding;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class InputTypeHelper {

    public static void applyInputType(EditText editText, String inputType) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // inputType must not be null, since a switch on a null String throws NullPointerException.
        // An unknown value changes nothing beyond the IME action, and only the alpha_numeric case
        // touches the filters.
        switch (inputType) {
            case "text":
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "number":
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "alpha_numeric":
                // keeps only letters and digits of the typed text
                editText.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        StringBuilder alphaNumeric = new StringBuilder();
                        for (int i = start; i < end; i++) {
                            char c = source.charAt(i);
                            if (Character.isLetterOrDigit(c)) {
                                alphaNumeric.append(c);
                            }
                        }
                        // Returning null keeps the typed text as it is; otherwise the stripped
                        // copy replaces it, so pasting "a-b 1" inserts "ab1".
                        boolean allFilter = alphaNumeric.length() == end - start;
                        return allFilter ? null : alphaNumeric.toString();
                    }
                }});
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }
}
