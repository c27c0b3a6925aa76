/*
 * Wraps the dynamic form definition sent under the "form_schema" key so Gson can map it to
 * EzFormResponse.
 */
package com.lorvovex.partnerapp.api.response;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormSchemaResponse {
    @Expose
    @SerializedName("form_schema")
    public EzFormResponse formResponse;

}
