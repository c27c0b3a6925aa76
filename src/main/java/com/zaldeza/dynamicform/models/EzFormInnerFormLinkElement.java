/*
 * Carries a list of linked form identifiers set through its builder. It contributes no answer,
 * since getValue always returns null.
 */
package com.zaldeza.dynamicform.models;

import java.util.List;
import java.util.Objects;

/**
 * Presentation model for inner forms linkage
 *
 */

public class EzFormInnerFormLinkElement extends EzFormElement {

    public List<String> linkedFormIds;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormInnerFormLinkElement)) return false;
        if (!super.equals(o)) return false;
        EzFormInnerFormLinkElement that = (EzFormInnerFormLinkElement) o;
        return Objects.equals(linkedFormIds, that.linkedFormIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), linkedFormIds);
    }

    private EzFormInnerFormLinkElement(Builder builder) {
        // The builder's list is stored as given, so the element and the caller share the same list
        // instance.
        linkedFormIds = builder.linkedFormIds;
    }

    /**
     * Overridden to return null explicitly, so this element never reports an answer, whatever
     * linkedFormIds holds.
     */
    @Override
    public Object getValue() {
        return null;
    }

    public static class Builder {
        private List<String> linkedFormIds;

        public Builder setLinkedFormIds(List<String> linkedFormIds) {
            this.linkedFormIds = linkedFormIds;
            return this;
        }

        public EzFormInnerFormLinkElement build() {
            return new EzFormInnerFormLinkElement(this);
        }
    }
}
