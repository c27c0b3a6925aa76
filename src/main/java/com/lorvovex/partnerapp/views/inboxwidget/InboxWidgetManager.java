/*
 * Builds the part widgets of an inbox post into the detail screen's content section, and keeps
 * only one audio or video player active at a time. addPartViews picks a widget class by MIME type,
 * binds the part and click callback, and appends the views in list order. Each VideoAudioView
 * reports itself through onPlayerReady while it is set to play. The single shared instance then
 * pauses whichever player was active before. Because there is one instance, the widget list and
 * current player persist between calls to addPartViews.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.widget.LinearLayout;

import app.common.MimeTypes;
import app.common.MimeTypes.MimeType;
import app.ui.binding.ScrollRefreshBaseBinding;
import app.ui.callbacks.PostListCallback;

import com.lorvovex.partnerapp.api.response.InboxDetailResponse;
import com.lorvovex.partnerapp.ui.activities.inbox.InboxDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to show a post list widgets in the inbox detail view
 * The class uses a singleton pattern
 */

public class InboxWidgetManager implements VideoAudioView.OnPlayerReadyListener {

    private static InboxWidgetManager instance; // Singleton
    /**
     * Every VideoAudioView created by addPartViews is appended here, and nothing in this class
     * removes entries.
     */
    private List<VideoAudioView> widgets = new ArrayList<>();
    private VideoAudioView currentPlayer; // Most active player view

    private InboxWidgetManager() {
    }

    /**
     * Switch the currently active player
     *
     * @param player view to switch
     */
    private void switchPlayer(VideoAudioView player) {
        // A repeat report from the player that is already current is ignored, so that player is
        // not paused by its own state changes.
        if (player != currentPlayer) {
            pauseCurrent();
            currentPlayer = player;
        }
    }

    public static InboxWidgetManager getInstance() {
        if (instance == null) {
            instance = new InboxWidgetManager();
        }
        return instance;
    }


    /**
     * Adds all the widgets based on the post list
     */
    public void addPartViews(InboxDetailActivity context, InboxDetailResponse.PostDetails data,
                             ScrollRefreshBaseBinding parentBinding,
                             PostListCallback listener) {
        // Null post data, a null list or an empty list adds nothing. Parts whose type matches none
        // of the branches below are skipped without a view.
        if (data != null && data.getPostList() != null && !data.getPostList().isEmpty()) {
            for (InboxDetailResponse.PostDetails.PostList part : data.getPostList()) {
                if (MimeTypes.fromMimeType(part.getPartMediaType()) == MimeType.TEXT) {
                    // Show html text message
                    HypertextView hypertextView = new HypertextView(context);
                    addPartView(hypertextView, part, parentBinding.contentSection, listener);
                } else if (MimeTypes.fromMimeType(part.getPartMediaType()) == MimeType.IMAGE) {
                    // Show an image part
                    ImagePartView imagePartView = new ImagePartView(context);
                    addPartView(imagePartView, part, parentBinding.contentSection, listener);
                } else if (MimeTypes.fromMimeType(part.getPartMediaType()) == MimeType.AUDIO
                        || MimeTypes.fromMimeType(part.getPartMediaType()) == MimeType.VIDEO) {
                    // Show a audio or video part
                    VideoAudioView videoView = new VideoAudioView(context);
                    videoView.setListener(this);
                    addPartView(videoView, part, parentBinding.contentSection, listener);
                    // The player is built only after addPartView has bound the part, because
                    // initializePlayer reads the bound media URL and the media type that bind
                    // derives.
                    videoView.initializePlayer(context);
                    widgets.add(videoView);
                } else if (MimeTypes.fromMimeType(part.getPartMediaType()) == MimeType.EXTERNAL_VIDEO) {
                    // Show a external video from external resources like youtube
                    ExternalVideoView videoView = new ExternalVideoView(context);
                    addPartView(videoView, part, parentBinding.contentSection, listener);
                } else if (MimeTypes.fromMimeType(part.getPartMediaType()) == MimeType.PUBLIC_URL) {
                    // Show a public url part
                    PublicUrlView urlView = new PublicUrlView(context);
                    addPartView(urlView, part, parentBinding.contentSection, listener);
                } else if (MimeTypes.fromMimeType(part.getPartMediaType()) == MimeType.PDF) {
                    // Show a PDF thumbnail
                    PdfThumbnailView embeddedDocument = new PdfThumbnailView(context);
                    addPartView(embeddedDocument, part, parentBinding.contentSection, listener);
                }
            }
        }
    }

    /**
     * Pauses the current higher priority player
     */
    public void pauseCurrent() {
        if (currentPlayer != null) {
            // Pause the currently active player
            currentPlayer.pausePlayback();
        }
    }

    /**
     * Adds a view part and bind the data
     */
    private void addPartView(InboxPartView view, InboxDetailResponse.PostDetails.PostList part, LinearLayout contentSection,
                             PostListCallback listener) {
        view.bind(part);
        view.setItemClickListener(listener);
        contentSection.addView(view);
    }

    public List<VideoAudioView> getWidgets() {
        return getInstance().widgets;
    }

    @Override
    public void onPlayerReady(VideoAudioView player) {
        // Example: player A starts and becomes current; when B starts, switchPlayer pauses A and
        // makes B current. Pausing A sets its playWhenReady to false, so A's state listener does
        // not report back to this method.
        if (currentPlayer == null) {
            // The first active player
            currentPlayer = player;
        } else {
            switchPlayer(player);
        }

    }
}
