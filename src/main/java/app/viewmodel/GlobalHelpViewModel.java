/*
 * Passes the global help request straight through to PartnerApi.globalHelp and returns its
 * LiveData; no state is kept.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.GlobalHelpResponse;

public class GlobalHelpViewModel extends ViewModel {

    public LiveData<Resource<GlobalHelpResponse>> fetchGlobalHelp() {
        return PartnerApi.globalHelp();
    }

    public void setRefreshing(boolean refreshing){

    }
}
