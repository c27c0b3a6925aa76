/*
 * Displays an image that can be panned with one finger, pinched to zoom between 1x and 3x, and
 * double-tapped to animate between those two zoom levels. Everything is drawn through one Matrix:
 * onMeasure fits and centers the drawable at zoom 1 and records the fitted size as baseWidth and
 * baseHeight, and gestures then post scales and translations onto that matrix. currentZoom is the
 * multiplier over that fitted size, so the on-screen image size is the base size times
 * currentZoom, and clampTranslation keeps the image against the view edges. The touch listener
 * feeds each event to the scale and gesture detectors before handling drags itself, and the state
 * field keeps drags, pinches and the animation apart.
 */
package com.zaldeza.dynamicform.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    /**
     * Zoom relative to the fitted size, kept between minZoom and maxZoom by every scaling path.
     */
    private float currentZoom = 1f;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private Matrix matrix;

    private int viewWidth;
    private int viewHeight;

    /**
     * Stores the last measured height, used by onMeasure to skip a refit.
     */
    private int lastMeasuredHeight;

    /**
     * Size of the fitted drawable at zoom 1, in view pixels, excluding the empty bands left by
     * fitting.
     */
    private float baseWidth;
    private float baseHeight;

    private PointF lastTouch = new PointF();
    private PointF startTouch = new PointF();

    /**
     * Reused nine-element buffer for Matrix.getValues and setValues.
     */
    private float[] values;

    private ZoomState state;

    private enum ZoomState {
        NONE, DRAG, ZOOM, ANIMATE_ZOOM
    }

    private float getImageHeight() {
        return baseHeight * currentZoom;
    }

    private float getImageWidth() {
        return baseWidth * currentZoom;
    }

    public TouchImageView(Context context) {
        super(context);
        initialize(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Skips fitting when either dimension is zero, or when the stored height equals both the
        // new width and height.
        if (lastMeasuredHeight == viewWidth && lastMeasuredHeight == viewHeight ||
                viewWidth == 0 || viewHeight == 0) {
            return;
        }
        lastMeasuredHeight = viewHeight;
        // Refits only at zoom 1, so a relayout while zoomed does not reset the user's zoom.
        if (currentZoom == 1) {
            Drawable drawable = getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() == 0 ||
                    drawable.getIntrinsicHeight() == 0) {
                return;
            }
            final int drawableWidth = drawable.getIntrinsicWidth();
            final int drawableHeight = drawable.getIntrinsicHeight();
            Log.d("Drawable Size", "Drawable Width: " + drawableWidth + " Drawable Height : " + drawableHeight);

            // Fit the drawable inside the view and center it.
            float scaleX = (float) viewWidth / drawableWidth;
            float scaleY = (float) viewHeight / drawableHeight;
            // For a 1000x800 view and a 2000x1000 drawable, scaleX is 0.5 and scaleY 0.8, so scale
            // 0.5 gives a 1000x500 image, 300 spare pixels vertically, a translation of (0, 150)
            // and a base size of 1000x500.
            float scale = Math.min(scaleX, scaleY);
            matrix.setScale(scale, scale);
            float redundantYSpace = (float) viewHeight - (scale * (float) drawableHeight);
            float redundantXSpace = (float) viewWidth - (scale * (float) drawableWidth);
            matrix.postTranslate(redundantXSpace / (float) 2, redundantYSpace / (float) 2);
            baseWidth = (float) viewWidth - redundantXSpace;
            baseHeight = (float) viewHeight - redundantYSpace;
            setImageMatrix(matrix);
        }
        clampTranslation();
    }

    public void setState(ZoomState state) {
        this.state = state;
    }

    /**
     * Clamps first, then overrides the translation on any axis where the image is smaller than the
     * view; e.g. a 600-wide image in a 1000-wide view gets an x translation of 200.
     */
    private void centerContent() {
        clampTranslation();
        matrix.getValues(values);
        if (getImageWidth() < viewWidth) {
            values[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }

        if (getImageHeight() < viewHeight) {
            values[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(values);
    }

    /**
     * Inverts the matrix mapping using its translation and the ratio of intrinsic to displayed
     * size; with an intrinsic width of 2000 shown 1000 wide at translation 0, view x 300 maps to
     * drawable x 600. Needs a drawable.
     */
    private PointF viewToDrawable(float viewX, float viewY) {
        matrix.getValues(values);
        float imageWidth = getDrawable().getIntrinsicWidth();
        float imageHeight = getDrawable().getIntrinsicHeight();
        float translateX = values[Matrix.MTRANS_X];
        float translateY = values[Matrix.MTRANS_Y];
        viewX = (viewX - translateX) * imageWidth / getImageWidth();
        viewY = (viewY - translateY) * imageHeight / getImageHeight();
        return new PointF(viewX, viewY);
    }

    /**
     * Inverse of viewToDrawable, using the current translation and displayed size.
     */
    private PointF drawableToView(float drawableX, float drawableY) {
        matrix.getValues(values);
        float imageWidth = getDrawable().getIntrinsicWidth();
        float imageHeight = getDrawable().getIntrinsicHeight();
        float translateX = values[Matrix.MTRANS_X];
        float translateY = values[Matrix.MTRANS_Y];
        drawableX = (drawableX / imageWidth) * getImageWidth() + translateX;
        drawableY = (drawableY / imageHeight) * getImageHeight() + translateY;
        return new PointF(drawableX, drawableY);
    }

    private void initialize(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new TapListener());
        matrix = new Matrix();
        values = new float[9];
        setImageMatrix(matrix);
        // MATRIX scale type makes the view draw with the matrix given to setImageMatrix.
        setScaleType(ImageView.ScaleType.MATRIX);
        setState(ZoomState.NONE);
        setOnTouchListener(touchListener);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Over 500 ms, moves the zoom from its start to the target while sliding the tapped point
     * toward the view center, reposting itself each frame.
     */
    private class ZoomAnimation implements Runnable {
        private float startZoom;
        private float targetZoom;
        private float startImageX;
        private float startImageY;
        private PointF startPoint;
        private PointF endPoint;
        private long startTime;
        private AccelerateDecelerateInterpolator interpolator =
                new AccelerateDecelerateInterpolator();

        ZoomAnimation(float targetZoom, float anchorX, float anchorY) {
            setState(ZoomState.ANIMATE_ZOOM);
            startTime = System.currentTimeMillis();
            this.startZoom = currentZoom;
            this.targetZoom = targetZoom;
            // The anchor is kept in drawable coordinates so its on-screen position can be
            // recomputed as the zoom changes.
            PointF drawableCenter = viewToDrawable(anchorX, anchorY);
            startImageX = drawableCenter.x;
            startImageY = drawableCenter.y;
            startPoint = drawableToView(startImageX, startImageY);
            endPoint = new PointF((float) viewWidth / 2, (float) viewHeight / 2);
        }

        private float interpolatedProgress() {
            float elapsed = (System.currentTimeMillis() - startTime);
            // Progress is elapsed time over 500 ms, capped at 1; at 250 ms it is 0.5, which the
            // accelerate-decelerate curve maps to 0.5.
            float progress = Math.min(1f, elapsed / 500);
            return interpolator.getInterpolation(progress);
        }

        /**
         * applyZoom multiplies, so this returns the wanted absolute zoom over the current one;
         * going from 1 to 3 at progress 0.5 wants 2, and from a current 1.5 that is a factor of
         * about 1.33.
         */
        private double zoomForProgress(float progress) {
            double newZoom = startZoom + progress * (targetZoom - startZoom);
            return newZoom / currentZoom;
        }

        /**
         * Moves the anchor from where it now appears to its interpolated spot on the line from its
         * start to the view center.
         */
        private void applyPan(float progress) {
            float panX = startPoint.x + progress * (endPoint.x - startPoint.x);
            float panY = startPoint.y + progress * (endPoint.y - startPoint.y);
            PointF matchedPoint = drawableToView(startImageX, startImageY);
            matrix.postTranslate(panX - matchedPoint.x, panY - matchedPoint.y);
        }

        @Override
        public void run() {
            float progress = interpolatedProgress();
            double deltaZoom = zoomForProgress(progress);
            applyZoom(deltaZoom, startImageX, startImageY);
            applyPan(progress);
            centerContent();
            setImageMatrix(matrix);
            // Reposts until progress reaches 1, then returns to NONE so another double tap is
            // accepted.
            if (progress < 1f) {
                postOnAnimationRunnable(this);
            } else {
                setState(ZoomState.NONE);
            }
        }
    }

    private void postOnAnimationRunnable(Runnable runnable) {
        postOnAnimation(runnable);
    }

    /**
     * When the product would leave the range, the zoom is clamped and the factor recomputed to
     * match; e.g. 2.5 times 1.5 gives 3.75, so zoom becomes 3 and the factor 1.2.
     */
    private void applyZoom(double scaleFactor, float scaleXFocus, float scaleYFocus) {
        float prevZoom = currentZoom;
        currentZoom *= scaleFactor;
        if (currentZoom > maxZoom) {
            currentZoom = maxZoom;
            scaleFactor = maxZoom / prevZoom;
        } else if (currentZoom < minZoom) {
            currentZoom = minZoom;
            scaleFactor = minZoom / prevZoom;
        }
        matrix.postScale((float) scaleFactor, (float) scaleFactor, scaleXFocus, scaleYFocus);
        centerContent();
    }

    /**
     * Applies the same clamping as applyZoom around the pinch focus; onScaleBegin switches to ZOOM
     * so the move handler stops panning during a pinch.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float prevZoom = currentZoom;
            currentZoom *= scaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                scaleFactor = maxZoom / prevZoom;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                scaleFactor = minZoom / prevZoom;
            }
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            centerContent();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            setState(ZoomState.ZOOM);
            return true;
        }
    }

    View.OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Both detectors see each event first, so a pinch can switch the state to ZOOM before
            // the switch below checks it.
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            PointF point = new PointF(event.getX(), event.getY());
            int eventId = event.getAction();

            switch (eventId) {
                case MotionEvent.ACTION_DOWN:
                    lastTouch.set(point);
                    startTouch.set(lastTouch);
                    setState(ZoomState.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Drags move by the change since the last event; along an axis where the image
                    // fits the view, getFixDragTrans gives 0, so it cannot be dragged there.
                    if (state == ZoomState.DRAG) {
                        float dx = point.x - lastTouch.x;
                        float dy = point.y - lastTouch.y;
                        float fixTransX = getFixDragTrans(dx, viewWidth, getImageWidth());
                        float fixTransY = getFixDragTrans(dy, viewHeight, getImageHeight());
                        matrix.postTranslate(fixTransX, fixTransY);
                        clampTranslation();

                        lastTouch.set(point.x, point.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    setState(ZoomState.NONE);
                    // A release within 3 pixels of the press on both axes counts as a click.
                    int touchTolerance = 3;
                    int xDiff = (int) Math.abs(point.x - startTouch.x);
                    int yDiff = (int) Math.abs(point.y - startTouch.y);
                    if (xDiff < touchTolerance && yDiff < touchTolerance) {
                        performClick();
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one finger of a pinch ends the zoom, and dragging stays off until
                    // the next press sets DRAG.
                    setState(ZoomState.NONE);
                    break;
            }
            // The matrix is reapplied after every event, whichever branch changed it.
            setImageMatrix(matrix);
            return true;
        }
    };

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return performClick();
        }

        @Override
        public void onLongPress(MotionEvent event) {
            performLongClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            boolean consumed = false;
            if (state == ZoomState.NONE && getDrawable() != null) {
                // Toggles between the limits: at minimum zoom it animates to maximum, at any other
                // zoom back to minimum; ignored unless idle with a drawable.
                float targetZoom = currentZoom == minZoom ? maxZoom : minZoom;
                ZoomAnimation zoom = new ZoomAnimation(targetZoom, event.getX(), event.getY());
                postOnAnimationRunnable(zoom);
                consumed = true;
            }
            return consumed;
        }
    }

    /**
     * Moves the image back by whatever getFixTrans reports for each axis, and leaves the matrix
     * alone when both are zero.
     */
    void clampTranslation() {
        matrix.getValues(values);
        float currentTransX = values[Matrix.MTRANS_X];
        float currentTransY = values[Matrix.MTRANS_Y];
        float fixTransX = getFixTrans(currentTransX,  viewWidth, getImageWidth());
        float fixTransY = getFixTrans(currentTransY, viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0) {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Returns 0 when the content fits within the view on this axis, otherwise the full requested
     * move.
     */
    float getFixDragTrans(float transNeeded, float screenSize, float contentSize) {
        if (contentSize <= screenSize) {
            return 0;
        }
        return transNeeded;
    }

    /**
     * Allowed translations run from 0 to screen minus content when the content fits, or from
     * screen minus content to 0 when it is larger; the return is the correction back into range.
     * For a 1000 view and 1500 content the range is -500 to 0, so -600 returns 100 and 50 returns
     * -50.
     */
    float getFixTrans(float trans, float screenSize, float contentSize) {
        float maxTrans;
        float minTrans;
        if (contentSize <= screenSize) {
            maxTrans = screenSize - contentSize;
            minTrans = 0;
        } else {
            maxTrans = 0;
            minTrans = screenSize - contentSize;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans){
            return -trans + maxTrans;
        }
        return 0;
    }
}
