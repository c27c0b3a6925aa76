/*
 * Shows date and time picker dialogs for an EzFormDateTimeElement and writes the user's choice
 * back into it. Each show method seeds its dialog from the element's stored timestamp, or from the
 * current moment when that timestamp is not positive. On a pick, the listener stores the chosen
 * fields, formats them into the element's text field and the matching label, rebuilds
 * timestampMillis, and switches the icon to its selected drawable. The date and time halves share
 * the element's fields, so each pick rebuilds the timestamp from both.
 */
package com.zaldeza.dynamicform.presenters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;
import app.drawable.ViewIds;
import app.util.AppUtils;

import com.zaldeza.dynamicform.models.EzFormDateTimeElement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePresenter extends BasePresenter{
    private static final String logTag = "c";

	/**
	 * Opens a time dialog; the view must contain the label_2 text and icon_2 image that the
	 * listener updates.
	 */
	public void showTimePicker(final View view, final EzFormDateTimeElement dateTimeElement) {
		Log.i(logTag, "Showing date picker");
        final TimePickerDialog.OnTimeSetListener t;
        t = new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker timePicker, int hour, int minute)	{
				Log.i(logTag,	"Setting text for time");
				dateTimeElement.hour = hour;
                dateTimeElement.minute = minute;
				final Calendar tempCal = Calendar.getInstance();
                tempCal.set(Calendar.HOUR_OF_DAY, hour);
                tempCal.set(Calendar.MINUTE, minute);
				final String selTime = formatTime(tempCal);
                dateTimeElement.timeText = selTime;
                final TextView timeText = view.findViewById(ViewIds.label_2);
                timeText.setText(selTime);
                timeText.setTextColor(ContextCompat.getColor(view.getContext(), ColorIds.zaldeza_color_date_time_label_selected));

                // Rebuilds the full timestamp from the element's stored year, month and day plus
                // the new time; seconds and milliseconds stay as read from the clock when tempCal
                // was created.
                tempCal.set(dateTimeElement.year, dateTimeElement.month, dateTimeElement.day, dateTimeElement.hour, dateTimeElement.minute);
                dateTimeElement.timestampMillis = tempCal.getTimeInMillis();

                final ImageView dateImage = view.findViewById(ViewIds.icon_2);
                final Context context = view.getContext();
                AppUtils.setCompatImageDrawable(context, dateImage, DrawableIds.zaldeza_time_picker_icon_selected);
			}
		};
		final Calendar mySqlTime = Calendar.getInstance();
        // A timestamp of zero or less counts as unset, so the dialog opens at the current time.
        if(dateTimeElement.timestampMillis > 0) {
            mySqlTime.setTimeInMillis(dateTimeElement.timestampMillis);
        }
        final int hour = mySqlTime.get(Calendar.HOUR_OF_DAY);
		final int minute = mySqlTime.get(Calendar.MINUTE);
		// false selects 12-hour mode, matching the hh:mm a format used for the label.
		final TimePickerDialog timePickerDialog = new TimePickerDialog(view.getContext(), t, hour, minute, false);
		timePickerDialog.show();
	}

	public void showDatePicker(final View view, final EzFormDateTimeElement dateTimeElement) {
        Log.i(logTag, "Showing date picker");
        final DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day)	{
                    Log.i(logTag,	"Setting text for date");
                    dateTimeElement.year = year;
                    // month is zero-based as in Calendar and is stored unchanged, so it can be
                    // passed straight back to Calendar.set.
                    dateTimeElement.month = month;
                    dateTimeElement.day = day;
                    final Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.YEAR, year);
                    tempCal.set(Calendar.MONTH, month);
                    tempCal.set(Calendar.DAY_OF_MONTH, day);
                    final String selDate = formatDate(tempCal);
                    dateTimeElement.dateText = selDate;
                    final TextView dateText = view.findViewById(ViewIds.label_1);
                    dateText.setText(selDate);
                    dateText.setTextColor(ContextCompat.getColor(view.getContext(), ColorIds.zaldeza_color_date_time_label_selected));

                    // Merges the new date with the element's last stored hour and minute, so
                    // picking a date after a time keeps that time in the timestamp.
                    tempCal.set(dateTimeElement.year, dateTimeElement.month, dateTimeElement.day, dateTimeElement.hour, dateTimeElement.minute);
                    dateTimeElement.timestampMillis = tempCal.getTimeInMillis();

                    final ImageView dateImage = view.findViewById(ViewIds.icon_1);
                    final Context context = view.getContext();
                    AppUtils.setCompatImageDrawable(context, dateImage, DrawableIds.zaldeza_date_picker_icon_selected);
                }
            };
        final Calendar mySqlDate = Calendar.getInstance();
        if(dateTimeElement.timestampMillis > 0) {
            mySqlDate.setTimeInMillis(dateTimeElement.timestampMillis);
        }
        final int year = mySqlDate.get(Calendar.YEAR);
        final int month = mySqlDate.get(Calendar.MONTH);
        final int day = mySqlDate.get(Calendar.DAY_OF_MONTH);
		final DatePickerDialog datePicker = new DatePickerDialog(view.getContext(), d, year, month, day);
		// A positive dateMillis sets the earliest selectable date and a positive timeMillis the
		// latest; zero or less leaves that side open.
		if(dateTimeElement.dateMillis > 0) {
            datePicker.getDatePicker().setMinDate(dateTimeElement.dateMillis);
        }
        if(dateTimeElement.timeMillis > 0) {
            datePicker.getDatePicker().setMaxDate(dateTimeElement.timeMillis);
        }
        datePicker.show();
    }

    /**
     * Uses a 12-hour clock with the default locale's marker; hour 14, minute 5 becomes 02:05 plus
     * the PM marker, as in 02:05 PM in English.
     */
    public static String formatTime(final Calendar calendar){
        final SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return format.format(calendar.getTime());
    }

    /**
     * Gives a zero-padded two-digit day, the month's short name in the default locale and a
     * four-digit year, joined by hyphens.
     */
    public static String formatDate(final Calendar calendar){
        final SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return format.format(calendar.getTime());
    }
}
