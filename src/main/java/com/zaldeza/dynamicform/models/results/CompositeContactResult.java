/*
 * Holds a contact's name and number for a form answer, under the Gson names contact_name and
 * contact_number, and carries them between Android components as a Parcelable. create fills both
 * fields, and toString gives readable text.
 */
package com.zaldeza.dynamicform.models.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompositeContactResult implements Parcelable {
    @SerializedName("contact_name")
    public String contactName;
    @SerializedName("contact_number")
    public String contactNumber;

    public static CompositeContactResult create(String name, String number) {
        CompositeContactResult contact = new CompositeContactResult();
        contact.contactName = name;
        contact.contactNumber = number;
        return contact;
    }

    @Override
    public String toString() {
        return "Contact Name : " + contactName + " Contact Number: " + contactNumber;
    }

    public static final Parcelable.Creator<CompositeContactResult> CREATOR = new Parcelable.Creator<CompositeContactResult>() {
        public CompositeContactResult createFromParcel(Parcel in) {
            return new CompositeContactResult(in);
        }

        public CompositeContactResult[] newArray(int size) {
            return new CompositeContactResult[size];
        }
    };

    public CompositeContactResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name is written before number, and the protected Parcel constructor reads them in that
        // same order. Both are strings, so swapping either side would silently exchange the
        // values.
        dest.writeString(contactName);
        dest.writeString(contactNumber);
    }

    protected CompositeContactResult(Parcel in) {
        contactName = in.readString();
        contactNumber = in.readString();
    }
}
