/*
 * Deletes one file on a background thread and passes a success or failure message to the logger on
 * the UI thread.
 */
package app.storage.tasks;

import android.os.AsyncTask;

import app.common.Logger;

import java.io.File;

/**
 * Deletes a file for the specified file path asynchronously does not return response
 */
public class ImageFileDeleteTask extends AsyncTask<String, Void, String> {

  private static final String logTag = ImageFileDeleteTask.class.getSimpleName();

  /**
   * Needs two arguments, a path and a name; the file is deleted only if it exists and the path
   * contains the name, e.g. path /pics/img_7.jpg with name img_7 is deleted, while name img_8
   * reports it as not existing.
   */
  @Override protected String doInBackground(String... params) {
    String filePath = params[0];
    String fileName = params[1];
    String deleteResponse;
    boolean isDeleted = false;
    File imageFile = new File(filePath);
    if (imageFile.exists() && filePath.contains(fileName)) {
      isDeleted = imageFile.delete();
      deleteResponse = isDeleted ? "Success: file with image path: "
          + filePath
          + " deleted" : "Failure: file with image path: "
          + filePath
          + " not deleted";
    } else {
      deleteResponse = "Failure: file with image path: "
          + filePath
          + " does not exist";
    }
    return deleteResponse;
  }

  @Override protected void onPostExecute(String s) {
    super.onPostExecute(s);
    Logger.touchTimestamp(logTag, s);
  }
}
