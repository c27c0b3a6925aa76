/*
 * Maps a named watermark position to a point inside a container, given the container's and the
 * overlay's sizes in pixels. The x value is the overlay's left edge and the y value is its bottom
 * edge. WatermarkRenderer uses that y as a text baseline, and converts it to a top edge for
 * images.
 */
package app.watermark;

import android.util.Pair;

public class PositionCalculator {

    /**
     * position must not be null, because switching on null throws NullPointerException. Halves use
     * integer division: a 1000x800 container and a 200x40 overlay at CENTER give (400, 420), and a
     * width of 201 halves to 100.
     */
    public static Pair<Integer, Integer> computePosition(WatermarkPosition position, int containerWidth,
                                                         int containerHeight, int overlayWidth,
                                                         int overlayHeight){
        Pair<Integer, Integer> pos;
        switch (position) {
            case TOP_LEFT:
                pos = new Pair<>(0, overlayHeight);
                break;
            case TOP_CENTER:
                pos = new Pair<>(containerWidth /2 - overlayWidth/2, overlayHeight);
                break;
            case TOP_RIGHT:
                pos = new Pair<>(containerWidth - overlayWidth, overlayHeight);
                break;
            case CENTER_LEFT:
                pos = new Pair<>(0, containerHeight /2 + overlayHeight/2);
                break;
            case CENTER:
                pos = new Pair<>(containerWidth /2 - overlayWidth/2,
                        containerHeight /2 + overlayHeight/2);
                break;
            case CENTER_RIGHT:
                pos = new Pair<>(containerWidth - overlayWidth,
                        containerHeight /2 + overlayHeight/2);
                break;
            case BOTTOM_LEFT:
                pos = new Pair<>(0, containerHeight);
                break;
            case BOTTOM_RIGHT:
                pos = new Pair<>(containerWidth - overlayWidth, containerHeight);
                break;
            case BOTTOM_CENTER:
                pos = new Pair<>(containerWidth /2 - overlayWidth/2, containerHeight);
                break;
            // CUSTOM and TILE fall through to here and get the CENTER point; the renderer ignores
            // this point for CUSTOM.
            default:
                pos = new Pair<>(containerWidth /2 - overlayWidth/2, containerHeight /2 + overlayHeight/2);
                break;
        }

        return pos;
    }
}
