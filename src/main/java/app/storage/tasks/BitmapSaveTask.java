/*
 * Writes one bitmap to a file as JPEG on a background thread, then reports the outcome through a
 * SaveCallback on the UI thread. The bitmap and callback are fixed at construction, execute takes
 * the target file as its first argument, and the bitmap is recycled only after a successful write,
 * so it must not be drawn after that.
 */
package app.storage.tasks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.common.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a JPEG file asynchronously and recycles it
 */
public class BitmapSaveTask extends AsyncTask<File, Void, Boolean> {

  private static final String logTag = BitmapSaveTask.class.getSimpleName();
  private Bitmap bitmap;
  private SaveCallback callback;

  public BitmapSaveTask(Bitmap bitmap, SaveCallback saveCallback) {
    this.bitmap = bitmap;
    this.callback = saveCallback;
  }

  @Override protected Boolean doInBackground(File... params) {
    File imageFile = params[0];
    if (imageFile == null) {
      Logger.logError(logTag, "image file does not exist");
      return false;
    }
    try {
      FileOutputStream outputStream = new FileOutputStream(imageFile);
      // Quality 90 on the 0 to 100 scale that Bitmap.compress uses for JPEG.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
      outputStream.flush();
      outputStream.close();
      bitmap.recycle();
      return true;
    } catch (FileNotFoundException e) {
      Logger.logError(logTag, e.getMessage());
    } catch (IOException e) {
      Logger.logError(logTag, e.getMessage());
    }
    return false;
  }

  /**
   * AsyncTask runs this on the UI thread with doInBackground's result; the callback must be
   * non-null.
   */
  @Override protected void onPostExecute(Boolean isFileSaved) {
    super.onPostExecute(isFileSaved);
    if (isFileSaved) {
      callback.onSuccess("Success: File saved successfully");
    } else {
      callback.onFailure("Failure: error saving the file");
    }
  }

  public interface SaveCallback {
    void onSuccess(String message);

    void onFailure(String message);
  }
}
