/*
 * Models a tag-style single-choice field whose options implement LabelProvider. The Builder
 * filters out deleted options, collects their display names at build time, and passes a key that
 * the constructor looks up to find the selected option and its display name. getValue reports that
 * option's key, or null when nothing matched.
 */
package com.zaldeza.dynamicform.models;

import com.zaldeza.dynamicform.views.items.LabelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EzFormTagSelectElement<T extends LabelProvider> extends EzFormElement {

    public static class Builder<T extends LabelProvider> {
        private List<T> options = new ArrayList<>();
        private List<String> displayNames = new ArrayList<>();
        private List<LabelItem> tagViews;
        private String hint;

        private int labelType;
        private String key;

        private void collectDisplayNames() {
            for (T t : options) {
                displayNames.add(t.getDisplayName());
            }
        }

        /**
         * Appends non-deleted options, so several calls accumulate; build must come after the last
         * call for the display names to cover every option.
         */
        public Builder withOptions(List<T> options) {
            for (T t : options) {
                if (!t.isOptionDeleted()) {
                    this.options.add(t);
                }
            }
            return this;
        }

        public Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public Builder withLabelType(@LabelType int labelType) {
            this.labelType = labelType;
            return this;
        }

        public EzFormTagSelectElement<T> build() {
            collectDisplayNames();
            return new EzFormTagSelectElement<>(this);
        }
    }

    @LabelType
    public int labelType;

    public @interface LabelType {
    }

    public List<T> options;
    public List<String> displayNames;
    public List<LabelItem> tagViews;
    public T selectedOption;
    public String selectedDisplayName;
    public String hint3;

    private EzFormTagSelectElement(Builder<T> builder) {
        this.options = builder.options;
        this.tagViews = builder.tagViews;
        this.displayNames = builder.displayNames;
        this.hint3 = builder.hint;
        // The lookup needs options assigned first; a null or unmatched key leaves selectedOption
        // and selectedDisplayName null.
        this.selectedOption = findOptionByKey(builder.key);
        this.labelType = builder.labelType;

        if (this.selectedOption != null) {
            this.selectedDisplayName = this.selectedOption.getDisplayName();
        }
    }

    /**
     * Linear scan over the filtered options returning the first whose key equals the argument, so
     * among duplicate keys the earlier option wins and deleted options can never be found.
     */
    public T findOptionByKey(String key) {
        for (T option : options) {
            if (option.getKey().equals(key)) {
                return option;
            }
        }
        return null;
    }

    /**
     * Returns the key, not the display name, so the submitted value matches what withKey received.
     */
    @Override
    public Object getValue() {
        return selectedOption == null ? null : selectedOption.getKey();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormTagSelectElement)) return false;
        if (!super.equals(o)) return false;
        EzFormTagSelectElement<?> that = (EzFormTagSelectElement<?>) o;
        return Objects.equals(options, that.options) &&
                Objects.equals(tagViews, that.tagViews) &&
                Objects.equals(displayNames, that.displayNames) &&
                Objects.equals(selectedDisplayName, that.selectedDisplayName) &&
                Objects.equals(hint3, that.hint3) &&
                Objects.equals(labelType, that.labelType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), options, selectedDisplayName, displayNames, hint3, labelType);
    }
}
