package app.common;

/**
 * The name the form screens use for ImageLoader.
 */
public class ImageUtils extends ImageLoader {
}
