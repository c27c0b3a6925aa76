/*
 * Generic envelope of status code, message and payload; Gson fills data as T only when given the
 * full parameterized type.
 */
package com.lorvovex.partnerapp.api.response;

import com.google.gson.annotations.SerializedName;

public class GenericResponse<T> {

    @SerializedName("status")
    public int status;
    @SerializedName("msg")
    public String message;

    @SerializedName("data")
    public T data;
}
