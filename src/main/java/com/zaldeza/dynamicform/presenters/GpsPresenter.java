/*
 * Fills a GPS form element either from the device's current location or from a map picker.
 * bindElement stores the element and progress bar, reports the key and prepares a location
 * PermissionHelper. Its granted callback asks LocationTracker to check location settings with
 * request code 9. When the settings are satisfied, either directly or through a code 9 result in
 * onActivityResult, startLocationFetch shows progress and starts updates. The first update stops
 * them, stores the location with zoom level 1 and refreshes the element through valueRefresher.
 * openLocationSelector instead launches SelectLocationActivity with code 19, and its result is
 * stored with zoom level 2.
 */
package com.zaldeza.dynamicform.presenters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.form.model.LocationTracker;
import app.form.model.MessageCallback;
import app.form.core.model.PermissionHelper;
import app.form.model.StringCallback;
import app.util.AddressResolver;

import com.zaldeza.dynamicform.activities.SelectLocationActivity;
import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.models.ResultHandler;
import com.google.android.gms.maps.model.LatLng;

public class GpsPresenter extends BasePresenter implements ResultHandler {

    private static final String logTag = "GpsPresenter";
    private androidx.appcompat.app.AppCompatActivity activity;

    /**
     * onSettingsUnavailable is empty, so no fetch starts and no progress is shown in that case.
     */
    private LocationTracker.SettingsCallback locationSettingsListener = new LocationTracker.SettingsCallback() {
        @Override
        public void onSettingsSatisfied() {
            startLocationFetch();
        }

        @Override
        public void onSettingsUnavailable() {
        }
    };
    private MessageCallback valueSetter;
    private StringCallback valueRefresher;
    private PermissionHelper permissionHelper;

    private EzFormGpsElement element;
    private LocationTracker locationHelper;
    private ProgressBar progressBar;

    /**
     * Overrides only onLocationUpdate. Stopping updates first means a single fix is applied per
     * fetch.
     */
    private LocationTracker.LocationListener locationListener = new LocationTracker.NoOpLocationListener() {
        @Override
        public void onLocationUpdate(Location location) {
            locationHelper.stopUpdates();
            applyLocation(
                    new LatLng(location.getLatitude(), location.getLongitude()),
                    1
            );
            // Relies on element having been set by bindElement or openLocationSelector before
            // updates arrive.
            valueRefresher.deliver(element.key);
            setProgressVisible(false);
        }
    };

    public GpsPresenter(androidx.appcompat.app.AppCompatActivity activity, MessageCallback valueSetter,
                        StringCallback valueRefresher) {
        this.activity = activity;
        this.valueSetter = valueSetter;
        this.valueRefresher = valueRefresher;
        locationHelper = new LocationTracker(activity, 10000L);
    }

    private void startLocationFetch() {
        if (this.activity == null) {
            return;
        }

        // Enable progress
        setProgressVisible(true);

        if (locationHelper != null) {
            // Start the location updates; the listener stops them once a location arrives
            locationHelper.setListener(locationListener);
            locationHelper.startUpdates();
        } else {
            Log.e(logTag, "LocationHelper is null");
        }
    }

    private void showToast(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    public void openLocationSelector(EzFormGpsElement element, ProgressBar progressBar) {
        Log.i(logTag, "Starting select location activity.");

        // Without an activity the element and progress bar are not stored and nothing is launched.
        if (activity != null) {
            this.valueSetter.onMessage(element.key);
            this.progressBar = progressBar;
            this.element = element;

            setProgressVisible(true);
            // Sends the element's current coordinates as the start point. After clearLocation
            // these are 0,0.
            LatLng latLng = new LatLng(element.latitude, element.longitude);
            Intent intent = new Intent(activity, SelectLocationActivity.class);
            intent.putExtra("gps_latlng", latLng);
            activity.startActivityForResult(intent, 19);
        } else {
            Log.e(logTag, "Activity is not attached to the presenter. So not starting select location activity.");
        }
    }

    @Override
    public int onActivityResult(int requestCode, int resultCode, Intent data) {
        // Progress is hidden for any code 19 result, including a cancel, but only RESULT_OK stores
        // the picked location and returns 1.
        if (requestCode == 19) {
            setProgressVisible(false);
            if (resultCode == Activity.RESULT_OK) {
                LatLng latLng = data.getParcelableExtra("location_latLng");
                applyLocation(latLng, 2);
                return 1;
            }
        }

        // Code 9 comes from the location settings check. Any other result, including a cancelled
        // code 19, is logged and returns 0.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
            startLocationFetch();
        } else {
            Log.e(logTag, "High accuracy location not enabled");
        }
        return 0;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(logTag, "Requesting Permission Result");

        if (null != permissionHelper) {
            permissionHelper.handleResult(requestCode, permissions, grantResults);
        } else {
            Log.e(logTag, "PermissionHelper is null");
            return false;
        }
        return true;
    }

    private void requestLocationPermission() {
        permissionHelper = new PermissionHelper(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION

        }, 99);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                if (locationHelper != null) {
                    locationHelper.checkLocationSettings(
                            activity,
                            locationSettingsListener,
                            9
                    );
                } else {
                    Log.e(logTag, "LocationHelper is null");
                }
            }

            @Override
            public void onDenied() {
                showToast("Location permission denied");
                Log.i(logTag, "Location permission denied");
            }
        });
    }

    public void bindElement(EzFormGpsElement element, ProgressBar progressBar) {
        if (activity == null) {
            return;
        }
        this.progressBar = progressBar;
        this.element = element;
        valueSetter.onMessage(this.element.key);
        requestLocationPermission();
    }

    private void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void applyLocation(LatLng latLng, int zoomLevel) {
        // A missing extra (null latLng) or an unbound element leaves the element unchanged.
        if (latLng == null || element == null) return;

        element.latitude = latLng.latitude;
        element.longitude = latLng.longitude;
        element.address = AddressResolver.getAddress(activity, element.latitude, element.longitude);
        element.latLng = latLng;
        element.zoomLevel = zoomLevel;
    }

    public void clearLocation(@SuppressWarnings("unused") View view) {
        if (element == null) return;

        // Resets the coordinates to 0,0 and nulls address and latLng, but leaves zoomLevel as it
        // was, then refreshes the element.
        LatLng latLng = new LatLng(0, 0);
        element.latitude = latLng.latitude;
        element.longitude = latLng.longitude;
        element.address = null;
        element.latLng = null;

        valueRefresher.deliver(element.key);
    }

}
