/*
 * Static binding helpers for date and time picker views: one adjusts a container's right margin,
 * one picks a picker icon, and two wire a future or past picker to a form element. Both picker
 * binders follow the same order: fill the texts, preselect any stored result, set the title,
 * attach a listener that writes each new result back onto the element, then reset the picker with
 * the element's read-only flag.
 */
package app.form.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.models.results.DateTimePickerResult;
import com.zaldeza.dynamicform.views.ZaldeZaFuturePicker;
import com.zaldeza.dynamicform.views.ZaldeZaPastPicker;

import app.drawable.DimenResources;
import app.drawable.DrawableIds;
import app.form.model.DateTimePickerCallback;
import app.util.AppUtils;

/**
 * Static helpers that bind date and time picker elements to their views.
 */
public class DateTimePickerBindings {

    /**
     * Changes the existing layout params in place rather than setting new ones; the cast fails
     * with ClassCastException unless the parent gave the view ConstraintLayout params.
     */
    public static void setRightMargin(ConstraintLayout bottomContainer, boolean show) {
        ((ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams())
                .rightMargin = bottomContainer.getContext()
                .getResources()
                .getDimensionPixelOffset(show ? DimenResources.dimen8 : DimenResources.dimen0);
    }

    public static void setPickerIcon(ImageView pickerIcon, boolean allowSelection, String drawablePickerType) {
        // Matching is case-insensitive; any type other than date or time leaves the icon
        // unchanged, and a null type throws NullPointerException. allowSelection true picks the
        // plain icon and false the selected one.
        switch (drawablePickerType.toLowerCase()) {
            case "date":
                AppUtils.setCompatImageDrawable(pickerIcon.getContext(), pickerIcon,
                        allowSelection ? DrawableIds.zaldeza_date_picker_icon : DrawableIds.zaldeza_date_picker_icon_selected);
                break;
            case "time":
                AppUtils.setCompatImageDrawable(pickerIcon.getContext(), pickerIcon,
                        allowSelection? DrawableIds.zaldeza_time_picker_icon : DrawableIds.zaldeza_time_picker_icon_selected);
                break;
        }
    }

    public static void bindFuturePicker(ZaldeZaFuturePicker futurePicker, final EzFormDateTimePickerElement element) {
        futurePicker.setInitialValues(element.titleText, element.subtitleText, element.buttonText);
        // With no stored result, 0 is passed as the selection.
        futurePicker.setSelected(element.result != null ? element.result.startSelectedDatetime : 0L);
        futurePicker.setTitle(element.getDisplayLabel());
        // Only bindResult acts, storing each picked result on the element; reset and setTime are
        // empty.
        futurePicker.setListener(new DateTimePickerCallback() {
            @Override
            public void bindResult(TextView buttonText, DateTimePickerResult result) {
                element.result = result;
            }

            @Override
            public void reset() {

            }

            @Override
            public void setTime(long time) {

            }
        });

        // Runs after the listener is attached, passing the element's read-only flag.
        futurePicker.reset(element.readOnly);
    }

    public static void bindPastPicker(ZaldeZaPastPicker pastPicker, final EzFormDateTimePickerElement element) {
        pastPicker.setInitialValues(element.titleText, element.subtitleText, element.buttonText);
        // Same steps as the future picker, so a stored result is preselected here as well, or 0
        // when there is none.
        pastPicker.setSelected(element.result != null ? element.result.startSelectedDatetime : 0L);
        pastPicker.setTitle(element.getDisplayLabel());
        pastPicker.setListener(new DateTimePickerCallback() {
            @Override
            public void bindResult(TextView buttonText, DateTimePickerResult result) {
                element.result = result;
            }

            @Override
            public void reset() {

            }

            @Override
            public void setTime(long time) {

            }
        });
        pastPicker.reset(element.readOnly);
    }
}
