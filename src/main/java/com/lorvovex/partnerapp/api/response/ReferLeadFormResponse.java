/*
 * Wraps the refer-lead form reply: an inner object under "refer_lead_form" that carries a form id
 * and its schema as an EzFormResponse. If that key is missing, referLeadForm stays null.
 */
package com.lorvovex.partnerapp.api.response;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferLeadFormResponse {

  @SerializedName("refer_lead_form")
  @Expose
  public ReferLeadForm referLeadForm;

  public static class ReferLeadForm {

    @SerializedName("form_id")
    @Expose
    public String primaryFormId;

    @SerializedName("form_schema")
    @Expose
    public EzFormResponse primaryFormSchema;
  }
}
