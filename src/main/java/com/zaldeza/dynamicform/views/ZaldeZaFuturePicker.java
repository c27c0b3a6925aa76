/*
 * Combines a titled header, a calendar and a scrolling date picker into one vertical picker, with
 * all three sharing a single CallbackList. An internal callback keeps them in step: a chosen time
 * is pushed to the scroll picker as year, month and day and enables the header's reset, and a
 * reset returns the calendar and scroll picker to now. Outside listeners join the same list, and
 * setInitialValues applies bounds only once after construction.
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

public class ZaldeZaFuturePicker extends LinearLayout {
    /**
     * Set at the end of initViews and cleared by the first setInitialValues, so bounds are applied
     * at most once.
     */
    private boolean initialized;
    private TimeScrollPicker dateSelector;
    private TitledDatePicker headerPicker;
    private CalendarView calendarPicker;
    private CallbackList pickerController;

    public ZaldeZaFuturePicker(Context context) {
        super(context);
        initViews();
    }

    public void setSelected(long selectedDateAndTime) {
        // Zero is treated as no value and ignored. Otherwise the date labels, hidden since
        // initViews, are shown.
        if (selectedDateAndTime != 0) {
            calendarPicker.setDate(selectedDateAndTime);
            dateSelector.setLabelsVisible(true);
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
        headerPicker.setConfig(12);
        headerPicker.setWidgetsVisible(false);
        addView(headerPicker);

        calendarPicker = new CalendarView(getContext(), pickerController);
        addView(calendarPicker);
        // This callback reads dateSelector, which is assigned only further down, so the callbacks
        // must not fire before that assignment.
        pickerController.addCallback(new DateTimePickerCallback() {
            @Override
            public void setTime(long millis) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millis);
                // Calendar.MONTH is zero-based and is passed on unchanged, so January reaches
                // setDate as 0; the fields come from the default time zone.
                dateSelector.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                headerPicker.setResetEnabled(true);
            }

            @Override
            public void bindResult(TextView view, DateTimePickerResult result) {
                headerPicker.setResetEnabled(true);
            }

            @Override
            public void reset() {
                calendarPicker.resetDate();
                dateSelector.resetToTime(System.currentTimeMillis());
            }
        });

        // The scroll picker gets the same config value, 12, as the header.
        dateSelector = new TimeScrollPicker(getContext(), 12, pickerController);
        initialized = true;
        dateSelector.setLabelsVisible(false);
        addView(dateSelector);
    }

    public ZaldeZaFuturePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZaldeZaFuturePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ZaldeZaFuturePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
     * reset(false) does nothing. reset(true) clears the shared list, which also holds the internal
     * syncing callback, so the three parts stop updating each other; their buttons, cards and
     * labels are disabled.
     */
    public void reset(boolean removeListener) {
        if (removeListener) {
            pickerController.clearCallbacks();
            headerPicker.disableButtons();
            calendarPicker.disableCards();
            dateSelector.disableLabels();
        }
    }
}
