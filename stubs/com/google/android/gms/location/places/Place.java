// Stand-in for com.google.android.gms.location.places.Place of the old play-services-places (no longer
// served; Places is a sign-in Google service): a place with the members the app calls.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    LatLng getLatLng();
}
