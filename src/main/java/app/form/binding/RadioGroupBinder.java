/*
 * Rebuilds a multi-line radio group from a radio element's options and writes the user's choice
 * back into that element. Buttons are labelled by display name and the stored label selects one.
 * Read-only elements get disabled buttons and no listener.
 */
package app.form.binding;

import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zaldeza.dynamicform.models.EzFormRadioElement;
import com.zaldeza.dynamicform.models.LabelProvider;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

import java.util.List;

public class RadioGroupBinder {

    public static void bindRadioOptions(final MultiLineRadioGroup radioGroup, final EzFormRadioElement radioElement) {
        // Clearing first keeps buttons from an earlier binding out of the group.
        radioGroup.removeAllButtons();
        // With no element or no options, binding stops right after the first call on the group.
        if (radioElement == null || radioElement.options == null) {
            return;
        }

        String[] radioOptionsArray = new String[radioElement.options.size()];
        List<LabelProvider> radioOptions = radioElement.options;
        for (int i = 0; i < radioOptions.size(); i++) {
            radioOptionsArray[i] = radioOptions.get(i).getDisplayName();
        }

        radioGroup.addButtons(radioOptionsArray);
        // The listener is cleared before check(), so neither the programmatic selection nor an
        // earlier element's listener can write into this element.
        radioGroup.setOnCheckedChangeListener((MultiLineRadioGroup.OnCheckedChangeListener) null);
        // A stored selectedLabel wins and subtitle is the fallback; when both are null, check() is
        // skipped.
        String radioHeader = radioElement.selectedLabel != null ? radioElement.selectedLabel : radioElement.subtitle;
        if (radioHeader != null) {
            radioGroup.check(radioHeader);
        }
        for (int index = 0; index < radioGroup.getRadioButtonCount(); ++index) {
            RadioButton button = radioGroup.getRadioButtonAt(index);
            button.setClickable(!radioElement.readOnly);
            button.setEnabled(!radioElement.readOnly);
        }

        if (!radioElement.readOnly) {
            radioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(ViewGroup radioGroup, RadioButton newSelectedRadioButton) {
                    radioElement.selectedLabel = String.valueOf(newSelectedRadioButton.getText());
                    List<LabelProvider> options = radioElement.options;
                    radioElement.selectedOption = null;
                    // Matching is by display name: with duplicate names the last option wins, and
                    // no match leaves selectedOption null.
                    for (LabelProvider option : options) {
                        if (option.getDisplayName().equals(radioElement.selectedLabel)) {
                            radioElement.selectedOption = option;
                        }
                    }
                }
            });
        }
    }
}
