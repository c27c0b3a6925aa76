/*
 * Holds a label's text, display name, colours and its selected and clickable flags in public,
 * mutable fields. The second constructor adds clickable, which otherwise defaults to true.
 */
package com.zaldeza.dynamicform.views.items;

import java.util.Objects;

/**
 * One pill label of a LabelSelector or TimeScrollPicker: its text, colours and state. Two labels
 * are equal when their texts are.
 */
public class LabelItem {
    public String text;
    public String displayName;
    public int borderColor;
    public int textColor;
    public int selectedTextColor;
    public int selectedBgColor;
    public boolean selected;
    public boolean clickable = true;

    public LabelItem(String text, int borderColor, int textColor, int selectedTextColor, int selectedBgColor,
                     boolean selected) {
        this.text = text;
        // displayName starts as the text and can change on its own; it plays no part in equality.
        this.displayName = text;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.selectedBgColor = selectedBgColor;
        this.selected = selected;
    }

    public LabelItem(String text, int borderColor, int textColor, int selectedTextColor, int selectedBgColor,
                     boolean selected, boolean clickable) {
        this(text, borderColor, textColor, selectedTextColor, selectedBgColor, selected);
        this.clickable = clickable;
    }

    @Override
    public boolean equals(Object o) {
        // Only text counts, so labels that differ in colour or selection are equal and a set keeps
        // just one of them; a null text equals only another null text.
        return o instanceof LabelItem && Objects.equals(text, ((LabelItem) o).text);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, which keeps the two consistent; changing
        // text while the label is in a hashed collection leaves it under the old hash.
        return Objects.hashCode(text);
    }
}
