/*
 * Carries a piece of informational text with a type and a position. The builder sets the position
 * and the text, and getValue exposes the text as the element's value only when it is non-empty.
 */
package com.zaldeza.dynamicform.models;

import android.text.TextUtils;

import java.util.Objects;

/**
 * Presentation model for additional information element
 *
 */

public class EzFormAdditionalInfoElement extends EzFormElement {

    public int infoType;
    public int infoPosition;
    public String infoText;

    private EzFormAdditionalInfoElement(Builder builder) {
        infoType = builder.infoType;
        infoPosition = builder.infoPosition;
        infoText = builder.infoText;
    }

    @Override
    public Object getValue() {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so either one
        // yields null instead of an empty answer.
        return TextUtils.isEmpty(infoText) ? null : infoText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormAdditionalInfoElement)) return false;
        if (!super.equals(o)) return false;
        EzFormAdditionalInfoElement that = (EzFormAdditionalInfoElement) o;
        // Equality adds type, position and text to the base-class comparison, which already
        // requires the same concrete class.
        return infoType == that.infoType &&
                infoPosition == that.infoPosition &&
                Objects.equals(infoText, that.infoText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), infoType, infoPosition, infoText);
    }

    public static class Builder {
        private int infoType;
        private int infoPosition;
        private String infoText;

        public Builder setInfoPosition(int infoPosition) {
            this.infoPosition = infoPosition;
            return this;
        }

        public Builder setInfoText(String infoText) {
            this.infoText = infoText;
            return this;
        }

        public EzFormAdditionalInfoElement build() {
            return new EzFormAdditionalInfoElement(this);
        }
    }
}
