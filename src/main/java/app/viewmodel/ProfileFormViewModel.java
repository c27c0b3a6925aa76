/*
 * Holds the state of the profile form screen: the schema fetched for formId, the terms checkbox,
 * and the fields and image paths to send. setFormId must be called before fetchFormSchema and
 * prepareProfileSubmission, since both read formId. prepareProfileSubmission rebuilds formFields
 * and imagePaths from the filled form. submitProfile then sends those two maps, so it must run
 * after preparation.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.AppUtils;
import app.common.Logger;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.FormSchemaResponse;
import com.lorvovex.partnerapp.api.response.ProfileResponse;
import com.lorvovex.partnerapp.ui.activities.UserInfoActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileFormViewModel extends ViewModel {

    private static final String TAG = "p";

    private FormSchemaResponse formSchema;
    /**
     * Request body built by prepareProfileSubmission; it is cleared and refilled on each call.
     */
    private Map<String, Object> formFields = new HashMap<>();
    /**
     * Maps the generated keys "image 0", "image 1", and so on to local file paths.
     */
    private Map<String, String> imagePaths = new HashMap<>();
    private String formId;
    private boolean forceRefresh;
    private boolean termsAgreed;

    public void setFormSchema(FormSchemaResponse formSchema) {
        this.formSchema = formSchema;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setTermsAgreed(boolean termsAgreed) {
        this.termsAgreed = termsAgreed;
    }

    /**
     * Null until a schema has been set with setFormSchema.
     */
    public EzFormResponse getFormResponse() {
        if(this.formSchema == null)
            return null;
        return this.formSchema.formResponse;
    }

    public LiveData<Resource<FormSchemaResponse>> fetchFormSchema() {
        return PartnerApi.fetchFormSchema(formId, forceRefresh);
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public boolean isTermsAgreed() {
        return termsAgreed;
    }

    /**
     * Shows a toast and returns false when the terms have not been agreed; returns true otherwise.
     */
    public boolean validateTermsAgreement(UserInfoActivity activity) {
        boolean isNotValid = false;
        if (!termsAgreed) {
            AppUtils.showToast((Context) activity, "Please agree terms & conditions.");
            isNotValid = true;
        }
        return !isNotValid;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public LiveData<Resource<ProfileResponse>> submitProfile() {
        return PartnerApi.createProfile(formFields, imagePaths);
    }

    /**
     * Returns the force argument unchanged and leaves the forceRefresh field alone; the local
     * variable only feeds the log line.
     */
    public boolean prepareProfileSubmission(boolean force, EzFormData formData) {
        boolean forceRefresh = force;
        Logger.logInfo(TAG, "Should call api: " + forceRefresh);
        imagePaths.clear();
        formFields.clear();
        // The form id is always sent; when formData is null it is the only field.
        formFields.put("profile_form_id", formId);
        if(formData != null) {
            formFields.put("profile_form_data", formData.data);
        }

        if(formData != null && formData.images != null) {
            int imgIndex = 0;
            // Flattens every image list into one numbered sequence and drops the map keys: {a:
            // [p1, p2], b: [p3]} gives image 0, image 1 and image 2 in the map's iteration order.
            // Null lists are skipped and use no index.
            for (Map.Entry<String, List<String>> entry : formData.images.entrySet()) {
                List<String> value = entry.getValue();
                String key = entry.getKey();
                if (value != null) {
                    for (String path : value) {
                        imagePaths.put("image " + imgIndex, path);
                        imgIndex++;
                    }
                }
            }
        }
        return forceRefresh;
    }

    public void setLoading(boolean loading) {
        // no loading state is kept here
    }
}
