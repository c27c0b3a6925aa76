/*
 * Holds the phone number and OTP typed on the login screen, and starts the OTP request and the
 * login call with them through PartnerApi. The loading and otpSent flags are plain fields that the
 * screen sets and reads. requestOtp and login set loading to true, but nothing here clears it, so
 * the observer must call setLoading(false).
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.LoginResponse;

public class LoginViewModel extends ViewModel {

    private String phone;
    private String otp;
    private boolean loading;
    private boolean otpSent;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOtpSent(boolean otpSent) {
        this.otpSent = otpSent;
    }

    public LiveData<Resource<String>> requestOtp() {
        loading = true;
        return PartnerApi.generateOtp(phone);
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isOtpSent() {
        return otpSent;
    }

    public LiveData<Resource<LoginResponse>> login() {
        loading = true;
        return PartnerApi.login(phone, otp);
    }

    // [phone valid, otp valid]
    public Boolean[] getValidity() {
        // Checks length only: "9876543210" passes and "98765" fails, and any ten characters pass
        // whether or not they are digits; the OTP rule is the same with six characters.
        boolean isPhoneValid = !TextUtils.isEmpty(phone) && phone.length() == 10;
        boolean isOtpValid = !TextUtils.isEmpty(otp) && otp.length() == 6;
        return new Boolean[] {isPhoneValid, isOtpValid};
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
