/*
 * Holds the PAN card being added or edited, validates its number and holder name into the form's
 * input layouts, and submits it to the add or edit endpoint. setPanCard or reset must come first,
 * since validation and submission read the held card directly. fetchPanCard takes its own edit
 * argument rather than the stored flag.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.ProfileResponse;
import com.lorvovex.partnerapp.ui.activities.AddKycActivity;
import app.ui.binding.KycFormBinding;
import app.common.Logger;

public class PanCardViewModel extends ViewModel {

    private boolean editing;

    private ProfileResponse.ConsumerInfo.ConsumerPanCard panCard;

    private static final String TAG = "j";

    public void setPanCard(ProfileResponse.ConsumerInfo.ConsumerPanCard panCard) {
        this.panCard = panCard;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }


    public ProfileResponse.ConsumerInfo.ConsumerPanCard getPanCard() {
        return panCard;
    }

    public boolean isEditing() {
        return editing;
    }

    public void reset() {
        // A fresh empty card makes the next validation flag both fields as missing.
        panCard = new ProfileResponse.ConsumerInfo.ConsumerPanCard();
        editing = false;
    }

    /**
     * panCard must be set before this runs. Both fields are checked, each
     * layout's error is set or cleared, and the result is true only if both pass.
     */
    public boolean validateKyc(AddKycActivity context, KycFormBinding binding) {
        boolean error = false;
        String panNumber = panCard.consumerPanNo;
        String panHolderName = panCard.consumerPanName;

        // The trim check also rejects input made only of spaces, so "   " gets the same message as
        // an empty field.
        if (TextUtils.isEmpty(panNumber) || TextUtils.isEmpty(panNumber.trim())) {
            binding.panNumberLayout.setError(context.getString(R.string.pan_hint));
            error = true;
        } else if (panNumber.length() < 9){
            binding.panNumberLayout.setError(context.getString(R.string.pan_valid_hint));
            error = true;
        } else if (!panNumber.matches("[A-Z0-9. ]*")) {
            binding.panNumberLayout.setError(context.getString(R.string.pan_valid_hint));
            error = true;
        } else {
            binding.panNumberLayout.setError(null);
        }

        // One message covers all three failures; the same characters are allowed but only 2 are
        // needed, so "AB" passes and "Ab" fails.
        if (TextUtils.isEmpty(panHolderName)) {
            binding.panNameLayout.setError(context.getString(R.string.enter_consumer_name));
            error = true;
        } else if (panHolderName.length() < 2){
            binding.panNameLayout.setError(context.getString(R.string.enter_consumer_name));
            error = true;
        } else if (!panHolderName.matches("[A-Z0-9. ]*")) {
            binding.panNameLayout.setError(context.getString(R.string.enter_consumer_name));
            error = true;
        } else {
            binding.panNameLayout.setError(null);
        }

        if (!error) {
            Logger.logInfo(TAG, "KYC data is validated.");
        }

        return !error;
    }

    public LiveData<Resource<ProfileResponse.ConsumerInfo.ConsumerPanCard>> fetchPanCard(boolean edit) {
        // The edit flag picks the endpoint; both send the held card.
        if (edit) {
            return PartnerApi.editKyc(panCard);
        } else {
            return PartnerApi.addKyc(panCard);
        }
    }

    public void setRefreshing(boolean refreshing){

    }
}
