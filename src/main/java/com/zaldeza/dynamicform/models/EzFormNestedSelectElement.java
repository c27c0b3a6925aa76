/*
 * Models a grouped selection. The builder provides the selection details, and the constructor
 * compares them against the multi-line selections to set allSelected. getValue uses allSelected to
 * decide whether to return an answer.
 */
package com.zaldeza.dynamicform.models;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.api.response.EzFormResponse;

import java.util.List;
import java.util.Objects;

/**
 * Presentation model for form category select elements which can be group by selections
 *
 */

public class EzFormNestedSelectElement extends EzFormElement {

    public List<EzFormMultiLineSelection> multiLineSelections;
    public List<EzFormResponse.SelectionDetails> selectionDetails;
    public boolean allSelected;

    private EzFormNestedSelectElement(Builder builder) {
        multiLineSelections = builder.multiLineSelections;
        selectionDetails = builder.selectionDetails;
        // allSelected needs a non-null selection list and at least as many details as selections.
        // For example, 3 details against 3 selections gives true, while 2 against 3 gives false.
        // selectionDetails must be non-null whenever multiLineSelections is, since its size is
        // read.
        allSelected = multiLineSelections != null && selectionDetails.size() >= multiLineSelections.size();
    }

    @Override
    public Object getValue() {
        // Returns the selection list itself, and only when allSelected holds.
        return allSelected ? multiLineSelections : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormNestedSelectElement)) return false;
        if (!super.equals(o)) return false;
        EzFormNestedSelectElement that = (EzFormNestedSelectElement) o;
        return Objects.equals(multiLineSelections, that.multiLineSelections) &&
                Objects.equals(selectionDetails, that.selectionDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), multiLineSelections, selectionDetails);
    }

    public static class Builder {
        private List<EzFormMultiLineSelection> multiLineSelections;
        private List<EzFormResponse.SelectionDetails> selectionDetails;

        public Builder setSelectionDetails(List<EzFormResponse.SelectionDetails> selectionDetails) {
            this.selectionDetails = selectionDetails;
            return this;
        }

        public EzFormNestedSelectElement build() {
            return new EzFormNestedSelectElement(this);
        }
    }
}
