/*
 * Receives updates from the polling thread that AppUpdateHelper.enqueueDownload starts, off the
 * main thread.
 */
package app.download;

public interface DownloadCallback {
    void onProgress(int progress);

    void onComplete();

    void onFailed();

}
