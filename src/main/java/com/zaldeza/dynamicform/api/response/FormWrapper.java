/*
 * Pairs a sub-form id with its full EzFormResponse schema so that AddMoreDetails can list
 * sub-forms, and parcels the id followed by the schema.
 */
package com.zaldeza.dynamicform.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps a sub-form schema together with its id, as listed in
 * {@link EzFormResponse.AddMoreDetails}.
 */
public class FormWrapper implements Parcelable {
    @Expose
    @SerializedName("form_id")
    public String formId;

    @Expose
    @SerializedName("form_schema")
    public EzFormResponse formSchema;

    /**
     * Reading the schema recurses through EzFormResponse's Parcel constructor; a null schema comes
     * back null.
     */
    protected FormWrapper(Parcel in) {
        formId = in.readString();
        formSchema = in.readParcelable(EzFormResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formId);
        // writeParcelable stores the class name ahead of the schema, which lets readParcelable
        // find EzFormResponse.CREATOR when reading.
        dest.writeParcelable(formSchema, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FormWrapper> CREATOR = new Creator<FormWrapper>() {
        @Override
        public FormWrapper createFromParcel(Parcel in) {
            return new FormWrapper(in);
        }

        @Override
        public FormWrapper[] newArray(int size) {
            return new FormWrapper[size];
        }
    };
}
