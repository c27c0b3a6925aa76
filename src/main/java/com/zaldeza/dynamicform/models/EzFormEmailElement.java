/*
 * Models an email field whose value is the stored email text. The builder supplies the text and a
 * maximum length that defaults to 200, and getValue trims the text before reporting it.
 */
package com.zaldeza.dynamicform.models;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.Objects;

/**
 * Email element in form
 *
 */

public class EzFormEmailElement extends EzFormElement {

    public ObservableBoolean validFlag = new ObservableBoolean();
    public ObservableField<String> observableEmail = new ObservableField<>();
    public String email;

    public String hintText;
    public int maxLength;

    private EzFormEmailElement(Builder builder) {
        maxLength = builder.maxLength;
        hintText = builder.hintText;
        this.email = builder.email;
    }

    @Override
    public Object getValue() {
        return TextUtils.isEmpty(email) ? null : email.trim();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormEmailElement)) return false;
        if (!super.equals(o)) return false;
        EzFormEmailElement that = (EzFormEmailElement) o;
        return maxLength == that.maxLength &&
                Objects.equals(hintText, that.hintText) &&
                Objects.equals(email, that.email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), maxLength, hintText, email);
    }

    public static class Builder {
        private int maxLength = 200;
        private String hintText;
        private String email;

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public EzFormEmailElement build() {
            return new EzFormEmailElement(this);
        }
    }
}
