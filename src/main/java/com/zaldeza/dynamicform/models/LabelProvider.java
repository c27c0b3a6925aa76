package com.zaldeza.dynamicform.models;

/**
 * Interface used to identify model used in EzFormSelectElement.
 * Should be implemented to get relevant options information
 */
public interface LabelProvider {

    /**
     * Compared with equals against selected keys, and the tag selector calls equals on it, so it
     * must not be null.
     */
    String getKey();

    /**
     * @return label of the option
     */
    String getDisplayName();

    /**
     * @return if the option is deleted.
     * Note: Deleted Options will not be rendered within the view
     */
    boolean isOptionDeleted();
}
