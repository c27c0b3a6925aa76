/*
 * Models a date-and-time answer stored as an epoch timestamp, with date and time strings derived
 * from it. The builder's setTimestamp fills the text fields through DateTimePresenter formatting,
 * and the required flags then decide in getValue whether the element has a usable value. The
 * constructor also snapshots the current calendar fields into year, month, day, hour and minute,
 * which are marked transient.
 */
package com.zaldeza.dynamicform.models;

import android.text.TextUtils;

import com.zaldeza.dynamicform.presenters.DateTimePresenter;

import java.util.Calendar;
import java.util.Objects;

/**
 * Date time picker widget model
 *
 */

public class EzFormDateTimeElement extends EzFormElement {

    public String dateText;
    public String timeText;
    public boolean dateRequired;
    public boolean timeRequired;

    public long dateMillis;
    public long timeMillis;
    public long reminderMillis;
    public long timestampMillis;

    /**
     * These come from Calendar.getInstance at construction, so they describe the moment the
     * element was built, not the stored timestamp. Month follows Calendar's zero-based numbering.
     */
    public transient int year;
    public transient int month;
    public transient int day;
    public transient int hour;
    public transient int minute;

    private Calendar calendar;

    private EzFormDateTimeElement(Builder builder) {
        dateText = builder.dateText;
        timeText = builder.timeText;
        dateRequired = builder.dateRequired;
        timeRequired = builder.timeRequired;
        dateMillis = builder.dateMillis;
        timeMillis = builder.timeMillis;
        reminderMillis = builder.reminderMillis;
        timestampMillis = builder.timestampMillis;

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    public Object getValue() {
        // A required part whose text is empty blocks the value. The text is only set by
        // setTimestamp for positive timestamps, so a required date with timestamp 0 gives null.
        if (dateRequired && TextUtils.isEmpty(dateText)) {
            return null;
        }
        if (timeRequired && TextUtils.isEmpty(timeText)) {
            return null;
        }
        // Zero means no timestamp. A non-zero timestamp is returned boxed as a Long.
        return timestampMillis != 0L ? timestampMillis : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormDateTimeElement)) return false;
        if (!super.equals(o)) return false;
        EzFormDateTimeElement that = (EzFormDateTimeElement) o;
        return dateMillis == that.dateMillis &&
                timeMillis == that.timeMillis &&
                reminderMillis == that.reminderMillis &&
                timestampMillis == that.timestampMillis &&
                Objects.equals(dateText, that.dateText) &&
                Objects.equals(timeText, that.timeText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), dateText, timeText, dateMillis, timeMillis,
                reminderMillis, timestampMillis);
    }

    public static class Builder {
        private String dateText;
        private String timeText;
        private boolean dateRequired;
        private boolean timeRequired;
        private long dateMillis;
        private long timeMillis;
        private long timestampMillis;
        private long reminderMillis;

        /**
         * Private, so the text fields can only be filled from setTimestamp, which keeps them in
         * step with timestampMillis.
         */
        private Builder setDateText(String dateText) {
            this.dateText = dateText;
            return this;
        }

        private Builder setTimeText(String timeText) {
            this.timeText = timeText;
            return this;
        }

        public Builder setDateRequired(boolean dateRequired) {
            this.dateRequired = dateRequired;
            return this;
        }

        public Builder setTimeRequired(boolean timeRequired) {
            this.timeRequired = timeRequired;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestampMillis = timestamp;
            // Texts are derived only for positive timestamps. A zero or negative value is stored
            // but leaves both texts null; for example, setTimestamp(-1) keeps timestampMillis at
            // -1 with no text.
            if (timestamp > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                setDateText(DateTimePresenter.formatDate(calendar));
                setTimeText(DateTimePresenter.formatTime(calendar));
            }
            return this;
        }

        public EzFormDateTimeElement build() {
            return new EzFormDateTimeElement(this);
        }
    }
}
