/*
 * Holds a Gson-mapped selection entry: a key, ordered display values, ordered dependent keys and
 * an extra string, and it is Parcelable so it can travel in intents. The display and dependent-key
 * lists are produced by sorting the Value entries by valueOrder and taking their data strings.
 * writeToParcel and the Parcel constructor must use the same field order: key, values,
 * dependentKeys, otherData.
 */
package com.zaldeza.dynamicform.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EzFormMultiLineSelection implements Parcelable {

    private static final String TAG = EzFormMultiLineSelection.class.getSimpleName();

    @Expose
    @SerializedName("key")
    public String key;
    @Expose
    @SerializedName("values")
    public List<Value> values;
    @Expose
    @SerializedName("dependent_keys")
    public List<Value> dependentKeys;
    @Expose
    @SerializedName("other_data")
    public String otherData;


    /**
     * Returns null when dependentKeys is null, and otherwise sorts the field itself in place as a
     * side effect.
     */
    public List<String> getDependentKeys() {
        Log.d(TAG, "Getting dependent keys");

        return toSortedStrings(dependentKeys);
    }

    public List<String> getDisplayData() {
        Log.d(TAG, "Getting display data");
        return toSortedStrings(values);
    }

    public boolean isOtherSelected() {
        Log.d(TAG, "is other selected");
        List<String> displayData = getDisplayData();
        // Case-sensitive prefix test on the lowest-order value; with values {order 2 "Other
        // (specify)", order 1 "Red"}, "Red" sorts first, so the result is false.
        return displayData != null && !displayData.isEmpty() && displayData.get(0) != null
                && displayData.get(0).startsWith("Other");
    }

    @Override
    public String toString() {
        List<String> displayData = getDisplayData();
        // This local shadows the dependentKeys field.
        List<String> dependentKeys = getDependentKeys();
        return "Other data: " + otherData +
                ", Key: " + key +
                ", Display Names: " + (displayData != null ? displayData.toString() : null) +
                ", Dependent Keys: " + (dependentKeys != null ? dependentKeys.toString() : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        // writeTypedList writes a marker for a null list, and createTypedArrayList turns it back
        // into null, so a null list stays null after a round trip.
        dest.writeTypedList(values);
        dest.writeTypedList(dependentKeys);
        dest.writeString(otherData);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch would misalign
     * every later field.
     */
    protected EzFormMultiLineSelection(Parcel in) {
        key = in.readString();
        values = in.createTypedArrayList(Value.CREATOR);
        dependentKeys = in.createTypedArrayList(Value.CREATOR);
        otherData = in.readString();
    }

    public static final Creator<EzFormMultiLineSelection> CREATOR = new Creator<EzFormMultiLineSelection>() {
        @Override
        public EzFormMultiLineSelection createFromParcel(Parcel in) {
            return new EzFormMultiLineSelection(in);
        }

        @Override
        public EzFormMultiLineSelection[] newArray(int size) {
            return new EzFormMultiLineSelection[size];
        }
    };

    /**
     * Collections.sort reorders the given list in place, so the model's field order changes. For
     * example, orders [3, 1, 2] with data [C, A, B] yield [A, B, C].
     */
    private List<String> toSortedStrings(List<Value> list) {
        if(list == null) {
            return null;
        }
        Collections.sort(list);
        List<String> strings = new ArrayList<>();
        for (Value val : list) {
            strings.add(val.data);
        }
        return strings;
    }

    public static class Value implements Comparable<Value>, Parcelable {
        @Expose
        @SerializedName("value_order")
        public int valueOrder;
        @Expose
        @SerializedName("data")
        public String data;

        @Override
        public int compareTo(Value value) {
            // Ascending by valueOrder: an order of 3 compared with 1 gives 2, so it sorts after.
            return this.valueOrder - value.valueOrder;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads these fields back in this same order.
            dest.writeInt(valueOrder);
            dest.writeString(data);
        }

        protected Value(Parcel in) {
            valueOrder = in.readInt();
            data = in.readString();
        }

        public static final Creator<Value> CREATOR = new Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel in) {
                return new Value(in);
            }

            @Override
            public Value[] newArray(int size) {
                return new Value[size];
            }
        };
    }
}
