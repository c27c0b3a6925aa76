/*
 * Holds a picked location's latitude, longitude and address text for a form answer, serialized by
 * Gson and passed between components as a Parcelable. create copies the coordinates out of a
 * LatLng, and toString prints all three values.
 */
package com.zaldeza.dynamicform.models.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class GpsResult implements Parcelable {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("gps_address")
    public String gpsAddress;

    /**
     * location must be non-null because its fields are read directly. address may be null; it is
     * parcelled as a null string.
     */
    public static GpsResult create(LatLng location, String address) {
        GpsResult gpsResult = new GpsResult();
        gpsResult.latitude = location.latitude;
        gpsResult.longitude = location.longitude;
        gpsResult.gpsAddress = address;
        return gpsResult;
    }

    @Override
    public String toString() {
        return "latitude : " + latitude + " longitude: " + longitude + " address: " + gpsAddress;
    }

    public static final Parcelable.Creator<GpsResult> CREATOR = new Parcelable.Creator<GpsResult>() {
        public GpsResult createFromParcel(Parcel in) {
            return new GpsResult(in);
        }

        public GpsResult[] newArray(int size) {
            return new GpsResult[size];
        }
    };

    public GpsResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is latitude, longitude, then address. The protected constructor must
        // read in the same order, since the two doubles are indistinguishable.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(gpsAddress);
    }

    protected GpsResult(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        gpsAddress = in.readString();
    }
}
