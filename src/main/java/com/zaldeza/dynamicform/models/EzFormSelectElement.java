/*
 * Models a select field whose options implement LabelProvider. The Builder drops options flagged
 * deleted and, at build time, copies each remaining option's display name into a parallel list.
 * The constructor then resolves the selected keys to display names, so keys must be set on the
 * Builder before build. getValue returns every selected key for type 1 and only the first for type
 * 0.
 */
package com.zaldeza.dynamicform.models;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class EzFormSelectElement<T extends LabelProvider> extends EzFormElement {

    public static class Builder<T extends LabelProvider> {
        private int selectType;
        private List<String> selectedKeys;
        private List<T> options = new ArrayList<>();
        private List<String> displayNames = new ArrayList<>();

        public Builder withSelectType(@SelectType int selectType) {
            this.selectType = selectType;
            return this;
        }

        public Builder withSelectedKeys(List<String> selectedKeys) {
            this.selectedKeys = selectedKeys;
            return this;
        }

        /**
         * Runs only from build, after all withOptions calls, so the names line up index for index
         * with the filtered options.
         */
        private void collectDisplayNames() {
            for (T t : options) {
                displayNames.add(t.getDisplayName());
            }
        }

        /**
         * Appends rather than replaces, so repeated calls accumulate options; entries whose
         * isOptionDeleted is true are skipped.
         */
        public Builder withOptions(List<T> options) {
            for (T t : options) {
                if (!t.isOptionDeleted()) {
                    this.options.add(t);
                }
            }
            return this;
        }

        /**
         * Wraps one key in a fixed-size list, or clears the selection when the key is null.
         */
        public Builder withSelectedKey(String selectedKey) {
            this.selectedKeys = selectedKey != null ? Arrays.asList(selectedKey) : null;
            return this;
        }

        public EzFormSelectElement<T> build() {
            collectDisplayNames();
            return new EzFormSelectElement<>(this);
        }
    }

    public List<T> options;
    public List<String> displayNames;
    public List<String> selectedKeys;

    public List<String> selectedDisplayNames;



    @SelectType
    public int selectType;

    public @interface SelectType {
    }

    private EzFormSelectElement(Builder<T> builder) {
        this.selectType = builder.selectType;
        this.options = builder.options;
        this.displayNames = builder.displayNames;
        this.selectedKeys = builder.selectedKeys;
        // Must follow the assignment of options and selectedKeys, which getSelectedDisplayNames
        // reads.
        this.selectedDisplayNames = getSelectedDisplayNames();
    }

    @Override
    public Object getValue() {
        switch (selectType) {
            // list selection: all selected keys
            case 1:
                if (selectedKeys != null && !selectedKeys.isEmpty()) {
                    return selectedKeys;
                }
                return null;
            // drop-down selection: only the first selected key
            case 0:
                if (selectedKeys != null && !selectedKeys.isEmpty()) {
                    return selectedKeys.get(0);
                }
                return null;
        }
        return null;
    }

    /**
     * Keeps option order, not selection order: with options A, B, C and selected keys C, A the
     * result is the names of A then C. Keys matching no option are dropped, and an empty or null
     * selection gives null rather than an empty list.
     */
    public List<String> getSelectedDisplayNames() {
        if (selectedKeys == null || selectedKeys.isEmpty()) {
            return null;
        }
        List<String> displayName = new ArrayList<>();
        for (T option : options) {
            if (selectedKeys.contains(option.getKey())) {
                displayName.add(option.getDisplayName());
            }
        }
        return displayName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormSelectElement)) return false;
        if (!super.equals(o)) return false;
        EzFormSelectElement<?> that = (EzFormSelectElement<?>) o;
        return selectType == that.selectType &&
                Objects.equals(options, that.options) &&
                Objects.equals(displayNames, that.displayNames) &&
                Objects.equals(selectedKeys, that.selectedKeys) &&
                Objects.equals(selectedDisplayNames, that.selectedDisplayNames);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), elementType, displayNames, options, selectedDisplayNames);
    }
}
