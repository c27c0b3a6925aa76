/*
 * Keeps download state across configuration changes: the DownloadResponse, a downloading flag and
 * a weakly held AlertDialog. The weak reference lets the dialog be collected while this ViewModel
 * lives on, so getActivity returns null when nothing was set or the dialog is gone.
 */
package app.viewmodel;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.response.DownloadResponse;

import java.lang.ref.WeakReference;

public class DownloadViewModel extends ViewModel {

    private WeakReference<AlertDialog> activityRef;

    private DownloadResponse response;

    private boolean downloading;

    public void setResponse(DownloadResponse response) {
        this.response = response;
    }

    public DownloadResponse getResponse() {
        return response;
    }

    public AlertDialog getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setActivity(AlertDialog activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
