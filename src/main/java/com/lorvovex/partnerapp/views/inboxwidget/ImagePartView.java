/*
 * Shows an image part inside a card, with a shimmer placeholder while the image loads. The image
 * is scaled to the screen width minus twice the detail padding. That target width is computed once
 * at inflation, and the Picasso transformation reads it each time it scales a bitmap. The card is
 * made visible only after a successful load. A tap on the image hands the bound part to the item
 * click listener.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.common.ImageLoader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;

public class ImagePartView extends InboxPartView {

    private ImageView imageView;
    private CardView cardContainer;
    private ShimmerFrameLayout shimmerLayout;
    private float desiredWidth;

    /**
     * Picasso transformation to get the image scaled to fit the card width
     */
    Transformation resizeTransformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            // Scales each downloaded bitmap to desiredWidth through ImageLoader.scaleBitmap. When
            // a different bitmap comes back, the source is recycled, as Picasso expects of a
            // transformation that returns a new bitmap.
            Bitmap out = ImageLoader.scaleBitmap(source, (int) desiredWidth);
            if (out != source) {
                source.recycle();
            }
            return out;
        }

        @Override
        public String key() {
            // Picasso uses this string as part of its cache key for the transformed image.
            return "transformation desiredWidth";
        }
    };

    public ImagePartView(Context context) {
        super(context);
        inflateLayout(context, R.layout.item_image_widget);
    }

    @Override
    protected void inflateLayout(Context context, int layoutId) {
        super.inflateLayout(context, layoutId);
        imageView = itemView.findViewById(R.id.img_inbox_image);
        cardContainer = itemView.findViewById(R.id.card_image_container);
        shimmerLayout = itemView.findViewById(R.id.shimmer_view_container);

        computeDesiredWidth(context);
        setupClickListener();
    }


    /**
     * Compute the desire width from the screen width
     */
    private void computeDesiredWidth(Context context) {
        // The context must be an Activity, because its window manager supplies the display
        // metrics; any other Context fails the cast with a ClassCastException.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The int cast applies before the doubling, so a fractional dimension is truncated first:
        // 16.5px becomes 16, giving 32px of padding. On a 1080px-wide screen the desired width is
        // then 1048px.
        int padding = (int) getResources().getDimension(R.dimen.padding_inbox_detail) * 2;

        desiredWidth = displaymetrics.widthPixels - padding;
    }

    private void setupClickListener() {
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onPostListReceived(getPartMediaDetails());
                }
            }
        });
    }

    @Override
    protected void bind(InboxDetailResponse.PostDetails.PostList data) {
        super.bind(data);
        loadImage(data.getPartMediaUrl());
    }

    /**
     * Load an image from the URL and resize it according to the computed width
     *
     * @param url URL of the image
     */
    private void loadImage(String url) {
        if (url != null && !url.isEmpty()) {
            shimmerLayout.setVisibility(VISIBLE);

            ImageLoader.loadImageTransformed(imageView, url, resizeTransformation, new Callback() {
                @Override
                public void onSuccess() {
                    // A failed load hides only the shimmer, so the card keeps its layout
                    // visibility. A null or empty URL touches neither view.
                    shimmerLayout.setVisibility(GONE);
                    cardContainer.setVisibility(VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    shimmerLayout.setVisibility(GONE);
                }
            });
        }
    }
}
