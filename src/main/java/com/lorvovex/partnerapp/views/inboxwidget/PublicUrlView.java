/*
 * Shows a URL part as a tappable link, with an optional thumbnail and an optional HTML description
 * drawn from the part's thumbnail metadata. bind reduces both cases to one bindUrlPreview call.
 * When there is no metadata it passes empty strings, so only the link appears.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ImageLoader;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

/**
 * Public URL view
 * Shows a url part
 * If it has thumbnail, then show it
 * Shows the description, if any
 * Hyper link for the url
 */
public class PublicUrlView extends InboxPartView {

    private TextView urlView;
    private ImageView thumbnailView;
    private TextView descriptionView;

    public PublicUrlView(Context context) {
        super(context);
        inflateLayout(context, R.layout.item_public_url);
    }

    @Override
    protected void inflateLayout(Context context, int layoutId) {
        super.inflateLayout(context, layoutId);
        urlView = itemView.findViewById(R.id.tv_public_url);
        thumbnailView = itemView.findViewById(R.id.img_thumbnail);
        descriptionView = itemView.findViewById(R.id.tv_url_description);
    }

    @Override
    protected void bind(InboxDetailResponse.PostDetails.PostList data) {
        super.bind(data);
        if (data.getThumbnailMetadata() != null) {
            bindUrlPreview(
                    data.getThumbnailMetadata().getImage(),
                    data.getThumbnailMetadata().getDescription(),
                    data.getPartMediaUrl()
            );
        } else {
            bindUrlPreview(
                    "",
                    "",
                    data.getPartMediaUrl()
            );
        }
    }

    private void bindUrlPreview(String imageUrl, String description, String url) {

        // The URL serves as both href and visible text: a media URL u gives <a href="u">u</a>,
        // which Html.fromHtml turns into a link span.
        String item = "<a href=\"" + url + "\">" + url + "</a>";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            urlView.setText(Html.fromHtml(item, Html.FROM_HTML_MODE_COMPACT));
        } else {
            urlView.setText(Html.fromHtml(item));
        }
        // Without LinkMovementMethod the span would render, but taps on it would not open the
        // link.
        urlView.setMovementMethod(LinkMovementMethod.getInstance());

        // Load thumbnail image
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageLoader.loadResizedImage(thumbnailView, imageUrl, false);
        }

        // The description view is only ever made visible here, so it keeps its layout visibility
        // when there is no description. Its text is parsed as HTML, like the link.
        if (description != null && !description.isEmpty()) {
            descriptionView.setVisibility(VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                descriptionView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                descriptionView.setText(Html.fromHtml(description));
            }

        }
    }

}
