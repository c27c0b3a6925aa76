/*
 * Static view helpers called from the binding classes for visibility, foreground, joined text
 * lines, padding, error text, right-side icons, spinner items and input length. Each takes a view
 * and a bound value and writes the value straight to the view, keeping no state between calls.
 */
package app.form.binding;

import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.util.AppUtils;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class BindingAdapters {
    public BindingAdapters() {
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setSelectableForeground(View view, boolean selectable) {
        // Applies the theme's selectableItemBackground only when selectable is true and the API
        // level is at least M, where View.setForeground exists; otherwise the current foreground
        // stays.
        if (selectable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = view.getContext();
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            view.setForeground(context.getDrawable(value.resourceId));
        }
    }

    public static void setTextLines(TextView view, List<String> lines) {
        // A null list leaves the text unchanged, and an empty list sets empty text.
        if (lines == null) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        int size = lines.size();

        // Lines are joined with a newline between them and none after the last, so the list a, b
        // becomes "a\nb".
        for(int index = 0; index < size; ++index) {
            builder.append((String)lines.get(index));
            if (index != size - 1) {
                builder.append("\n");
            }
        }

        view.setText(builder.toString());
    }

    public static void setBottomPadding(View view, float padding) {
        // The float is cast to int, dropping any fraction, so 12.7 becomes 12 on left, right and
        // bottom; top is 0.
        view.setPadding((int)padding, 0, (int)padding, (int)padding);
    }

    public static void setError(TextInputLayout layout, String error) {
        layout.setError(error);
    }

    public static void setIconFromName(TextView view, String name) {
        int iconIndex;
        // Names map to an index and the index to a drawable; an unknown name gives -1, which
        // matches no case and leaves the icon unchanged, while a null name throws
        // NullPointerException from the string switch.
        switch(name) {
            case "phonebook":
                iconIndex = 0;
                break;
            case "search":
                iconIndex = 3;
                break;
            case "phonebook_selected":
                iconIndex = 1;
                break;
            case "chevron_right":
                iconIndex = 2;
                break;
            default:
                iconIndex = -1;
                break;
        }

        switch(iconIndex) {
            case 0:
                AppUtils.setRightDrawable(view, DrawableIds.zaldeza_ic_phonebook);
                break;
            case 1:
                AppUtils.setRightDrawable(view, DrawableIds.zaldeza_ic_phonebook_selected);
                break;
            case 2:
                AppUtils.setRightDrawable(view, DrawableIds.zaldeza_ic_chevron_right);
                break;
            case 3:
                AppUtils.setRightDrawable(view, DrawableIds.zaldeza_ic_search);
        }

    }

    public static void setTopPadding(View view, float padding) {
        // Mirror of setBottomPadding: left, top and right get the truncated value and bottom is 0.
        view.setPadding((int)padding, (int)padding, (int)padding, 0);
    }

    public static <T> void setSpinnerItems(AbsSpinner spinner, List<T> items) {
        // A new adapter using the zaldeza_spinner_item row layout is built on every call.
        ArrayAdapter<T> adapter = new ArrayAdapter(spinner.getContext(), LayoutIds.zaldeza_spinner_item, items);
        spinner.setAdapter(adapter);
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // Zero or negative leaves the filters as they are; a positive value replaces every
        // existing filter with a single length filter.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

    }
}
