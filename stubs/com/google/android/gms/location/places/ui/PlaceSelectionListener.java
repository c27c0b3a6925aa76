// Stand-in for com.google.android.gms.location.places.ui.PlaceSelectionListener of the old
// play-services-places (no longer served; Places is a sign-in Google service).
package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
