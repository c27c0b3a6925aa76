/*
 * Holds image compression settings and passes them, with a target path, to a library call that
 * produces the output file. The settings start from defaults of 612 by 816, JPEG and quality 80,
 * with a target folder under the app cache. Each setter returns the same instance, so calls can be
 * chained before compressTo.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {

    private int width;
    private int height;
    private Bitmap.CompressFormat format;
    private int quality;
    private String directory;

    public ImageCompressor(Context context) {
        this.width = 612;
        this.height = 816;
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 80;
        // The default target folder is the app cache directory plus an "images" subfolder, built
        // with the platform file separator.
        this.directory = context.getCacheDir().getPath() + File.separator + "images";
    }

    public ImageCompressor setHeight(int height) {
        this.height = height;
        return this;
    }

    public ImageCompressor setWidth(int width) {
        this.width = width;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public ImageCompressor setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    /**
     * Fields are read when this runs, so earlier setter calls apply. The target path is directory
     * + separator + name, and the library call's File is returned as is.
     */
    public File compressTo(File imageFile, String name) throws IOException {
        return com.github.dhaval2404.imagepicker.i.c_2.INSTANCE.a(imageFile, width, height, format, quality,
                directory + File.separator + name);
    }
}
