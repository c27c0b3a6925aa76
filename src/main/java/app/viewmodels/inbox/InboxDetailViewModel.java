/*
 * Starts loading one inbox message's details by id through PartnerApi and gives the caller the
 * LiveData that carries the result.
 */
package app.viewmodels.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.InboxDetailResponse;

public class InboxDetailViewModel extends ViewModel {
    public LiveData<Resource<InboxDetailResponse>> fetchInboxDetail(String id) {
        return PartnerApi.fetchInboxDetails(id);
    }
}
