/*
 * Gson model for the help screen: a list of contact entries under "help_data" and a list of user
 * manual links, each with title, url and description.
 */
package com.lorvovex.partnerapp.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HelpResponse {

    public static class HelpContactItem {
        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("contact")
        public String contact;

        @Expose
        @SerializedName("name")
        public String name;

    }

    public static class UrlUserManuals{

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("url")
        public String url;

        @Expose
        @SerializedName("description")
        public String description;

    }

    /**
     * No default value, so it stays null when "url_user_manuals" is absent, whereas contactsList
     * starts as an empty list.
     */
    @SerializedName("url_user_manuals")
    public ArrayList<UrlUserManuals> urlUserManuals;

    @SerializedName("help_data")
    @Expose
    public ArrayList<HelpContactItem> contactsList = new ArrayList<>();
}
