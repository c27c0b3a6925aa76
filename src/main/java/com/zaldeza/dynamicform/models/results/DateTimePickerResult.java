/*
 * Holds a picked start and end date-time as two longs, serialized by Gson as
 * start_selected_datetime and end_selected_datetime and passed between components as a Parcelable.
 * create sets both values, and toString prints them as raw numbers.
 */
package com.zaldeza.dynamicform.models.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DateTimePickerResult implements Parcelable {
    @SerializedName("start_selected_datetime")
    public long startSelectedDatetime;
    @SerializedName("end_selected_datetime")
    public long endSelectedDatetime;

    public static DateTimePickerResult create(long startSelectedDatetime, long endSelectedDatetime) {
        DateTimePickerResult result = new DateTimePickerResult();
        result.startSelectedDatetime = startSelectedDatetime;
        result.endSelectedDatetime = endSelectedDatetime;
        return result;
    }

    @Override
    public String toString() {
        return "Start Time Selected: " + startSelectedDatetime + " End Time Selected: " + endSelectedDatetime;
    }

    public static final Parcelable.Creator<DateTimePickerResult> CREATOR = new Parcelable.Creator<DateTimePickerResult>() {
        public DateTimePickerResult createFromParcel(Parcel in) {
            return new DateTimePickerResult(in);
        }

        public DateTimePickerResult[] newArray(int size) {
            return new DateTimePickerResult[size];
        }
    };

    public DateTimePickerResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start is written before end, and the protected Parcel constructor reads them back in the
        // same order. Both are longs, so any mismatch in order would go undetected and swap the
        // range.
        dest.writeLong(startSelectedDatetime);
        dest.writeLong(endSelectedDatetime);
    }

    protected DateTimePickerResult(Parcel in) {
        startSelectedDatetime = in.readLong();
        endSelectedDatetime = in.readLong();
    }
}
