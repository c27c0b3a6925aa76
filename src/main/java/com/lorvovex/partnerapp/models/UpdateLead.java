/*
 * Lead status update that works three ways: as a Gson request body, as a Parcelable, and as a
 * data-binding observable. The exposed fields are serialised and also written to the Parcel in one
 * fixed order of twelve values. The transient date parts, isRejectedType and the two show flags
 * stay in memory only. The show flags are changed through setters that notify data binding, so
 * bound views refresh when they change.
 */
package com.lorvovex.partnerapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLead extends BaseObservable implements Parcelable {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("lead_code")
    public String leadCode;

    @Expose
    @SerializedName("lead_id")
    public String leadId;

    @Expose
    @SerializedName("status_id")
    public String statusId;

    @Expose
    @SerializedName("status_name")
    public String statusName;

    @Expose
    @SerializedName("comment_text")
    public String commentText;

    @Expose
    @SerializedName("comment_time")
    public long commentTime;

    @Expose
    @SerializedName("action_time")
    public long actionTime;

    @Expose
    @SerializedName("follow_time")
    public long followTime;

    @Expose
    @SerializedName("fos_reason_id")
    public String reasonId;

    @Expose
    @SerializedName("reason_text")
    public String reasonText;

    @Expose
    @SerializedName("follow_type_id")
    public String followType;

    public transient int year;
    public transient int month;
    public transient int dayOfMonth;
    public transient int hourOfDay;
    public transient int minute;

    /**
     * Transient and not written to the Parcel, so a rebuilt copy always has it false.
     */
    public transient boolean isRejectedType;

    public boolean isShowCRMId() {
        return showCRMId;
    }

    public boolean isShowComment() {
        return showComment;
    }

    /**
     * These flags drive visibility in bound layouts. Setting the fields directly, instead of
     * through the setters, skips the change notification.
     */
    private transient boolean showComment;
    private transient boolean showCRMId;

    public void setShowCRMId(boolean showCRMId) {
        this.showCRMId = showCRMId;
        // data binding property id
        notifyPropertyChanged(27);
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
        // data binding property id
        notifyPropertyChanged(25);
    }

    public UpdateLead() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values written in this order; the Parcel constructor must read them in the same
        // sequence, three longs among the strings.
        dest.writeString(this.type);
        dest.writeString(this.leadCode);
        dest.writeString(this.leadId);
        dest.writeString(this.statusId);
        dest.writeString(this.statusName);
        dest.writeString(this.commentText);
        dest.writeLong(this.commentTime);
        dest.writeLong(this.actionTime);
        dest.writeLong(this.followTime);
        dest.writeString(this.reasonId);
        dest.writeString(this.reasonText);
        dest.writeString(this.followType);
    }

    /**
     * Reads back in writeToParcel's order. The show flags and transient parts are not restored, so
     * they start at false and zero.
     */
    protected UpdateLead(Parcel in) {
        this.type = in.readString();
        this.leadCode = in.readString();
        this.leadId = in.readString();
        this.statusId = in.readString();
        this.statusName = in.readString();
        this.commentText = in.readString();
        this.commentTime = in.readLong();
        this.actionTime = in.readLong();
        this.followTime = in.readLong();
        this.reasonId = in.readString();
        this.reasonText = in.readString();
        this.followType = in.readString();
    }

    public static final Creator<UpdateLead> CREATOR = new Creator<UpdateLead>() {
        @Override
        public UpdateLead createFromParcel(Parcel source) {
            return new UpdateLead(source);
        }

        @Override
        public UpdateLead[] newArray(int size) {
            return new UpdateLead[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
