/*
 * Shows a document part as a card with a thumbnail image, a title and a size line, all taken from
 * the part's thumbnail metadata. The whole container is clickable and hands the bound part to the
 * item click listener. bind must call super.bind first, because bindThumbnail reads the part back
 * through getPartMediaDetails.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ImageLoader;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

/**
 * Show a widget relating to a Embedded document details
 */
public class PdfThumbnailView extends InboxPartView {

    private ImageView thumbnailView;
    private TextView titleView;
    private TextView sizeView;
    private View containerView;

    public PdfThumbnailView(Context context) {
        super(context);
        inflateLayout(context, R.layout.item_pdf_thumbnail_widget);
    }

    private void setupClickListener() {
        containerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it can be set after this handler is
                // installed, as addPartView does after bind.
                if (getItemClickListener() != null)
                    getItemClickListener().onPostListReceived(getPartMediaDetails());
            }
        });
    }

    @Override
    protected void inflateLayout(Context context, int layoutId) {
        super.inflateLayout(context, layoutId);
        thumbnailView = itemView.findViewById(R.id.img_pdf_thumbnail);
        titleView = itemView.findViewById(R.id.tv_document_name);
        sizeView = itemView.findViewById(R.id.tv_document_size);
        containerView = itemView.findViewById(R.id.rlv_pdf_thumbnail_container);

        setupClickListener();
    }

    @Override
    protected void bind(InboxDetailResponse.PostDetails.PostList data) {
        super.bind(data);
        bindThumbnail();
    }

    /**
     * Shows the thumbnail, title and description of the file, if present
     */
    private void bindThumbnail() {
        InboxDetailResponse.PostDetails.PostList.ThumbnailMetadata metadata = getPartMediaDetails().getThumbnailMetadata();
        // Without metadata nothing is loaded or set, and the views keep their layout defaults.
        // Each field below is likewise applied only when it is non-empty.
        if (metadata != null) {
            String image = metadata.getUrl();

            if (image != null && !image.isEmpty()) {
                ImageLoader.loadResizedImage(thumbnailView, image, false);
            }

            String title = metadata.getTitle();
            // The metadata description is what fills the size line.
            String fileSie = metadata.getDescription();

            if (title != null && !title.isEmpty()) {
                titleView.setText(title);
            }
            if (fileSie != null && !fileSie.isEmpty()) {
                sizeView.setText(fileSie);
            }
        }
    }
}
