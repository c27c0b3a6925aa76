/*
 * Renders a text part in one of two views, chosen by a simple markup test on its content. Markup
 * goes to a WebView as HTML, and anything else goes to a TextView as styled text. bind only ever
 * makes the chosen view visible, so the other keeps whatever visibility the layout gives it. Null
 * or empty content changes nothing.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.content.Context;
import android.text.Html;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

/**
 * View to show HTML text content
 * May come as a plain text or html markup text
 */
public class HypertextView extends InboxPartView {

    private WebView webView;
    private TextView textView;


    public HypertextView(Context context) {
        super(context);
        inflateLayout(context, R.layout.item_hypertext_widget);
    }

    @Override
    protected void inflateLayout(Context context, int layoutId) {
        super.inflateLayout(context, layoutId);
        webView = itemView.findViewById(R.id.webview_hypertext);
        textView = itemView.findViewById(R.id.tv_hypertext);
    }

    @Override
    protected void bind(InboxDetailResponse.PostDetails.PostList data) {
        super.bind(data);
        String hypertext = data.getHyperTextContent();

        if (hypertext != null && !hypertext.isEmpty()) {
            // The test only checks that a '<' and a '>' each appear somewhere, in any order, so "a
            // > b < c" also goes to the WebView.
            if (hypertext.contains("<") && hypertext.contains(">")) {
                // Data contains html markup tags
                webView.setVisibility(VISIBLE);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webView.setVerticalScrollBarEnabled(false);
                webView.loadDataWithBaseURL("", hypertext, "text/html", "UTF-8", "");
            } else {
                // Shows only plain texts
                textView.setVisibility(VISIBLE);
                // Text without both brackets still passes through Html.fromHtml, so entities such
                // as &amp; are decoded. API 24 and later use the compact mode, and older releases
                // use the single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(hypertext, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    textView.setText(Html.fromHtml(hypertext));
                }
            }
        }

    }
}
