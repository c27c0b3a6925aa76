/*
 * Bundles the values and images of repeated sub-form entries into a result that Gson can serialize
 * and Android can pass as a Parcelable. createFromModels walks the models in order and appends
 * each entry's SubFormData. It also merges each entry's images after prefixImageKeys renames their
 * keys, so equal keys from different entries do not overwrite each other. In the parcel, the
 * SubFormData list comes first, then an image count and that many key/string-list pairs. The
 * private Parcel constructor reads them back in exactly that order.
 */
package com.zaldeza.dynamicform.models.results;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.zaldeza.dynamicform.models.widget_model.AddMoreDataModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMoreResult implements Parcelable {
    private static final String TAG = AddMoreResult.class.getSimpleName();

    /**
     * One element per sub-form entry, in the same order as the models passed to createFromModels.
     */
    @Expose
    @SerializedName("sub_forms_data")
    public List<SubFormData> subFormsData = new ArrayList<>();

    /**
     * Stays null until some entry supplies images. Keys take the form parentTitle_imageKey_index.
     */
    @Expose
    @SerializedName("sub_form_images")
    public Map<String, List<String>> subFormImages = null;

    public static AddMoreResult createFromModels(String parentTitle, List<AddMoreDataModel> models) {
        AddMoreResult addMoreResult = new AddMoreResult();
        for (int i = 0; i < models.size(); i++) {
            addMoreResult.subFormsData.add(models.get(i).getSubFormData());
            Map<String, List<String>> images = prefixImageKeys(i, parentTitle, models.get(i).getImages());
            if (images != null) {
                // The map is created lazily, so it remains null when every model returned null
                // images.
                if (addMoreResult.subFormImages == null)
                    addMoreResult.subFormImages = new HashMap<>();
                addMoreResult.subFormImages.putAll(images);
            }
        }
        return addMoreResult;
    }

    public static final Parcelable.Creator<AddMoreResult> CREATOR = new Parcelable.Creator<AddMoreResult>() {
        public AddMoreResult createFromParcel(Parcel in) {
            return new AddMoreResult(in);
        }

        public AddMoreResult[] newArray(int size) {
            return new AddMoreResult[size];
        }
    };

    public AddMoreResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores its own length and elements. It must precede the image count
        // because the Parcel constructor reads the list first.
        dest.writeTypedList(subFormsData);
        if (subFormImages != null) {
            dest.writeInt(subFormImages.size());
            for (Map.Entry<String, List<String>> item: subFormImages.entrySet()) {
                dest.writeString(item.getKey());
                dest.writeStringList(item.getValue());
            }
        } else {
            // The parcel constructor always reads a count
            dest.writeInt(0);
        }
    }

    private AddMoreResult(Parcel in) {
        subFormsData = in.createTypedArrayList(SubFormData.CREATOR);
        int count = in.readInt();
        // A count of zero yields null rather than an empty map. An empty subFormImages therefore
        // comes back as null after a round trip.
        subFormImages = count > 0 ? new HashMap<>(count) : null;
        for (int i = 0; i < count; i++) {
            String key = in.readString();
            ArrayList<String> value = in.createStringArrayList();
            subFormImages.put(key, value);
        }
    }

    /**
     * One sub-form entry: the form id plus a map from field key to value.
     */
    public static class SubFormData implements Parcelable {
        @Expose
        @SerializedName("sub_form_id")
        public String subFormId;

        @Expose
        @SerializedName("sub_form_data")
        public Map<String, Object> subFormData;

        public SubFormData(String formId, Map<String, Object> subFormResultData) {
            subFormId = formId;
            subFormData = subFormResultData;
        }

        public static final Parcelable.Creator<SubFormData> CREATOR = new Parcelable.Creator<SubFormData>() {
            public SubFormData createFromParcel(Parcel in) {
                return new SubFormData(in);
            }

            public SubFormData[] newArray(int size) {
                return new SubFormData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subFormId);
            // The size is written before the pairs so the Parcel constructor knows how many
            // key/value pairs to read. Each value goes through writeValue, so it must be a type
            // Parcel.writeValue accepts.
            dest.writeInt(subFormData.size());
            for (Map.Entry<String, Object> item: subFormData.entrySet()) {
                dest.writeString(item.getKey());
                dest.writeValue(item.getValue());
            }
        }

        protected SubFormData(Parcel in) {
            subFormId = in.readString();
            int count = in.readInt();
            subFormData = new HashMap<>(count);
            for (int i = 0; i < count; i++) {
                String key = in.readString();
                // Values are read with this class's loader so that Parcelable values written by
                // writeValue can be recreated.
                Object value = in.readValue(SubFormData.class.getClassLoader());
                subFormData.put(key, value);
            }
        }
    }

    /**
     * Appends parentTitle and the entry index around each image key. For example, parentTitle
     * "Family", key "photo" and index 2 give "Family_photo_2". Null input is logged and returns
     * null, which createFromModels skips.
     */
    private static Map<String, List<String>> prefixImageKeys(int index, String parentTitle, Map<String, List<String>> imageMap) {
        if (imageMap == null) {
            Log.e(TAG, "images does not exist for sub form at position: " + index);
            return null;
        }
        Map<String, List<String>> newMap = new HashMap<>();
        for (Map.Entry<String, List<String>> item: imageMap.entrySet()) {
            String key = item.getKey();
            newMap.put(parentTitle + "_" + key + "_" + index, item.getValue());
        }
        return newMap;
    }
}
