/*
 * Writes a bitmap to a file as a JPEG on a background thread, then reports the outcome through a
 * SaveCallback on the main thread. The bitmap and callback are fixed in the constructor, and the
 * target file is the first argument to execute.
 */
package app.image.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapTask extends AsyncTask<File, Void, Boolean> {
    private static final String TAG = SaveBitmapTask.class.getSimpleName();
    private Bitmap bitmap;
    private SaveCallback callback;

    public SaveBitmapTask(Bitmap bitmap, SaveCallback callback) {
        super();
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(File... params) {
        File imageFile = params[0];
        // A null file fails at once and leaves the bitmap untouched.
        if(imageFile == null) {
            Log.e(TAG, "image file does not exist");
            return false;
        }

        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            // Quality is 90 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // The pixels are freed only after a successful write, so the bitmap cannot be drawn or
            // saved again afterwards.
            bitmap.recycle();

            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
        // Any I/O exception ends here without recycling the bitmap.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean isFileSaved) {
        super.onPostExecute(isFileSaved);
        // Runs on the main thread, so the callback can update views directly.
        if(isFileSaved) {
            callback.onSuccess("Success: File saved successfully");
        } else {
            callback.onFailure("Failure: error saving the file");
        }
    }

    public interface SaveCallback {
        void onFailure(String errorMessage);
        void onSuccess(String message);
    }
}
