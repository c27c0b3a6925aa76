/*
 * Gson model for the help contacts of one product: the product name plus a list of title, contact
 * and name entries.
 */
package com.lorvovex.partnerapp.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GlobalHelpResponse {

    @SerializedName("product_name")
    @Expose
    public String productName;

    @SerializedName("details")
    @Expose
    public List<Detail> details = new ArrayList<>();

    public static class Detail {
        @SerializedName("title")
        @Expose
        public String title;

        @SerializedName("contact")
        @Expose
        public String contact;

        @SerializedName("name")
        @Expose
        public String name;

    }
}
