/*
 * Request model for a lead that Gson serialises. Only @Expose fields are written, under their
 * @SerializedName keys. The transient date and time parts are skipped by Gson, so they live only
 * in memory. LocationData is nested here and also reused by SelfLead, and it can be passed through
 * a Parcel while AddLead itself cannot.
 */
package com.lorvovex.partnerapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddLead {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("contact")
    public String contact;

    @Expose
    @SerializedName("product_id")
    public String productId;

    @Expose
    @SerializedName("product_name")
    public String productName;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("pincode")
    public String pincode;

    /**
     * Sent as follow_up; a long, with its unit left to the code that fills it.
     */
    @Expose
    @SerializedName("follow_up")
    public long time;

    /**
     * Sent as action_time, separate from the follow_up value above.
     */
    @Expose
    @SerializedName("action_time")
    public long currentTime;

    @Expose
    @SerializedName("geocoded_address")
    public String geoAddress;

    @Expose
    @SerializedName("is_self_lead")
    public boolean isSelfLead;

    @Expose
    @SerializedName("lead_unique_id")
    public String uniqueId;

    @Expose
    @SerializedName("location")
    public LocationData location;

    /**
     * The Java name differs from the JSON key none_of_the_above, so search by key when tracing
     * server fields.
     */
    @Expose
    @SerializedName("none_of_the_above")
    public String input;

    /**
     * These five transient fields are never serialised. Only the code that sets them, such as
     * toString, sees them.
     */
    public transient int year;
    public transient int month;
    public transient int dayOfMonth;
    public transient int hourOfDay;
    public transient int minute;

    /**
     * Latitude and longitude pair. The parcel layout is two doubles, latitude first, and the
     * Parcel constructor must read them in that same order.
     */
    public static class LocationData implements Parcelable {
        @Expose
        @SerializedName("latitude")
        public double latitude;
        @Expose
        @SerializedName("longitude")
        public double longitude;

        public LocationData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
        }

        protected LocationData(Parcel in) {
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
        }

        public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
            @Override
            public LocationData createFromParcel(Parcel source) {
                return new LocationData(source);
            }

            @Override
            public LocationData[] newArray(int size) {
                return new LocationData[size];
            }
        };
    }

    @Override
    public String toString() {
        // Includes the transient date parts but leaves out geoAddress, isSelfLead and uniqueId.
        return "AddLead{" +
                "name='" + name + '\'' +
                ", contact='" + contact + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", pincode='" + pincode + '\'' +
                ", time=" + time +
                ", currentTime=" + currentTime +
                ", location=" + location +
                ", input='" + input + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", dayOfMonth=" + dayOfMonth +
                ", hourOfDay=" + hourOfDay +
                ", minute=" + minute +
                '}';
    }
}
