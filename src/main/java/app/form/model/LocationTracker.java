/*
 * Wraps the Google Play services fused location client for repeated position fixes and a
 * location-settings check. The constructor builds one high-accuracy request with the given
 * interval; startUpdates registers the shared callback, which forwards every location in each
 * batch to the listener's onLocationUpdate, and stopUpdates removes that same callback.
 * checkLocationSettings asks the settings client whether the request can be met, then calls the
 * SettingsCallback or opens the system resolution dialog, whose answer arrives in the activity's
 * onActivityResult under the given request code. When attached to a location task, the class also
 * forwards that task's success or failure to the listener.
 */
package app.form.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Lint's permission check is silenced, so callers must obtain location permission themselves
 * before requesting updates.
 */
@SuppressLint("MissingPermission")
public class LocationTracker implements OnSuccessListener<Location>, OnFailureListener {
    private static final String TAG = "k";
    private FusedLocationProviderClient fusedClient;
    /**
     * Kept as one instance so stopUpdates unregisters exactly what startUpdates registered; null
     * results, or results arriving with no listener set, are dropped.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult != null && listener != null) {
                for (Location location : locationResult.getLocations()) {
                    listener.onLocationUpdate(location);
                }
            }
        }
    };
    private LocationRequest locationRequest;
    /**
     * May stay null; every delivery path checks it first, so events before setListener are lost.
     */
    private LocationListener listener;

    /**
     * timeInterval goes to LocationRequest.setInterval, which takes milliseconds.
     */
    public LocationTracker(Context context, long timeInterval) {
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        configureRequest(timeInterval);
    }

    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
    }


    /**
     * Unregisters the shared callback; both fields are set by the constructor, so this runs even
     * if startUpdates was never called.
     */
    public void stopUpdates() {
        if (fusedClient != null && locationCallback != null) {
            fusedClient.removeLocationUpdates(locationCallback);
        }
    }

    private void configureRequest(long timeInterval) {
        // Create the location request to start receiving updates
        createLocationRequest();

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(timeInterval);

    }


    public void setListener(LocationListener listener) {
        this.listener = listener;
    }


    /**
     * Looper.myLooper() returns null on a thread without a looper, so call this from a thread that
     * has one, such as the main thread, where the callbacks are then delivered.
     */
    public void startUpdates() {
        if (locationRequest == null) {
            return;
        }
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }


    public void checkLocationSettings(final Activity activity, final SettingsCallback callback,
                                      final int requestCode) {
        // Rebuilding here would lose the interval; normally the constructor's request is reused
        // with its interval and only the priority set again.
        if (locationRequest == null) {
            createLocationRequest();
        }
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows the task's failure as ApiException, sending a failed
                    // check into the catch branch.
                    task.getResult(ApiException.class);
                    if (callback != null) {
                        callback.onSettingsSatisfied();
                    }
                } catch (ApiException exception) {

                    handleSettingsException(activity, callback, exception, requestCode);

                }

            }
        });

    }

    /**
     * A ClassCastException means the failure offers no dialog; it and a failed launch are only
     * printed, so neither callback method is called.
     */
    private void resolveSettingsException(Activity activity, ApiException exception,
                                          int requestCode) {
        try {
            // Cast to a resolvable exception.
            ResolvableApiException resolvable = (ResolvableApiException) exception;
            // Show the dialog by calling startResolutionForResult(),
            // and check the result in onActivityResult().
            resolvable.startResolutionForResult(activity, requestCode);
        } catch (IntentSender.SendIntentException | ClassCastException e) {
            e.printStackTrace();
            // Ignore the error.
        }
    }

    private void handleSettingsException(Activity activity, SettingsCallback callback,
                                         ApiException exception, int requestCode) {
        // Only SETTINGS_CHANGE_UNAVAILABLE reaches the callback; resolution-required results go to
        // the activity, and any other code produces no notification at all.
        switch (exception.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                resolveSettingsException(activity, exception, requestCode);

                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.
                Log.e(TAG,
                        "Location settings are not satisfied. However, we have no way to fix the" +
                                " settings so we won't show the dialog.");
                if (callback != null) {
                    callback.onSettingsUnavailable();
                }
                break;
            default:
        }
    }

    @Override
    public void onSuccess(Location location) {
        if (listener != null) {
            listener.onLocationFound(location);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (listener != null) {
            listener.onLocationError(e.getMessage());
        }
    }

    /**
     * onLocationFound and onLocationError are fed by the task listener methods, onLocationUpdate
     * by the update callback.
     */
    public interface LocationListener {
        void onLocationFound(Location location);

        void onLocationError(String error);

        void onLocationUpdate(Location location);
    }

    public interface SettingsCallback {
        void onSettingsSatisfied();

        void onSettingsUnavailable();
    }

    /**
     * Empty implementation for callers that ignore all events without leaving the listener null.
     */
    public static class NoOpLocationListener implements LocationListener {

        @Override
        public void onLocationFound(Location location) {

        }

        @Override
        public void onLocationError(String error) {

        }

        @Override
        public void onLocationUpdate(Location location) {

        }
    }
}
