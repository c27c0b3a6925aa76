/*
 * Binds a spinner to a drop-down form element in both directions. bindDropDown enables or disables
 * the spinner from element.readOnly. When the element is editable, it installs a selection
 * listener that notifies the inverse-binding presenter and writes the matching option back into
 * element.selectedOption. It then applies an initial selection by display name. getSelectedValue
 * reads the value back and treats position 0 as no value.
 */
package app.form.binding;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;

import app.form.R;

import com.zaldeza.dynamicform.models.EzFormDropDownElement;
import com.zaldeza.dynamicform.models.LabelProvider;

import java.util.List;

public class DropDownBinder {
    private static final String TAG = "e1";

    public static void bindDropDown(final AppCompatSpinner spinnerView,
                                    String selectedDisplayName,
                                    final InverseBindingListener presenter,
                                    final EzFormDropDownElement element) {
        spinnerView.setEnabled(!element.readOnly);
        if (element.readOnly) {
            spinnerView.setOnItemSelectedListener(null);
        } else {
            spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.onChange();
                    List<LabelProvider> options = element.options;
                    // Position 0 is treated as no choice, here and in getSelectedValue, so it
                    // keeps the hint color while every other row gets the selected color.
                    int resId = (position != 0) ? R.color.zaldeza_spinner_selected_text_color
                            : R.color.zaldeza_spinner_hint_selected_text_color;
                    ((TextView) view).setTextColor(ContextCompat.getColor(parent.getContext(), resId));
                    // Cleared first so that shown text with no matching option leaves null rather
                    // than the previous choice; the first option whose display name equals the
                    // text wins.
                    element.selectedOption = null;
                    for (LabelProvider option : options) {
                        if (((TextView) view).getText().toString().equals(option.getDisplayName())) {
                            Log.d(TAG, option.getDisplayName() + " is set");
                            element.selectedOption = option;
                            break;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        if (selectedDisplayName != null) {
            Log.d(TAG, selectedDisplayName + " is set");
            // Passing true animates the change. The selected row is recolored here directly, which
            // is the only recoloring a read-only element gets, since its listener is null.
            spinnerView.setSelection(((ArrayAdapter) spinnerView.getAdapter()).getPosition(selectedDisplayName), true);
            TextView selectedText = (TextView) spinnerView.getSelectedView();
            selectedText.setTextColor(ContextCompat.getColor(spinnerView.getContext(), R.color.zaldeza_spinner_selected_text_color));
        }
    }

    public static String getSelectedValue(AppCompatSpinner view) {
        // Example: position 0 yields null and position 2 yields that item's string; the cast
        // assumes the adapter holds strings.
        return view.getSelectedItemPosition() == 0 ? null : ((String) view.getSelectedItem());
    }
}
