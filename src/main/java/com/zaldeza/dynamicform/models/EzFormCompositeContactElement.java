/*
 * Models a contact entry made of a name and a number, plus input settings such as lengths and
 * prefix and suffix text. The builder gathers these values, and the private constructor copies
 * them and unpacks the name and number from an optional CompositeContactResult, then derives
 * contactEmpty. getValue rebuilds a CompositeContactResult only when both the name and the number
 * are present. The observable flag and text fields start empty and are set apart from the builder.
 */
package com.zaldeza.dynamicform.models;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldeza.dynamicform.models.results.CompositeContactResult;

import java.util.Objects;

/**
 * Presentation model for composite contact element in form
 *
 */

public class EzFormCompositeContactElement extends EzFormElement {

    public ObservableBoolean observableFlag = new ObservableBoolean();
    public ObservableField<String> observableText = new ObservableField<>();
    public CompositeContactResult contactResult;
    public String contactName;
    public String contactNumber;
    public boolean contactEmpty;

    public int startIndex;
    public int inputLength;
    public int maxInputLength;
    public String prefixText;
    public String suffixText;
    public String placeholderText;

    private EzFormCompositeContactElement(Builder builder) {
        startIndex = builder.startIndex;
        inputLength = builder.inputLength;
        maxInputLength = builder.maxInputLength;
        placeholderText = builder.placeholderText;
        prefixText = builder.prefixText;
        suffixText = builder.suffixText;
        contactResult = builder.contactResult;

        // Without a result, name and number stay null, which makes contactEmpty true and makes
        // getValue return null.
        if (contactResult != null) {
            contactName = builder.contactResult.contactName;
            contactNumber = builder.contactResult.contactNumber;
        }

        // contactEmpty is true only when both parts are missing. A contact with just a name
        // therefore counts as non-empty here, even though getValue still rejects it.
        contactEmpty = TextUtils.isEmpty(contactName) && TextUtils.isEmpty(contactNumber);
    }

    @Override
    public Object getValue() {
        // Both parts are required: a name with no number, or the reverse, gives null. A new result
        // is built from the current fields, so later changes to contactName or contactNumber show
        // up here.
        if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactNumber)) {
            return null;
        } else {
            return CompositeContactResult.create(contactName, contactNumber);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormCompositeContactElement)) return false;
        if (!super.equals(o)) return false;
        EzFormCompositeContactElement that = (EzFormCompositeContactElement) o;
        return startIndex == that.startIndex &&
                inputLength == that.inputLength &&
                maxInputLength == that.maxInputLength &&
                Objects.equals(placeholderText, that.placeholderText) &&
                Objects.equals(prefixText, that.prefixText) &&
                Objects.equals(suffixText, that.suffixText) &&
                Objects.equals(contactResult, that.contactResult);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), startIndex, inputLength, maxInputLength,
                prefixText, suffixText, placeholderText, contactResult);
    }

    public static class Builder {
        private int startIndex;
        private int inputLength;
        private int maxInputLength;
        private String prefixText;
        private String suffixText;
        private String placeholderText;
        private CompositeContactResult contactResult;

        public Builder setMaxInputLength(int maxInputLength) {
            // Zero is treated as unset and replaced by 14. Any other value, including a negative
            // one, is kept as given.
            maxInputLength = maxInputLength == 0 ? 14 : maxInputLength;
            this.maxInputLength = maxInputLength;
            return this;
        }

        public Builder setInputLength(int inputLength) {
            // Follows the same rule as the maximum length: zero becomes 10, so setInputLength(0)
            // stores 10.
            inputLength = inputLength == 0 ? 10 : inputLength;
            this.inputLength = inputLength;
            return this;
        }

        public Builder setSuffixText(String suffixText) {
            this.suffixText = suffixText;
            return this;
        }

        public Builder setPrefixText(String prefixText) {
            this.prefixText = prefixText;
            return this;
        }

        public Builder setContactResult(CompositeContactResult contactResult) {
            this.contactResult = contactResult;
            return this;
        }

        public EzFormCompositeContactElement build() {
            return new EzFormCompositeContactElement(this);
        }
    }
}
