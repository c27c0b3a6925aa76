/*
 * Request model for a lead the user creates themselves, read by Gson and also passed through a
 * Parcel. isSelfLead defaults to true, and productAdditionalInfo is built eagerly, with each of
 * its KeyValue fields also pre-built. Gson sends only the @Expose fields, while the Parcel layout
 * is a fixed sequence that writeToParcel and the Parcel constructor must follow field for field.
 * additionalInfoExists and KeyValue.hasData together decide whether any optional business detail
 * was entered.
 */
package com.lorvovex.partnerapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SelfLead implements Parcelable {
    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("contact")
    public String contact;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * Defaults to true for every new instance; the Parcel path restores whatever was written,
     * encoded as a byte.
     */
    @Expose
    @SerializedName("is_self_lead")
    public boolean isSelfLead = true;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("product_name")
    public String productName;

    @Expose
    @SerializedName("product_id")
    public String productId;

    @Expose
    @SerializedName("lead_priority_id")
    public String leadPriorityId;

    @Expose
    @SerializedName("lead_source_id")
    public String leadSourceId;

    /**
     * Created up front so callers can set nested fields without a null check.
     */
    @Expose
    @SerializedName("product_additional_info")
    public ProductAdditionalInfo productAdditionalInfo = new ProductAdditionalInfo();

    /**
     * Reuses the LocationData type from AddLead, so both lead models share one location JSON shape
     * and Parcel layout.
     */
    @Expose
    @SerializedName("location")
    public AddLead.LocationData location;

    @Expose
    @SerializedName("follow_up")
    public long time;

    @Expose
    @SerializedName("action_time")
    public long currentTime;

    @Expose
    @SerializedName("geocoded_address")
    public String geoAddress;

    /**
     * Sent as client_photo_tags, but not written to the Parcel, so a copy rebuilt from a Parcel
     * has this field null.
     */
    @Expose
    @SerializedName("client_photo_tags")
    public Map<String, String> images;

    @Expose
    @SerializedName("lead_unique_id")
    public String uniqueId;

    /**
     * Transient: Gson ignores these and writeToParcel does not write them, so a rebuilt copy has
     * all five at zero.
     */
    public transient int year;
    public transient int month;
    public transient int dayOfMonth;
    public transient int hourOfDay;
    public transient int minute;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sixteen values written in a fixed order. Any field added, removed or moved here must be
        // matched at the same position in the Parcel constructor, or every later read gets the
        // wrong data.
        dest.writeString(this.type);
        dest.writeString(this.contact);
        dest.writeString(this.name);
        // A boolean travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isSelfLead ? (byte) 1 : (byte) 0);
        dest.writeString(this.city);
        dest.writeString(this.address);
        dest.writeString(this.productName);
        dest.writeString(this.productId);
        dest.writeString(this.leadPriorityId);
        dest.writeString(this.leadSourceId);
        // The nested parcelables are written with their class names, so on reading each needs a
        // class loader that can resolve its type.
        dest.writeParcelable(this.productAdditionalInfo, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeLong(this.time);
        dest.writeLong(this.currentTime);
        dest.writeString(this.geoAddress);
        dest.writeString(this.uniqueId);
    }

    public SelfLead() {
    }

    protected SelfLead(Parcel in) {
        this.type = in.readString();
        this.contact = in.readString();
        this.name = in.readString();
        this.isSelfLead = in.readByte() != 0;
        this.city = in.readString();
        this.address = in.readString();
        this.productName = in.readString();
        this.productId = in.readString();
        this.leadPriorityId = in.readString();
        this.leadSourceId = in.readString();
        // Reads back in exactly the order writeToParcel used. The class loaders let readParcelable
        // find the nested Creator for each type.
        this.productAdditionalInfo = in.readParcelable(ProductAdditionalInfo.class.getClassLoader());
        this.location = in.readParcelable(AddLead.LocationData.class.getClassLoader());
        this.time = in.readLong();
        this.currentTime = in.readLong();
        this.geoAddress = in.readString();
        this.uniqueId = in.readString();
    }

    public static final Creator<SelfLead> CREATOR = new Creator<SelfLead>() {
        @Override
        public SelfLead createFromParcel(Parcel source) {
            return new SelfLead(source);
        }

        @Override
        public SelfLead[] newArray(int size) {
            return new SelfLead[size];
        }
    };

    /**
     * Optional business details sent under product_additional_info. Free-text answers are plain
     * strings, while choice answers are KeyValue pairs that start out non-null.
     */
    public static class ProductAdditionalInfo implements Parcelable {
        @Expose
        @SerializedName("loan_amount")
        public String loanAmount;

        @Expose
        @SerializedName("business_owner_name")
        public String businessOwnerName;

        @Expose
        @SerializedName("business_type")
        public String businessType;

        @Expose
        @SerializedName("business_monthly_turnover")
        public KeyValue businessMonthlyTurnover = new KeyValue();

        @Expose
        @SerializedName("avg_daily_customer")
        public KeyValue avgDailyCustomer = new KeyValue();

        @Expose
        @SerializedName("business_emp_count")
        public KeyValue businessEmpCount = new KeyValue();

        @Expose
        @SerializedName("commercial_realestate_ownership")
        public KeyValue commercialRealestateOwnership = new KeyValue();

        @Expose
        @SerializedName("residence_realestate_ownership")
        public KeyValue residenceRealestateOwnership = new KeyValue();

        @Expose
        @SerializedName("age_business")
        public KeyValue ageBusiness = new KeyValue();

        @Expose
        @SerializedName("is_alternate_income_exists")
        public KeyValue isAlternateIncomeExists = new KeyValue();

        @Expose
        @SerializedName("alternate_income_source")
        public String alternateIncomeSource;

        @Expose
        @SerializedName("accept_plastic_payments")
        public KeyValue acceptPlasticPayments = new KeyValue();

        @Expose
        @SerializedName("business_peak_season")
        public KeyValue businessPeakSeason = new KeyValue();

        @Expose
        @SerializedName("other_existing_credit")
        public KeyValue otherExistingCredit = new KeyValue();

        @Expose
        @SerializedName("type_loan_taken")
        public String typeLoanTaken;

        @Expose
        @SerializedName("landmark")
        public String landmark;

        /**
         * True as soon as any one string field is non-null or any KeyValue has data. For example,
         * only landmark set gives true, and so does one KeyValue whose id is 3 but whose value is
         * null. The result is false only when every string is null and every KeyValue has both
         * parts null.
         */
        public boolean additionalInfoExists() {
            return loanAmount != null || businessOwnerName != null || businessType != null || landmark != null ||
                    typeLoanTaken != null || alternateIncomeSource != null || businessMonthlyTurnover.hasData()
                    || avgDailyCustomer.hasData() || businessEmpCount.hasData() || commercialRealestateOwnership.hasData()
                    || residenceRealestateOwnership.hasData() || ageBusiness.hasData() || isAlternateIncomeExists.hasData()
                    || acceptPlasticPayments.hasData() || businessPeakSeason.hasData() || otherExistingCredit.hasData();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and KeyValues are interleaved here; alternateIncomeSource sits between
            // isAlternateIncomeExists and acceptPlasticPayments. The constructor below must follow
            // this exact sequence.
            dest.writeString(this.loanAmount);
            dest.writeString(this.businessOwnerName);
            dest.writeString(this.businessType);
            dest.writeParcelable(this.businessMonthlyTurnover, flags);
            dest.writeParcelable(this.avgDailyCustomer, flags);
            dest.writeParcelable(this.businessEmpCount, flags);
            dest.writeParcelable(this.commercialRealestateOwnership, flags);
            dest.writeParcelable(this.residenceRealestateOwnership, flags);
            dest.writeParcelable(this.ageBusiness, flags);
            dest.writeParcelable(this.isAlternateIncomeExists, flags);
            dest.writeString(this.alternateIncomeSource);
            dest.writeParcelable(this.acceptPlasticPayments, flags);
            dest.writeParcelable(this.businessPeakSeason, flags);
            dest.writeParcelable(this.otherExistingCredit, flags);
            dest.writeString(this.typeLoanTaken);
            dest.writeString(this.landmark);
        }

        public ProductAdditionalInfo() {
        }

        /**
         * Mirrors the write order above, one read per field; skipping or reordering a read shifts
         * every value after it.
         */
        protected ProductAdditionalInfo(Parcel in) {
            this.loanAmount = in.readString();
            this.businessOwnerName = in.readString();
            this.businessType = in.readString();
            this.businessMonthlyTurnover = in.readParcelable(KeyValue.class.getClassLoader());
            this.avgDailyCustomer = in.readParcelable(KeyValue.class.getClassLoader());
            this.businessEmpCount = in.readParcelable(KeyValue.class.getClassLoader());
            this.commercialRealestateOwnership = in.readParcelable(KeyValue.class.getClassLoader());
            this.residenceRealestateOwnership = in.readParcelable(KeyValue.class.getClassLoader());
            this.ageBusiness = in.readParcelable(KeyValue.class.getClassLoader());
            this.isAlternateIncomeExists = in.readParcelable(KeyValue.class.getClassLoader());
            this.alternateIncomeSource = in.readString();
            this.acceptPlasticPayments = in.readParcelable(KeyValue.class.getClassLoader());
            this.businessPeakSeason = in.readParcelable(KeyValue.class.getClassLoader());
            this.otherExistingCredit = in.readParcelable(KeyValue.class.getClassLoader());
            this.typeLoanTaken = in.readString();
            this.landmark = in.readString();
        }

        public static final Creator<ProductAdditionalInfo> CREATOR = new Creator<ProductAdditionalInfo>() {
            @Override
            public ProductAdditionalInfo createFromParcel(Parcel source) {
                return new ProductAdditionalInfo(source);
            }

            @Override
            public ProductAdditionalInfo[] newArray(int size) {
                return new ProductAdditionalInfo[size];
            }
        };

        /**
         * An id and value pair for a choice answer, sent as id and value. The Parcel layout is id
         * then value.
         */
        public static class KeyValue implements Parcelable {
            @Expose
            @SerializedName("id")
            public String id;

            @Expose
            @SerializedName("value")
            public String value;

            public KeyValue() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.value);
            }

            protected KeyValue(Parcel in) {
                this.id = in.readString();
                this.value = in.readString();
            }

            public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
                @Override
                public KeyValue createFromParcel(Parcel source) {
                    return new KeyValue(source);
                }

                @Override
                public KeyValue[] newArray(int size) {
                    return new KeyValue[size];
                }
            };

            /**
             * A pair counts as filled when either part is non-null; an empty string still counts,
             * because only null is checked.
             */
            public boolean hasData() {
                return id != null || value != null;
            }
        }
    }
}
