/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which the registry does not serve: only the members the app calls, playing media through android.media.MediaPlayer. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** A surface for the video and, when the controller is used, one play/pause button. */
public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private final Button controller;
    private SimpleExoPlayer player;
    private boolean useController = true;
    private boolean controllerHideOnTouch = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new Button(context);
        controller.setText("Play");
        // One play/pause button stands in for ExoPlayer's whole controller, which also has a seek
        // bar, a position readout and skip buttons. Here a click hides the button when
        // hide-on-touch is set, and the view itself takes no touches, so only showController or
        // setPlayer brings the button back. ExoPlayer's view shows or hides its controller on any
        // touch.
        controller.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                controller.setText(player.getPlayWhenReady() ? "Pause" : "Play");
            }
            if (controllerHideOnTouch) {
                hideController();
            }
        });
        addView(controller, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controller.setVisibility(GONE);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setVideoSurfaceHolder(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setVideoSurfaceHolder(null);
                }
            }
        });
    }

    /** The controller shows as soon as a player is set, as ExoPlayer's auto-show does. */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        if (player != null) {
            showController();
        }
        if (player != null && surfaceView.getHolder().getSurface() != null
                && surfaceView.getHolder().getSurface().isValid()) {
            player.setVideoSurfaceHolder(surfaceView.getHolder());
        }
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    /**
     * Colours the whole view, where ExoPlayer colours only the shutter that covers the video until
     * its first frame.
     */
    public void setShutterBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setResizeMode(int resizeMode) {
        // The surface always fills the view: the one resize mode (0, fit) the app asks for.
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    /**
     * The button stays up until hideController is called; ExoPlayer hides its controller by itself
     * after a show timeout of 5 seconds by default.
     */
    public void showController() {
        if (useController) {
            controller.setText(player != null && player.getPlayWhenReady() ? "Pause" : "Play");
            controller.setVisibility(VISIBLE);
            controller.bringToFront();
        }
    }

    public void hideController() {
        controller.setVisibility(GONE);
    }
}
