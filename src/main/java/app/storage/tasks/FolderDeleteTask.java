/*
 * Deletes a directory tree on a background thread, removing files and subdirectories depth-first
 * before the directory itself, and reports nothing back; failures are only logged.
 */
package app.storage.tasks;

import android.os.AsyncTask;

import app.common.Logger;

import java.io.File;

/**
 * Deletes a folder for the specified file path asynchronously does not return response
 */
public class FolderDeleteTask extends AsyncTask<File, Void, Void> {
  private static final String logTag = FolderDeleteTask.class.getSimpleName();

  @Override protected Void doInBackground(File... params) {
    File chargingSaverDir = params[0];
    deleteRecursively(chargingSaverDir);
    return null;
  }

  /**
   * Children go first because File.delete removes a directory only when it is empty; listFiles
   * returns null for a non-directory or on an I/O error, and that entry is deleted directly.
   */
  private void deleteRecursively(File dir) {
    if (dir.exists()) {
      File[] files = dir.listFiles();
      if (files == null) {
        if (!dir.delete()) {
          Logger.logError(logTag, "error deleting bitmap saver folder");
        }
      } else {
        for (File file : files) {
          if (file.isDirectory()) {
            deleteRecursively(file);
          } else {
            if (!file.delete()) {
              Logger.logError(logTag, "error deleting image file from the bitmap saved folder");
            }
          }
        }
      }
    }
    if (!dir.delete()) {
      Logger.logError(logTag, "error deleting bitmap saver folder");
    }
  }
}
