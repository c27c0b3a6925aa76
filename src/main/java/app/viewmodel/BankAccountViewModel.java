/*
 * Holds the bank account being added or edited, validates its three fields into the form's input
 * wrappers, and sends it to the add or edit endpoint. setBankAccount or reset must run first,
 * since validation and submission read the held account directly. The editing flag is stored for
 * callers; fetchBankAccount takes its own edit argument instead.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.ProfileResponse;
import com.lorvovex.partnerapp.ui.activities.AddBankAccountActivity;
import app.ui.binding.BankAccountBaseBinding;
import app.common.Logger;

public class BankAccountViewModel extends ViewModel {

    private boolean editing;

    private ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankAccount;

    private static final String TAG = "b";

    public void setBankAccount(ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }


    public ProfileResponse.ConsumerInfo.ConsumerBankAccounts getBankAccount() {
        return bankAccount;
    }

    /**
     * A fresh empty account makes the next validation report every field as missing, and editing
     * mode is left.
     */
    public void reset() {
        bankAccount = new ProfileResponse.ConsumerInfo.ConsumerBankAccounts();
        editing = false;
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * All three chains run even after one fails, so every wrapper's error is shown or cleared in
     * one pass. Each chain checks emptiness first (TextUtils.isEmpty treats null as empty), then
     * minimum length, then allowed characters.
     */
    public boolean validateBankAccount(AddBankAccountActivity context, BankAccountBaseBinding binding) {
        boolean error = false;
        String accNumber = bankAccount.accountNumber;
        String ifscCode = bankAccount.ifscCode;
        String name = bankAccount.accountName;

        if (TextUtils.isEmpty(accNumber)) {
            binding.accountNumberWrapper.setError(context.getString(R.string.enter_acc_no));
            error = true;
        } else if (accNumber.length() < 9){
            binding.accountNumberWrapper.setError(context.getString(R.string.enter_acc_no_error));
            error = true;
        } else if (!accNumber.matches("[0-9]*")) {
            binding.accountNumberWrapper.setError(context.getString(R.string.enter_acc_no_error));
            error = true;
        } else {
            binding.accountNumberWrapper.setError(null);
        }

        if (TextUtils.isEmpty(ifscCode)) {
            binding.ifscCodeWrapper.setError(context.getString(R.string.ifsc_code_error));
            error = true;
        } else if (ifscCode.length() < 11){
            binding.ifscCodeWrapper.setError(context.getString(R.string.ifsc_code_error));
            error = true;
        } else if (!ifscCode.matches("[A-Z0-9 ]*")) {
            binding.ifscCodeWrapper.setError(context.getString(R.string.ifsc_code_error));
            error = true;
        } else {
            binding.ifscCodeWrapper.setError(null);
        }

        if (TextUtils.isEmpty(name)) {
            binding.accountNameWrapper.setError(context.getString(R.string.account_name_error));
            error = true;
        } else if (name.length() < 2){
            binding.accountNameWrapper.setError(context.getString(R.string.account_name_error));
            error = true;
        } else if (!name.matches("[A-Z0-9. ]*")) {
            binding.accountNameWrapper.setError(context.getString(R.string.account_name_error));
            error = true;
        } else {
            binding.accountNameWrapper.setError(null);
        }

        if (!error) {
            Logger.logInfo(TAG, "Add Bank data is validated.");
        }

        return !error;
    }

    public LiveData<Resource<ProfileResponse.ConsumerInfo.ConsumerBankAccounts>> fetchBankAccount(boolean edit) {
        // The edit flag picks the endpoint; both send the held account.
        if (edit) {
            return PartnerApi.editBankAccount(bankAccount);
        } else {
            return PartnerApi.addBankAccount(bankAccount);
        }
    }

    public void setRefreshing(boolean refreshing){

    }
}
