/*
 * Declares only public static final int constants and no methods, so the class works as a flat
 * table of fixed ids. Each value is a compile-time constant, which Java copies into every class
 * that reads it when that class is compiled, so a changed value reaches callers only after they
 * are rebuilt. Down the file the values rise strictly, and the names are alphabetical except for
 * the zaldeza_ block, which sits between error_ and fab_ by value rather than by name.
 */
package app.drawable;

/**
 * Every member is static, so callers read the constants through the class name and never need an
 * instance.
 */
public final class StringResources {
  /**
   * The abc_ entries run without gaps from 0x7f100004 to 0x7f10001e: 0x1e - 0x04 + 1 = 27 values
   * for the 27 names here, so there is no unused value between them for another abc_ name.
   */
  public static final int abc_action_bar_home_description = 0x7f100004;
  public static final int abc_action_bar_up_description = 0x7f100005;
  public static final int abc_action_menu_overflow_description = 0x7f100006;
  public static final int abc_action_mode_done = 0x7f100007;
  public static final int abc_activity_chooser_view_see_all = 0x7f100008;
  public static final int abc_activitychooserview_choose_application = 0x7f100009;
  public static final int abc_capital_off = 0x7f10000a;
  public static final int abc_capital_on = 0x7f10000b;
  public static final int abc_menu_alt_shortcut_label = 0x7f10000c;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000d;
  public static final int abc_menu_delete_shortcut_label = 0x7f10000e;
  public static final int abc_menu_enter_shortcut_label = 0x7f10000f;
  public static final int abc_menu_function_shortcut_label = 0x7f100010;
  public static final int abc_menu_meta_shortcut_label = 0x7f100011;
  public static final int abc_menu_shift_shortcut_label = 0x7f100012;
  public static final int abc_menu_space_shortcut_label = 0x7f100013;
  public static final int abc_menu_sym_shortcut_label = 0x7f100014;
  public static final int abc_prepend_shortcut_label = 0x7f100015;
  public static final int abc_search_hint = 0x7f100016;
  public static final int abc_searchview_description_clear = 0x7f100017;
  public static final int abc_searchview_description_query = 0x7f100018;
  public static final int abc_searchview_description_search = 0x7f100019;
  public static final int abc_searchview_description_submit = 0x7f10001a;
  public static final int abc_searchview_description_voice = 0x7f10001b;
  public static final int abc_shareactionprovider_share_with = 0x7f10001c;
  public static final int abc_shareactionprovider_share_with_application = 0x7f10001d;
  public static final int abc_toolbar_collapse_description = 0x7f10001e;
  /**
   * After the abc_ run the numbering jumps from 0x7f10001e to 0x7f100025, so the six values 0x1f
   * to 0x24 have no name in this class; gaps like this recur below, and closing them would change
   * every later value.
   */
  public static final int action_cancel = 0x7f100025;
  public static final int action_settings = 0x7f10002e;
  public static final int app_name = 0x7f10003c;
  public static final int appbar_scrolling_view_behavior = 0x7f100041;
  public static final int bottom_sheet_behavior = 0x7f100048;
  public static final int cancel = 0x7f10004b;
  public static final int character_counter_content_description = 0x7f10004c;
  public static final int character_counter_pattern = 0x7f10004d;
  /**
   * From here to common_signin_button_text_long the values form one run, 0x7f100051 to 0x7f100062,
   * that is 0x62 - 0x51 + 1 = 18 entries for 18 names; the first 15 share the
   * common_google_play_services_ prefix.
   */
  public static final int common_google_play_services_enable_button = 0x7f100051;
  public static final int common_google_play_services_enable_text = 0x7f100052;
  public static final int common_google_play_services_enable_title = 0x7f100053;
  public static final int common_google_play_services_install_button = 0x7f100054;
  public static final int common_google_play_services_install_text = 0x7f100055;
  public static final int common_google_play_services_install_title = 0x7f100056;
  public static final int common_google_play_services_notification_channel_name = 0x7f100057;
  public static final int common_google_play_services_notification_ticker = 0x7f100058;
  public static final int common_google_play_services_unknown_issue = 0x7f100059;
  public static final int common_google_play_services_unsupported_text = 0x7f10005a;
  public static final int common_google_play_services_update_button = 0x7f10005b;
  public static final int common_google_play_services_update_text = 0x7f10005c;
  public static final int common_google_play_services_update_title = 0x7f10005d;
  public static final int common_google_play_services_updating_text = 0x7f10005e;
  public static final int common_google_play_services_wear_update_text = 0x7f10005f;
  public static final int common_open_on_phone = 0x7f100060;
  public static final int common_signin_button_text = 0x7f100061;
  public static final int common_signin_button_text_long = 0x7f100062;
  /**
   * At 0x7f100064 this leaves 0x7f100063 unnamed, one value after the common_ run ends.
   */
  public static final int confirm = 0x7f100064;
  /**
   * The four error_ entries, 0x7f10008a to 0x7f10008d, are consecutive; the next named value is
   * the zaldeza_ block start at 0x7f100099, skipping 0x8e to 0x98, which is eleven values.
   */
  public static final int error_failed_pick_gallery_image = 0x7f10008a;
  public static final int error_failed_to_compress_image = 0x7f10008b;
  public static final int error_failed_to_create_camera_image_file = 0x7f10008c;
  public static final int error_failed_to_crop_image = 0x7f10008d;
  /**
   * The zaldeza_ block runs without gaps from 0x7f100099 to 0x7f1000d6. That is 0xd6 - 0x99 + 1 =
   * 62 entries, in the same alphabetical order as the names.
   */
  public static final int zaldeza_add_form = 0x7f100099;
  public static final int zaldeza_add_more_hint = 0x7f10009a;
  public static final int zaldeza_additional_info_text_hint = 0x7f10009b;
  public static final int zaldeza_additional_info_title = 0x7f10009c;
  public static final int zaldeza_change = 0x7f10009d;
  public static final int zaldeza_choose_date = 0x7f10009e;
  public static final int zaldeza_choose_from_contacts = 0x7f10009f;
  public static final int zaldeza_clear = 0x7f1000a0;
  public static final int zaldeza_contact_name_label = 0x7f1000a1;
  public static final int zaldeza_contact_number_label = 0x7f1000a2;
  public static final int zaldeza_contact_number_length_error_message = 0x7f1000a3;
  public static final int zaldeza_contact_number_special_char_error_msg = 0x7f1000a4;
  public static final int zaldeza_date_time_slider_change_date_button = 0x7f1000a5;
  public static final int zaldeza_date_time_title = 0x7f1000a6;
  public static final int zaldeza_delete = 0x7f1000a7;
  public static final int zaldeza_delete_alert_title = 0x7f1000a8;
  public static final int zaldeza_delete_menu_title = 0x7f1000a9;
  public static final int zaldeza_drop_down_title = 0x7f1000aa;
  public static final int zaldeza_dummy_cd = 0x7f1000ab;
  public static final int zaldeza_edit = 0x7f1000ac;
  public static final int zaldeza_edit_form = 0x7f1000ad;
  public static final int zaldeza_email_invalid_error_message = 0x7f1000ae;
  public static final int zaldeza_future_date_time_picker_title = 0x7f1000af;
  public static final int zaldeza_gps_label_1 = 0x7f1000b0;
  public static final int zaldeza_gps_label_2 = 0x7f1000b1;
  public static final int zaldeza_gps_location_disabled_error_msg = 0x7f1000b2;
  public static final int zaldeza_gps_location_title = 0x7f1000b3;
  public static final int zaldeza_gps_text_current_location = 0x7f1000b4;
  public static final int zaldeza_gps_text_location = 0x7f1000b5;
  public static final int zaldeza_gps_text_other_location = 0x7f1000b6;
  public static final int zaldeza_hint_photo_more = 0x7f1000b7;
  public static final int zaldeza_image_fullscreen_toolbar_title = 0x7f1000b8;
  public static final int zaldeza_mandatory = 0x7f1000b9;
  public static final int zaldeza_network_not_available_error_msg = 0x7f1000ba;
  public static final int zaldeza_no_target_element_linked_error_msg = 0x7f1000bb;
  public static final int zaldeza_past_date_time_picker_title = 0x7f1000bc;
  public static final int zaldeza_photo_delete_alert_message = 0x7f1000bd;
  public static final int zaldeza_photo_index_text = 0x7f1000be;
  public static final int zaldeza_photo_picker_title = 0x7f1000bf;
  public static final int zaldeza_photo_slider_hint = 0x7f1000c0;
  public static final int zaldeza_photo_slider_hint_more = 0x7f1000c1;
  public static final int zaldeza_photolimit_alert_message = 0x7f1000c2;
  public static final int zaldeza_photolimit_alert_title = 0x7f1000c3;
  public static final int zaldeza_radio_item_title = 0x7f1000c4;
  public static final int zaldeza_reset_underlined = 0x7f1000c5;
  public static final int zaldeza_save = 0x7f1000c6;
  public static final int zaldeza_search = 0x7f1000c7;
  public static final int zaldeza_select = 0x7f1000c8;
  public static final int zaldeza_select_date_label = 0x7f1000c9;
  public static final int zaldeza_select_location = 0x7f1000ca;
  public static final int zaldeza_select_screen__multiple_item_hint = 0x7f1000cb;
  public static final int zaldeza_select_screen_single_item_hint = 0x7f1000cc;
  public static final int zaldeza_select_screen_title = 0x7f1000cd;
  public static final int zaldeza_select_time_label = 0x7f1000ce;
  public static final int zaldeza_switch_item_title = 0x7f1000cf;
  public static final int zaldeza_switch_text_off = 0x7f1000d0;
  public static final int zaldeza_switch_text_on = 0x7f1000d1;
  public static final int zaldeza_tag_select_title = 0x7f1000d2;
  public static final int zaldeza_target_elements_not_in_primary_form_error_msg = 0x7f1000d3;
  public static final int zaldeza_today = 0x7f1000d4;
  public static final int zaldeza_unfilled_target_elements_alert_dialog_body = 0x7f1000d5;
  public static final int zaldeza_unfilled_target_elements_alert_dialog_title = 0x7f1000d6;
  /**
   * At 0x7f1000d7 this is one past the last zaldeza_ value, 0x7f1000d6, so there is no unused
   * value directly after that block.
   */
  public static final int fab_transformation_scrim_behavior = 0x7f1000d7;
  public static final int fab_transformation_sheet_behavior = 0x7f1000d8;
  /**
   * Jumps ahead to 0x7f1000ed, past twenty unnamed values from 0xd9 to 0xec.
   */
  public static final int hello_world = 0x7f1000ed;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000f0;
  public static final int image_picker_provider_authority_suffix = 0x7f1000fa;
  public static final int incomplete_dynamic_form_toast_msg = 0x7f100102;
  /**
   * The two message_ constants differ by 2 (0x125 and 0x127), so 0x7f100126 lies between them with
   * no name here.
   */
  public static final int message_camera_permission_denied = 0x7f100125;
  public static final int message_gallery_permission_denied = 0x7f100127;
  public static final int mtrl_chip_close_icon_content_description = 0x7f10012a;
  public static final int password_toggle_content_description = 0x7f10014b;
  /**
   * The four path_password_ entries run from 0x7f10014c to 0x7f10014f and directly follow
   * password_toggle_content_description at 0x7f10014b, giving five consecutive values.
   */
  public static final int path_password_eye = 0x7f10014c;
  public static final int path_password_eye_mask_strike_through = 0x7f10014d;
  public static final int path_password_eye_mask_visible = 0x7f10014e;
  public static final int path_password_strike_through = 0x7f10014f;
  /**
   * These two permission_ constants at 0x151 and 0x152 skip 0x150, and they are separate from the
   * message_ pair above, each with its own value.
   */
  public static final int permission_camera_denied = 0x7f100151;
  public static final int permission_gallery_denied = 0x7f100152;
  public static final int place_autocomplete_clear_button = 0x7f100154;
  public static final int place_autocomplete_search_hint = 0x7f100155;
  public static final int search_menu_title = 0x7f100163;
  public static final int status_bar_notification_info_overflow = 0x7f100168;
  public static final int submit = 0x7f10016b;
  /**
   * The three title_ entries take 0x170 to 0x172 without a gap.
   */
  public static final int title_camera = 0x7f100170;
  public static final int title_choose_image_provider = 0x7f100171;
  public static final int title_gallery = 0x7f100172;
  /**
   * The five ucrop_ entries fill 0x7f10017b to 0x7f10017f without a gap; the last one is the
   * largest value in the class, and the smallest is abc_action_bar_home_description at 0x7f100004.
   */
  public static final int ucrop_error_input_data_is_absent = 0x7f10017b;
  public static final int ucrop_label_edit_photo = 0x7f10017c;
  public static final int ucrop_label_original = 0x7f10017d;
  public static final int ucrop_menu_crop = 0x7f10017e;
  public static final int ucrop_mutate_exception_hint = 0x7f10017f;
}
