/*
 * Describes one watermark to draw over a base image: the base bitmap, optional text and overlay,
 * position, colours, alpha, rotation, shadow and offsets. WatermarkBuilder collects these values
 * with chained setters and defaults. build() copies them into a Watermark through the private
 * constructor, which is the only way to create one. WatermarkRenderer reads the values back
 * through the getters; the getters for resourceId and overlay are protected, which that class can
 * call because it is in the same package.
 */
package app.watermark;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;

import androidx.annotation.ColorInt;

public class Watermark {

    /**
     * Base bitmap to draw on; when it is null, the renderer decodes resourceId instead.
     */
    private Bitmap image;
    private int resourceId;
    /**
     * A value equal to Color.TRANSPARENT, which is the default, means no box is drawn behind the
     * text.
     */
    private @ColorInt
    int backgroundColor;
    private @ColorInt
    int textColor;
    /**
     * Passed to Paint.setTextSize, so it is in pixels.
     */
    private int textSize;
    private Shader shader;
    /**
     * Chooses the anchor. For CUSTOM, positionX and positionY are used as given; TILE repeats the
     * text or overlay over the whole canvas.
     */
    private WatermarkPosition position;
    private String text;
    private String fontPath;
    private Bitmap overlay;
    /**
     * The renderer uses this only when it is between 0 and 255; other values leave the paint's own
     * alpha.
     */
    private int alpha;
    /**
     * In degrees, as passed to Canvas.rotate; zero skips rotation.
     */
    private float rotation;
    private int positionX;
    private int positionY;
    /**
     * The shadow layer is added only when the radius or either offset is non-zero.
     */
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;
    /**
     * Added after the position is resolved, for every position including CUSTOM.
     */
    private int offsetX;
    private int offsetY;


    public int getAlpha() {
        return alpha;
    }

    public Bitmap getImage() {
        return image;
    }

    protected int getResourceId() {
        return resourceId;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public float getRotation() {
        return rotation;
    }
    protected Bitmap getOverlay() {
        return overlay;
    }

    public WatermarkPosition getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public Shader getShader() {
        return shader;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getFontPath() {
        return fontPath;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    private Watermark(WatermarkBuilder builder) {
        this.image = builder.image;
        this.resourceId = builder.resourceId;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.backgroundColor = builder.backgroundColor;
        this.fontPath = builder.fontPath;
        this.position = builder.position;
        this.text = builder.text;
        this.overlay = builder.overlay;
        this.alpha = builder.alpha;
        this.shader = builder.shader;
        this.rotation = builder.rotation;
        this.positionX = builder.positionX;
        this.positionY = builder.positionY;
        this.shadowColor = builder.shadowColor;
        this.shadowDy = builder.shadowDy;
        this.shadowDx = builder.shadowDx;
        this.shadowRadius = builder.shadowRadius;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
    }


    /**
     * Starts with text colour black, text size 40, position CENTER, full alpha 255 and a white
     * shadow colour; every other value is zero or null until a setter changes it.
     */
    public static class WatermarkBuilder {

        private Bitmap image;
        private int resourceId;
        private @ColorInt
        int backgroundColor;
        private @ColorInt
        int textColor = Color.BLACK;
        private int textSize = 40;
        private Shader shader;
        private WatermarkPosition position = WatermarkPosition.CENTER;
        private String text;
        private String fontPath;
        private Bitmap overlay;
        private int alpha = 255;
        private float rotation;
        private int positionX;
        private int positionY;
        private float shadowRadius;
        private float shadowDx;
        private float shadowDy;
        private int shadowColor = Color.WHITE;
        private int offsetX;
        private int offsetY;

        public WatermarkBuilder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        public WatermarkBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public WatermarkBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public WatermarkBuilder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public WatermarkBuilder setPosition(WatermarkPosition position) {
            this.position = position;
            return this;
        }

        public WatermarkBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public WatermarkBuilder setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public WatermarkBuilder setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        /**
         * Each call makes a new Watermark from the builder's current values, so one builder can
         * produce several.
         */
        public Watermark build() {
            return new Watermark(this);
        }

    }

}
