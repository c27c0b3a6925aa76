/*
 * Wraps Picasso's shared instance to load URLs or files into ImageViews, optionally resized,
 * transformed or with a completion callback. It also has two size helpers. compressImage rewrites
 * a file through ImageCompressor with fixed settings. scaleBitmap downsamples an in-memory bitmap
 * by a whole-number factor taken from its width.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import app.image.ImageCompressor;

import com.lorvovex.partnerapp.application.AULorvovexApplication;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageLoader {

  private static final String TAG = "g";
  // Default dimensions used when resizing without explicit sizes.
  private static int maxWidth = 150;
  /**
   * Read only by loadResizedImage; loadImageSized uses its own parameters of the same names.
   */
  private static int maxHeight = 150;

  public static void loadImage(ImageView imageView, String url) {
    Picasso.get().load(url).into(imageView);
  }

  public static void loadImageFile(ImageView imageView, File file) {
    Picasso.get().load(file).into(imageView);
  }

  /**
   * Configures width 640, height 480, quality 75 and JPEG, and writes to the public Pictures
   * directory under the original name plus "_compressed". On IOException it logs and returns null.
   */
  public static File compressImage(File file){
    ImageCompressor compressor;
    try {
      compressor = new ImageCompressor(AULorvovexApplication.instance);
      compressor.setWidth(640);
      compressor.setHeight(480);
      compressor.setQuality(75);
      compressor.setFormat(Bitmap.CompressFormat.JPEG);
      compressor.setDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
      return compressor.compressTo(file, file.getName() + "_compressed");
    } catch (IOException e) {
      Logger.logError(TAG, "There was a problem in image compression");
    }
    return null;
  }

  public static void loadResizedImage(ImageView imageView, String url, boolean resize) {
    RequestCreator request = Picasso.get().load(url);
    if (resize) {
      request = request.resize(maxWidth, maxHeight);
    }
    request.into(imageView);
  }

  /**
   * A null callback uses the plain into(), since there is nothing to notify.
   */
  public static void loadImageSized(ImageView imageView, String url, int maxWidth, int maxHeight, Callback callback) {
    RequestCreator request = Picasso.get().load(url);
    request = request.resize(maxWidth, maxHeight);
    if(callback == null){
      request.into(imageView);
    }else {
      request.into(imageView, callback);
    }
  }

  /**
   * The bitmap is encoded to JPEG at quality 100, then decoded twice. The first pass reads only
   * the bounds, to compute the sample size; the second builds the scaled bitmap. BitmapFactory
   * rounds inSampleSize down to a power of two, so a factor of 3 decodes at half size.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int maxSize) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    byte[] byteArray = stream.toByteArray();
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

    int sampleSize = calculateSampleSize(options, maxSize);
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;

    Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);

    return bmp;
  }

  /**
   * Uses width only; height is read but not compared. Example: width 1000, limit 300 → round(3.33)
   * = 3; width 450 → round(1.5) = 2; any width at or below the limit keeps 1.
   */
  private static int calculateSampleSize(BitmapFactory.Options options, int sampleSize) {
    int photoHeight = options.outHeight;
    int photoWidth = options.outWidth;

    int sampleRatio = 1;
    if (photoWidth > sampleSize) {
      sampleRatio = Math.round((float) photoWidth / (float) sampleSize);
    }
    return sampleRatio;
  }

  /**
   * The transformation runs on the loaded image before it is set; the callback rule matches
   * loadImageSized.
   */
  public static void loadImageTransformed(ImageView imageView, String url,
                                          Transformation transformation, Callback callback) {
    RequestCreator request = Picasso.get().load(url);
    request = request.transform(transformation);
    if (callback == null) {
      request.into(imageView);
    } else {
      request.into(imageView, callback);
    }
  }
}
