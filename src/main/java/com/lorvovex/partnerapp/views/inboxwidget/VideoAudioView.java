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
import com.google.android.exoplayer2.b0;
import com.google.android.exoplayer2.c0;
import com.google.android.exoplayer2.s;
import com.google.android.exoplayer2.source.n;
import com.google.android.exoplayer2.u;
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

    private b0 player; // Exoplayer instance
    private com.google.android.exoplayer2.source.f mediaSource;

    private long position;
    private int windowIndex;
    private boolean playWhenReady;
    private boolean userStarted; // Whether the user pressed the play button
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
                userStarted = true;
                playButton.setVisibility(GONE);
                videoView.setUseController(true);
                if (player != null) {
                    player.a(mediaSource, true, false);
                    playWhenReady = true;
                    player.a(playWhenReady); // Start the video playback
                }
            }
        });
    }

    public void pausePlayback() {
        if (player != null) {
            playWhenReady = false;
            player.a(playWhenReady); // Pause the video playback
            position = player.r();
            windowIndex = player.p();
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
    private com.google.android.exoplayer2.source.f createMediaSource(Uri uri) {
        String userAgent = "Acme user agent";
        com.google.android.exoplayer2.upstream.g manifestDataSourceFactory =
                new com.google.android.exoplayer2.upstream.g(userAgent);
        return new com.google.android.exoplayer2.source.d_2.b_2(manifestDataSourceFactory).a(uri);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initializePlayer(final Context context) {
        if (player == null) {
            com.google.android.exoplayer2.f0.b_2 trackSelector = new com.google.android.exoplayer2.f0.b_2();
            player = com.google.android.exoplayer2.i.a(new com.google.android.exoplayer2.g(context), trackSelector,
                    new com.google.android.exoplayer2.e());

            if (mediaSource == null) {
                mediaSource = createMediaSource(Uri.parse(getPartMediaDetails().getPartMediaUrl()));
            }
            if (mediaType == MimeType.AUDIO) {
                RelativeLayout layout = audioView.findViewById(R.id.rlv_audio_controller);

                layout.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
                audioView.setVisibility(VISIBLE);
                audioView.setShutterBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                videoContainer.setVisibility(GONE);
                audioView.setPlayer(player);
                audioView.setControllerHideOnTouch(false);
                player.a(mediaSource);
                player.a(windowIndex, position);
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

                if (!userStarted) {
                    videoView.setUseController(false);
                    setupPlayButton();
                } else {
                    player.a(mediaSource);
                    player.a(windowIndex, position);
                }
            }

            player.a(new u.b_2() {

                @Override
                public void a(int i) {

                }

                @Override
                public void a(s playbackParameters) {

                }

                @Override
                public void a(boolean b) {

                }

                @Override
                public void b(boolean b) {

                }

                @Override
                public void b(int i) {

                }

                @Override
                public void a(c0 timeline, Object manifest, int reason) {

                }

                @Override
                public void a(n trackGroups, com.google.android.exoplayer2.f0.f trackSelections) {

                }

                @Override
                public void a(ExoPlaybackException error) {

                }

                @Override
                public void a() {
                }

                @Override
                public void a(boolean playWhenReady, int playbackState) {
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
            position = player.r();
            windowIndex = player.p();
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
                        if (shouldPlay) {
                            videoView.a();
                        } else {
                            videoView.b();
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
