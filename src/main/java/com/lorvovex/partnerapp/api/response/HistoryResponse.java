/*
 * Gson model for a history in two lists: plain action entries under "action_data" and update
 * entries under "update_data". Each update also carries its changed fields as name, value and
 * value type. All three lists start empty, so absent keys give empty lists instead of null.
 */
package com.lorvovex.partnerapp.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HistoryResponse {

    @SerializedName("action_data")
    @Expose
    public List<CrossLeadHistoryElement> actionData = new ArrayList<>();

    @SerializedName("update_data")
    @Expose
    public List<AssignedLeadHistoryElement> updateData = new ArrayList<>();

    public static class AssignedLeadHistoryElement {
        @Expose
        @SerializedName("action")
        public String action;

        /**
         * Primitive long, so an absent "time" key leaves 0.
         */
        @Expose
        @SerializedName("time")
        public long time;

        @Expose
        @SerializedName("action_by")
        public String actionBy;

        @Expose
        @SerializedName("data")
        public List<AssignedHistoryAction> data = new ArrayList<>();
    }

    public static class CrossLeadHistoryElement {
        @Expose
        @SerializedName("action")
        public String action;

        @Expose
        @SerializedName("time")
        public long time;

        @Expose
        @SerializedName("action_by")
        public String actionBy;
    }

    public static class AssignedHistoryAction {
        /**
         * Compared against valueType to pick out field values of the "datetime" type.
         */
        public static final String VALUE_TYPE_DATE_TIME = "datetime";

        @Expose
        @SerializedName("field_name")
        public String fieldName;

        @Expose
        @SerializedName("field_value")
        public String fieldValue;

        @Expose
        @SerializedName("value_type")
        public String valueType;
    }
}
