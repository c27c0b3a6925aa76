/*
 * Turns a latitude and longitude into a readable address using the platform Geocoder. The lines of
 * the first match are joined, each followed by a newline.
 */
package app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class AddressResolver {
    private static final String TAG = "d";

    /**
     * Get the complete address for the location coordinates
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        // Obtain a Geocoder for the default locale.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String address = null;

        try {
            // Asks for at most one result. This call can block on a network lookup, so it belongs
            // off the main thread.
            List<Address> response = geocoder.getFromLocation(latitude, longitude, 1);

            if (response != null && response.size() > 0) {
                Address addressResponse = response.get(0);

                StringBuilder sb = new StringBuilder();

                // The bound is inclusive, so an address with a max index of 1 yields two lines and
                // ends in a newline.
                for (int i = 0; i <= addressResponse.getMaxAddressLineIndex(); i++) {
                    sb.append(addressResponse.getAddressLine(i)).append("\n");
                }

                address = sb.toString();

                Log.i(TAG, sb.toString());
            } else {
                Log.w(TAG, "No Address returned " + response);
            }

        } catch (Exception ex) {
            Log.e(TAG, "Cannot get Address", ex);
        }

        // Returns null when there is no match or the lookup throws.
        return address;
    }

}
