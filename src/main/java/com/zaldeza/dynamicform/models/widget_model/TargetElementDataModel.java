/*
 * Pairs a target element key with a target key value and a label. equals and hashCode compare all
 * three fields, so two instances with the same content count as the same entry in hash-based
 * collections. Objects.equals makes a null in any field compare equal only to null. label carries
 * no Gson annotations, unlike the other two fields.
 */
package com.zaldeza.dynamicform.models.widget_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Class to store target element info
 */
public class TargetElementDataModel {

    //Target Element Key
    @Expose
    @SerializedName("target_element")
    private String targetElement;

    /**
     * Declared as Object, so equality depends on the stored value's own equals. For example,
     * Integer 1 and Long 1 are not equal.
     */
    @Expose
    @SerializedName("target_key")
    private Object targetKey;

    private String label;

    public TargetElementDataModel(String targetElement, Object targetKey, String label) {
        this.targetElement = targetElement;
        this.targetKey = targetKey;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj)
            return true;

        if (!(obj instanceof TargetElementDataModel))
            return false;

        TargetElementDataModel targetElementDataModel = (TargetElementDataModel)obj;

        return Objects.equals(this.targetElement, targetElementDataModel.targetElement) &&
                Objects.equals(this.targetKey, targetElementDataModel.targetKey) &&
                Objects.equals(this.label, targetElementDataModel.label);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares. Equal instances therefore always
        // produce equal hash codes.
        return Objects.hash(targetElement, targetKey, label);
    }

}
