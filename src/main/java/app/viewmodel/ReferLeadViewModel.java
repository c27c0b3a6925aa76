/*
 * Loads the refer-lead form and submits a filled one. submitReferLead rebuilds the request body
 * and image parameters from the form output and the stored form id, then hands both maps to
 * PartnerApi.createReferLead.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zaldeza.dynamicform.models.output.EzFormData;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.lorvovex.partnerapp.api.response.ReferLeadFormResponse;
import app.common.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReferLeadViewModel extends ViewModel {

    private boolean referred;

    private String formId;

    private Map<String, Object> formData = new HashMap<>();

    private Map<String, String> imageParams = new HashMap<>();

    private static final String TAG = "c";

    public LiveData<Resource<LeadsList.LeadDetail>> submitReferLead(EzFormData schemaMap) {
        Logger.logInfo(TAG, "make api for creating refer lead");

        // Both maps are fields reused on every call, so clearing them keeps a previous
        // submission's values out of this one.
        imageParams.clear();
        formData.clear();

        // form_id is always sent, and is null if setFormId was never called.
        formData.put("form_id", formId);

        if (schemaMap != null) {
            formData.put("form_data", schemaMap.data);
        }

        if (schemaMap != null && schemaMap.images != null) {
            Map<String, List<String>> imageMap = schemaMap.images;
            int count = 0;
            // Images from all keys are flattened into one numbered run in the map's iteration
            // order. Lists of two paths then one give "image 0", "image 1" and "image 2"; a null
            // list uses no number.
            for (Map.Entry<String, List<String>> entry : imageMap.entrySet()) {
                List<String> values = entry.getValue();
                String key = entry.getKey();
                if (values != null) {
                    for(String v : values) {
                        imageParams.put("image " + count, v);
                        count++;
                    }

                }
            }
        }
        return PartnerApi.createReferLead(formData, imageParams);
    }

    public LiveData<Resource<ReferLeadFormResponse>> fetchReferLeadForm() {
        return PartnerApi.referLeadForm();
    }

    public boolean isReferred() {
        return referred;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setReferred(boolean referred) {
        this.referred = referred;
    }
}
