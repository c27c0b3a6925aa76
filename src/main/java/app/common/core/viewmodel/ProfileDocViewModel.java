/*
 * Keeps the schema id that is used both to fetch the form and to tag the submission, plus request
 * maps that validateForm rebuilds from the form output. Calls go setSchemaId, getFormLiveData,
 * validateForm, then getSubmitLiveData; submitting before any validation sends two empty maps.
 * Loading changes only through setLoading, so callers set and clear it around each request.
 */
package app.common.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.ProfileDocResponse;
import com.zaldeza.dynamicform.models.output.EzFormData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches one profile document's form by schema id and submits it for KYC verification; touches
 * are blocked while a call is loading.
 */
public class ProfileDocViewModel extends ViewModel {

    private String schemaId;
    private String title;
    private String fieldName;
    private boolean editFlow;
    private boolean loading;
    /**
     * Rebuilt on every validateForm call; holds form_schema_id and, when form data was given,
     * form_data.
     */
    private Map<String, Object> formFields = new HashMap<>();
    /**
     * Keys run "image 0", "image 1", and so on across all image lists, in the iteration order of
     * the images map.
     */
    private Map<String, String> imagePaths = new HashMap<>();

    public LiveData<Resource<ProfileDocResponse>> getFormLiveData() {
        // A null schemaId is passed to the request unchanged.
        return PartnerApi.fetchProfileDocSchema(schemaId);
    }

    /**
     * Sends what validateForm last accepted.
     */
    public LiveData<Resource<ProfileDocResponse>> getSubmitLiveData() {
        return PartnerApi.postKyc(formFields, imagePaths);
    }

    /**
     * Fills the request from the form data as ProfileFormViewModel does: form_schema_id, form_data
     * and the images as "image 0", "image 1"… Returns valid.
     */
    public boolean validateForm(boolean valid, EzFormData formData) {
        // Both maps are cleared first, so a second validation keeps no data or images from the
        // first.
        imagePaths.clear();
        formFields.clear();
        // Put even when schemaId is null, since HashMap accepts null values; the key is therefore
        // always present.
        formFields.put("form_schema_id", schemaId);
        if (formData != null) {
            formFields.put("form_data", formData.data);
        }
        if (formData != null && formData.images != null) {
            // One counter across all lists, not one per list: two lists of two paths give keys
            // image 0 to image 3.
            int imgIndex = 0;
            for (List<String> paths : formData.images.values()) {
                // A null list is skipped without using up an index.
                if (paths != null) {
                    for (String path : paths) {
                        imagePaths.put("image " + imgIndex, path);
                        imgIndex++;
                    }
                }
            }
        }
        // The flag is returned untouched; the maps are filled even when valid is false.
        return valid;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public boolean isEditFlow() {
        return editFlow;
    }

    public void setEditFlow(boolean editFlow) {
        this.editFlow = editFlow;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isTouchBlocked() {
        return loading;
    }
}
