/*
 * Maps a paged lead-list response from JSON with Gson. It also carries each lead and its nested
 * customer, agent, product and KYC data through Android Parcels, so they can travel in a Bundle or
 * an Intent. The top-level object holds the leads, status and reason lookups, follow-type options
 * and paging numbers. The counting helpers group leads by their tabIndex, and some count only the
 * ones not yet seen. Two data-binding adapters turn a lead's reason ids and address fields into
 * TextView content. Every writeToParcel must write fields in exactly the order its Parcel
 * constructor reads them, or the later fields are read as the wrong types.
 */
package com.lorvovex.partnerapp.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import app.common.Logger;

import app.storage.LocalDataCache;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.models.SelfLead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Top-level response object. Its collection fields start as empty lists, so a response that leaves
 * out a key still gives an empty list. A key that is present with an explicit JSON null sets the
 * field to null instead, because Gson overwrites the initializer.
 */
public class LeadsList {
    /**
     * The source list for the three instance counters below. The static counters can work on any
     * list instead.
     */
    @SerializedName(value = "lead_details")
    @Expose
    public List<LeadDetail> leadDetails = new ArrayList<>();
    @SerializedName(value = "status_list")
    @Expose
    public List<StatusType> statusType = new ArrayList<>();

    /**
     * Reason entries for this response. The rejected_reason adapter below does not read them; it
     * looks reasons up in LocalDataCache.
     */
    @SerializedName(value = "reason_data")
    @Expose
    public ArrayList<SubStates> reasons = new ArrayList<>();

    @SerializedName(value = "follow_type_list")
    @Expose
    public List<RadioItem> radioList = new ArrayList<>();

    /**
     * Paging values are plain ints and stay 0 when the keys are missing from the JSON.
     */
    @SerializedName(value = "all_count")
    @Expose
    public int totalCount;

    @SerializedName(value = "page_number")
    @Expose
    public int pageNumber;

    @SerializedName(value = "total_page")
    @Expose
    public int totalPage;


    // Tab indices: 1 = today, 2 = upcoming, 3 = pending
    public int getPendingSize() {
        // Makes a single linear pass over leadDetails and counts entries whose tabIndex is 3. An
        // empty list gives 0, and so does a list with no tab 3 entries. For example, tab indices
        // [1, 3, 3, 2] give 2.
        int count = 0;
        for (LeadDetail leadDetail : leadDetails) {
            if (leadDetail.tabIndex == 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same scan as the pending counter, but it matches tabIndex 1. For [1, 3, 1, 2] it returns 2.
     */
    public int getTodaySize() {
        int count = 0;
        for (LeadDetail leadDetail : leadDetails) {
            if (leadDetail.tabIndex == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same scan, but it matches tabIndex 2. For [1, 3, 3, 2] it returns 1.
     */
    public int getUpcomingSize() {
        int count = 0;
        for (LeadDetail leadDetail : leadDetails) {
            if (leadDetail.tabIndex == 2) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts leads that are both in tab 3 and not yet seen. For leads (tab 3, seen), (tab 3,
     * unseen) and (tab 1, unseen) it returns 1. The list must not be null, because the for-each
     * loop throws NullPointerException on null.
     */
    public static int getPendingNewCount(List<LeadDetail> list){
        int count=0;
        for (LeadDetail data:list){
            if (data.tabIndex == 3 && !data.isSeen){
                count+=1;
            }
        }
        return count;
    }
    /**
     * Unseen count for tab 1, using the same two conditions as the pending version. Both must hold
     * for a lead to count.
     */
    public static int getTodayNewCount(List<LeadDetail> list){
        int count=0;
        for (LeadDetail data:list){
            if (data.tabIndex == 1 && !data.isSeen){
                count+=1;
            }
        }
        return count;
    }
    /**
     * Unseen count for tab 2. A seen lead in tab 2 is left out, and an unseen lead in another tab
     * is left out too.
     */
    public static int getUpcomingNewCount(List<LeadDetail> list){
        int count=0;
        for (LeadDetail data:list){
            if (data.tabIndex == 2 && !data.isSeen){
                count+=1;
            }
        }
        return count;
    }

    /**
     * Static form of the pending counter. It works on any caller-supplied list rather than this
     * object's leadDetails, and it needs a non-null list.
     */
    public static int getPendingSize(List<LeadDetail> list) {
        int count = 0;
        for (LeadDetail leadDetail : list) {
            if (leadDetail.tabIndex == 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * Static tab 1 counter over a caller-supplied, non-null list. An empty list gives 0.
     */
    public static int getTodaySize(List<LeadDetail> list) {
        int count = 0;
        for (LeadDetail leadDetail : list) {
            if (leadDetail.tabIndex == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Static tab 2 counter over a caller-supplied, non-null list.
     */
    public static int getUpcomingSize(List<LeadDetail> list) {
        int count = 0;
        for (LeadDetail leadDetail : list) {
            if (leadDetail.tabIndex == 2) {
                count++;
            }
        }
        return count;
    }


    /**
     * Source and priority ids for a lead. The parcel form writes priority first and source second,
     * which is the reverse of the field order here. The constructor reads in that same reversed
     * order.
     */
    public static class LeadData implements Parcelable {

        @SerializedName("lead_source_id")
        @Expose
        public String sourceId;

        @SerializedName("lead_priority_id")
        @Expose
        public String leadPriorityId;

        /**
         * A public no-arg constructor lets Gson build the object through the constructor, so the
         * field defaults apply.
         */
        public LeadData() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel. The other nested
            // types return 0 for the same reason.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, and readString returns it as null, so missing ids survive
            // the round trip.
            dest.writeString(this.leadPriorityId);
            dest.writeString(this.sourceId);
        }

        protected LeadData(Parcel in) {
            this.leadPriorityId= in.readString();
            this.sourceId=in.readString();
        }

        /**
         * Parcel locates this static CREATOR field when a LeadData is read with readParcelable or
         * created from a typed list.
         */
        public static final Creator<LeadData> CREATOR = new Creator<LeadData>() {
            @Override
            public LeadData createFromParcel(Parcel source) {
                return new LeadData(source);
            }

            @Override
            public LeadData[] newArray(int size) {
                return new LeadData[size];
            }
        };
    }

    /**
     * Latitude and longitude stored as floats, which give about seven significant digits. Both
     * stay 0 when the JSON leaves them out.
     */
    public static class CoOrdinates implements Parcelable {
        @SerializedName("latitude")
        @Expose
        public float latitude;
        @SerializedName("longitude")
        @Expose
        public float longitude;

        public CoOrdinates() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Latitude is written first and longitude second. The Parcel constructor reads them in
            // that same order.
            dest.writeFloat(this.latitude);
            dest.writeFloat(this.longitude);
        }

        protected CoOrdinates(Parcel in) {
            this.latitude = in.readFloat();
            this.longitude = in.readFloat();
        }

        public static final Creator<CoOrdinates> CREATOR = new Creator<CoOrdinates>() {
            @Override
            public CoOrdinates createFromParcel(Parcel source) {
                return new CoOrdinates(source);
            }

            @Override
            public CoOrdinates[] newArray(int size) {
                return new CoOrdinates[size];
            }
        };
    }

    /**
     * Five optional identity-document strings. Any of them may be null, and null is kept through
     * the parcel round trip.
     */
    public static class KycData implements Parcelable {
        @SerializedName("pan_id")
        @Expose
        public String panId;
        @SerializedName("aadhar_id")
        @Expose
        public String aadharId;
        @SerializedName("passport_id")
        @Expose
        public String passportId;
        @SerializedName("voter_id")
        @Expose
        public String voterId;
        @SerializedName("driver_license_id")
        @Expose
        public String driverLicenseId;

        public KycData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.panId);
            dest.writeString(this.aadharId);
            dest.writeString(this.passportId);
            dest.writeString(this.voterId);
            dest.writeString(this.driverLicenseId);
        }

        protected KycData(Parcel in) {
            this.panId = in.readString();
            this.aadharId = in.readString();
            this.passportId = in.readString();
            this.voterId = in.readString();
            this.driverLicenseId = in.readString();
        }

        public static final Creator<KycData> CREATOR = new Creator<KycData>() {
            @Override
            public KycData createFromParcel(Parcel source) {
                return new KycData(source);
            }

            @Override
            public KycData[] newArray(int size) {
                return new KycData[size];
            }
        };
    }

    /**
     * Agent and branch details for a lead. The parcel order begins with contact and then id, which
     * differs from the declaration order; the constructor mirrors it exactly.
     */
    public static class AgentData implements Parcelable {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("contact")
        @Expose
        public String contact;

        @SerializedName("branch_code")
        @Expose
        public String branchCode;

        @SerializedName("branch_name")
        @Expose
        public String branchName;

        @SerializedName("branch_city")
        @Expose
        public String branchCity;

        public AgentData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.contact);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.branchCode);
            dest.writeString(this.branchName);
            dest.writeString(this.branchCity);
        }

        protected AgentData(Parcel in) {
            this.contact = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.branchCode = in.readString();
            this.branchName = in.readString();
            this.branchCity = in.readString();
        }

        public static final Parcelable.Creator<AgentData> CREATOR = new Parcelable.Creator<AgentData>() {
            @Override
            public AgentData createFromParcel(Parcel source) {
                return new AgentData(source);
            }

            @Override
            public AgentData[] newArray(int size) {
                return new AgentData[size];
            }
        };
    }

    /**
     * Customer profile nested inside a lead. It holds the free-text address fields, location
     * coordinates, a photo list and KYC data.
     */
    public static class CustomerData implements Parcelable {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("contact")
        @Expose
        public String contact;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("landmark")
        @Expose
        public String landmark;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("pincode")
        @Expose
        public String pincode;
        @SerializedName("income_range")
        @Expose
        public String incomeRange;
        @SerializedName("income_profile")
        @Expose
        public String incomeProfile;

        @SerializedName("gps_address")
        @Expose
        public String gpsAddress;

        @SerializedName("location")
        @Expose
        public CoOrdinates location;

        @SerializedName(value = "client_photo_urls")
        @Expose
        public List<PhotoData> photoData = new ArrayList<>();

        @SerializedName("kyc_data")
        @Expose
        public KycData kycData;

        public CustomerData() {
        }

        /**
         * Returns true when at least one of the five address-like strings is non-null. Location
         * and photos are not considered. For example, only pincode set gives true, and all five
         * null gives false.
         */
        public boolean addressExists() {
            return address != null || gpsAddress != null || landmark != null
                    || pincode != null || city != null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.incomeProfile);
            dest.writeString(this.city);
            dest.writeString(this.name);
            // writeParcelable writes the class name before the object and also accepts null. The
            // matching readParcelable therefore needs a class loader that can find KycData.
            dest.writeParcelable(this.kycData, flags);
            dest.writeString(this.pincode);
            dest.writeString(this.contact);
            dest.writeString(this.address);
            dest.writeString(this.landmark);
            dest.writeString(this.id);
            dest.writeString(this.incomeRange);
            dest.writeString(this.gpsAddress);
            dest.writeParcelable(this.location, flags);
            // The photo list is written last. writeTypedList writes -1 for a null list, and
            // createTypedArrayList then returns null, so a null photo list stays null.
            dest.writeTypedList(this.photoData);
        }

        protected CustomerData(Parcel in) {
            this.incomeProfile = in.readString();
            this.city = in.readString();
            this.name = in.readString();
            // The class loader lets readParcelable resolve the KycData type whose name was written
            // by writeParcelable.
            this.kycData = in.readParcelable(KycData.class.getClassLoader());
            this.pincode = in.readString();
            this.contact = in.readString();
            this.address = in.readString();
            this.landmark = in.readString();
            this.id = in.readString();
            this.incomeRange = in.readString();
            this.gpsAddress = in.readString();
            this.location = in.readParcelable(CoOrdinates.class.getClassLoader());
            // PhotoData.CREATOR rebuilds each element in the order the typed list was written.
            this.photoData = in.createTypedArrayList(PhotoData.CREATOR);
        }

        public static final Creator<CustomerData> CREATOR = new Creator<CustomerData>() {
            @Override
            public CustomerData createFromParcel(Parcel source) {
                return new CustomerData(source);
            }

            @Override
            public CustomerData[] newArray(int size) {
                return new CustomerData[size];
            }
        };
    }

    /**
     * Pairs a dynamic form schema with its filled-in values. Values are typed as Object, so a
     * hand-written key/value format is used to parcel them.
     */
    public static class LeadAdditionalCard implements Parcelable {

        @SerializedName(value = "form_data")
        @Expose
        public HashMap<String, Object> formData;

        @SerializedName(value = "form_schema")
        @Expose
        public EzFormResponse formSchema;

        /**
         * The only constructor that is not for parcels takes both parts. Either part may be null.
         */
        public LeadAdditionalCard(EzFormResponse formSchema, HashMap<String, Object> formData) {
            this.formSchema = formSchema;
            this.formData = formData;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The schema is written first as a parcelable. It can be null.
            dest.writeParcelable(this.formSchema, flags);

            // A size of -1 marks a null map
            if (this.formData != null) {
                // Writes the entry count, then each key followed by its value. writeValue supports
                // only the value types Parcel knows, and any other type throws a RuntimeException
                // while writing. For example, {a=1, b="x"} becomes 2, "a", 1, "b", "x".
                dest.writeInt(this.formData.size());

                for (Map.Entry<String, Object> entry : this.formData.entrySet()) {
                    dest.writeString(entry.getKey());
                    dest.writeValue(entry.getValue());
                }
            } else {
                dest.writeInt(-1);
            }
        }


        protected LeadAdditionalCard(Parcel source) {
            // Reads the schema back first, matching the writer's order.
            this.formSchema = source.readParcelable(EzFormResponse.class.getClassLoader());
            // The count is read before the entries, so the loop knows how many key/value pairs
            // follow.
            int mapSize = source.readInt();

            // A count of -1 gives a null map and any count of 0 or more gives a map pre-sized to
            // that count. The guard below then skips the loop for a null map.
            this.formData = mapSize > -1 ? new HashMap<>(mapSize) : null;

            if (mapSize > -1) {
                for (int idx = 0; idx < mapSize; ++idx) {
                    String key = source.readString();
                    // readValue needs a class loader so that parcelable values stored in the map
                    // can be rebuilt.
                    Object val = source.readValue(LeadAdditionalCard.class.getClassLoader());
                    formData.put(key, val);
                }
            }
        }

        public static final Creator<LeadAdditionalCard> CREATOR = new Creator<LeadAdditionalCard>() {
            @Override
            public LeadAdditionalCard createFromParcel(Parcel source) {
                return new LeadAdditionalCard(source);
            }

            @Override
            public LeadAdditionalCard[] newArray(int size) {
                return new LeadAdditionalCard[size];
            }
        };
    }

    /**
     * Product choice attached to a lead. The int amount and LTV fields default to 0, and the
     * additional-info object may be null.
     */
    public static class ProductData implements Parcelable {
        @SerializedName("tech_product_name")
        @Expose
        public String subProductName;
        @SerializedName("tech_product_id")
        @Expose
        public String subProductId;
        @SerializedName("display_product_name")
        @Expose
        public String displayProductName;
        @SerializedName("display_product_id")
        @Expose
        public String displayProductId;
        @SerializedName("loan_amount")
        @Expose
        public int loanAmount;
        @SerializedName("none_of_the_above")
        @Expose
        public String displayProductSub;
        @SerializedName("customer_profile")
        @Expose
        public String customerProfile;
        @SerializedName("product_additional_info")
        @Expose
        public SelfLead.ProductAdditionalInfo additionalInfo;

        @SerializedName(value = "ltv_value")
        @Expose
        public int ltvValue;

        public SelfLead.ProductAdditionalInfo getAdditionalInfo() {
            return additionalInfo;
        }

        public ProductData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ints and strings are interleaved here, and the constructor must read them with the
            // same types in the same order. Swapping readInt and readString would misread every
            // later field.
            dest.writeString(this.displayProductName);
            dest.writeInt(this.loanAmount);
            dest.writeString(this.displayProductId);
            dest.writeInt(this.ltvValue);
            dest.writeString(this.customerProfile);
            dest.writeString(this.displayProductSub);
            dest.writeString(this.subProductName);
            dest.writeString(this.subProductId);
            // Additional info is written last and can be null. It is read last with its own class
            // loader.
            dest.writeParcelable(this.additionalInfo, flags);
        }

        protected ProductData(Parcel in) {
            this.displayProductName = in.readString();
            this.loanAmount = in.readInt();
            this.displayProductId = in.readString();
            this.ltvValue = in.readInt();
            this.customerProfile = in.readString();
            this.displayProductSub = in.readString();
            this.subProductName = in.readString();
            this.subProductId = in.readString();
            this.additionalInfo = in.readParcelable(SelfLead.ProductAdditionalInfo.class.getClassLoader());
        }


        public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
            @Override
            public ProductData createFromParcel(Parcel source) {
                return new ProductData(source);
            }

            @Override
            public ProductData[] newArray(int size) {
                return new ProductData[size];
            }
        };
    }

    /**
     * One lead row. It extends BaseObservable so that the setters below can notify data-binding
     * observers, and it is Parcelable so the whole nested tree can be passed in a Parcel.
     */
    public static class LeadDetail extends BaseObservable implements Parcelable {

        @SerializedName("lead_id")
        @Expose
        public String leadId;
        @SerializedName("status_id")
        @Expose
        public String statusId;
        @SerializedName("status_name")
        @Expose
        public String statusLabel;

        /**
         * Mapped from follow_allowed. Like the other booleans, it becomes false when the key is
         * missing.
         */
        @SerializedName("follow_allowed")
        @Expose
        public boolean followAllowed;

        @SerializedName("fos_reason_id")
        @Expose
        public String fosReasonId;

        @SerializedName("lead_code")
        @Expose
        public String leadCode;

        @SerializedName("comments")
        @Expose
        public String comments;

        @SerializedName("status_color")
        @Expose
        public String colorHex;
        @SerializedName("is_seen")
        @Expose
        public boolean isSeen;

        @SerializedName("agent_data")
        @Expose
        public AgentData agentData;
        @SerializedName("customer_data")
        @Expose
        public CustomerData customerData;

        @SerializedName("self_referred_lead")
        @Expose
        public boolean isLeadSelfReferred;

        @SerializedName("lead_data")
        @Expose
        public LeadData leadData;

        @SerializedName("product_data")
        @Expose
        public ProductData productData;

        /**
         * A raw long timestamp from the JSON. Its unit is not set anywhere here.
         */
        @SerializedName("follow_time")
        @Expose
        public long followTime;

        @SerializedName("edit_not_allowed")
        @Expose
        public boolean notEditable;

        /**
         * Maps the JSON sort_time value into createdAt.
         */
        @SerializedName("sort_time")
        @Expose
        public long createdAt;

        @SerializedName("tech_status_name")
        @Expose
        public String auName;

        @SerializedName("tele_reason_id")
        @Expose
        public String teleReasonId;

        /**
         * Tab bucket read by every counter in LeadsList. An absent key leaves it at 0, which none
         * of the counters match.
         */
        @SerializedName("tab_index")
        @Expose
        public int tabIndex;

        /**
         * Being transient, this field is skipped by Gson by default. writeToParcel does not write
         * it either, so after a parcel round trip it is false.
         */
        private transient boolean showRejectedReason;

        @SerializedName("card_title")
        @Expose
        public String incentiveDetailCardLabel;

        @SerializedName("card_msg")
        @Expose
        public String incentiveDetailCardMsg;

        @SerializedName("follow_type_id")
        public String followTypeId;

        @SerializedName("human_lead_id")
        public String humanLeadId;

        public LeadDetail() {
        }

        public String getColorHex() {
            return colorHex;
        }

        public long getFollowTime() {
            return followTime;
        }

        public String getFosReasonId() {
            return fosReasonId;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        /**
         * Derived from the two reason ids rather than from the stored flag. It is true when either
         * id is non-null. For example, fos "4" and tele null give true, and both null give false.
         */
        public boolean isShowRejectedReason() {
            return fosReasonId != null || teleReasonId != null;
        }

        /**
         * Each setter stores its value and then calls notifyPropertyChanged with a fixed numeric
         * id. Binding expressions registered for that id then refresh.
         */
        public void setColorHex(String colorHex) {
            this.colorHex = colorHex;
            notifyPropertyChanged(36);
        }

        public void setFollowTime(long followTime) {
            this.followTime = followTime;
            notifyPropertyChanged(29);
        }

        public void setFosReasonId(String fosReasonId) {
            this.fosReasonId = fosReasonId;
            notifyPropertyChanged(14);
        }

        public void setShowRejectedReason(boolean showRejectedReason) {
            this.showRejectedReason = showRejectedReason;
            notifyPropertyChanged(17);
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
            notifyPropertyChanged(30);
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
            notifyPropertyChanged(26);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 24 values: every field except the transient flag. Nested objects go through
         * writeParcelable and booleans are written as single bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.agentData, flags);
            dest.writeString(this.leadId);
            dest.writeString(this.statusLabel);
            dest.writeString(this.colorHex);
            dest.writeString(this.statusId);
            // A boolean becomes byte 1 or 0, and the reader treats any non-zero byte as true.
            dest.writeByte(this.isSeen ? (byte) 1 : (byte) 0);
            dest.writeByte(this.followAllowed ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.customerData, flags);
            dest.writeString(this.comments);
            dest.writeString(this.leadCode);
            dest.writeParcelable(this.productData, flags);
            dest.writeLong(this.followTime);
            dest.writeByte(this.notEditable ? (byte) 1 : (byte) 0);
            dest.writeLong(this.createdAt);
            dest.writeString(this.auName);
            dest.writeString(this.fosReasonId);
            dest.writeString(this.teleReasonId);
            dest.writeInt(this.tabIndex);
            dest.writeParcelable(this.leadData, flags);
            dest.writeString(this.followTypeId);
            dest.writeString(this.humanLeadId);
            dest.writeByte(this.isLeadSelfReferred ? (byte) 1 : (byte) 0);
            dest.writeString(this.incentiveDetailCardLabel);
            dest.writeString(this.incentiveDetailCardMsg);
        }

        protected LeadDetail(Parcel in) {
            // Reads in exactly the writer's sequence. Adding a field means inserting it at the
            // same position in both methods.
            this.agentData = in.readParcelable(AgentData.class.getClassLoader());
            this.leadId = in.readString();
            this.statusLabel = in.readString();
            this.colorHex = in.readString();
            this.statusId = in.readString();
            this.isSeen = in.readByte() != 0;
            this.followAllowed = in.readByte() != 0;
            this.customerData = in.readParcelable(CustomerData.class.getClassLoader());
            this.comments = in.readString();
            this.leadCode = in.readString();
            this.productData = in.readParcelable(ProductData.class.getClassLoader());
            this.followTime = in.readLong();
            this.notEditable = in.readByte() != 0;
            this.createdAt = in.readLong();
            this.auName = in.readString();
            this.fosReasonId = in.readString();
            this.teleReasonId = in.readString();
            // tabIndex is read as an int between the two reason strings and the lead data, exactly
            // where the writer placed it.
            this.tabIndex = in.readInt();
            this.leadData = in.readParcelable(LeadData.class.getClassLoader());
            this.followTypeId = in.readString();
            this.humanLeadId = in.readString();
            this.isLeadSelfReferred = in.readByte() != 0;
            this.incentiveDetailCardLabel = in.readString();
            this.incentiveDetailCardMsg = in.readString();
        }

        public static final Parcelable.Creator<LeadDetail> CREATOR = new Parcelable.Creator<LeadDetail>() {
            @Override
            public LeadDetail createFromParcel(Parcel source) {
                return new LeadDetail(source);
            }

            @Override
            public LeadDetail[] newArray(int size) {
                return new LeadDetail[size];
            }
        };
    }

    /**
     * One customer photo entry, rebuilt from a typed list inside CustomerData.
     */
    public static class PhotoData implements Parcelable {

        @SerializedName(value = "description")
        @Expose
        public String description;

        @SerializedName(value = "tag")
        @Expose
        public String tag;

        @SerializedName(value = "url")
        @Expose
        public String url;

        public PhotoData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.description);
            dest.writeString(this.tag);
            dest.writeString(this.url);
        }

        protected PhotoData(Parcel in) {
            this.description = in.readString();
            this.tag = in.readString();
            this.url = in.readString();
        }

        public static final Creator<PhotoData> CREATOR = new Creator<PhotoData>() {
            @Override
            public PhotoData createFromParcel(Parcel source) {
                return new PhotoData(source);
            }

            @Override
            public PhotoData[] newArray(int size) {
                return new PhotoData[size];
            }
        };

    }

    /**
     * One follow-type choice taken from follow_type_list. defaultType marks the option flagged as
     * the default in the JSON.
     */
    public static class RadioItem implements Parcelable {

        @SerializedName(value = "id")
        @Expose
        public String id;

        @SerializedName(value = "follow_type_value")
        @Expose
        public String display;

        @SerializedName(value = "is_default")
        @Expose
        public boolean defaultType;

        public RadioItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Display text is written before id here, and the reader follows the same order.
            dest.writeString(this.display);
            dest.writeString(this.id);
            dest.writeByte(this.defaultType ? (byte) 1 : (byte) 0);
        }

        protected RadioItem(Parcel in) {
            this.display = in.readString();
            this.id = in.readString();
            this.defaultType = in.readByte() != 0;
        }

        public static final Creator<RadioItem> CREATOR = new Creator<RadioItem>() {
            @Override
            public RadioItem createFromParcel(Parcel source) {
                return new RadioItem(source);
            }

            @Override
            public RadioItem[] newArray(int size) {
                return new RadioItem[size];
            }
        };
    }

    /**
     * One entry of status_list. The two boolean flags are written before the strings, and the
     * constructor reads them back in that order.
     */
    public static class StatusType implements Parcelable {

        @SerializedName(value = "id")
        @Expose
        public String id;
        @SerializedName(value = "name")
        @Expose
        public String name;
        @SerializedName(value = "color")
        @Expose
        public String color;
        @SerializedName(value = "follow_allowed")
        @Expose
        public boolean followAllowed;
        @SerializedName(value = "edit_not_allowed")
        @Expose
        public boolean editNotAllowed;

        @SerializedName(value = "partner_app_display_name")
        @Expose
        public String partnerAppDisplayName;

        public StatusType() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.editNotAllowed ? (byte) 1 : (byte) 0);
            dest.writeByte(this.followAllowed ? (byte) 1 : (byte) 0);
            dest.writeString(this.partnerAppDisplayName);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.color);
        }

        protected StatusType(Parcel in) {
            this.editNotAllowed = in.readByte() != 0;
            this.followAllowed = in.readByte() != 0;
            this.partnerAppDisplayName = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.color = in.readString();
        }

        public static final Parcelable.Creator<StatusType> CREATOR = new Parcelable.Creator<StatusType>() {
            @Override
            public StatusType createFromParcel(Parcel source) {
                return new StatusType(source);
            }

            @Override
            public StatusType[] newArray(int size) {
                return new StatusType[size];
            }
        };
    }


    /**
     * A reason entry. Its id is the value that the rejected_reason adapter compares against a
     * lead's FOS and tele reason ids.
     */
    public static class SubStates implements Parcelable {

        @SerializedName(value = "id")
        @Expose
        public String id;
        @SerializedName(value = "status_id")
        @Expose
        public String statusId;
        @SerializedName(value = "reason")
        @Expose
        public String reason;
        @SerializedName(value = "fos")
        @Expose
        public boolean showReason;

        @SerializedName(value = "comment_required")
        @Expose
        public boolean commentRequired;


        @SerializedName(value = "tele_caller")
        public boolean teleCaller;

        public SubStates() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Three strings followed by three boolean bytes. The constructor reads them back in the
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.statusId);
            dest.writeString(this.reason);
            dest.writeByte(this.showReason ? (byte) 1 : (byte) 0);
            dest.writeByte(this.commentRequired ? (byte) 1 : (byte) 0);
            dest.writeByte(this.teleCaller ? (byte) 1 : (byte) 0);
        }

        protected SubStates(Parcel in) {
            this.id = in.readString();
            this.statusId = in.readString();
            this.reason = in.readString();
            this.showReason = in.readByte() != 0;
            this.commentRequired = in.readByte() != 0;
            this.teleCaller = in.readByte() != 0;
        }

        public static final Parcelable.Creator<SubStates> CREATOR = new Parcelable.Creator<SubStates>() {
            @Override
            public SubStates createFromParcel(Parcel source) {
                return new SubStates(source);
            }

            @Override
            public SubStates[] newArray(int size) {
                return new SubStates[size];
            }
        };
    }


    // The tele reason, when it matches, takes precedence over the FOS reason
    @BindingAdapter("rejected_reason")
    public static void rejectedReason(View view, String fosReason, String teleReason) {
        // The reasons come from LocalDataCache rather than from a response object. When the cache
        // gives null, the adapter logs an error and returns, and the view's visibility and text
        // stay as they were.
        ArrayList<SubStates> list = LocalDataCache.getReasonTypes();
        if (list == null) {
            Logger.logError("Binding", "Null reasons list");
            return;
        }
        String reason = null;
        // The loop does not break, so if several entries share an id, the last one wins. Each
        // entry's id is dereferenced, so entries need non-null ids.
        if (fosReason != null) {
            for (SubStates s : list) {
                if (s.id.equals(fosReason)) {
                    reason = s.reason;
                }
            }
        }
        // This second pass runs after the FOS pass and can overwrite its result. When the tele id
        // matches nothing, the FOS reason stays.
        if (teleReason != null) {
            for (SubStates s : list) {
                if (s.id.equals(teleReason)) {
                    reason = s.reason;
                }
            }
        }
        // With fos "5" matching an entry whose reason is "Busy", and tele null, the view becomes
        // visible with the prefix string followed by "Busy". When neither id matches, the view is
        // hidden with GONE, which removes it from layout.
        if (reason != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(view.getResources().getString(R.string.reason_prefix) + reason);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one address line for a lead. A null lead returns at once and leaves the view
     * unchanged.
     */
    @BindingAdapter("customer_address")
    public static void address(View view, LeadDetail leadDetail) {
        if (leadDetail == null) return;
        // The typed address comes first, then gpsAddress, then the literal "N/A". For example,
        // address null and gpsAddress "Near station" shows "Near station". Landmark, city and
        // pincode are never shown here.
        if (leadDetail.customerData.address != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(leadDetail.customerData.address);
        } else if (leadDetail.customerData.gpsAddress != null) {
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText(leadDetail.customerData.gpsAddress);
        } else {
            // Every branch sets VISIBLE, so once a lead is bound the view stays shown even when it
            // only reads "N/A".
            view.setVisibility(View.VISIBLE);
            ((TextView) view).setText("N/A");
        }
    }
}
