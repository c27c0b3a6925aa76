/*
 * Binds a tag selector to a tag-select element. It sets editability and builds the labels
 * according to element.labelType. Unless the element is read-only, it installs a click listener
 * that writes the clicked label's name and matching option back into the element.
 */
package app.form.binding;

import android.util.Log;
import android.widget.TextView;

import com.zaldeza.dynamicform.models.EzFormTagSelectElement;
import com.zaldeza.dynamicform.models.LabelProvider;
import com.zaldeza.dynamicform.views.LabelSelector;
import com.zaldeza.dynamicform.views.items.LabelItem;

import java.util.List;

public class TagSelectBinder {
    private static String TAG = "f1";

    public static void bindTagSelect(LabelSelector tagSelector, final EzFormTagSelectElement element) {
        tagSelector.setIsNonEditable(element.readOnly);
        // Only 0 and 1 are handled; any other labelType builds no labels.
        switch (element.labelType) {
            case 0:
                if (element.options != null) {
                    tagSelector.buildLabels(element.displayNames, element.selectedDisplayName, element.hint3);
                } else {
                    Log.w(TAG, "no labels");
                }
                break;
            case 1:
                 tagSelector.setColoredLabels(element.tagViews);
                break;
        }
        // Read-only elements get a null listener, so clicks change nothing in the element.
        if (element.readOnly) {
            tagSelector.setListener(null);
        } else {
            tagSelector.setListener(new LabelSelector.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView view, LabelItem item) {
                    element.selectedDisplayName = item.displayName;
                    List<LabelProvider> options = element.options;
                    // Reset before matching so that null options, or a name with no matching
                    // option, leave null; the first option with an equal display name wins.
                    element.selectedOption = null;
                    if (options == null) return;
                    for (LabelProvider option : options) {
                        if (element.selectedDisplayName.equals(option.getDisplayName())) {
                            element.selectedOption = option;
                            break;
                        }
                    }

                }
            });
        }
    }
}
