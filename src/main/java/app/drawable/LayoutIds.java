/*
 * Names the dynamic-form layouts in app.drawable; each constant holds the same id as its R.layout
 * field, so inflating or binding through either opens the same layout. Resource ids can change
 * from one build to the next, so these values belong in inflation calls and should not be
 * persisted.
 */
package app.drawable;

import com.lorvovex.adanicap_josh.R;

/**
 * Layout resource IDs. Each is the value aapt assigns in R.layout.
 */
public final class LayoutIds {
    /**
     * The ez_activity_ entries are named as activity layouts; the entries after them are widget,
     * item and dialog layouts.
     */
    public static final int ez_activity_image_full_screen_view = R.layout.ez_activity_image_full_screen_view;
    public static final int ez_activity_select_location = R.layout.ez_activity_select_location;
    public static final int ez_activity_selection = R.layout.ez_activity_selection;
    public static final int ez_activity_selection_with_search = R.layout.ez_activity_selection_with_search;
    public static final int ez_activity_sub_form = R.layout.ez_activity_sub_form;
    /**
     * layout_fullscreen_image and ez_activity_image_full_screen_view are separate resources;
     * editing one leaves the other unchanged.
     */
    public static final int layout_fullscreen_image = R.layout.layout_fullscreen_image;
    public static final int zaldeza_add_more = R.layout.zaldeza_add_more;
    public static final int zaldeza_additional_info = R.layout.zaldeza_additional_info;
    public static final int zaldeza_composite_contact = R.layout.zaldeza_composite_contact;
    public static final int zaldeza_date_pick_view = R.layout.zaldeza_date_pick_view;
    public static final int zaldeza_date_time = R.layout.zaldeza_date_time;
    public static final int zaldeza_delete_alert_dialog = R.layout.zaldeza_delete_alert_dialog;
    public static final int zaldeza_dropdown = R.layout.zaldeza_dropdown;
    public static final int zaldeza_email_input = R.layout.zaldeza_email_input;
    public static final int zaldeza_future_date_time_picker = R.layout.zaldeza_future_date_time_picker;
    /**
     * Two gps location layouts sit side by side; callers pick one id explicitly, and nothing here
     * chooses between them.
     */
    public static final int zaldeza_gps_location = R.layout.zaldeza_gps_location;
    public static final int zaldeza_gps_location_new = R.layout.zaldeza_gps_location_new;
    public static final int zaldeza_inner_form_link_widget = R.layout.zaldeza_inner_form_link_widget;
    public static final int zaldeza_multiline_selection_item = R.layout.zaldeza_multiline_selection_item;
    public static final int zaldeza_nested_select = R.layout.zaldeza_nested_select;
    public static final int zaldeza_next_screen_selector = R.layout.zaldeza_next_screen_selector;
    public static final int zaldeza_past_date_time_picker = R.layout.zaldeza_past_date_time_picker;
    /**
     * Photo container, picker and slider are three separate layouts.
     */
    public static final int zaldeza_photo_container = R.layout.zaldeza_photo_container;
    public static final int zaldeza_photo_picker = R.layout.zaldeza_photo_picker;
    public static final int zaldeza_photo_slider = R.layout.zaldeza_photo_slider;
    public static final int zaldeza_radio = R.layout.zaldeza_radio;
    public static final int zaldeza_search_suggestion = R.layout.zaldeza_search_suggestion;
    public static final int zaldeza_select_screen_widget = R.layout.zaldeza_select_screen_widget;
    public static final int zaldeza_spinner_item = R.layout.zaldeza_spinner_item;
    public static final int zaldeza_subform_reference_item = R.layout.zaldeza_subform_reference_item;
    public static final int zaldeza_switch = R.layout.zaldeza_switch;
    public static final int zaldeza_tag_select = R.layout.zaldeza_tag_select;
    public static final int zaldeza_text_input = R.layout.zaldeza_text_input;
    public static final int zaldeza_time_scroller = R.layout.zaldeza_time_scroller;
    public static final int zaldeza_time_title = R.layout.zaldeza_time_title;
}
