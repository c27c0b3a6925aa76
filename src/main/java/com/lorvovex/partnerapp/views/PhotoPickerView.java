/*
 * Horizontal strip of photo thumbnails built from the photo_slider layout. initLayout runs from
 * every constructor and calls isAddEnabled and getBackgroundResource, so subclasses choose the
 * background and whether the add button and "add pictures" placeholder appear. Because those
 * overrides run during the superclass constructor, they cannot rely on subclass fields. setPhotos
 * fills itemContainer with one square ImageView per URL, each tagged with its URL and loaded
 * through ImageLoader, and creating the first item hides the placeholder. Clicks on items, and on
 * the container once a listener is set, go through one internal listener to the ItemClickListener.
 */
package com.lorvovex.partnerapp.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ImageLoader;
import app.common.Logger;

import com.lorvovex.adanicap_josh.R;

import java.util.List;

public class PhotoPickerView extends FrameLayout {
    private static final String logTag = PhotoPickerView.class.getSimpleName();
    private TextView placeholderText;
    private ImageView addPhotoButton;
    /**
     * The photo_list LinearLayout that holds one ImageView per photo; protected so subclasses can
     * reach the items.
     */
    protected LinearLayout itemContainer;

    public PhotoPickerView(Context context) {
        super(context);
        initLayout();
    }

    /**
     * Enabled if the view requires add options by default
     */
    private void addPlaceholderText() {
        placeholderText = new TextView(getContext());
        placeholderText.setGravity(Gravity.CENTER_VERTICAL);
        placeholderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(placeholderText);
        // The TextView only has FrameLayout params after addView, so the margin is set after it
        // has been added.
        FrameLayout.LayoutParams params = (LayoutParams) placeholderText.getLayoutParams();
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.dimen16);
        placeholderText.setText(getResources().getString(R.string.add_pictures));
    }

    private void initLayout() {
        FrameLayout photoSlider = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.photo_slider
                , null, false);

        photoSlider.setBackgroundResource(getBackgroundResource());
        addView(photoSlider);
        itemContainer = photoSlider.findViewById(R.id.photo_list);
        addPhotoButton = photoSlider.findViewById(R.id.add_photo);
        // With adding disabled, the scroll view's right margin is set to 0 and the add button is
        // hidden.
        if (isAddEnabled()) {
            addPhotoButton.setVisibility(View.VISIBLE);
            addPlaceholderText();
        } else {
            HorizontalScrollView scrollView = photoSlider.findViewById(R.id.scroll);
            FrameLayout.LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
            params.rightMargin = 0;
            addPhotoButton.setVisibility(View.GONE);

        }
    }

    /**
     * Add the listener to the add image. This will be triggered only if the view is set to add.
     * Check {@link #isAddEnabled()}
     *
     * @param addPhotoListener listener for the add image
     */
    public final void setAddPhotoListener(OnClickListener addPhotoListener) {
        if (isAddEnabled()) {
            addPhotoButton.setOnClickListener(addPhotoListener);
        } else {
            Logger.logWarning(logTag, "Cannot add listener as enable add is disabled.");
        }
    }

    /**
     * Assigned in an instance initializer, which runs before any constructor body, so it already
     * exists when initLayout and createPhotoItemView use it.
     */
    private OnClickListener internalClickListener;
    {internalClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicks that happen before a listener is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view);
            }
        }
    };}

    public interface ItemClickListener {
        void onItemClick(View view);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        // The container also reports clicks, passing itself as the view, so the listener may
        // receive either an item or the container.
        itemContainer.setOnClickListener(internalClickListener);
    }

    protected ImageView createPhotoItemView() {
        Resources resources = getResources();
        int itemWidth = resources.getDimensionPixelSize(R.dimen.photo_picker_item_size);
        int itemMargin = resources.getDimensionPixelSize(R.dimen.dimen8);

        ImageView imageView = new ImageView(getContext());
        // The view is added first because LinearLayout only assigns its layout params on addView;
        // the item is then made square at photo_picker_item_size with a dimen8 margin on every
        // side.
        itemContainer.addView(imageView);
        imageView.setOnClickListener(internalClickListener);

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);

        if (placeholderText != null) {
            placeholderText.setVisibility(View.GONE);
        }
        return imageView;
    }

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public PhotoPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public PhotoPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

    public void setPhotos(List<String> photosData) {
        // A null list keeps the current items, while an empty list clears them all.
        if (photosData == null) {
            Logger.logInfo(logTag, "Not loading with images as photos data is null.");
            return;
        }
        itemContainer.removeAllViews();
        for (String url : photosData) {
            addPhoto(url);
        }
    }

    public void addPhoto(String url) {
        ImageView photoItemView = createPhotoItemView();
        // The URL is kept as the tag so a click handler can tell which photo was tapped through
        // view.getTag().
        photoItemView.setTag(url);
        ImageLoader.loadImage(photoItemView, url);
    }

    /**
     * Whether the add photo button and placeholder text are shown
     */
    protected boolean isAddEnabled() {
        return true;
    }

    protected int getBackgroundResource() {
        return R.drawable.photo_picker_widget_bg;
    }
}
