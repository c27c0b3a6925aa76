/*
 * Holds the home screen's data: the latest HomeResponse, an optional DownloadResponse and a weakly
 * held AlertDialog. It also makes pass-through requests to PartnerApi. setHome lets each caller
 * choose whether the response is also written to LocalDataCache or only kept in memory.
 */
package app.viewmodel;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.DownloadResponse;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import app.storage.LocalDataCache;

import java.lang.ref.WeakReference;

public class HomeViewModel extends ViewModel {

    private WeakReference<AlertDialog> activityRef;

    private HomeResponse home;

    private DownloadResponse download;

    public void setHome(HomeResponse home, boolean updateToCache) {
        if (updateToCache) {
            LocalDataCache.saveHomeResponse(home);
        }
        this.home = home;
    }

    public DownloadResponse getDownload() {
        return download;
    }

    public HomeResponse getHome() {
        return home;
    }

    public AlertDialog getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public boolean hasActivity() {
        // True only while a dialog was set and has not been collected; check it before using
        // getActivity's result.
        return (activityRef != null && activityRef.get() != null);
    }

    public LiveData<Resource<String>> fetchVersion() {
        return PartnerApi.logout();
    }

    public LiveData<Resource<HomeResponse>> fetchHome() {
        return PartnerApi.home();
    }

    public void setDownload(DownloadResponse download) {
        this.download = download;
    }

    public void setActivity(AlertDialog activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
