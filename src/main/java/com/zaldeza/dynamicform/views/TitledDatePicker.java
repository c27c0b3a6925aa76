/*
 * Shows a title, a date label and a button that opens a date picker limited to today and earlier,
 * and passes each picked date to every callback in the supplied CallbackList. A pick goes through
 * applyDate, which moves the date to the start of its day, updates the label via setDate and
 * notifies callbacks; the reset text is then enabled. Reset calls each callback's reset and
 * disables itself but leaves the shown date unchanged. The choose button responds only after
 * setWidgetsVisible(true) binds its listener. With config 11, the reset text and choose button
 * swap visibility.
 */
package com.zaldeza.dynamicform.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.drawable.ColorIds;
import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.form.model.CallbackList;
import app.form.model.DateTimePickerCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TitledDatePicker extends FrameLayout {

    private static final String TAG = TitledDatePicker.class.getSimpleName();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
    private TextView dateText;
    private TextView resetText;
    private ImageButton chooseDateButton;
    /**
     * Millis last passed to setDate; seeds the picker's starting date, with zero meaning today.
     */
    private long date;
    private TextView titleText;
    private CallbackList dateListener;
    /**
     * Mode read by setResetEnabled; only the value 11 changes visibility there.
     */
    private int config;

    /**
     * initViews shows today's date and binds reset; the choose button gets no listener here.
     */
    public TitledDatePicker(Context context, CallbackList dateTimePickerCallback) {
        super(context);
        setDateTimeActionListener(dateTimePickerCallback);
        initViews();
    }

    private void bindChooseButton() {
        chooseDateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    private void showDatePicker() {
        Log.i(TAG, "Showing date picker");
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Log.i(TAG, "Setting text for date");
                applyDate(year, monthOfYear, dayOfMonth);
                setResetEnabled(true);
            }
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date != 0 ? date : System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getContext(), dateSetListener, year, month, day);
        // Max date is now, so days after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }


    private void setDateTimeActionListener(CallbackList resetListener) {
        dateListener = resetListener;
    }

    /**
     * The shown date and the date field keep their last value after reset.
     */
    public void bindResetButton() {
        resetText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateListener != null && dateListener.callbacks != null) {
                    for (DateTimePickerCallback callback : dateListener.callbacks) {
                        callback.reset();
                    }
                }
                setResetEnabled(false);
            }
        });
    }

    public void setConfig(int config) {
        this.config = config;
    }

    /**
     * A time on the current day shows the today string resource; other dates use "dd MMM", without
     * a year.
     */
    public void setDate(long selected) {
        this.date = selected;
        if (DateUtils.isToday(selected)) {
            dateText.setText(StringResources.zaldeza_today);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(selected);
            String date = dateFormat.format(calendar.getTime());
            dateText.setText(date);
        }
    }

    /**
     * With config 11, an enabled reset hides the choose button with GONE and shows reset. A
     * disabled reset shows the button and hides reset with INVISIBLE, so its space stays.
     */
    public void setResetEnabled(boolean resetEnabled) {
        resetText.setEnabled(resetEnabled);
        resetText.setClickable(resetEnabled);
        resetText.setTextColor(getResources().getColor(resetEnabled ?
                ColorIds.zaldeza_widget_reset_text_enabled_color : ColorIds.zaldeza_widget_reset_text_disabled_color));
        if (config == 11) {
            chooseDateButton.setVisibility(resetEnabled ? View.GONE : VISIBLE);
            resetText.setVisibility(resetEnabled ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the reset text's space in the layout.
     */
    public void setResetVisible(boolean resetVisible) {
        resetText.setVisibility(resetVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * A null title removes the title view from the layout with GONE.
     */
    public void setTitle(String title) {
        titleText.setVisibility(title != null ? VISIBLE : GONE);
        titleText.setText(title);
    }

    public void initViews() {
        addView(LayoutInflater.from(getContext()).inflate(LayoutIds.zaldeza_time_title, null, false));
        dateText = findViewById(ViewIds.date);
        resetText = findViewById(ViewIds.reset);
        titleText = findViewById(ViewIds.title);
        chooseDateButton = findViewById(ViewIds.choose_Date);
        bindResetButton();
        setDate(System.currentTimeMillis());
    }

    /**
     * Reset takes the opposite visibility of the date text and button. The choose listener is
     * bound only when visible is true; binding again replaces it.
     */
    public void setWidgetsVisible(boolean visible) {
        dateText.setVisibility(visible ? VISIBLE : INVISIBLE);
        chooseDateButton.setVisibility(visible ? VISIBLE : GONE);
        resetText.setVisibility(visible ? INVISIBLE : VISIBLE);
        if (visible) {
            bindChooseButton();
        }
    }

    /**
     * Only the calendar date of millis is used; applyDate notifies callbacks, and reset is enabled
     * as after a manual pick.
     */
    public void setDateFromMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        applyDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setResetEnabled(true);
    }

    private void applyDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Hour and minute become zero, while seconds and milliseconds keep the current values. 5
        // Mar picked at 14:27:41.300 gives 5 Mar 00:00:41.300.
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0);
        setDate(calendar.getTimeInMillis());
        if (dateListener != null && dateListener.callbacks != null) {
            for (DateTimePickerCallback callback : dateListener.callbacks) {
                callback.setTime(calendar.getTimeInMillis());
            }
        }
    }

    /**
     * Only reset and the choose button are disabled; the date label and title stay as they are.
     */
    public void disableButtons() {
        resetText.setClickable(false);
        resetText.setEnabled(false);
        chooseDateButton.setClickable(false);
        chooseDateButton.setEnabled(false);
    }
}
