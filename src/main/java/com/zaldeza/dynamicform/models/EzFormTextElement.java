/*
 * Models a text input field whose Builder fills in a default maximum length when none is given and
 * whose getValue hands back the trimmed text, or null when blank. It also carries observable
 * fields for data binding, which the constructor leaves at their initial values.
 */
package com.zaldeza.dynamicform.models;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Objects;

public class EzFormTextElement extends EzFormElement {

    public static class Builder {
        private int maxLength;

        private String label;
        private String helperText;

        private int lines;

        private String value;

        /**
         * Defaults to plain text, so applyDefaultMaxLength takes the 200 branch unless withType
         * changes it.
         */
        private String type = "text";

        public Builder withMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder withLines(int lines) {
            this.lines = lines;
            return this;
        }

        public Builder withValue(String value) {
            this.value = value;
            return this;
        }

        public Builder withType(@TextFieldType String type) {
            this.type = type;
            return this;
        }

        /**
         * Number fields get 32 characters and every other type string falls to 200.
         */
        private void applyDefaultMaxLength() {
            switch (type) {
                case "number":
                    this.maxLength = 32;
                    break;
                default:
                    this.maxLength = 200;
            }
        }

        public EzFormTextElement build() {
            // Zero is the unset marker, so an explicit withMaxLength(0) is replaced by the
            // default, while negative values pass through unchanged.
            if (this.maxLength == 0) {
                applyDefaultMaxLength();
            }
            return new EzFormTextElement(this);
        }
    }

    private EzFormTextElement(Builder builder) {
        maxLength = builder.maxLength;
        lines = builder.lines;
        type = builder.type;
        // The Builder has no setters for label or helperText, so label3 and helperText are null
        // after construction.
        label3 = builder.label;
        helperText = builder.helperText;
        value = builder.value;
    }

    public ObservableBoolean enabledState = new ObservableBoolean();

    @TextFieldType
    public String type;

    public @interface TextFieldType {
    }

    public int maxLength;

    public int lines;

    public String label3;

    public String helperText;

    public String value;

    public ObservableField<String> textObservable = new ObservableField<>();

    /**
     * Whitespace-only text counts as empty: "  " gives null and " ab " gives "ab".
     */
    @Override
    public Object getValue() {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormTextElement)) return false;
        if (!super.equals(o)) return false;
        EzFormTextElement that = (EzFormTextElement) o;
        return maxLength == that.maxLength &&
                lines == that.lines &&
                Objects.equals(type, that.type) &&
                Objects.equals(label3, that.label3) &&
                Objects.equals(value, that.value) ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), maxLength, lines, type, label3, value);
    }
}
