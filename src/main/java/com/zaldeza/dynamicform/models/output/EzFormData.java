/*
 * Holds a form's output as a data map and a per-field map of image paths, annotated for Gson and
 * made Parcelable by hand. writeToParcel writes each map as a count followed by key and value
 * pairs, and the Parcel constructor reads them back in that same order, so both must change
 * together.
 */
package com.zaldeza.dynamicform.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EzFormData implements Parcelable {

    @Expose
    @SerializedName("data")
    public Map<String, Object> data;


    @Expose
    @SerializedName("images")
    public Map<String, List<String>> images;

    public EzFormData() {

    }

    protected EzFormData(Parcel in) {
        int objs = in.readInt();
        data = new HashMap<>(objs);
        for (int i = 0; i < objs; i++) { //read data nodes
            String key = in.readString();
            Object value = in.readValue(EzFormData.class.getClassLoader());
            data.put(key, value);
        }
        objs = in.readInt();
        // A zero count restores images as null, so an empty image map that is written out comes
        // back as null, matching how a null map is written.
        images = objs > 0 ? new HashMap<>(objs) : null;
        for (int i = 0; i < objs; i++) { //read image nodes
            String key = in.readString();
            ArrayList<String> value = in.createStringArrayList();
            images.put(key, value);
        }
    }

    public static final Creator<EzFormData> CREATOR = new Creator<EzFormData>() {
        @Override
        public EzFormData createFromParcel(Parcel in) {
            return new EzFormData(in);
        }

        @Override
        public EzFormData[] newArray(int size) {
            return new EzFormData[size];
        }
    };

    @Override
    public String toString() {
        return "data : " + (data != null ? data.toString() : "null") + "\n" +
                "images : " + (images != null ? images.toString() : "null");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data must be non-null here, since its size is read unconditionally; values go through
        // writeValue, so each must be a type that Parcel can write.
        dest.writeInt(data.size());
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
        if(images != null) {
            dest.writeInt(images.size());
            for (Map.Entry<String, List<String>> entry : images.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeStringList(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
    }
}
