/*
 * Holds a repeatable group of nested sub-form entries. The builder collects a form wrapper, a
 * title and an optional list of sub-form data, and the private constructor wraps each sub-form in
 * an AddMoreDataModel kept in addMoreItems. getValue combines those items with the inherited key
 * into an AddMoreResult, and returns null when there are no items. Elements can only be made
 * through Builder.build, since the constructor is private.
 */
package com.zaldeza.dynamicform.models;

import com.zaldeza.dynamicform.api.response.FormWrapper;
import com.zaldeza.dynamicform.models.results.AddMoreResult;
import com.zaldeza.dynamicform.models.widget_model.AddMoreDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Widget model class for add more features which basically nested form elements containing
 *
 */

public class EzFormAddMoreElement extends EzFormElement {

    public FormWrapper formWrapper;
    public String title;
    /**
     * Starts as an empty list, so getItemCount and isEmpty work even when no sub-forms were given.
     */
    public List<AddMoreDataModel> addMoreItems = new ArrayList<>();
    public boolean hasSubForms;

    private EzFormAddMoreElement(Builder builder) {
        // hasSubForms only records whether a sub-form list was supplied at all, so it is true even
        // for an empty list, while addMoreItems then stays empty.
        hasSubForms = builder.subForms != null;
        title = builder.title;
        formWrapper = builder.formWrapper;
        if (builder.subForms != null) {
            for (AddMoreResult.SubFormData subFormData : builder.subForms) {
                addMoreItems.add(new AddMoreDataModel(subFormData));
            }
        }
    }

    @Override
    public Object getValue() {
        // An element with no items reports no value. For example, a builder given an empty list
        // through setSubForms yields null here rather than an empty result.
        if (isEmpty()) {
            return null;
        }
        return AddMoreResult.createFromModels(key, addMoreItems);
    }

    public int getItemCount() {
        return addMoreItems.size();
    }

    public boolean isEmpty() {
        return addMoreItems.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormAddMoreElement)) return false;
        if (!super.equals(o)) return false;
        EzFormAddMoreElement that = (EzFormAddMoreElement) o;
        return Objects.equals(title, that.title) &&
                Objects.equals(formWrapper, that.formWrapper) &&
                Objects.equals(addMoreItems, that.addMoreItems);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), title, hasSubForms, formWrapper, addMoreItems);
    }

    public static class Builder {
        private FormWrapper formWrapper;
        private String title;
        private List<AddMoreResult.SubFormData> subForms;

        public Builder setFormWrapper(FormWrapper formWrapper) {
            this.formWrapper = formWrapper;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubForms(List<AddMoreResult.SubFormData> subForms) {
            this.subForms = subForms;
            return this;
        }

        public EzFormAddMoreElement build() {
            return new EzFormAddMoreElement(this);
        }
    }
}
