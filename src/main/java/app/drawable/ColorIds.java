/*
 * Names the zaldeza colour resources in app.drawable; each constant holds the same id as its
 * R.color field, so passing either to a colour lookup resolves the same colour. Most entries come
 * as selected and unselected, or enabled and disabled, pairs, and code that switches a widget's
 * state should swap within one pair.
 */
package app.drawable;

import com.lorvovex.adanicap_josh.R;

/**
 * Colour resource IDs. Each is the value aapt assigns in R.color.
 */
public final class ColorIds {
    /**
     * The add-more hint has only a text colour, in selected and unselected forms.
     */
    public static final int zaldeza_add_more_hint_selected_text_color = R.color.zaldeza_add_more_hint_selected_text_color;
    public static final int zaldeza_add_more_hint_unselected_text_color = R.color.zaldeza_add_more_hint_unselected_text_color;
    public static final int zaldeza_color_date_time_label_selected = R.color.zaldeza_color_date_time_label_selected;
    public static final int zaldeza_color_date_time_label_unselected = R.color.zaldeza_color_date_time_label_unselected;
    public static final int zaldeza_date_label_selected_text_color = R.color.zaldeza_date_label_selected_text_color;
    public static final int zaldeza_date_label_unselected_text_color = R.color.zaldeza_date_label_unselected_text_color;
    /**
     * The picker label set covers background, border and text, each with a disabled form;
     * background and text also have a selected form, while border has none.
     */
    public static final int zaldeza_date_time_picker_label_bg_color = R.color.zaldeza_date_time_picker_label_bg_color;
    public static final int zaldeza_date_time_picker_label_bg_selected_color = R.color.zaldeza_date_time_picker_label_bg_selected_color;
    public static final int zaldeza_date_time_picker_label_border_color = R.color.zaldeza_date_time_picker_label_border_color;
    public static final int zaldeza_date_time_picker_label_disabled_bg_color = R.color.zaldeza_date_time_picker_label_disabled_bg_color;
    public static final int zaldeza_date_time_picker_label_disabled_border_color = R.color.zaldeza_date_time_picker_label_disabled_border_color;
    public static final int zaldeza_date_time_picker_label_disabled_text_color = R.color.zaldeza_date_time_picker_label_disabled_text_color;
    public static final int zaldeza_date_time_picker_label_selected_text_color = R.color.zaldeza_date_time_picker_label_selected_text_color;
    public static final int zaldeza_date_time_picker_label_text_color = R.color.zaldeza_date_time_picker_label_text_color;
    /**
     * The gps label varies only its text colour between selected and plain; it has no background
     * or border entry.
     */
    public static final int zaldeza_gps_label_selected_text_color = R.color.zaldeza_gps_label_selected_text_color;
    public static final int zaldeza_gps_label_text_color = R.color.zaldeza_gps_label_text_color;
    /**
     * General label colours: a background with a selected form, a single border, and text with a
     * selected form.
     */
    public static final int zaldeza_label_bg_color = R.color.zaldeza_label_bg_color;
    public static final int zaldeza_label_bg_selected_color = R.color.zaldeza_label_bg_selected_color;
    public static final int zaldeza_label_border_color = R.color.zaldeza_label_border_color;
    public static final int zaldeza_label_selected_text_color = R.color.zaldeza_label_selected_text_color;
    public static final int zaldeza_label_text_color = R.color.zaldeza_label_text_color;
    /**
     * Multiline selection items change only their text colour between selected and normal.
     */
    public static final int zaldeza_multiline_selection_item_selected_text_color = R.color.zaldeza_multiline_selection_item_selected_text_color;
    public static final int zaldeza_multiline_selection_item_text_color = R.color.zaldeza_multiline_selection_item_text_color;
    public static final int zaldeza_photo_slider_hint_text_color = R.color.zaldeza_photo_slider_hint_text_color;
    public static final int zaldeza_photopicker_hint_more_text_color = R.color.zaldeza_photopicker_hint_more_text_color;
    /**
     * Icon and text colours for the selected and unselected states, separate from the
     * label-specific entries above.
     */
    public static final int zaldeza_selected_icon_color = R.color.zaldeza_selected_icon_color;
    public static final int zaldeza_selected_text_color = R.color.zaldeza_selected_text_color;
    public static final int zaldeza_unselected_icon_color = R.color.zaldeza_unselected_icon_color;
    public static final int zaldeza_unselected_text_color = R.color.zaldeza_unselected_text_color;
    /**
     * Reset text has enabled and disabled forms rather than selected ones.
     */
    public static final int zaldeza_widget_reset_text_disabled_color = R.color.zaldeza_widget_reset_text_disabled_color;
    public static final int zaldeza_widget_reset_text_enabled_color = R.color.zaldeza_widget_reset_text_enabled_color;
}
