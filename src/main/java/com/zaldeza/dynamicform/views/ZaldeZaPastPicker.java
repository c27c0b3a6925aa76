/*
 * Combines a titled header that shows its widgets with a scrolling date picker, both sharing one
 * CallbackList. An internal callback pushes each chosen time to the scroll picker as year, month
 * and day, enables the header's reset when a result is bound, and on reset moves both to now.
 * Bounds are applied only on the first setInitialValues, and outside listeners are added to the
 * same list.
 */
package com.zaldeza.dynamicform.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.form.model.CallbackList;
import app.form.model.DateTimePickerCallback;

import com.zaldeza.dynamicform.models.results.DateTimePickerResult;

import java.util.Calendar;

public class ZaldeZaPastPicker extends LinearLayout {

    /**
     * Set at the end of initViews and cleared by the first setInitialValues, so bounds are applied
     * at most once.
     */
    private boolean initialized;
    private TimeScrollPicker dateSelector;
    private TitledDatePicker headerPicker;
    private CallbackList pickerController;

    public ZaldeZaPastPicker(Context context) {
        super(context);
        initViews();
    }

    public void setSelected(long selectedDateAndTime) {
        // Zero is treated as no value; otherwise both the header and the scroll picker move to the
        // given time.
        if (selectedDateAndTime != 0) {
            headerPicker.setDateFromMillis(selectedDateAndTime);
            dateSelector.setSelected(selectedDateAndTime);
        }
    }

    public void setTitle(String title) {
        headerPicker.setTitle(title);
    }

    private void initViews() {
        setOrientation(VERTICAL);
        pickerController = new CallbackList();
        headerPicker = new TitledDatePicker(getContext(), pickerController);
        headerPicker.setWidgetsVisible(true);
        headerPicker.setConfig(11);
        // This callback uses dateSelector, which is created only after it is registered, so no
        // callback may run before the assignment further down.
        pickerController.addCallback(new DateTimePickerCallback() {
            @Override
            public void setTime(long millis) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                // Calendar.MONTH is zero-based and is passed on unchanged; unlike the future
                // picker, choosing a time does not enable reset here.
                dateSelector.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            }

            @Override
            public void bindResult(TextView view, DateTimePickerResult result) {
                headerPicker.setResetEnabled(true);
            }

            @Override
            public void reset() {
                headerPicker.setDate(System.currentTimeMillis());
                dateSelector.resetToTime(System.currentTimeMillis());
            }
        });
        addView(headerPicker);
        // Both the header and the scroll picker use config value 11, whereas the future picker
        // uses 12.
        dateSelector = new TimeScrollPicker(getContext(), 11, pickerController);
        addView(dateSelector);
        initialized = true;
    }

    public ZaldeZaPastPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZaldeZaPastPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ZaldeZaPastPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public void setInitialValues(String minimumBound, String maximumBound, String selectedDate) {
        if (!initialized)
            return;

        dateSelector.setTimeBounds(minimumBound, maximumBound, selectedDate);
        initialized = false;
    }

    public void setListener(DateTimePickerCallback listener) {
        pickerController.addCallback(listener);
    }

    /**
     * reset(false) does nothing. reset(true) also clears the internal callback from initViews,
     * ending the syncing between the header and the scroll picker.
     */
    public void reset(boolean removeListener) {
        if (removeListener) {
            pickerController.clearCallbacks();
            headerPicker.disableButtons();
            dateSelector.disableLabels();
        }
    }
}
