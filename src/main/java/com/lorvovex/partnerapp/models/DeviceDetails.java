/*
 * Gson payload describing the device. Brand, manufacturer, hardware, device, model, fingerprint
 * and product are copied from android.os.Build when the object is created. fcmId comes from the
 * constructor, while serialNo, deviceId and hyperTrackDeviceId start as null until a caller
 * assigns them.
 */
package com.lorvovex.partnerapp.models;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceDetails {
    @Expose
    @SerializedName("app_version")
    public String appVersion = "2.29";

    @Expose
    @SerializedName("fcm_registration_id")
    public String fcmId;

    @Expose
    @SerializedName("hypertrack_device_id")
    public String hyperTrackDeviceId;

    @Expose
    @SerializedName("brand")
    public String brand = Build.BRAND;

    @Expose
    @SerializedName("serial_no")
    public String serialNo;

    @Expose
    @SerializedName("manufacturer")
    public String manufacturer = Build.MANUFACTURER;

    @Expose
    @SerializedName("hardware")
    public String hardware = Build.HARDWARE;

    @Expose
    @SerializedName("device_id")
    public String deviceId;

    @Expose
    @SerializedName("device")
    public String device = Build.DEVICE;

    @Expose
    @SerializedName("model")
    public String model = Build.MODEL;

    @Expose
    @SerializedName("fingerprint")
    public String fingerprint = Build.FINGERPRINT;

    @Expose
    @SerializedName("product")
    public String product = Build.PRODUCT;

    public DeviceDetails(String googleRegistrationId) {
        this.fcmId = googleRegistrationId;
    }
}
