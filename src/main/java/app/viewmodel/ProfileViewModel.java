/*
 * Caches the partner profile for the profile screen. fetchProfile only returns the LiveData from
 * PartnerApi and stores nothing, so the observer must call setProfile for getProfile to return it;
 * until then getProfile returns null.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

public class ProfileViewModel extends ViewModel {

    private ProfileResponse profile;

    public void setProfile(ProfileResponse profile) {
        this.profile = profile;
    }

    public void setLoading(boolean loading) {
        // no loading state is kept here
    }

    public   LiveData<Resource<ProfileResponse>> fetchProfile()
    {
        return PartnerApi.fetchProfile();
    }

    public ProfileResponse getProfile() {
        return profile;
    }

}
