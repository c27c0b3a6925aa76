/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which the registry does not serve: only the members the app calls, playing media through android.media.MediaPlayer. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Context context;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    private boolean prepared;
    private int state = STATE_IDLE;
    private int windowIndex;
    private long position;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        releaseMediaPlayer();
        if (resetPosition) {
            position = 0;
        }
        mediaPlayer = new MediaPlayer();
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (position > 0) {
                mp.seekTo((int) position);
            }
            if (playWhenReady) {
                mp.start();
            }
            setState(STATE_READY);
        });
        mediaPlayer.setOnCompletionListener(mp -> setState(STATE_ENDED));
        // Errors reach onPlayerError and then set IDLE; onTimelineChanged, onTracksChanged,
        // onLoadingChanged and onPositionDiscontinuity are never sent.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            for (EventListener listener : listeners) {
                listener.onPlayerError(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra));
            }
            setState(STATE_IDLE);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, mediaSource.uri);
            setState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            for (EventListener listener : listeners) {
                listener.onPlayerError(new ExoPlaybackException(e.toString()));
            }
        }
    }

    /**
     * Listeners are told even when the value is unchanged, unlike ExoPlayer.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * The window index is only stored, and onSeekProcessed fires at once, before MediaPlayer
     * finishes seeking.
     */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        position = positionMs;
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : position;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** Called by PlayerView with its surface; video frames are drawn there. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    /**
     * Unlike ExoPlayer, this player can be prepared again after release and resumes at the kept
     * position if resetPosition is false.
     */
    public void release() {
        position = getCurrentPosition();
        releaseMediaPlayer();
        listeners.clear();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
