/*
 * Names the dimension resources that the form widgets use; each constant holds the same id as its
 * R.dimen field, so getDimension on either returns the same size. DateTimePickerBinding2 reads
 * zaldeza_widget_padding_but_top through this class to set its root's bottom padding.
 */
package app.drawable;

import com.lorvovex.adanicap_josh.R;

/**
 * Dimension resource IDs. Each is the value aapt assigns in R.dimen.
 */
public final class DimenResources {
    /**
     * The dimenN names point only at their resources; the sizes themselves are defined in the
     * dimension resources.
     */
    public static final int dimen0 = R.dimen.dimen0;
    public static final int dimen10 = R.dimen.dimen10;
    public static final int dimen6 = R.dimen.dimen6;
    public static final int dimen8 = R.dimen.dimen8;
    /**
     * Border widths for selected and unselected come as a pair; a widget that switches state
     * should take both from here.
     */
    public static final int zaldeza_border_width_selected = R.dimen.zaldeza_border_width_selected;
    public static final int zaldeza_border_width_unselected = R.dimen.zaldeza_border_width_unselected;
    public static final int zaldeza_button_size_toolbar = R.dimen.zaldeza_button_size_toolbar;
    public static final int zaldeza_label_selector_item_height = R.dimen.zaldeza_label_selector_item_height;
    public static final int zaldeza_label_selector_linear_height = R.dimen.zaldeza_label_selector_linear_height;
    public static final int zaldeza_multiline_selection_item_text_size = R.dimen.zaldeza_multiline_selection_item_text_size;
    public static final int zaldeza_sections_spacing = R.dimen.zaldeza_sections_spacing;
    public static final int zaldeza_tag_select_label_text_size = R.dimen.zaldeza_tag_select_label_text_size;
    public static final int zaldeza_time_selector_item_corner_radius = R.dimen.zaldeza_time_selector_item_corner_radius;
    public static final int zaldeza_time_selector_item_text_size = R.dimen.zaldeza_time_selector_item_text_size;
    public static final int zaldeza_widget_padding_but_top = R.dimen.zaldeza_widget_padding_but_top;
}
