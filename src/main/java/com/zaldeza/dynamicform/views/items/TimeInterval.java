/*
 * Builds a picker label for a time span through create, which copies the style from another label
 * and then sets the config, format, start and end. create computes formattedText once, and setDate
 * does not recompute it, so after moving the date it still shows the times from creation. matches
 * tests whether a moment falls in the span, and toResult hands both ends on.
 */
package com.zaldeza.dynamicform.views.items;

import com.zaldeza.dynamicform.models.results.DateTimePickerResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A TimeScrollPicker label for the span from start to end. Config 11 (past picker) shows the span
 * as "start - end", config 12 (future picker) shows the start time; timeMillis is the start.
 */
public class TimeInterval extends LabelItem {
    public long timeMillis;
    public long endMillis;
    public String formattedText;
    private int config;
    private SimpleDateFormat format;

    private TimeInterval(LabelItem style) {
        // Text, colours and flags all come from the style label, so equality, which goes by text,
        // follows the style's text and not the span.
        super(style.text, style.borderColor, style.textColor, style.selectedTextColor, style.selectedBgColor,
                style.selected, style.clickable);
    }

    public static TimeInterval create(int config, LabelItem style, SimpleDateFormat format, long start, long end) {
        TimeInterval interval = new TimeInterval(style);
        interval.config = config;
        interval.format = format;
        interval.timeMillis = start;
        interval.endMillis = end;
        // Config and format are set before this call because formatText reads both.
        interval.formattedText = interval.formatText();
        return interval;
    }

    private String formatText() {
        String startText = format.format(new Date(timeMillis));
        // Example: config 11 with an hours-and-minutes format gives "09:00 - 10:00"; any other
        // config gives just "09:00".
        return config == 11 ? startText + " - " + format.format(new Date(endMillis)) : startText;
    }

    /**
     * Moves start and end to the given date, keeping their times of day.
     */
    public void setDate(int year, int month, int day) {
        timeMillis = onDate(timeMillis, year, month, day);
        endMillis = onDate(endMillis, year, month, day);
    }

    private static long onDate(long millis, int year, int month, int day) {
        // Calendar.getInstance uses the default time zone, so the kept time of day is local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // This changes only year, month and day and keeps hour, minute, second and millisecond;
        // month is Calendar's zero-based month, so 0 is January.
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    public boolean matches(long millis) {
        // Half-open: the start is inside and the end is not, so adjacent spans never both match,
        // and an end that is not after the start matches nothing.
        return millis >= timeMillis && millis < endMillis;
    }

    public DateTimePickerResult toResult() {
        return DateTimePickerResult.create(timeMillis, endMillis);
    }
}
