/*
 * Parcelable holder for a title, a subtitle, a drawable resource id and an image URL. Only title,
 * subtitle and drawable are written to the Parcel, in that order, and the Parcel constructor reads
 * them back in the same order.
 */
package com.lorvovex.partnerapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BoardingItem implements Parcelable {
    public String title;
    public String subtitle;
    /**
     * An int, presumably an Android drawable resource id; it is only meaningful inside the build
     * that produced it.
     */
    public int drawable;
    public String imageUrl;

    public BoardingItem(String title, String subtitle, int drawable) {
        this.title = title;
        this.subtitle = subtitle;
        this.drawable = drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.drawable);
    }

    protected BoardingItem(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.drawable = in.readInt();
    }

    public static final Creator<BoardingItem> CREATOR = new Creator<BoardingItem>() {
        @Override
        public BoardingItem createFromParcel(Parcel source) {
            return new BoardingItem(source);
        }

        @Override
        public BoardingItem[] newArray(int size) {
            return new BoardingItem[size];
        }
    };
}
