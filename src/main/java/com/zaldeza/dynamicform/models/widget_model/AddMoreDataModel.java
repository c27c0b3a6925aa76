package com.zaldeza.dynamicform.models.widget_model;

import com.zaldeza.dynamicform.models.results.AddMoreResult;

import java.util.List;
import java.util.Map;

/**
 * Model to store data of a sub form
 */
public class AddMoreDataModel {

    /**
     * Sub form values, the text shown in the listing, and the images chosen in that sub form.
     */
    private AddMoreResult.SubFormData subFormData;
    private String referenceString;
    private Map<String, List<String>> images;

    /**
     * Leaves referenceString and images null. loadElement in AddMorePresenter sets the reference
     * string later, and createFromModels skips the null images.
     */
    public AddMoreDataModel(AddMoreResult.SubFormData subFormData) {
        this.subFormData = subFormData;
    }

    /**
     * Retrieve the sub form values
     * @return sub form data
     */
    public AddMoreResult.SubFormData getSubFormData() {
        return subFormData;
    }

    /**
     * Images selected from sub form
     * @return images
     */
    public Map<String, List<String>> getImages() {
        return images;
    }

    /**
     * Retrieve the reference string to show on add more listing
     * @return reference string
     */
    public String getReferenceString() {
        return referenceString;
    }

    public void setReferenceString(String referenceString) {
        this.referenceString = referenceString;
    }

    public AddMoreDataModel(String referenceString, AddMoreResult.SubFormData subFormData, Map<String, List<String>> images) {
        this.referenceString = referenceString;
        this.subFormData = subFormData;
        this.images = images;
    }
}
