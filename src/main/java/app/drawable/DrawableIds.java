/*
 * Binds each drawable name to a fixed int as public static final compile-time constants, with no
 * state and no methods, so each field stands alone and no call order matters. Values rise strictly
 * in declaration order, so no two fields share a value, but the numbers are not contiguous. Java
 * copies such constants into each class that reads them at compile time. A changed value therefore
 * reaches only callers recompiled against this class, and a stale caller keeps the old number
 * without any error.
 */
package app.drawable;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {

    /**
     * This is the lowest value in the class, 2131165196, and every field below holds a larger one.
     * A number can belong to a field here only if it lies between this value and
     * ucrop_vector_loader_animated at the end, though being in that range does not mean a field
     * holds it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165196;

    public static final int abc_action_bar_item_background_material = 2131165197;

    public static final int abc_btn_borderless_material = 2131165198;

    public static final int abc_btn_check_material = 2131165199;

    /**
     * The step from 2131165199 to 2131165201 skips 2131165200, so no field holds that number. Code
     * must not reach a neighbouring drawable by adding one to a value, because the next field may
     * be two or more higher.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_colored_material = 2131165203;

    public static final int abc_btn_default_mtrl_shape = 2131165204;

    public static final int abc_btn_radio_material = 2131165205;

    /**
     * Like the check pair above, this group has a one-number gap, 2131165205 to 2131165207, so
     * neither the radio run nor the check run is contiguous.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165207;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165208;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165209;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165210;

    public static final int abc_cab_background_internal_bg = 2131165211;

    public static final int abc_cab_background_top_material = 2131165212;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165213;

    public static final int abc_control_background_material = 2131165214;

    public static final int abc_dialog_material_background = 2131165215;

    public static final int abc_edit_text_material = 2131165216;

    public static final int abc_ic_ab_back_material = 2131165217;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165218;

    public static final int abc_ic_clear_material = 2131165219;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165220;

    public static final int abc_ic_go_search_api_material = 2131165221;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165222;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165223;

    public static final int abc_ic_menu_overflow_material = 2131165224;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165225;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165226;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165227;

    public static final int abc_ic_search_api_material = 2131165228;

    public static final int abc_ic_star_black_16dp = 2131165229;

    public static final int abc_ic_star_black_36dp = 2131165230;

    public static final int abc_ic_star_black_48dp = 2131165231;

    public static final int abc_ic_star_half_black_16dp = 2131165232;

    public static final int abc_ic_star_half_black_36dp = 2131165233;

    public static final int abc_ic_star_half_black_48dp = 2131165234;

    public static final int abc_ic_voice_search_api_material = 2131165235;

    public static final int abc_item_background_holo_dark = 2131165236;

    public static final int abc_item_background_holo_light = 2131165237;

    public static final int abc_list_divider_material = 2131165238;

    public static final int abc_list_divider_mtrl_alpha = 2131165239;

    public static final int abc_list_focused_holo = 2131165240;

    public static final int abc_list_longpressed_holo = 2131165241;

    public static final int abc_list_pressed_holo_dark = 2131165242;

    public static final int abc_list_pressed_holo_light = 2131165243;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165244;

    public static final int abc_list_selector_background_transition_holo_light = 2131165245;

    public static final int abc_list_selector_disabled_holo_dark = 2131165246;

    public static final int abc_list_selector_disabled_holo_light = 2131165247;

    public static final int abc_list_selector_holo_dark = 2131165248;

    public static final int abc_list_selector_holo_light = 2131165249;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165250;

    public static final int abc_popup_background_mtrl_mult = 2131165251;

    public static final int abc_ratingbar_indicator_material = 2131165252;

    public static final int abc_ratingbar_material = 2131165253;

    public static final int abc_ratingbar_small_material = 2131165254;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165255;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165256;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165257;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165258;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165259;

    public static final int abc_seekbar_thumb_material = 2131165260;

    public static final int abc_seekbar_tick_mark_material = 2131165261;

    public static final int abc_seekbar_track_material = 2131165262;

    public static final int abc_spinner_mtrl_am_alpha = 2131165263;

    public static final int abc_spinner_textfield_background_material = 2131165264;

    public static final int abc_switch_thumb_material = 2131165265;

    public static final int abc_switch_track_mtrl_alpha = 2131165266;

    public static final int abc_tab_indicator_material = 2131165267;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165268;

    public static final int abc_text_cursor_material = 2131165269;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131165270;

    public static final int abc_text_select_handle_left_mtrl_light = 2131165271;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165272;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131165273;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131165274;

    public static final int abc_text_select_handle_right_mtrl_light = 2131165275;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165276;

    public static final int abc_textfield_default_mtrl_alpha = 2131165277;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165278;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165279;

    public static final int abc_textfield_search_material = 2131165280;

    public static final int abc_vector_test = 2131165281;

    /**
     * This value, 2131165287, is six above abc_vector_test at 2131165281, so the five numbers
     * between them belong to no field.
     */
    public static final int avd_hide_password = 2131165287;

    public static final int avd_show_password = 2131165288;

    /**
     * The jump from avd_show_password at 2131165288 to 2131165303 leaves fourteen numbers that no
     * field holds.
     */
    public static final int common_full_open_on_phone = 2131165303;

    /**
     * From here to common_google_signin_btn_text_light_normal_background, 18 fields take
     * 2131165304 through 2131165321 with no gap, each variant getting the next number. Because all
     * of these are distinct constant expressions, they can serve together as case labels in one
     * switch.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165304;

    public static final int common_google_signin_btn_icon_dark_focused = 2131165305;

    public static final int common_google_signin_btn_icon_dark_normal = 2131165306;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165307;

    public static final int common_google_signin_btn_icon_disabled = 2131165308;

    public static final int common_google_signin_btn_icon_light = 2131165309;

    public static final int common_google_signin_btn_icon_light_focused = 2131165310;

    public static final int common_google_signin_btn_icon_light_normal = 2131165311;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131165312;

    public static final int common_google_signin_btn_text_dark = 2131165313;

    public static final int common_google_signin_btn_text_dark_focused = 2131165314;

    public static final int common_google_signin_btn_text_dark_normal = 2131165315;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131165316;

    public static final int common_google_signin_btn_text_disabled = 2131165317;

    public static final int common_google_signin_btn_text_light = 2131165318;

    public static final int common_google_signin_btn_text_light_focused = 2131165319;

    public static final int common_google_signin_btn_text_light_normal = 2131165320;

    public static final int common_google_signin_btn_text_light_normal_background = 2131165321;

    /**
     * This value, 2131165327, is six above 2131165321, the end of the run above, so five unheld
     * numbers lie between.
     */
    public static final int delete_photo_icon_selector = 2131165327;

    public static final int design_bottom_navigation_item_background = 2131165328;

    public static final int design_fab_background = 2131165329;

    public static final int design_ic_visibility = 2131165330;

    public static final int design_ic_visibility_off = 2131165331;

    public static final int design_password_eye = 2131165332;

    public static final int design_snackbar_background = 2131165333;

    /**
     * The zaldeza fields take 39 values, 2131165350 through 2131165388, without a gap, and
     * ezfroms_select_location continues at 2131165389. They come before the ezfroms and follow_up
     * entries, which breaks alphabetical order but keeps the rising numeric order. A new field
     * placed by name alone would break that order.
     */
    public static final int zaldeza_additional_info_bg = 2131165350;

    public static final int zaldeza_alert_dialog_round_bg = 2131165351;

    public static final int zaldeza_border_button = 2131165352;

    public static final int zaldeza_bottom_corner_bg_blue = 2131165353;

    public static final int zaldeza_current_location = 2131165354;

    public static final int zaldeza_current_location_selected = 2131165355;

    public static final int zaldeza_date_label_selected = 2131165356;

    public static final int zaldeza_date_label_unselected = 2131165357;

    public static final int zaldeza_date_picker_icon = 2131165358;

    public static final int zaldeza_date_picker_icon_selected = 2131165359;

    public static final int zaldeza_fill_background_purple = 2131165360;

    public static final int zaldeza_ic_camera_selected = 2131165361;

    public static final int zaldeza_ic_camera_unselected = 2131165362;

    public static final int zaldeza_ic_change_date_blue = 2131165363;

    public static final int zaldeza_ic_chevron_right = 2131165364;

    public static final int zaldeza_ic_chevron_right_white = 2131165365;

    public static final int zaldeza_ic_contact_name = 2131165366;

    public static final int zaldeza_ic_contact_number = 2131165367;

    public static final int zaldeza_ic_current_gps = 2131165368;

    public static final int zaldeza_ic_delete_alert_dialog = 2131165369;

    public static final int zaldeza_ic_delete_bin = 2131165370;

    public static final int zaldeza_ic_delete_blue = 2131165371;

    public static final int zaldeza_ic_edit = 2131165372;

    public static final int zaldeza_ic_location_pointer = 2131165373;

    public static final int zaldeza_ic_map_gps = 2131165374;

    public static final int zaldeza_ic_map_gps_selected = 2131165375;

    public static final int zaldeza_ic_phonebook = 2131165376;

    public static final int zaldeza_ic_phonebook_selected = 2131165377;

    public static final int zaldeza_ic_search = 2131165378;

    public static final int zaldeza_photo_picker_widget_bg = 2131165379;

    public static final int zaldeza_rc_bg_blue = 2131165380;

    public static final int zaldeza_rc_bg_gray = 2131165381;

    public static final int zaldeza_select_location_bottom_bar_bg = 2131165382;

    public static final int zaldeza_time_picker_icon = 2131165383;

    public static final int zaldeza_time_picker_icon_selected = 2131165384;

    public static final int zaldeza_top_corner_bg_grey = 2131165385;

    public static final int zaldeza_update_lead_radio_selector = 2131165386;

    public static final int zaldeza_white_fill_background_purple = 2131165387;

    public static final int zaldeza_widget_bg_border_grey = 2131165388;

    /**
     * This name is spelled ezfroms, unlike its zaldeza neighbours. Callers must use this exact
     * spelling, and any rename has to change the resource name and every reader together.
     */
    public static final int ezfroms_select_location = 2131165389;

    /**
     * This value, 2131165392, is three above ezfroms_select_location at 2131165389, leaving
     * 2131165390 and 2131165391 unheld.
     */
    public static final int follow_up_radio_bg = 2131165392;

    public static final int follow_up_radio_bg_unselected = 2131165393;

    /**
     * The follow_up and googleg fields together take 2131165392 through 2131165395 with no gap.
     */
    public static final int googleg_disabled_color_18 = 2131165394;

    public static final int googleg_standard_color_18 = 2131165395;

    /**
     * This value, 2131165400, is five above googleg_standard_color_18 at 2131165395, so four
     * numbers between them are unheld.
     */
    public static final int ic_delete_photo = 2131165400;

    public static final int ic_delete_photo_focused = 2131165401;

    public static final int ic_delete_photo_normal = 2131165402;

    /**
     * This value, 2131165413, is eleven above ic_delete_photo_normal at 2131165402.
     */
    public static final int ic_launcher_background = 2131165413;

    public static final int ic_mtrl_chip_checked_black = 2131165415;

    public static final int ic_mtrl_chip_checked_circle = 2131165416;

    public static final int ic_mtrl_chip_close_circle = 2131165417;

    /**
     * This value, 2131165425, and the next field's 2131165427 differ by two, so no field holds
     * 2131165426.
     */
    public static final int ic_photo_black_48dp = 2131165425;

    public static final int ic_photo_camera_black_48dp = 2131165427;

    public static final int item_spinner_selector = 2131165442;

    public static final int mtrl_snackbar_background = 2131165449;

    public static final int mtrl_tabs_default_indicator = 2131165450;

    public static final int navigation_empty_icon = 2131165452;

    public static final int not_used_zaldeza_add_photo_border = 2131165458;

    public static final int not_used_zaldeza_ic_photo_camera_blue = 2131165459;

    public static final int not_usedezforms_ic_photo_camera = 2131165460;

    /**
     * Counting the three fields just above and notused_zaldeza_ic_photo_camera_grey below, 16
     * fields take 2131165458 through 2131165473 with no gap. The twelve notification fields are
     * the 2131165461 to 2131165472 part of that run.
     */
    public static final int notification_action_background = 2131165461;

    public static final int notification_bg = 2131165462;

    public static final int notification_bg_low = 2131165463;

    public static final int notification_bg_low_normal = 2131165464;

    public static final int notification_bg_low_pressed = 2131165465;

    public static final int notification_bg_normal = 2131165466;

    public static final int notification_bg_normal_pressed = 2131165467;

    public static final int notification_icon_background = 2131165468;

    public static final int notification_template_icon_bg = 2131165469;

    public static final int notification_template_icon_low_bg = 2131165470;

    public static final int notification_tile_bg = 2131165471;

    public static final int notify_panel_notification_icon_bg = 2131165472;

    public static final int notused_zaldeza_ic_photo_camera_grey = 2131165473;

    /**
     * This value, 2131165479, is six above 2131165473, leaving five unheld numbers.
     * places_ic_search and the two powered_by_google fields then follow with single steps.
     */
    public static final int places_ic_clear = 2131165479;

    public static final int places_ic_search = 2131165480;

    public static final int powered_by_google_dark = 2131165481;

    public static final int powered_by_google_light = 2131165482;

    /**
     * This value, 2131165484, is two above powered_by_google_light at 2131165482, so 2131165483 is
     * unheld.
     */
    public static final int radio_button_color_selector = 2131165484;

    /**
     * The toolbar fields step by two, at 2131165497, 2131165499 and 2131165501, while the two
     * tooltip fields follow with single steps. Callers should name each field rather than rely on
     * this spacing.
     */
    public static final int toolbar_back = 2131165497;

    public static final int toolbar_button_background = 2131165499;

    public static final int toolbar_search_icon = 2131165501;

    public static final int tooltip_frame_dark = 2131165502;

    public static final int tooltip_frame_light = 2131165503;

    /**
     * The twelve ucrop fields take 2131165504 through 2131165515 with no gap, directly after
     * tooltip_frame_light at 2131165503.
     */
    public static final int ucrop_ic_angle = 2131165504;

    public static final int ucrop_ic_crop = 2131165505;

    public static final int ucrop_ic_cross = 2131165506;

    public static final int ucrop_ic_done = 2131165507;

    public static final int ucrop_ic_next = 2131165508;

    public static final int ucrop_ic_reset = 2131165509;

    public static final int ucrop_ic_rotate = 2131165510;

    public static final int ucrop_ic_scale = 2131165511;

    public static final int ucrop_shadow_upside = 2131165512;

    public static final int ucrop_vector_ic_crop = 2131165513;

    public static final int ucrop_vector_loader = 2131165514;

    /**
     * This is the highest value, 2131165515. The class spans 320 numbers starting at 2131165196
     * but holds 207 fields, so 113 numbers in that range belong to none of them.
     */
    public static final int ucrop_vector_loader_animated = 2131165515;
}
