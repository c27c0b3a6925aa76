/*
 * Lets the user choose a point on a map and returns the coordinates at the map centre. onCreate
 * requests the map asynchronously when Google Play services is available. onMapReady then either
 * centres the map on the intent's gps_latlng, or, when that equals (0,0), asks for the location
 * permission, checks location settings with request code 9, and listens for a location. The first
 * location fix stops the updates and moves the camera there, and a place picked in the
 * autocomplete fragment moves the camera the same way. The select button returns the centre as
 * latitude, longitude and LatLng extras.
 */
package com.zaldeza.dynamicform.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.ui.base.ToolbarActivity;
import app.form.binding.SelectLocationBinding;
import app.form.model.LocationTracker;
import app.form.core.model.PermissionHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class SelectLocationActivity extends ToolbarActivity implements OnMapReadyCallback {

    private static final String TAG = SelectLocationActivity.class.getSimpleName();
    private GoogleMap googleMap;
    private LatLng gpsLatLng;
    private SelectLocationBinding binding;
    private PermissionHelper permissionHelper;
    private LocationTracker locationHelper;

    /**
     * Receives the outcome of the settings check started in requestHighAccuracy. If the settings
     * are satisfied, updates start; if they are unavailable, nothing happens.
     */
    LocationTracker.SettingsCallback permissionListener = new LocationTracker.SettingsCallback() {
        @Override
        public void onSettingsSatisfied() {
            startLocationUpdates();
        }

        @Override
        public void onSettingsUnavailable() {
        }
    };

    /**
     * Takes a single fix: updates stop on the first callback, and the map is then centred and
     * zoomed on that point.
     */
    private LocationTracker.LocationListener locationCallback = new LocationTracker.NoOpLocationListener() {
        @Override
        public void onLocationUpdate(Location location) {
            locationHelper.stopUpdates();
            Log.i(TAG, "Location callback: " + location.getLatitude() + " " + location.getLongitude());
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            showLocation(latLng);
        }
    };

    /**
     * Creates a helper for the coarse location permission with request code 99.
     * onRequestPermissionsResult passes results to this helper. Granting leads on to the location
     * settings check, and denial shows a toast.
     */
    private void requestLocationPermission() {

        permissionHelper = new PermissionHelper(this, new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
        }, 99);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                requestHighAccuracy();
            }

            @Override
            public void onDenied() {
                Toast.makeText(SelectLocationActivity.this, "Location permission denied", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "Location permission denied");
            }
        });
    }

    private void initMapIfPlayServices(){
        GoogleApiAvailability googlePlayServicesAvailability = GoogleApiAvailability.getInstance();
        int result = googlePlayServicesAvailability.isGooglePlayServicesAvailable(getBaseContext());
        if(result != ConnectionResult.SUCCESS) {
            // Shows Play services' error dialog with request code 10. No map is requested in that
            // case, so onMapReady does not run.
            googlePlayServicesAvailability.getErrorDialog(this, result, 10).show();
        } else {
            SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(ViewIds.map);
            // The map is delivered through onMapReady on this activity once it is ready.
            mapFrag.getMapAsync(this);
        }
    }

    private void startLocationUpdates() {
        // locationHelper is assigned at the end of onCreate, and this check keeps earlier or
        // failed setups from calling it.
        if (locationHelper != null) {
            locationHelper.setListener(locationCallback);
            locationHelper.startUpdates();
        } else {
            Log.e(TAG, "LocationHelper is null");
        }
    }

    private void setupPlaceAutocomplete(){
        SupportPlaceAutocompleteFragment autocompleteFragment = (SupportPlaceAutocompleteFragment)
                getSupportFragmentManager().findFragmentById(ViewIds.place_autocomplete_fragment);

        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {

            @Override
            public void onPlaceSelected(Place place) {
                Log.i(TAG, "Place: " + place.getName());
                showLocation(place.getLatLng());
            }

            @Override
            public void onError(Status status) {
                Log.i(TAG, "An error occurred: " + status);
            }
        });
    }

    private void bindLayout(){
        binding = getBinding(SelectLocationBinding.class, LayoutIds.ez_activity_select_location);
    }

    private void requestHighAccuracy(){
        if (locationHelper != null) {
            // 9 is the request code that onActivityResult checks to start updates once the user
            // has enabled the required settings.
            locationHelper.checkLocationSettings(this, permissionListener, 9);
        } else {
            Log.e(TAG, "LocationHelper is null");
        }
    }

    private void setupClickListeners() {
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned point is the camera target, that is the visible map centre, not a
                // tapped location.
                LatLng latLng = googleMap.getCameraPosition().target;
                Log.i(TAG, "location : " + latLng);
                // Reuses the launching intent as the result, so its original extras, such as
                // gps_latlng, are returned as well.
                Intent intent = getIntent();
                intent.putExtra("location_lat", latLng.latitude);
                intent.putExtra("location_lng", latLng.longitude);
                intent.putExtra("location_latLng", latLng);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "Cancel clicked.");
                onBackPressed();
            }
        });
    }

    private void setupMapListeners(){
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Stops any running camera animation so the tap pans from where the camera is now.
                googleMap.stopAnimation();
                animateCamera(latLng);
            }
        });

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                final LatLng latLng = googleMap.getCameraPosition().target;
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        // The null check covers calls made before bindLayout, since here super.onCreate runs
        // before the layout is bound.
        return binding == null ? null : binding.toolbar;
    }

    @Override
    public int getTitleRes() {
        return StringResources.zaldeza_select_location;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every other request code or result is logged as high accuracy not being enabled.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK){
            startLocationUpdates();
        } else {
            Log.e(TAG, "High accuracy location not enabled");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindLayout();
        setupToolbar();
        initMapIfPlayServices();
        setupPlaceAutocomplete();
        // The caller's GPS point. onMapReady compares it against (0,0) to decide whether to
        // request the device location.
        gpsLatLng = getIntent().getParcelableExtra("gps_latlng");
        locationHelper = new LocationTracker(this, 5000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissionHelper != null) {
            permissionHelper.handleResult(requestCode, permissions, grantResults);
        } else {
            Log.e(TAG, "PermissionHelper is null");
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected void onDestroy() {
        // Stops updates when the activity closes before any location fix arrived.
        if (locationHelper != null) {
            locationHelper.stopUpdates();
        }
        super.onDestroy();
    }

    private void moveCamera(LatLng latLng, boolean animate){
        // Jumps to zoom 11 centred on the point. When animate is true, it then zooms smoothly to
        // 15.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        if (animate) googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * Every caller animates, so each shown location ends at zoom 15.
     */
    private void showLocation(LatLng latLng){
        moveCamera(latLng, true);
    }

    private void animateCamera(LatLng latLng) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onMapReady(GoogleMap map) {
        Log.i(TAG, "Google map is ready");
        googleMap = map;
        setupMapListeners();
        setupClickListeners();
        // A gpsLatLng of (0,0) is treated as having no point from the caller, which triggers the
        // permission and device location path.
        if(!gpsLatLng.equals(new LatLng(0,0))){
            showLocation(gpsLatLng);
        } else {
            requestLocationPermission();
        }
    }
}
