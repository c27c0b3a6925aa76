/*
 * Draws a Watermark onto a copy of its base image and returns the copy. render loads the base
 * bitmap and draws it onto a new bitmap of the same size and config. It then draws the text and,
 * after it, the overlay image, so an overlay covers text where they meet. Both drawing steps
 * resolve the anchor with PositionCalculator unless the position is CUSTOM, add the offsets, and
 * apply rotation and alpha. Each then either draws once or, for TILE, fills the canvas with a
 * repeating shader.
 */
package app.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;

public class WatermarkRenderer {

    /**
     * Static, so all instances share the Context given to the most recent constructor; it supplies
     * resources for decoding and assets for fonts.
     */
    static Context context;

    public WatermarkRenderer(Context context) {
        WatermarkRenderer.context = context;
    }

    /**
     * Prefers the supplied bitmap; otherwise decodes resourceId from resources, and returns null
     * when that fails.
     */
    private Bitmap loadBitmap(Watermark watermark) {
        Bitmap source = watermark.getImage();
        int sourceId = watermark.getResourceId();
        if(source == null) {
            source = BitmapFactory.decodeResource(context.getResources(), sourceId);
            if(source == null) {
                return null;
            }
        }
        return source;
    }

    public Bitmap render(Watermark watermark) {
        Bitmap source = loadBitmap(watermark);
        // With no base bitmap there is nothing to draw on, so null is returned.
        if(source == null) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // All drawing goes onto this new bitmap, so the bitmap held by the Watermark is not drawn
        // on.
        Bitmap output = Bitmap.createBitmap(width, height, source.getConfig());
        Canvas canvas = new Canvas(output);
        // draw source resource
        canvas.drawBitmap(source, 0, 0, null);
        // if text water mark is provided, draw water mark text
        if(!TextUtils.isEmpty(watermark.getText())) {
            drawText2(watermark, canvas, width, height);
        }

        if(watermark.getOverlay() != null) {
            drawImage(watermark.getOverlay(), watermark, canvas, width, height);
        }

        return output;
    }

    private void drawText2(Watermark watermark, Canvas canvas, int bitmapWidth, int bitmapHeight) {
        Rect textRect = new Rect();
        Paint textPaint = new Paint();
        // enable anti alias
        textPaint.setAntiAlias(true);
        // disable underline, if any available
        textPaint.setUnderlineText(false);
        // set text size and style
        textPaint.setTextSize(watermark.getTextSize());
        String fontPath = watermark.getFontPath();
        if(!TextUtils.isEmpty(fontPath)) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            textPaint.setTypeface(typeface);
        }
        // set shader if any were set
        Shader shader = watermark.getShader();
        if(shader != null) {
            textPaint.setShader(shader);
        }
        /* Add Shadow */
        if(watermark.getShadowDx() != 0 || watermark.getShadowDy() != 0 || watermark.getShadowRadius() != 0) {
            textPaint.setShadowLayer(watermark.getShadowRadius(), watermark.getShadowDx(),
                    watermark.getShadowDy(), watermark.getShadowColor());
        }
        // get water mark text
        String watermarkText = watermark.getText();
        // measure text size
        textPaint.getTextBounds(watermarkText, 0, watermarkText.length(), textRect);
        // The bounds height places the text vertically, while the advance width from measureText
        // sizes the background box and the tile.
        int width = textRect.width();
        float textWidth = textPaint.measureText(watermarkText);
        int height = textRect.height();

        int x = watermark.getPositionX();
        int y = watermark.getPositionY();

        WatermarkPosition position = watermark.getPosition();

        // For CUSTOM, positionX and positionY are taken as the start of the text baseline.
        if(position != WatermarkPosition.CUSTOM) {
            Pair<Integer, Integer> pos = PositionCalculator.computePosition(position,
                    bitmapWidth, bitmapHeight, width, height);
            x = pos.first;
            y = pos.second;
        }

        x += watermark.getOffsetX();
        y += watermark.getOffsetY();

        // save and restore keep the rotation limited to this text.
        canvas.save();
        float rotation = watermark.getRotation();
        if(rotation != 0) {
            canvas.rotate(rotation, x + textRect.exactCenterX(), y - textRect.exactCenterY());
        }

        // setColor also resets alpha from the colour, so the alpha must be set after it.
        textPaint.setColor(watermark.getTextColor());
        int alpha = watermark.getAlpha();
        if(alpha >= 0 && alpha <= 255) {
            textPaint.setAlpha(alpha);
        }

        if(position != WatermarkPosition.TILE) {
            // set background color if applicable
            int bgColor = watermark.getBackgroundColor();
            if (bgColor != Color.TRANSPARENT) {
                Paint paint = new Paint();
                paint.setColor(bgColor);
                float padding = 10.f;
                // Pads 10 pixels around the text, from the bounds height above the baseline to the
                // descent below it, widened by the shadow offsets. For example, x 100, y 200,
                // bounds height 30, descent 8, width 150 and no shadow give the rectangle (90,
                // 152) to (260, 218).
                canvas.drawRect(
                        x - padding,
                        y - (textRect.height() + textPaint.getFontMetrics().descent + padding),
                        (float) x + (textWidth) + watermark.getShadowDx() + padding,
                        (float) y + (watermark.getShadowDy() + textPaint.getFontMetrics().descent + padding),
                        paint);
            }
            // draw text
            canvas.drawText(watermarkText, x, y, textPaint);
        } else {
            // The tile is one text-sized bitmap with its bottom edge used as the baseline,
            // repeated in both directions over the whole clip area. The earlier shader, if any,
            // paints the tile's text and is then replaced by the tile shader.
            Bitmap bitmap = Bitmap.createBitmap((int) textWidth, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            c.drawText(watermark.getText(), 0, height, textPaint);
            textPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            // The tile already carries the alpha, so the fill is opaque.
            textPaint.setAlpha(255);
            canvas.drawRect(canvas.getClipBounds(), textPaint);
        }
        canvas.restore();
    }


    private void drawImage(Bitmap overlay, Watermark watermark, Canvas canvas,
                           int bitmapWidth, int bitmapHeight) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // disable underline, if any available
        paint.setUnderlineText(false);
        int alpha = watermark.getAlpha();
        if(alpha >= 0 && alpha <= 255) {
            paint.setAlpha(alpha);
        }
        int x = watermark.getPositionX();
        int y = watermark.getPositionY();

        WatermarkPosition position = watermark.getPosition();

        if(position != WatermarkPosition.CUSTOM) {
            Pair<Integer, Integer> pos = PositionCalculator.computePosition(position,
                    bitmapWidth, bitmapHeight, overlay.getWidth(), overlay.getHeight());
            x = pos.first;
            // The calculator returns the bottom edge, and subtracting the overlay height gives the
            // top-left corner that drawBitmap needs: a 1000x800 image and a 200x100 overlay at
            // BOTTOM_RIGHT give (800, 700). For CUSTOM, positionX and positionY are the top-left
            // corner.
            y = pos.second - overlay.getHeight();
        }

        x += watermark.getOffsetX();
        y += watermark.getOffsetY();

        float rotation = watermark.getRotation();
        if(rotation != 0) {
            // The canvas is rotated about the overlay's centre without save and restore; this is
            // the last drawing that render makes on it.
            canvas.rotate(rotation, x + overlay.getWidth()/2, y + overlay.getHeight()/2);
        }

        if(position != WatermarkPosition.TILE) {
            canvas.drawBitmap(overlay, x, y, paint);
        } else {
            paint.setShader(new BitmapShader(overlay, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(canvas.getClipBounds(), paint);
        }
    }

}
