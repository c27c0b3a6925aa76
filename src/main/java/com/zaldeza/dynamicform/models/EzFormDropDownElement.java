/*
 * Models a drop-down whose options are any LabelProvider. The builder accumulates non-deleted
 * options. build first derives the label list, with the placeholder first, and then constructs the
 * element. The constructor looks up the selected option by key and caches its display name, and
 * getValue reports the selected option's key.
 */
package com.zaldeza.dynamicform.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Widget model class for drop down form elements
 *
 */
public class EzFormDropDownElement<T extends LabelProvider> extends EzFormElement {

    public String placeholder;
    public List<T> options;
    public List<String> optionLabels;
    public String selectedLabel;
    public T selectedOption;

    /**
     * Scans the options in order and returns the first one whose key equals the argument, or null
     * if none does.
     */
    public T findOption(String selectedOption) {
        for (T option : options) {
            if (option.getKey().equals(selectedOption)) {
                return option;
            }
        }
        return null;
    }

    public EzFormDropDownElement(Builder<T> builder) {
        options = builder.options;
        optionLabels = builder.optionLabels;
        placeholder = builder.placeholder;
        // An unknown or absent selected key leaves both selectedOption and selectedLabel null.
        selectedOption = findOption(builder.selectedKey);
        if (selectedOption != null) {
            selectedLabel = selectedOption.getDisplayName();
        }
    }

    @Override
    public Object getValue() {
        return selectedOption == null ? null : selectedOption.getKey();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormDropDownElement)) return false;
        if (!super.equals(o)) return false;
        EzFormDropDownElement<?> that = (EzFormDropDownElement<?>) o;
        return Objects.equals(options, that.options) &&
                Objects.equals(optionLabels, that.optionLabels) &&
                Objects.equals(placeholder, that.placeholder) &&
                Objects.equals(selectedLabel, that.selectedLabel) &&
                Objects.equals(selectedOption, that.selectedOption);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), options, optionLabels,
                placeholder, selectedOption, selectedLabel);
    }

    public static class Builder<T extends LabelProvider> {

        private List<T> options;
        private List<String> optionLabels;
        private String placeholder = "Select";
        private String selectedKey;

        public Builder() {
            options = new ArrayList<>();
            optionLabels = new ArrayList<>();
        }

        /**
         * Labels line up with options shifted by one: index 0 holds the placeholder, so option i
         * sits at label i+1. For example, with the default placeholder, options A and B give
         * [Select, A, B].
         */
        private void buildLabels() {
            optionLabels.add(placeholder);
            for (T option : options) {
                optionLabels.add(option.getDisplayName());
            }
        }

        /**
         * Options flagged as deleted are dropped, and repeated calls append rather than replace.
         */
        public Builder addOptions(List<T> options) {
            for (T option : options) {
                if (!option.isOptionDeleted()) {
                    this.options.add(option);
                }
            }
            return this;
        }

        public Builder setSelectedKey(String selectedKey) {
            this.selectedKey = selectedKey;
            return this;
        }

        /**
         * Labels are derived at this point, so they include every option added before the call.
         */
        public EzFormDropDownElement<T> build() {
            buildLabels();
            return new EzFormDropDownElement<>(this);
        }
    }
}
