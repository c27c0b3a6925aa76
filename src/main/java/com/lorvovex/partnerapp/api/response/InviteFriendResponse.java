/*
 * Carries the texts returned for inviting a friend: a title and message to display, a referral
 * code, and a message to share. Each is mapped by @SerializedName and read only through its
 * getter, and any missing key leaves that field null.
 */
package com.lorvovex.partnerapp.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteFriendResponse {

    @SerializedName("display_msg")
    @Expose
    private String displayMessageBody;

    @SerializedName("display_title")
    @Expose
    private String displayTitle;

    @SerializedName("referral_code")
    @Expose
    private String referrerCode;

    @SerializedName("share_msg")
    @Expose
    private String sharedText;

    public String getDisplayMessageBody() {
        return displayMessageBody;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public String getSharedText() {
        return sharedText;
    }
}
