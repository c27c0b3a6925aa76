/*
 * Base class for the inbox part widgets, holding the inflated item view, the bound part and the
 * click callback that subclasses notify. Subclasses call inflateLayout from their own constructors
 * after super(context). Their field initializers have therefore already run when their overrides
 * assign views.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.callbacks.PostListCallback;

import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

public class InboxPartView extends LinearLayout {
    protected View itemView;
    private InboxDetailResponse.PostDetails.PostList partMediaDetails;
    private PostListCallback itemClickListener;

    public InboxPartView(Context context) {
        super(context);
    }


    protected void inflateLayout(Context context, int layoutId) {
        // The layout is inflated against a throwaway LinearLayout so that its root layout params
        // are resolved. It is not attached there, and is then added to this widget itself.
        itemView = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
        addView(itemView);
    }

    public PostListCallback getItemClickListener() {
        return itemClickListener;
    }


    public InboxDetailResponse.PostDetails.PostList getPartMediaDetails() {
        return partMediaDetails;
    }

    protected void bind(InboxDetailResponse.PostDetails.PostList data) {
        partMediaDetails = data;
    }

    public void setItemClickListener(PostListCallback postListCallback) {
        itemClickListener = postListCallback;
    }

    public void setPartMediaDetails(InboxDetailResponse.PostDetails.PostList partMediaDetails) {
        this.partMediaDetails = partMediaDetails;
    }
}
