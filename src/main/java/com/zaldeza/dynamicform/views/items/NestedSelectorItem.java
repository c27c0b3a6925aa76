/*
 * Holds one level's state: a fixed position, title, hint, selectable flag and parent list, plus a
 * changeable selection, options, enabled flag, and other flag with its text. The constructor
 * derives other and its text from the starting selection. Later setters each change one field, so
 * callers keep the selection, the other flag and the text in step themselves.
 */
package com.zaldeza.dynamicform.views.items;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;

import java.util.List;

/**
 * One level of a NestedSelector: its title and hint, the options it offers under the selection
 * above it, its own selection, and the free text typed when that selection is "Other". A level is
 * shown while it has options to offer.
 */
public class NestedSelectorItem {
    private final int position;
    private final String title;
    private final String hint;
    private final boolean selectable;
    private EzFormMultiLineSelection selection;
    private final List<EzFormMultiLineSelection> superSelectionList;
    private List<EzFormMultiLineSelection> options;
    private boolean enabled;
    private boolean other;
    private String otherText;

    public NestedSelectorItem(int position, String title, String hint, boolean selectable,
                              EzFormMultiLineSelection selection, List<EzFormMultiLineSelection> superSelectionList,
                              List<EzFormMultiLineSelection> options) {
        this.position = position;
        this.title = title;
        this.hint = hint;
        this.selectable = selectable;
        this.selection = selection;
        this.superSelectionList = superSelectionList;
        this.options = options;
        // With a null selection, other is false and the text is null; otherwise both copy the
        // selection's state once, here, and setSelection never updates them.
        this.other = selection != null && selection.isOtherSelected();
        this.otherText = selection != null ? selection.otherData : null;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public EzFormMultiLineSelection getSelection() {
        return selection;
    }

    public void setSelection(EzFormMultiLineSelection selection) {
        this.selection = selection;
    }

    /** The chosen option's display lines, or null when nothing is chosen. */
    public List<String> getLines() {
        return selection == null ? null : selection.getDisplayData();
    }

    public List<EzFormMultiLineSelection> getSuperSelectionList() {
        return superSelectionList;
    }

    public List<EzFormMultiLineSelection> getOptions() {
        return options;
    }

    public void setOptions(List<EzFormMultiLineSelection> options) {
        this.options = options;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRootVisible() {
        // Only a null options list hides the level; an empty list still counts as visible.
        return options != null;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public boolean isSearchVisible() {
        // The free-text box is shown exactly while other is set, so setOther alone controls it.
        return other;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    /**
     * The search text and setOtherText share otherText, so the box's text and the stored other
     * text are one value.
     */
    public String getSearchText() {
        return otherText;
    }

    /**
     * This writes the same field as setOtherText; whichever runs last wins.
     */
    public void setSearchText(String text) {
        this.otherText = text;
    }
}
