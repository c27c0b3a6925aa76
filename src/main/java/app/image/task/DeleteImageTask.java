/*
 * Deletes an image file on a background thread, then logs a status message on the main thread once
 * the task finishes.
 */
package app.image.task;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

public class DeleteImageTask extends AsyncTask<String, Void, String> {
    private static final String TAG = DeleteImageTask.class.getSimpleName();

    @Override
    protected String doInBackground(String... params) {
        // The caller must pass the file path first and the image id second to execute.
        String filePath = params[0];
        String imageId = params[1];
        File file = new File(filePath);
        // The file is deleted only when it exists and its path contains the id, so a path and id
        // that do not match report "does not exist".
        if(file.exists() && filePath.contains(imageId)) {
            if(file.delete()) {
                return "Success: file with image path: "+filePath+" deleted";
            } else {
                return "Failure: file with image path: "+filePath+" not deleted";
            }
        } else {
            return "Failure: file with image path: "+filePath+" does not exist";
        }
    }

    @Override
    protected void onPostExecute(String msg) {
        super.onPostExecute(msg);
        Log.d(TAG, msg);
    }
}
