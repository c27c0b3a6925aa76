/*
 * Holds the invite response and a loading flag that also serves as the touch block.
 * getInviteFriendLiveData sets loading before it requests, and nothing here clears it, so the
 * caller must call setLoading(false) when the result arrives and store the result with
 * setInviteFriendResponse.
 */
package app.common.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.InviteFriendResponse;

/**
 * Keeps the invite details for sharing and copying; touches are blocked while they load.
 */
public class InviteFriendViewModel extends ViewModel {

    private InviteFriendResponse inviteFriendResponse;
    private boolean loading;

    public LiveData<Resource<InviteFriendResponse>> getInviteFriendLiveData() {
        // Set on every call, even if a request is already under way.
        loading = true;
        return PartnerApi.inviteFriends();
    }

    public InviteFriendResponse getInviteFriendResponse() {
        return inviteFriendResponse;
    }

    public void setInviteFriendResponse(InviteFriendResponse inviteFriendResponse) {
        this.inviteFriendResponse = inviteFriendResponse;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Reads the same flag as isLoading.
     */
    public boolean isTouchBlocked() {
        return loading;
    }
}
