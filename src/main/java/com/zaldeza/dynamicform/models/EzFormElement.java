/*
 * Abstract base for the form elements: it holds shared metadata such as key, label, hint, the
 * required and read-only flags, and an observable visibility flag. Its default getValue returns
 * null, and subclasses override it. Subclass equals methods chain to this one.
 */
package com.zaldeza.dynamicform.models;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import java.util.Objects;

/**
 * Base class for all form elements. Provides common variables and functions
 *
 */
public abstract class EzFormElement {

    public @interface FormElementType {
    }

    @FormElementType
    public String elementType;
    public String key;
    public String label;
    public String hint;
    public boolean required;
    public boolean readOnly;
    public String description;
    public int position;
    public EzFormViewElement viewElement;
    public ObservableBoolean visibility = new ObservableBoolean();

    public String getDisplayLabel() {
        // A required field gains a trailing asterisk only when its label is non-empty, so label
        // Name with required set gives Name *. A null label is returned as null.
        return !TextUtils.isEmpty(label) && required ? label + " *" : label;
    }

    public Object getValue() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact runtime classes means an instance never equals one of a different
        // subclass, even when the base fields match.
        if (o == null || getClass() != o.getClass()) return false;
        EzFormElement that = (EzFormElement) o;
        return required == that.required &&
                readOnly == that.readOnly &&
                Objects.equals(elementType, that.elementType) &&
                Objects.equals(key, that.key) &&
                Objects.equals(description, that.description) &&
                Objects.equals(hint, that.hint) &&
                Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(elementType, key, label, hint, required, description);
    }
}
