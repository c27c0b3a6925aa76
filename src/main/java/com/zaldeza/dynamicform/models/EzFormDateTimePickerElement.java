/*
 * Models a date-time picker whose answer is a start and end pair held in a DateTimePickerResult.
 * The public constructor turns the builder's start and end millis into that result. When only a
 * start is given, it fills in an end two hours later. getValue then returns either the whole
 * result or just the start, depending on pickerType. Title, subtitle and button texts are carried
 * along for display.
 */
package com.zaldeza.dynamicform.models;

import android.util.Log;

import com.zaldeza.dynamicform.models.results.DateTimePickerResult;

import java.util.Calendar;
import java.util.Objects;

/**
 * Widget model for date time pickers in form
 *
 * Date time picking types -
 * 11 - Start and End Date & time
 * 12 - Only Start date time
 *
 */

public class EzFormDateTimePickerElement extends EzFormElement {

    private static final String TAG = "EzFormDateTimePickerElement";

    public String titleText;
    public String subtitleText;
    public String buttonText;
    public int pickerType;
    public DateTimePickerResult result;

    public EzFormDateTimePickerElement(Builder builder) {
        // Zero stands for a missing time. When both times are present the pair is used unchanged;
        // when neither is, result stays null.
        if (builder.startMillis != 0 && builder.endMillis != 0) {
            result = DateTimePickerResult.create(builder.startMillis, builder.endMillis);
        } else if (builder.startMillis != 0){
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(builder.startMillis);
            calendar.add(Calendar.HOUR_OF_DAY, 2);
            result = DateTimePickerResult.create(builder.startMillis, calendar.getTimeInMillis());
            Log.d(TAG, "If only start date time received from server, " +
                    "start date time : " + result.startSelectedDatetime +
                    " end date time : " + result.endSelectedDatetime);
        }
        pickerType = builder.pickerType;
        titleText = builder.titleText;
        subtitleText = builder.subtitleText;
        buttonText = builder.buttonText;
    }

    @Override
    public Object getValue() {
        // Type 11 returns the result object as is, which is null when no start was given.
        if (pickerType == 11) {
            return result;
        }
        // Type 12 reports only the start millis, boxed as a Long. Any other type, or a missing
        // start, yields null.
        if (pickerType == 12 &&
                result != null && result.startSelectedDatetime != 0L) {
            return result.startSelectedDatetime;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormDateTimePickerElement)) return false;
        if (!super.equals(o)) return false;
        EzFormDateTimePickerElement that = (EzFormDateTimePickerElement) o;
        return result == that.result &&
                Objects.equals(titleText, that.titleText) &&
                Objects.equals(subtitleText, that.subtitleText) &&
                Objects.equals(buttonText, that.buttonText) &&
                pickerType == that.pickerType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), result, titleText, subtitleText, buttonText, pickerType);
    }

    /**
     * All fields default to zero or null. A pickerType of 0 makes getValue return null.
     */
    public static class Builder {
        private long startMillis;
        private long endMillis;
        private String titleText;
        private String subtitleText;
        private String buttonText;
        private int pickerType;

        public Builder setStartMillis(long startMillis) {
            this.startMillis = startMillis;
            return this;
        }

        public Builder setEndMillis(long endMillis) {
            this.endMillis = endMillis;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setPickerType(int pickerType) {
            this.pickerType = pickerType;
            return this;
        }

        public Builder setSubtitleText(String subtitleText) {
            this.subtitleText = subtitleText;
            return this;
        }

        public EzFormDateTimePickerElement build() {
            return new EzFormDateTimePickerElement(this);
        }
    }
}
