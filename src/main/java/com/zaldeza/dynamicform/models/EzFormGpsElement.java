/*
 * Models a map location answer. The builder's optional GpsResult is unpacked into latitude,
 * longitude, address and a LatLng, and getValue rebuilds a GpsResult from the LatLng and the
 * address.
 */
package com.zaldeza.dynamicform.models;

import com.zaldeza.dynamicform.models.results.GpsResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/**
 * GPS element widget model class
 *
 */

public class EzFormGpsElement extends EzFormElement {

    public double latitude;
    public double longitude;
    public int zoomLevel;
    public String address;
    public LatLng latLng;

    private EzFormGpsElement(Builder builder) {
        // Without a GpsResult the coordinates stay 0.0, address and latLng stay null, and getValue
        // returns null.
        if (builder.gpsResult != null) {
            latitude = builder.gpsResult.latitude;
            longitude = builder.gpsResult.longitude;
            address = builder.gpsResult.gpsAddress;
            latLng = new LatLng(builder.gpsResult.latitude, builder.gpsResult.longitude);
        }
        // zoomLevel is copied whether or not a location exists.
        zoomLevel = builder.zoomLevel;
    }

    @Override
    public Object getValue() {
        // latLng, not the separate latitude and longitude fields, decides whether a value exists.
        // A location at 0.0, 0.0 therefore still counts once a GpsResult was given.
        return latLng != null ? GpsResult.create(latLng, address) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormGpsElement)) return false;
        if (!super.equals(o)) return false;
        EzFormGpsElement that = (EzFormGpsElement) o;
        return latitude == that.latitude &&
                longitude == that.longitude &&
                zoomLevel == that.zoomLevel &&
                latLng == that.latLng &&
                Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), latitude, longitude, address, latLng);
    }

    public static class Builder {
        private GpsResult gpsResult;
        private int zoomLevel;

        public Builder setGpsResult(GpsResult gpsResult) {
            this.gpsResult = gpsResult;
            return this;
        }

        public EzFormGpsElement build() {
            return new EzFormGpsElement(this);
        }
    }
}
