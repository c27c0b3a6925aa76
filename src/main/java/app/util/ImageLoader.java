package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;

public class ImageLoader {
    /**
     * Shared size used by the thumbnail loads; changing it affects every later call.
     */
    private static int targetWidth = 150;
    private static int targetHeight = 150;

    /**
     * Fixes the orientation of images taken from camera in ImageView.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, String imagePath) {
        try {
            // Any orientation other than 6, 3 or 8, or an IOException, returns the bitmap exactly
            // as passed in.
            androidx.exifinterface.media.ExifInterface exifInterface = new androidx.exifinterface.media.ExifInterface(imagePath);
            int orientation = exifInterface.getAttributeInt("Orientation", 1);

            // EXIF orientation values: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
            switch (orientation) {
                case 6:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;

                case 3:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;

                case 8:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Recycles the input, so callers must use only the returned bitmap. A 90 or 270 turn swaps the
     * sides, e.g. 4000x3000 becomes 3000x4000; true turns on filtering.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap roatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        bitmap.recycle();
        return roatedBitmap;
    }

    /**
     * Load the thumbnail size of an image from a complete URL. This URL could be web address or local file path.
     */
    public static void loadImage(ImageView imageView, String imageUrlOrPath) {
        RequestCreator requestCreator = Picasso.get().load(imageUrlOrPath);
        requestCreator.resize(targetWidth, targetHeight);
        requestCreator.into(imageView);
    }

    /**
     * Load the thumbnail size by default for the complete given URL of File imageFile.
     */
    public static void loadImage(ImageView imageView, File imageFile) {
        // Resizes to the thumbnail size by default; pass false to the three-argument overload to
        // skip it.
        loadImage(imageView, imageFile, true);
    }

    /**
     * Load the image from a file
     * @param fitSpecifiedDims whether the image is resized to the thumbnail size
     */
    public static void loadImage(ImageView imageView, File imageFile, boolean fitSpecifiedDims) {
        RequestCreator requestCreator = Picasso.get().load(imageFile);
        if(fitSpecifiedDims) {
            requestCreator.resize(targetWidth, targetHeight);
        }
        requestCreator.into(imageView);
    }

}
