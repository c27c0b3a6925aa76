/*
 * Plays an externally hosted video, such as a YouTube link, by putting the part's media URL into
 * an HTML iframe template and loading the result into a WebView. The template is read once from
 * the iframe.html asset during inflateLayout, and bind then fills it in. inflateLayout must
 * therefore run before bind.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.common.AppUtils;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

/**
 * Class to show YouTube Videos
 * This part is used to load a video from external resources like youtube.com
 */
public class ExternalVideoView extends InboxPartView {

    private WebView webView;
    private String htmlTemplate;

    public ExternalVideoView(Context context) {
        super(context);
        inflateLayout(context, R.layout.item_youtube_widget);
    }

    /**
     * Sets up the webview for displaying youtube videos in a iframe
     *
     * @param data Youtube URL
     */
    private void setupYoutubeView(String data) {
        // Every occurrence of the literal <VIDEO-URL> placeholder is replaced by the URL, and the
        // template is otherwise loaded unchanged.
        String iframeLink = htmlTemplate.replace("<VIDEO-URL>", data);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.loadData(iframeLink, "text/html", "UTF-8");
    }


    @Override
    protected void inflateLayout(Context context, int layoutId) {
        super.inflateLayout(context, layoutId);
        webView = itemView.findViewById(R.id.webview);
        htmlTemplate = AppUtils.readAssetFile(context, "iframe.html");
    }

    @Override
    protected void bind(InboxDetailResponse.PostDetails.PostList data) {
        super.bind(data);
        setupYoutubeView(data.getPartMediaUrl());
    }
}
