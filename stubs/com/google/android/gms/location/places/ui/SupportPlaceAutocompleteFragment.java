// Stand-in for com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment of the old
// play-services-places (no longer served; Places is a sign-in Google service). A plain fragment with
// an empty view and no search: it only keeps the listener, so the location screen runs with map
// panning and taps.
package com.google.android.gms.location.places.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportPlaceAutocompleteFragment extends Fragment {
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        // The listener is never called, so no place or error is ever reported, unlike the library
        // after a search.
        this.listener = listener;
    }
}
