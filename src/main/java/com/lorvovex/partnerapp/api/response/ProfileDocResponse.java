/*
 * Holds one profile document reply: the entered values as a loose map, the form schema as an
 * EzFormResponse, its schema id, a verified flag and a message.
 */
package com.lorvovex.partnerapp.api.response;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ProfileDocResponse {

  @SerializedName("form_data")
  @Expose
  public Map<String, Object> formData;

  @SerializedName("form_schema")
  @Expose
  public EzFormResponse formSchema;

  @SerializedName("form_schema_id")
  @Expose
  public String schemaId;

  @SerializedName("verified")
  @Expose
  public boolean verified;

  @SerializedName("message")
  @Expose
  public String message;
}
