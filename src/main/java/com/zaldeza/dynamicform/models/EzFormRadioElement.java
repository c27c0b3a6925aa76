/*
 * Models a single-choice radio group over LabelProvider options. The builder keeps only
 * non-deleted options and a selected key. The private constructor resolves that key to an option
 * with findOption and caches its display name, and getValue returns the selected key. No label
 * list or placeholder is built here.
 */
package com.zaldeza.dynamicform.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Radio element widget model
 *
 */
public class EzFormRadioElement<T extends LabelProvider> extends EzFormElement {

    public List<T> options;
    public T selectedOption;
    public String selectedLabel;
    public String subtitle;

    /**
     * Scans the options in order and returns the first one whose key equals the argument, or null
     * when none matches.
     */
    public T findOption(String selectedOption) {
        for (T option : options) {
            if (option.getKey().equals(selectedOption)) {
                return option;
            }
        }
        return null;
    }

    private EzFormRadioElement(Builder<T> builder) {
        options = builder.options;
        subtitle = builder.subtitle;
        // A key that matches no kept option, such as one belonging to a deleted option, leaves
        // selectedOption and selectedLabel null.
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
        if (!(o instanceof EzFormRadioElement)) return false;
        if (!super.equals(o)) return false;
        EzFormRadioElement<?> that = (EzFormRadioElement<?>) o;
        return Objects.equals(options, that.options) &&
                Objects.equals(selectedLabel, that.selectedLabel) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(selectedOption, that.selectedOption);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), options, selectedLabel, subtitle, selectedOption);
    }

    public static class Builder<T extends LabelProvider> {

        private List<T> options;
        private String subtitle;
        private String selectedKey;

        public Builder() {
            options = new ArrayList<>();
        }

        /**
         * Deleted options are skipped and repeated calls append. For example, adding [A, deleted
         * B] and then [C] keeps A and C.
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

        public EzFormRadioElement<T> build() {
            return new EzFormRadioElement<>(this);
        }
    }
}
