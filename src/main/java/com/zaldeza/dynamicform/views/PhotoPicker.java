/*
 * Shows a horizontal strip of photo thumbnails, each in an inflated container with its own delete
 * button, next to an optional add-photo tile. Photos arrive either one at a time through addPhoto,
 * which can decode, halve and stamp the image with the time and location before handing it to the
 * storage listener, or as a whole list through setPhotos, which trims, pads and retags the
 * existing thumbnail views to match. Image loading, saving and reactions to clicks, additions and
 * removals go to the three listener interfaces set from outside. photoCount tracks the photos
 * shown, and once it reaches a positive photosLimit the add tile's click listener is replaced by
 * one that shows a limit alert. setEnableAdd should run before setAddPhotoListener and before
 * photos are added, because both read the add flag at the moment they run.
 */
package com.zaldeza.dynamicform.views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.util.AppUtils;
import app.watermark.Watermark;
import app.watermark.WatermarkPosition;
import app.watermark.WatermarkRenderer;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class PhotoPicker extends FrameLayout {

    private static final String TAG = PhotoPicker.class.getSimpleName();

    /**
     * Used by addPhoto only when a watermark is applied: createPhotoFile supplies the target file,
     * whose path replaces the source path, and saveBitmapTo receives the new thumbnail view, the
     * stamped bitmap and that file.
     */
    public interface BitmapStorageListener {
        File createPhotoFile();

        void saveBitmapTo(ImageView photoImageView, Bitmap toSave, File photo);

        void onBitmapSaved(String photoPath);
    }

    /**
     * onPhotoRemoved receives the container's index in the strip at the time of deletion, not its
     * path.
     */
    public interface PhotoPickerActionListener {
        void onPhotoAdded(String photoPath);

        void onPhotoClicked(String photoPath);

        void onPhotoRemoved(int photoIndex);
    }

    /**
     * loadFile is used for photos added one by one without a watermark; loadUrl is used by
     * loadPhotoInto for photos set through setPhotos.
     */
    public interface ImageLoader {
        void loadFile(ImageView photoImageView, File photoFile);

        void loadUrl(ImageView photoImageView, String photoUrl);
    }

    protected LinearLayout photoList;
    private PhotoPickerActionListener actionListener;
    private ImageLoader imageLoader;
    private FrameLayout addPhotoLayout;
    private ImageView addPhotoImage;
    private TextView takePhotoHint;
    private View photoDivider;
    private BitmapStorageListener storageListener;
    private HorizontalScrollView photoScrollView;
    private boolean addEnabled;
    /**
     * Raised by addPhoto, set to the list size by setPhotos and lowered when a deletion is
     * confirmed; compared against photosLimit.
     */
    private int photoCount;
    /**
     * Zero or negative means there is no limit, because isPhotoLimitReached requires a positive
     * value.
     */
    private int photosLimit;

    public PhotoPicker(Context context) {
        super(context);
        initViews();
    }

    public PhotoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PhotoPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PhotoPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        photoCount = 0;
        photosLimit = 0;
        // The layout is inflated without a parent and then added as this FrameLayout's only child;
        // the finds below search inside it.
        FrameLayout topLayout = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(LayoutIds.zaldeza_photo_slider, null, false);
        // getBackgroundResId is overridable and runs from the constructor, so an override must not
        // rely on subclass fields, which are not yet initialised.
        topLayout.setBackgroundResource(getBackgroundResId());
        addView(topLayout);
        photoList = topLayout.findViewById(ViewIds.zaldeza_photo_list);
        addPhotoLayout = topLayout.findViewById(ViewIds.add_photo_layout);
        addPhotoImage = topLayout.findViewById(ViewIds.zaldeza_add_photo);
        takePhotoHint = topLayout.findViewById(ViewIds.zaldeza_take_photo);
        photoDivider = topLayout.findViewById(ViewIds.photo_divider);
        photoScrollView = topLayout.findViewById(ViewIds.zaldeza_scroll);
    }

    /**
     * With a limit of 3, a count of 3 gives true and a count of 2 gives false; a limit of 0 always
     * gives false.
     */
    private boolean isPhotoLimitReached() {
        return photosLimit > 0 && photoCount >= photosLimit;
    }

    protected int getBackgroundResId() {
        return DrawableIds.zaldeza_photo_picker_widget_bg;
    }

    public void setBitmapStorageListener(BitmapStorageListener listener) {
        this.storageListener = listener;
    }

    /**
     * Turning add off hides the add tile and divider and zeroes the scroll view's top and right
     * margins on its existing layout params so the strip can use that space; turning it on shows
     * the tile and hint, while the divider is left to showMoreHint.
     */
    public void setEnableAdd(boolean enableAdd) {
        addEnabled = enableAdd;
        if (isAddEnabled()) {
            addPhotoLayout.setVisibility(VISIBLE);
            takePhotoHint.setVisibility(VISIBLE);
        } else {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) photoScrollView.getLayoutParams();
            p.rightMargin = 0;
            p.topMargin = 0;
            addPhotoLayout.setVisibility(GONE);
            photoDivider.setVisibility(GONE);
        }
    }

    protected boolean isAddEnabled() {
        return addEnabled;
    }

    /**
     * True for a null path, any path not starting with "http", or when force is set; for example
     * "http..." with force false gives false, so updateExistingPhotos hides that photo's delete
     * button.
     */
    private boolean shouldLoadPhoto(String photoPath, boolean force) {
        return photoPath == null || !photoPath.startsWith("http") || force;
    }

    public final void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public final void setOnPhotoPickerActionListener(PhotoPickerActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Does nothing while add is disabled; the context string is kept as the tile's tag so it can
     * be reused when the listener is swapped for the limit alert.
     */
    public final void setAddPhotoListener(View.OnClickListener addPhotoListener, String addPhotoContext) {
        if (isAddEnabled()) {
            addPhotoLayout.setOnClickListener(addPhotoListener);
            addPhotoLayout.setTag(addPhotoContext);
        }
    }

    public void setPhotosLimit(int photosLimit) {
        this.photosLimit = photosLimit;
    }

    /**
     * The image view's tag holds its photo path, set in addPhotoView and updateExistingPhotos.
     */
    View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String photoPath = (String) v.getTag();
            if (actionListener != null) {
                actionListener.onPhotoClicked(photoPath);
            } else {
                Log.d(TAG, "Photo picker action listener is null");
            }
        }
    };

    /**
     * The delete button's tag is its container, and the position is looked up at click time, so it
     * stays correct after earlier removals.
     */
    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ConstraintLayout photoContainer = (ConstraintLayout) v.getTag();
            final int position = photoList.indexOfChild(photoContainer);
            confirmDeletePhoto(position);
        }
    };

    /**
     * Inflates a container, tags both the container and the image with the path, wires the delete
     * button only when add is enabled, appends it to the strip and switches the hint to its "more"
     * state; the image view is returned so the caller can load into it.
     */
    protected ImageView addPhotoView(String photoPath) {
        ViewGroup photoContainer = (ConstraintLayout) LayoutInflater.from(getContext())
                .inflate(LayoutIds.zaldeza_photo_container, null, false);
        photoContainer.setTag(photoPath);
        ImageView photoImageView = photoContainer.findViewById(ViewIds.zaldeza_photo);
        photoImageView.setOnClickListener(photoClickListener);
        photoImageView.setTag(photoPath);
        ImageButton photoDeleteButton = photoContainer.findViewById(ViewIds.zaldeza_delete_photo);
        if (isAddEnabled()) {
            photoDeleteButton.setVisibility(VISIBLE);
            photoDeleteButton.setOnClickListener(deleteClickListener);
            photoDeleteButton.setTag(photoContainer);
        } else {
            photoDeleteButton.setVisibility(GONE);
        }
        photoList.addView(photoContainer);
        if (takePhotoHint != null) {
            showMoreHint();
        }
        return photoImageView;
    }

    /**
     * Does nothing unless an image loader is set.
     */
    public void addPhoto(String photoPath, boolean applyWatermark, LatLng location) {
        if (imageLoader != null) {
            // With a watermark, the source is decoded and stamped first, then a new file is
            // created and its path replaces photoPath, so the view tags and onPhotoAdded see the
            // saved file rather than the source.
            if (applyWatermark) {
                Bitmap bitmap = buildPhotoBitmap(photoPath, location);
                File photoFile = storageListener.createPhotoFile();
                photoPath = photoFile.getPath();
                ImageView imageView = addPhotoView(photoPath);
                storageListener.saveBitmapTo(imageView, bitmap, photoFile);
            } else {
                imageLoader.loadFile(addPhotoView(photoPath), new File(photoPath));
            }
            actionListener.onPhotoAdded(photoPath);
            // The count rises after the listener is told; when it reaches the limit the add tile's
            // listener becomes the limit alert, keeping the stored context tag.
            photoCount++;
            if (isPhotoLimitReached()) {
                setAddPhotoListener(limitAlertListener, (String) addPhotoLayout.getTag());
            }
        }
    }

    /**
     * The alert message is formatted with the current photosLimit.
     */
    private View.OnClickListener limitAlertListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppUtils.showAlert(getContext(),
                    getResources().getString(StringResources.zaldeza_photolimit_alert_title),
                    getResources().getString(StringResources.zaldeza_photolimit_alert_message, photosLimit));
        }
    };

    public String toFileUri(String photoPath) {
        if (photoPath != null && !photoPath.startsWith("http") && !photoPath.startsWith("file")) {
            photoPath = "file://" + photoPath;
        }
        return photoPath;
    }

    // Halves the photo and stamps it with the current time and, if known, the location.
    private Bitmap buildPhotoBitmap(String photoPath, LatLng location) {
        // Each intermediate bitmap is recycled only after the next one exists: the decoded
        // original after scaling, the scaled copy after the time stamp, the time-stamped copy
        // after the location stamp. A 4000x3000 photo becomes 2000x1500.
        WatermarkRenderer renderer = new WatermarkRenderer(getContext());
        Bitmap bitmap = app.util.ImageLoader.fixOrientation(BitmapFactory.decodeFile(photoPath), photoPath);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
        String dateText = AppUtils.formatDateTime("dd/MMM/yyyy hh:mm:ss a z", 0L, true);
        bitmap.recycle();
        Watermark timeWatermark = buildWatermark(scaledBitmap, dateText, 40, -40);
        Bitmap timeWatermarkedBitmap = renderer.render(timeWatermark);
        scaledBitmap.recycle();
        if (location != null) {
            // The location line sits 100 pixels up from the bottom-left, above the time line at
            // 40, so the two stamps do not overlap.
            Watermark locationWatermark = buildWatermark(timeWatermarkedBitmap,
                    "Lat: " + location.latitude + ", Long: " + location.longitude, 40, -100);
            Bitmap locationWatermarkedBitmap = renderer.render(locationWatermark);
            timeWatermarkedBitmap.recycle();
            return locationWatermarkedBitmap;
        }
        return timeWatermarkedBitmap;
    }

    /**
     * Every stamp uses the same fixed style: opaque black text of size 30 on white, anchored
     * bottom-left and shifted by the given offset.
     */
    private Watermark buildWatermark(Bitmap sourceImage, String watermarkText, int x, int y) {
        Watermark.WatermarkBuilder watermarkBuilder = new Watermark.WatermarkBuilder();
        watermarkBuilder.setImage(sourceImage);
        watermarkBuilder.setText(watermarkText);
        watermarkBuilder.setPosition(WatermarkPosition.BOTTOM_LEFT);
        watermarkBuilder.setAlpha(255);
        watermarkBuilder.setOffset(x, y);
        watermarkBuilder.setTextColor(Color.BLACK);
        watermarkBuilder.setBackgroundColor(Color.WHITE);
        watermarkBuilder.setTextSize(30);
        return watermarkBuilder.build();
    }

    /**
     * The position is fixed when the dialog is built; on confirmation the container at that index
     * is removed, the empty hint returns when the strip becomes empty, the listener is told and
     * the count drops; without an action listener nothing is removed.
     */
    public void confirmDeletePhoto(final int position) {
        AppUtils appUtils = null;
        appUtils.showConfirm(getContext(), getContext().getString(StringResources.zaldeza_delete_alert_title),
                getContext().getString(StringResources.zaldeza_photo_delete_alert_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (actionListener != null) {
                            photoList.removeViewAt(position);
                            if (photoList.getChildCount() == 0) {
                                showEmptyHint();
                            }
                            actionListener.onPhotoRemoved(position);
                            photoCount--;
                        } else {
                            Log.d(TAG, "Photo picker action listener is null");
                        }
                    }
                });
    }

    /**
     * A null list resets the count and shows the empty hint but leaves existing thumbnails in
     * place.
     */
    public void setPhotos(List<String> photoUrls, boolean force) {
        Log.d(TAG, "At time of loading");
        if (photoUrls == null) {
            photoCount = 0;
            showEmptyHint();
            Log.i(TAG, "Not loading with images as photos data is null.");
            return;
        }
        photoCount = photoUrls.size();
        // Existing views are reused: with 5 children and 3 paths the difference is 2 and indices 4
        // and 3 are removed; with 2 children and 4 paths 2 placeholders are added, so the child
        // count always equals the list size before updating.
        int photoCountDiff = photoList.getChildCount() - photoCount;
        if (photoCountDiff > 0) {
            removeViewsFrom(photoCount);
        } else if (photoCountDiff < 0) {
            addEmptyPhotoViews(photoCountDiff * -1);
        }
        updateExistingPhotos(photoUrls, force);
        String photoPickerContext = (String) addPhotoLayout.getTag();
        if (isPhotoLimitReached()) {
            setAddPhotoListener(limitAlertListener, photoPickerContext);
        }
    }

    /**
     * Removes from the end down to index count, so the indices still to be removed do not shift
     * during the loop.
     */
    private void removeViewsFrom(int count) {
        for (int index = photoList.getChildCount()-1; index >=count; index--) {
            photoList.removeViewAt(index);
        }
    }

    /**
     * Only containers whose tag differs from the new path are retagged and reloaded, so unchanged
     * photos are not reloaded; placeholders tagged "" differ from any non-empty path.
     */
    private void updateExistingPhotos(List<String> photoUrls, boolean force) {
        for (int index = 0; index < photoUrls.size(); index++) {
            ViewGroup photoContainer = (ConstraintLayout) photoList.getChildAt(index);
            String oldPhotoPath = (String) photoContainer.getTag();
            String photoPath = photoUrls.get(index);
            if (!oldPhotoPath.equals(photoPath)) {
                photoContainer.setTag(photoPath);
                ImageView photoImageView = photoContainer.findViewById(ViewIds.zaldeza_photo);
                photoImageView.setTag(photoPath);
                ImageButton deleteButton = photoContainer.findViewById(ViewIds.zaldeza_delete_photo);
                // The delete button shows only when add is enabled and the path is local or force
                // is set.
                deleteButton.setVisibility(isAddEnabled() && shouldLoadPhoto(photoPath, force) ? VISIBLE : GONE);
                deleteButton.setTag(photoContainer);
                loadPhotoInto(toFileUri(photoPath), photoImageView);
            }
            showMoreHint();
        }
    }

    /**
     * Placeholders are tagged "" so updateExistingPhotos treats them as changed; the delete
     * button's container tag is set later in updateExistingPhotos.
     */
    private void addEmptyPhotoViews(int count) {
        for (int index = 0; index < count; index++) {
            ViewGroup photoContainer = (ConstraintLayout) LayoutInflater.from(getContext())
                    .inflate(LayoutIds.zaldeza_photo_container, null, false);
            photoContainer.setTag("");
            ImageView photoImageView = photoContainer.findViewById(ViewIds.zaldeza_photo);
            photoImageView.setOnClickListener(photoClickListener);
            ImageButton photoDeleteButton = photoContainer.findViewById(ViewIds.zaldeza_delete_photo);
            photoDeleteButton.setOnClickListener(deleteClickListener);
            photoList.addView(photoContainer);
        }
    }

    /**
     * Returns the hint to its empty state with the unselected camera icon and hides the divider.
     */
    private void showEmptyHint() {
        takePhotoHint.setText(getResources().getString(StringResources.zaldeza_photo_slider_hint));
        takePhotoHint.setTextColor(getResources().getColor(ColorIds.zaldeza_photo_slider_hint_text_color));
        AppUtils.setCompatImageDrawable(getContext(), addPhotoImage, DrawableIds.zaldeza_ic_camera_unselected);
        photoDivider.setVisibility(GONE);
    }

    /**
     * The divider is shown only when add is enabled, since setEnableAdd hides it otherwise.
     */
    private void showMoreHint() {
        takePhotoHint.setText(getResources().getString(StringResources.zaldeza_photo_slider_hint_more));
        takePhotoHint.setTextColor(getResources().getColor(ColorIds.zaldeza_photopicker_hint_more_text_color));
        AppUtils.setCompatImageDrawable(getContext(), addPhotoImage, DrawableIds.zaldeza_ic_camera_selected);
        if (isAddEnabled()) {
            photoDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * Always goes through loadUrl, so local paths should be passed as file URIs, as
     * updateExistingPhotos does via toFileUri; ignored without an image loader.
     */
    public void loadPhotoInto(String photoPathOrUrl, ImageView photoImageView) {
        if (imageLoader != null) {
            Log.d(TAG, "loading from url");
            imageLoader.loadUrl(photoImageView, photoPathOrUrl);
            Log.d(TAG, "after loading from url");
        }
    }

    // True when the file was modified less than a minute ago.
    public boolean isRecentFile(String filePath) {
        // File.lastModified returns 0 for a missing file, so a missing file gives false; Math.abs
        // also counts a timestamp up to a minute in the future, e.g. 30000 ms either way gives
        // true.
        File file = new File(filePath);
        long lastModified = file.lastModified();
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        return Math.abs(timeInMillis - lastModified) < 60000L;
    }
}
