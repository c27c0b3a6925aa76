/*
 * Plays an audio or video part with ExoPlayer, showing either an audio controller view or a video
 * surface inside a card, depending on the part's MIME type. The required order is construct, bind
 * (which stores the part and its type), setListener, then initializePlayer, which builds the
 * player and the media source from the bound URL. Video waits behind a play button, while audio is
 * prepared at once. Whenever playWhenReady is true, the listener is told, and pausePlayback and
 * releasePlayer save the position a rebuilt player seeks back to.
 */
package com.lorvovex.partnerapp.views.inboxwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.common.MimeTypes;
import app.common.MimeTypes.MimeType;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

/**
 * A single class to manage audio and video files
 * The view shown depends on the media type
 * <p>
 * This widget is added by the {@link InboxWidgetManager}
 * <p>
 * Utilizes Exoplayer.
 */
public class VideoAudioView extends InboxPartView {

    private SimpleExoPlayer player; // Exoplayer instance
    private MediaSource mediaSource;

    /**
     * Position and window saved by pausePlayback and releasePlayer. initializePlayer restores them
     * through seekTo when it prepares a player again.
     */
    private long position;
    private int windowIndex;
    /**
     * Mirrors the value last passed to player.setPlayWhenReady; initializePlayer does not reapply
     * it to a new player.
     */
    private boolean playWhenReady;
    private boolean userStarted; // Whether the user pressed the play button
    /**
     * Decides what the next touch on a video does: true shows the controller and false hides it.
     * onDown flips the value after every touch.
     */
    private boolean shouldPlay = true;
    private MimeType mediaType;

    private PlayerView videoView;
    private PlayerView audioView;
    private ImageButton playButton;
    private CardView videoContainer;

    private OnPlayerReadyListener listener;

    public interface OnPlayerReadyListener {
        void onPlayerReady(VideoAudioView player);
    }

    public void setListener(OnPlayerReadyListener listener) {
        this.listener = listener;
    }

    public void setMediaType(MimeType mediaType) {
        this.mediaType = mediaType;
    }

    public VideoAudioView(Context context) {
        super(context);
        inflateLayout(context, R.layout.item_video_audio_widget);
    }

    /**
     * Set listener for the play button
     */
    private void setupPlayButton() {
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap starts from the beginning, because prepare is called with
                // resetPosition true and resetState false. Setting playWhenReady to true then
                // starts playback, which makes the state listener report this view as the active
                // player.
                userStarted = true;
                playButton.setVisibility(GONE);
                videoView.setUseController(true);
                if (player != null) {
                    player.prepare(mediaSource, true, false);
                    playWhenReady = true;
                    player.setPlayWhenReady(playWhenReady); // Start the video playback
                }
            }
        });
    }

    public void pausePlayback() {
        if (player != null) {
            // Setting playWhenReady to false pauses without releasing, and the current position
            // and window are kept for a later restart.
            playWhenReady = false;
            player.setPlayWhenReady(playWhenReady); // Pause the video playback
            position = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
        }
    }

    @Override
    public void inflateLayout(Context context, int layoutId) {
        super.inflateLayout(context, layoutId);
        videoView = itemView.findViewById(R.id.video_view);
        audioView = itemView.findViewById(R.id.audio_view);
        playButton = itemView.findViewById(R.id.img_play_button);
        videoContainer = itemView.findViewById(R.id.rlv_video_player_container);
    }

    public void applyVideoLayout() {
        // Only video parts get full-size layout params on the player view.
        if (mediaType == MimeType.VIDEO) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(params);
            videoView.setResizeMode(0);
        }
    }

    public void clearCardRadius() {
        videoContainer.setRadius(0);
    }

    @Override
    protected void bind(InboxDetailResponse.PostDetails.PostList data) {
        super.bind(data);
        mediaType = MimeTypes.fromMimeType(data.getPartMediaType());
    }

    /**
     * Build a Media source to be used in exoplayer
     *
     * @param uri Source url
     * @return Media source
     */
    private MediaSource createMediaSource(Uri uri) {
        // ExtractorMediaSource reads a single progressive file over HTTP, and every request
        // carries this fixed user agent.
        String userAgent = "Acme user agent";
        DefaultHttpDataSourceFactory manifestDataSourceFactory =
                new DefaultHttpDataSourceFactory(userAgent);
        return new ExtractorMediaSource.Factory(manifestDataSourceFactory).createMediaSource(uri);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initializePlayer(final Context context) {
        // Does nothing while a player exists. After releasePlayer has nulled it, a call builds a
        // fresh player and reuses the media source created the first time.
        if (player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(context), trackSelector,
                    new DefaultLoadControl());

            if (mediaSource == null) {
                mediaSource = createMediaSource(Uri.parse(getPartMediaDetails().getPartMediaUrl()));
            }
            // Audio is prepared and positioned straight away, and its controller stays on screen
            // because hide-on-touch is off. playWhenReady is not set here, so a new player stays
            // paused until its controls start it.
            if (mediaType == MimeType.AUDIO) {
                RelativeLayout layout = audioView.findViewById(R.id.rlv_audio_controller);

                layout.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // gestureDetector is a field initializer, which runs after super(context)
                        // and before the constructor body, so it already exists when these
                        // listeners are attached. Because onDown returns true, the detector
                        // receives the rest of each gesture and can recognise double taps.
                        return gestureDetector.onTouchEvent(event);
                    }
                });
                audioView.setVisibility(VISIBLE);
                audioView.setShutterBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                videoContainer.setVisibility(GONE);
                audioView.setPlayer(player);
                audioView.setControllerHideOnTouch(false);
                player.prepare(mediaSource);
                player.seekTo(windowIndex, position);
            } else {
                audioView.setVisibility(GONE);
                videoContainer.setVisibility(VISIBLE);
                videoView.setPlayer(player);

                videoView.getVideoSurfaceView().setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });

                // Before the first tap the video is neither prepared nor controllable, and the
                // play button starts it. Once userStarted is set, a rebuilt player is prepared and
                // sought back to the saved position without the button.
                if (!userStarted) {
                    videoView.setUseController(false);
                    setupPlayButton();
                } else {
                    player.prepare(mediaSource);
                    player.seekTo(windowIndex, position);
                }
            }

            player.addListener(new Player.EventListener() {

                @Override
                public void onRepeatModeChanged(int i) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean b) {

                }

                @Override
                public void onLoadingChanged(boolean b) {

                }

                @Override
                public void onPositionDiscontinuity(int i) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onSeekProcessed() {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Fires on every state change while playWhenReady is true, such as buffering
                    // followed by ready, so the listener can hear of the same view several times.
                    if (playWhenReady) {
                        if (listener != null) {
                            listener.onPlayerReady(VideoAudioView.this);
                        }
                    }
                }
            });
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // The position is read before release, and player is nulled so that initializePlayer
            // can build a new one; mediaSource is kept.
            position = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            playWhenReady = false;
            player.release();
            player = null;
        }
    }

    // Gesture listener
    final GestureDetector gestureDetector = new GestureDetector(
            getContext(),
            new GestureDetector.SimpleOnGestureListener() {

                /**
                 * Notifies the item click listener on double tap
                 */
                @Override
                public boolean onDoubleTap(MotionEvent event) {
                    Log.d("OnDoubleTapListener", "onDoubleTap");
                    // A double tap hands the bound part to the item click listener, the same
                    // callback the other part widgets use for clicks.
                    if (getItemClickListener() != null) {
                        getItemClickListener().onPostListReceived(getPartMediaDetails());
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent event) {
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent event) {
                    // Toggles the video view between its two states on each touch
                    if (mediaType == MimeType.VIDEO) {
                        // onDown runs on every press, including both presses of a double tap, so a
                        // double tap shows and then hides the controller while also firing
                        // onDoubleTap. Audio parts ignore the toggle.
                        if (shouldPlay) {
                            videoView.showController();
                        } else {
                            videoView.hideController();
                        }
                        shouldPlay = !shouldPlay;
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }
            }
    );
}
