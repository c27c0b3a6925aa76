/*
 * Models a search-with-suggestions form field holding the query text, a secondary hint and label,
 * a suggestion list, a search type and the chosen multi-line selection. getValue reports the
 * selection as the field's value, and equality adds all of these fields to the superclass
 * comparison.
 */
package com.zaldeza.dynamicform.models;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;

import java.util.List;
import java.util.Objects;

public class EzFormSearchSuggestionElement extends EzFormElement {

    public static class Builder {
    }

    public String query;
    public String hint2;
    public String label2;

    public EzFormMultiLineSelection multiLineSelection;

    public List<String> suggestions;

    @SearchType
    public int searchType;

    public @interface SearchType {
    }

    /**
     * Reports the selection object, not the typed query, so a query with no selection yields null
     * and a selection with an empty query still yields a value.
     */
    @Override
    public Object getValue() {
        return multiLineSelection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EzFormSearchSuggestionElement)) return false;
        if (!super.equals(o)) return false;
        EzFormSearchSuggestionElement that = (EzFormSearchSuggestionElement) o;
        return Objects.equals(multiLineSelection, that.multiLineSelection) &&
                Objects.equals(searchType, that.searchType) &&
                Objects.equals(query, that.query) &&
                Objects.equals(hint2, that.hint2) &&
                Objects.equals(label2, that.label2) &&
                Objects.equals(suggestions, that.suggestions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), query, hint2, label2, multiLineSelection, suggestions);
    }
}
