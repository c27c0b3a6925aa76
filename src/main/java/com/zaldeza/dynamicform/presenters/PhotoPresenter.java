/*
 * Connects a PhotoPicker view to an EzFormPhotoPickerElement and keeps the element's list of photo
 * paths in step with the picker. bind must run before bindElement and the picker callbacks, since
 * they read the picker through the weak reference bind creates. A newly selected image either goes
 * straight to the picker or, when the element allows several photos and the picker reports the
 * path as its recent file, first passes through a location chain: permission check, network and
 * GPS checks, then a single location fix. That chain hands the photo to sendLocation with a LatLng
 * or null.
 */
package com.zaldeza.dynamicform.presenters;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.form.model.LocationTracker;
import app.form.core.model.PermissionHelper;
import app.forms.holder.PhotoPickerViewHolder;
import app.util.AppUtils;

import com.zaldeza.dynamicform.activities.ImageFullScreenViewActivity;
import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.models.ImageResultHandler;
import com.zaldeza.dynamicform.views.PhotoPicker;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PhotoPresenter extends BasePresenter<PhotoPickerViewHolder> implements ImageResultHandler, PhotoPicker.PhotoPickerActionListener{
    private static final String logTag = PhotoPresenter.class.getSimpleName();
    private View.OnClickListener clickListener;
    /**
     * Weak so the presenter does not keep the view alive; each use checks for a cleared reference
     * and then skips the picker work.
     */
    private WeakReference<PhotoPicker> pickerRef;
    private PhotoPicker.ImageLoader imageLoader;
    private PhotoPresenterDependencies dependencies;
    private EzFormPhotoPickerElement element;
    private AppCompatActivity activity;
    private String pickerTag;
    private PhotoPicker.BitmapStorageListener storageListener;
    private LocationTracker locationHelper;

    /**
     * Replaces any earlier tracker with a fresh one bound to the activity.
     */
    private void createLocationHelper (){
        locationHelper = new LocationTracker(activity, 10 * 1000L);
    }

    /**
     * Without the permissions the photo is still added, only with a null location.
     */
    private void checkLocationPermission(final String recentFilePath){
        Log.i(logTag, "Checking for Location Permission");

        final String[] permissionNames = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionHelper permissionHelper = new PermissionHelper(activity, permissionNames, 99);
        if(permissionHelper.hasPermissions(permissionNames)){
            checkLocationServices(recentFilePath);
        }else{
            sendLocation(recentFilePath, null);
            Log.i(logTag, "Location permission denied");
        }
    }

    private void requestLocationUpdates(final String recentFilePath){
        Log.i(logTag, "Fetching user location started location updates");
        // The listener stops this captured tracker, so it stops the one it was registered on even
        // if locationHelper is later replaced.
        final LocationTracker tracker = locationHelper;
        if(locationHelper != null	) {
            locationHelper.setListener(new LocationTracker.NoOpLocationListener()	{
                @Override
                public void onLocationUpdate(Location location) {
                    Log.i(logTag, "Getting latitude and longitude");
                    // Stopping at the first update makes the fix one-shot, so the photo is added
                    // once per fix request.
                    tracker.stopUpdates();
                    final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    sendLocation(recentFilePath, latLng);
                }
            });
            locationHelper.startUpdates();
        }else {
            sendLocation(recentFilePath, null);
            Log.i(logTag, "Location helper is null");
        }
    }

    private void retryLocationCheck(final String recentFilePath){
        checkLocationPermission(recentFilePath);
    }

	private	void	checkLocationServices(final	String	recentFilePath)	{
		Log.i(logTag,	"Location permission granted");
        // Network is checked before GPS; if either is missing, the photo goes on with a null
        // location and no tracker is created.
        if(!AppUtils.isNetworkAvailable(activity)) {
            sendLocation(recentFilePath, null);
            Log.i(logTag, "Network not available");
            return;
        }
		if(!AppUtils.isGpsEnabled(activity)) {
            sendLocation(recentFilePath, null);
            Log.i(logTag, "GPS location disabled");
		}else	{
            createLocationHelper();
			requestLocationUpdates(recentFilePath);
		}
	}


    /**
     * With null dependencies, activity, listeners and loader stay null and only pickerTag is set;
     * onPhotoClicked then logs instead of opening the viewer.
     */
    public PhotoPresenter(AppCompatActivity activity, String pickerTag, PhotoPresenterDependencies dependencies){
    	if(dependencies != null) {
            this.dependencies = dependencies;
            this.activity = activity;
            this.clickListener = dependencies.createClickListener("camera");
            this.imageLoader = dependencies.getImageLoader();
            this.storageListener = dependencies.getStorageListener();
    	}
        this.pickerTag = pickerTag;
    }

    public interface PhotoPresenterDependencies{
        View.OnClickListener createClickListener(String field);
        PhotoPicker.BitmapStorageListener getStorageListener();
        PhotoPicker.ImageLoader getImageLoader();
    }

    @Override
    public void bind(final PhotoPickerViewHolder viewHolder) {
        super.bind(viewHolder);
        pickerRef = new WeakReference<>(viewHolder.photoPicker);
        // Uses the constructor's camera listener until bindElement replaces it with one built for
        // the element's picker type.
        viewHolder.photoPicker.setAddPhotoListener(clickListener, pickerTag);
        viewHolder.photoPicker.setImageLoader(imageLoader);
        viewHolder.photoPicker.setOnPhotoPickerActionListener(this);

        viewHolder.photoPicker.setTag(pickerTag);
        viewHolder.photoPicker.setBitmapStorageListener(storageListener);
    }

    public void bindElement(final EzFormPhotoPickerElement element) {
        this.element = element;
        if(dependencies != null) {
            // Rebuilt per element so the add action follows the element's pickerType; it is
            // re-applied to the picker just below.
            clickListener = dependencies.createClickListener(element.pickerType);
        }
        final PhotoPicker disposable = pickerRef.get();
        if(disposable != null){
            // Read-only elements disable adding; the photo limit and current paths are then pushed
            // to the picker.
            disposable.setEnableAdd(!element.readOnly);
            disposable.setAddPhotoListener(clickListener, pickerTag);
            disposable.setPhotosLimit(element.maxPhotos);
            disposable.setPhotos(element.photoPaths, element.previewOnly);
        }
    }

    @Override
    public int	onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is the value the other handlers return for a request they don't match.
        return 0;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    @Override
    public void onImageSelected(String recentFilePath) {
        final PhotoPicker disposable = pickerRef.get();
        if(disposable != null) {
            // Only the recent file of a multi-photo element goes through the location chain, which
            // later adds it with the location flag true; any other path is added at once with
            // false and no location.
            if (element.allowMultiple && disposable.isRecentFile(recentFilePath)) {
                retryLocationCheck(recentFilePath);
            } else {
                disposable.addPhoto(recentFilePath, false, null);
            }
        }
    }

    private void refreshPicker(){
        final PhotoPicker disposable = pickerRef.get();
        if(disposable != null) {
            disposable.setAddPhotoListener(clickListener, pickerTag);
        }

    }
    /**
     * Null and real coordinates both pass through here, so the photo is added whether or not a fix
     * was obtained, as long as the picker still exists.
     */
    private void sendLocation(final String recentFilePath, final LatLng latLng){
        final PhotoPicker disposable = pickerRef.get();
        if(disposable != null) {
            disposable.addPhoto(recentFilePath, true, latLng);
        }
    }

    @Override
    public void onPhotoAdded(final String recentFilePath) {
        // A null list means no photos; it is created on the first add.
        if(element.photoPaths == null) element.photoPaths = new ArrayList<>();
        element.photoPaths.add(recentFilePath);
    }

    @Override
    public void onPhotoClicked(final String photoPath) {
        final int position = element.photoPaths.indexOf(photoPath);
        if(activity != null && position > -1){
            // The cast requires photoPaths to be an ArrayList, which onPhotoAdded creates when the
            // list was null.
            final Intent intent = ImageFullScreenViewActivity.createIntent(activity, (ArrayList<String>) element.photoPaths, position);
            activity.startActivityForResult(intent, 0);
        }else{
            Log.e(logTag, "Activity is not attached to the presenter or selected image position not found. So not starting fullscreen image view activity.");
        }
    }

    @Override
    public void onPhotoRemoved(final int position) {
        if(element.photoPaths != null) {
            // position must be a valid index; the path is read before removal so it can be handed
            // to the storage listener.
            final String key = element.photoPaths.get(position);
            element.photoPaths.remove(position);
            storageListener.onBitmapSaved(key);
            // True just after dropping below the limit: with maxPhotos 5, removing from 5 photos
            // leaves 4 and refreshes the add listener; with maxPhotos 1, removing the only photo
            // leaves 0, refreshes, then the list is nulled.
            if (element.photoPaths.size() == element.maxPhotos - 1) {
                refreshPicker();
            }
            // Empty lists go back to null so null stays the single no-photos state that
            // onPhotoAdded expects.
            if (element.photoPaths.isEmpty()) element.photoPaths = null;
        }else{
            Log.e(logTag, "While deleting image, photo list cannot be empty");
        }
    }
}
