/*
 * Models an on/off form field whose value is its checked flag; the Builder sets only checked, so
 * enabled is always false on construction unless changed later through the public field.
 */
package com.zaldeza.dynamicform.models;

import java.util.Objects;

public class EzFormSwitchElement extends EzFormElement {

    public static class Builder {

        private boolean checked;

        private boolean enabled;

        public Builder withChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public EzFormSwitchElement build() {
            return new EzFormSwitchElement(this);
        }
    }

    private EzFormSwitchElement(Builder builder) {
        this.checked = builder.checked;
        this.enabled = builder.enabled;
    }

    public boolean checked;

    public boolean enabled;

    /**
     * Returns a boxed Boolean, so callers receive false rather than null when the switch is off.
     */
    @Override
    public Object getValue() {
        return checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormSwitchElement)) return false;
        if (!super.equals(o)) return false;
        // Both flags take part in equality and in the hash.
        EzFormSwitchElement that = (EzFormSwitchElement) o;
        return Objects.equals(checked, that.checked) &&
                Objects.equals(enabled, that.enabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), checked, enabled);
    }
}
