/*
 * Holds the login reply as Gson parses it: the user id and token, the onboarding screens, and
 * whether a consumer exists. It also carries that consumer's profile data and info as loose
 * key-value maps, whether a profile still has to be filled, and the ids of the form schemas
 * involved. Each ScreenItem describes one onboarding screen and is Parcelable, and its writer and
 * reader must keep the same field order.
 */
package com.lorvovex.partnerapp.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import app.common.ImageLoader;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginResponse {
    @SerializedName("id")
    public String id;

    @SerializedName("token")
    public String token;

    /**
     * Starts as an empty list, so an absent key gives an empty list instead of null.
     */
    @SerializedName("onboarding_screens")
    @Expose
    public ArrayList<ScreenItem> onboardingScreenList = new ArrayList<>();

    @SerializedName("consumer_exists")
    @Expose
    public boolean consumerExists;

    /**
     * The values have whatever types Gson picks for untyped JSON. By default numbers come back as
     * Double, objects as maps and arrays as lists.
     */
    @SerializedName("consumer_profile_data")
    @Expose
    public HashMap<String, Object> profileFormData;

    @SerializedName("consumer_profile_form_id")
    @Expose
    public String consumerProfileSchemaId;

    @SerializedName("consumer_info")
    @Expose
    public HashMap<String, Object> consumerInfo;

    @SerializedName("is_profile_to_be_filled")
    @Expose
    public boolean isProfileToBeFilled;

    @SerializedName("partner_profile_active_form_id")
    @Expose
    public String createProfileSchemaId;

    public static class ScreenItem implements Parcelable {

        @SerializedName("index")
        @Expose
        public Integer index;

        @SerializedName("image_location_url")
        @Expose
        public String imageLocationUrl;

        @SerializedName("description")
        @Expose
        public String description;

        @SerializedName("title")
        @Expose
        public String title;

        /**
         * A static helper that passes the view and URL straight to ImageLoader.loadImage. It reads
         * no state from any ScreenItem.
         */
        public static void setImageResource(ImageView imageView, String url) {
            ImageLoader.loadImage(imageView, url);
        }

        public ScreenItem(Integer index, String imageLocationUrl, String title, String description) {
            this.index = index;
            this.imageLocationUrl = imageLocationUrl;
            this.title = title;
            this.description = description;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue also records a null Integer, which readValue restores as null. The
            // strings follow in the order url, description, title, which differs from the public
            // constructor's argument order. The Parcel constructor must read them in this same
            // order.
            dest.writeValue(this.index);
            dest.writeString(this.imageLocationUrl);
            dest.writeString(this.description);
            dest.writeString(this.title);
        }

        public ScreenItem() {
        }

        protected ScreenItem(Parcel in) {
            this.index = (Integer) in.readValue(Integer.class.getClassLoader());
            this.imageLocationUrl = in.readString();
            this.description = in.readString();
            this.title = in.readString();
        }

        public static final Parcelable.Creator<ScreenItem> CREATOR = new Parcelable.Creator<ScreenItem>() {
            @Override
            public ScreenItem createFromParcel(Parcel source) {
                return new ScreenItem(source);
            }

            @Override
            public ScreenItem[] newArray(int size) {
                return new ScreenItem[size];
            }
        };
    }
}
