/*
 * Gson model for a response carrying a download link.
 */
package com.lorvovex.partnerapp.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadResponse {

    @SerializedName("link")
    @Expose
    public String path;

    /**
     * Transient, so Gson neither reads nor writes it.
     */
    public transient String latestVersion;
}
