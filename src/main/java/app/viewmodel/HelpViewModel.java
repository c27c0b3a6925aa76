/*
 * Passes the help request straight through to PartnerApi.help and returns its LiveData; no state
 * is kept between calls.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.HelpResponse;

public class HelpViewModel extends ViewModel {

    public LiveData<Resource<HelpResponse>> fetchHelp() {
        return PartnerApi.help();
    }

    public void setRefreshing(boolean refreshing){

    }
}
