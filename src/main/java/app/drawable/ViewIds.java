/*
 * Holds named int ids, each a public static final field, with no methods and no other state. Most
 * fields take a literal initializer and so are constant variables, whose values the compiler
 * copies into each class that reads them. The rest are blank finals filled in by the static block
 * at the end, which runs once when ViewIds is initialized. Values rise strictly in declaration
 * order, from 2131296305 for action0 to 2131297003 for wrapper_states, so every value is distinct.
 */
package app.drawable;

/**
 * Declared final, so no subclass can add ids; with no constructor written, Java supplies a public
 * no-argument one, but an instance would hold nothing because every field is static.
 */
public final class ViewIds {

    /**
     * A literal initializer makes action0 a constant variable: a reader compiled against it keeps
     * 2131296305 itself, so editing this value does not reach classes that are not recompiled, and
     * reading it does not start initialization of ViewIds.
     */
    public static final int action0 = 2131296305;

    public static final int action_bar = 2131296306;

    public static final int action_bar_activity_content = 2131296307;

    public static final int action_bar_container = 2131296308;

    public static final int action_bar_root = 2131296309;

    public static final int action_bar_spinner = 2131296310;

    public static final int action_bar_subtitle = 2131296311;

    public static final int action_bar_title = 2131296312;

    /**
     * Values are ascending but not contiguous: action_bar_title is 2131296312 and this is
     * 2131296314, skipping 2131296313, so no id can be derived from a neighbour by adding a fixed
     * offset.
     */
    public static final int action_container = 2131296314;

    public static final int action_context_bar = 2131296315;

    public static final int action_divider = 2131296316;

    public static final int action_image = 2131296317;

    public static final int action_menu_divider = 2131296318;

    public static final int action_menu_presenter = 2131296319;

    public static final int action_mode_bar = 2131296320;

    public static final int action_mode_bar_stub = 2131296321;

    public static final int action_mode_close_button = 2131296322;

    public static final int action_text = 2131296323;

    public static final int actions = 2131296324;

    public static final int activity_chooser_view_content = 2131296325;

    public static final int add = 2131296327;

    /**
     * No initializer, so add_photo_layout is a blank final whose value, 2131296335, comes from the
     * static block; a read from another class goes through the field at run time and first forces
     * ViewIds to be initialized.
     */
    public static final int add_photo_layout;

    public static final int adjust_height = 2131296338;

    public static final int adjust_width = 2131296339;

    public static final int alertTitle = 2131296340;

    public static final int always = 2131296344;

    public static final int appBar;

    public static final int async = 2131296359;

    public static final int auto = 2131296363;

    public static final int beginning = 2131296374;

    public static final int blocking = 2131296375;

    /**
     * body, 2131296376, is set in the static block while body_wrapper just after it is the
     * constant 2131296377, so the two cannot be used in the same places where Java demands a
     * constant.
     */
    public static final int body;

    public static final int body_wrapper = 2131296377;

    public static final int bottom = 2131296379;

    public static final int buttonPanel = 2131296388;

    /**
     * cancel is 2131296392 and cancel_action 2131296393, adjacent values in different forms:
     * cancel_action can serve as a switch case label, cancel cannot, because case labels need
     * constant expressions.
     */
    public static final int cancel;

    public static final int cancel_action = 2131296393;

    public static final int center = 2131296398;

    public static final int checkbox = 2131296402;

    /**
     * choose_Date and choose_date_card are distinct names since Java names are case-sensitive;
     * both are set in the static block, to 2131296405 and 2131296406.
     */
    public static final int choose_Date;

    public static final int choose_date_card;

    public static final int chronometer = 2131296407;

    public static final int collapseActionView = 2131296411;

    /**
     * contact_input_text, set to 2131296417 in the static block, sits one below
     * contact_input_text_wrapper at 2131296418; input_text and name_input_text sit one below their
     * wrappers in the same way.
     */
    public static final int contact_input_text;

    public static final int contact_input_text_wrapper = 2131296418;

    public static final int container = 2131296420;

    public static final int content = 2131296421;

    public static final int contentPanel = 2131296422;

    public static final int coordinator = 2131296423;

    public static final int current_wrapper = 2131296434;

    public static final int custom = 2131296435;

    public static final int customPanel = 2131296436;

    public static final int dark = 2131296439;

    public static final int dataBinding = 2131296440;

    /**
     * date is 2131296441 and date_wrapper 2131296444, with 2131296442 and 2131296443 unused
     * between them, so a wrapper is not always one above the field it names.
     */
    public static final int date;

    public static final int date_wrapper = 2131296444;

    public static final int day_after_tomorrow_card;

    public static final int decor_content_parent = 2131296446;

    public static final int default_activity_button = 2131296447;

    public static final int delete_icon = 2131296448;

    public static final int delete_message;

    public static final int design_bottom_sheet = 2131296451;

    public static final int design_menu_item_action_area = 2131296452;

    public static final int design_menu_item_action_area_stub = 2131296453;

    public static final int design_menu_item_text = 2131296454;

    public static final int design_navigation_view = 2131296455;

    public static final int disableHome = 2131296459;

    public static final int divider = 2131296460;

    public static final int edit_query = 2131296472;

    public static final int end = 2131296479;

    public static final int end_padder = 2131296480;

    public static final int expand_activities_button = 2131296502;

    public static final int expanded_menu = 2131296503;

    /**
     * ezform_delete_button and ezform_edit_button take 2131296504 and 2131296505, just ahead of
     * the zaldeza run that starts at 2131296506.
     */
    public static final int ezform_delete_button;

    public static final int ezform_edit_button;

    /**
     * The zaldeza fields fill every value from 2131296506 to 2131296522 with no other name between
     * them, yet they mix both forms, so being in this group says nothing about whether a field is
     * a compile-time constant.
     */
    public static final int zaldeza_add_photo;

    public static final int zaldeza_change = 2131296507;

    public static final int zaldeza_delete = 2131296508;

    public static final int zaldeza_delete_photo;

    public static final int zaldeza_edit = 2131296510;

    public static final int zaldeza_image_fullscreen;

    public static final int zaldeza_image_fullscreen_pager;

    public static final int zaldeza_label_list = 2131296513;

    public static final int zaldeza_nested_select;

    public static final int zaldeza_photo;

    public static final int zaldeza_photo_list;

    public static final int zaldeza_picker;

    public static final int zaldeza_scroll;

    public static final int zaldeza_scrollView = 2131296519;

    public static final int zaldeza_scroll_labels;

    public static final int zaldeza_sub_form_reference_count = 2131296521;

    public static final int zaldeza_take_photo;

    public static final int fill = 2131296524;

    public static final int filled = 2131296527;

    public static final int fixed = 2131296537;

    public static final int forever = 2131296541;

    /**
     * form is 2131296542, between forever at 2131296541 and ghost_view at 2131296544, with
     * fullscreen_toolbar taking 2131296543; because its value lives only in the static block,
     * editing it there reaches each reader without recompiling that reader.
     */
    public static final int form;

    public static final int fullscreen_toolbar;

    public static final int ghost_view = 2131296544;

    public static final int gone = 2131296546;

    public static final int gps_progressBar;

    public static final int group_divider = 2131296550;

    public static final int hint = 2131296555;

    public static final int hint_bottom = 2131296556;

    public static final int hint_title = 2131296557;

    public static final int hint_wrapper = 2131296558;

    public static final int home = 2131296559;

    public static final int homeAsUp = 2131296560;

    public static final int hybrid = 2131296565;

    public static final int icon = 2131296566;

    public static final int icon_1;

    public static final int icon_2;

    public static final int icon_group = 2131296569;

    public static final int icon_only = 2131296570;

    public static final int ifRoom = 2131296572;

    public static final int image = 2131296575;

    public static final int image_view_crop = 2131296581;

    public static final int image_view_logo = 2131296582;

    public static final int image_view_state_aspect_ratio = 2131296583;

    public static final int image_view_state_rotate = 2131296584;

    public static final int image_view_state_scale = 2131296585;

    public static final int info = 2131296608;

    public static final int input_text;

    public static final int input_text_wrapper = 2131296610;

    public static final int invisible = 2131296611;

    public static final int italic = 2131296619;

    public static final int item_touch_helper_previous_elevation = 2131296620;

    public static final int label_1;

    public static final int label_2;

    public static final int labeled = 2131296630;

    public static final int largeLabel = 2131296633;

    public static final int layout_aspect_ratio = 2131296634;

    public static final int layout_rotate_wheel = 2131296635;

    public static final int layout_scale_wheel = 2131296636;

    public static final int left = 2131296652;

    public static final int light = 2131296655;

    /**
     * Digits in names do not follow the numbering: line1 is 2131296656 and line3 is 2131296657,
     * with no line2, so a value cannot be worked out from a name.
     */
    public static final int line1 = 2131296656;

    public static final int line3 = 2131296657;

    /**
     * list (2131296659) and listMode (2131296660) are neighbours, but only listMode is usable
     * where Java demands a constant, such as an annotation element or a case label.
     */
    public static final int list;

    public static final int listMode = 2131296660;

    public static final int list_item = 2131296661;

    public static final int location;

    public static final int lytCameraPick = 2131296676;

    public static final int lytGalleryPick = 2131296677;

    public static final int main_layout;

    public static final int mandatory;

    public static final int map;

    public static final int masked = 2131296686;

    public static final int media_actions = 2131296687;

    public static final int menu_button;

    public static final int menu_crop = 2131296690;

    public static final int menu_loader = 2131296691;

    public static final int message = 2131296692;

    public static final int middle = 2131296693;

    public static final int mini = 2131296694;

    public static final int mtrl_child_content_container = 2131296700;

    public static final int mtrl_internal_children_alpha_tag = 2131296701;

    public static final int multi_line_radio_group_default_table_layout = 2131296702;

    public static final int multi_line_radio_group_default_table_row = 2131296703;

    public static final int multiline_selection_item_layout;

    public static final int multiply = 2131296705;

    public static final int name_input_text;

    public static final int name_input_text_wrapper = 2131296710;

    public static final int nav;

    public static final int navigation_header_container = 2131296714;

    public static final int negative_button;

    public static final int never = 2131296716;

    public static final int next;

    public static final int none = 2131296720;

    public static final int normal = 2131296721;

    public static final int notification_background = 2131296722;

    public static final int notification_main_column = 2131296723;

    public static final int notification_main_column_container = 2131296724;

    public static final int onAttachStateChangeListener = 2131296728;

    public static final int onDateChanged = 2131296729;

    public static final int onoff_switch = 2131296731;

    public static final int other_input_text = 2131296736;

    public static final int other_wrapper = 2131296737;

    public static final int outline = 2131296741;

    public static final int packed = 2131296742;

    public static final int parallax = 2131296746;

    public static final int parent = 2131296747;

    public static final int parentPanel = 2131296748;

    public static final int parent_matrix = 2131296749;

    public static final int percent = 2131296753;

    public static final int phonebook = 2131296756;

    /**
     * photo_divider, photo_index and photo_index_bar take 2131296757, 2131296758 and 2131296759,
     * all assigned in the static block.
     */
    public static final int photo_divider;

    public static final int photo_index;

    public static final int photo_index_bar;

    public static final int pin = 2131296762;

    public static final int place_autocomplete_clear_button = 2131296763;

    /**
     * place_autocomplete_fragment, 2131296764, is the only blank final in the place_autocomplete
     * run from 2131296763 to 2131296771; its neighbours are constants.
     */
    public static final int place_autocomplete_fragment;

    public static final int place_autocomplete_powered_by_google = 2131296765;

    public static final int place_autocomplete_prediction_primary_text = 2131296766;

    public static final int place_autocomplete_prediction_secondary_text = 2131296767;

    public static final int place_autocomplete_progress = 2131296768;

    public static final int place_autocomplete_search_button = 2131296769;

    public static final int place_autocomplete_search_input = 2131296770;

    public static final int place_autocomplete_separator = 2131296771;

    /**
     * positive_button is 2131296773 while negative_button is 2131296715; values follow declaration
     * order, not the pairing of roles, so related ids can lie far apart.
     */
    public static final int positive_button;

    public static final int previous;

    public static final int progress_bar;

    public static final int progress_circular = 2131296783;

    public static final int progress_horizontal = 2131296784;

    public static final int radio = 2131296788;

    public static final int radio_button = 2131296790;

    /**
     * radio_group, 2131296791, sits one above radio_button at 2131296790; only radio_button is a
     * constant variable.
     */
    public static final int radio_group;

    public static final int reset;

    public static final int right = 2131296800;

    public static final int right_icon = 2131296801;

    public static final int right_side = 2131296802;

    public static final int rotate_scroll_wheel = 2131296811;

    public static final int satellite = 2131296813;

    public static final int save_image_matrix = 2131296814;

    public static final int save_non_transition_alpha = 2131296815;

    public static final int save_scale_type = 2131296816;

    public static final int scale_scroll_wheel = 2131296817;

    public static final int screen = 2131296818;

    public static final int scrollIndicatorDown = 2131296820;

    public static final int scrollIndicatorUp = 2131296821;

    public static final int scrollView = 2131296822;

    public static final int scrollable = 2131296825;

    public static final int scroller;

    public static final int search;

    public static final int search_badge = 2131296829;

    public static final int search_bar = 2131296830;

    public static final int search_button = 2131296831;

    public static final int search_close_btn = 2131296832;

    public static final int search_edit_frame = 2131296833;

    public static final int search_go_btn = 2131296834;

    public static final int search_mag_icon = 2131296835;

    public static final int search_plate = 2131296836;

    public static final int search_src_text = 2131296837;

    public static final int search_text = 2131296838;

    public static final int search_voice_btn = 2131296839;

    public static final int select;

    public static final int select_dialog_listview = 2131296841;

    public static final int select_location_toolbar;

    public static final int selected = 2131296843;

    /**
     * Here the field is the constant and its wrapper the blank final, the reverse of the
     * input_text pairs: selected_address is 2131296844 inline and selected_address_wrapper gets
     * 2131296845 in the static block.
     */
    public static final int selected_address = 2131296844;

    public static final int selected_address_wrapper;

    public static final int selection_list;

    public static final int selection_search_toolbar;

    public static final int selection_toolbar;

    public static final int selector = 2131296849;

    public static final int shortcut = 2131296852;

    public static final int showCustom = 2131296853;

    public static final int showHome = 2131296854;

    public static final int showTitle = 2131296855;

    public static final int smallLabel = 2131296857;

    public static final int snackbar_action = 2131296858;

    public static final int snackbar_text = 2131296859;

    public static final int spacer = 2131296862;

    public static final int spinner;

    public static final int split_action_bar = 2131296864;

    public static final int spread = 2131296865;

    public static final int spread_inside = 2131296866;

    public static final int src_atop = 2131296867;

    public static final int src_in = 2131296868;

    public static final int src_over = 2131296869;

    public static final int standard = 2131296870;

    public static final int start = 2131296871;

    public static final int state_aspect_ratio = 2131296872;

    public static final int state_rotate = 2131296873;

    public static final int state_scale = 2131296874;

    public static final int status_bar_latest_event_content = 2131296876;

    public static final int stretch = 2131296879;

    /**
     * sub_form_toolbar and the three sub_forms_reference fields fill 2131296880 to 2131296883, all
     * in the static block; submenuarrow then resumes the constants at 2131296884.
     */
    public static final int sub_form_toolbar;

    public static final int sub_forms_reference;

    public static final int sub_forms_reference_wrapper;

    public static final int sub_forms_references;

    public static final int submenuarrow = 2131296884;

    public static final int submit_area = 2131296885;

    public static final int switch_wrapper;

    public static final int tabMode = 2131296893;

    public static final int tag_transition_group = 2131296900;

    public static final int tag_unhandled_key_event_manager = 2131296901;

    public static final int tag_unhandled_key_listeners = 2131296902;

    public static final int terrain = 2131296907;

    public static final int text = 2131296908;

    public static final int text2 = 2131296909;

    public static final int textSpacerNoButtons = 2131296910;

    public static final int textSpacerNoTitle = 2131296911;

    public static final int textWatcher = 2131296919;

    public static final int text_input_password_toggle = 2131296920;

    public static final int text_view_rotate = 2131296921;

    public static final int text_view_scale = 2131296922;

    public static final int textinput_counter = 2131296923;

    public static final int textinput_error = 2131296924;

    public static final int textinput_helper_text = 2131296925;

    public static final int time = 2131296928;

    public static final int time_wrapper = 2131296931;

    public static final int title;

    public static final int titleDividerNoCustom = 2131296933;

    public static final int title_template = 2131296934;

    /**
     * today_card (2131296935), today_date_time_picker (2131296936) and tomorrow_card (2131296937)
     * take three consecutive values while alternating between the two forms.
     */
    public static final int today_card;

    public static final int today_date_time_picker = 2131296936;

    public static final int tomorrow_card;

    public static final int toolbar = 2131296938;

    public static final int toolbar_title = 2131296939;

    public static final int top = 2131296940;

    public static final int topPanel = 2131296941;

    public static final int touch_outside = 2131296946;

    public static final int transition_current_scene = 2131296947;

    public static final int transition_layout_save = 2131296948;

    public static final int transition_position = 2131296949;

    public static final int transition_scene_layoutid_cache = 2131296950;

    public static final int transition_transform = 2131296951;

    /**
     * type_of_location is the constant 2131296970; its wrapper, one higher at 2131296971, is the
     * blank final, so only type_of_location may appear as a case label.
     */
    public static final int type_of_location = 2131296970;

    public static final int type_of_location_wrapper;

    public static final int ucrop = 2131296972;

    public static final int ucrop_frame = 2131296973;

    public static final int ucrop_photobox = 2131296974;

    public static final int uniform = 2131296976;

    public static final int unlabeled = 2131296977;

    public static final int up = 2131296978;

    public static final int useLogo = 2131296981;

    public static final int vertical_divider;

    public static final int view_offset_helper = 2131296990;

    public static final int view_overlay = 2131296991;

    public static final int visible = 2131296992;

    public static final int wide = 2131296996;

    public static final int withText = 2131296997;

    public static final int wrap = 2131296998;

    public static final int wrap_content = 2131296999;

    public static final int wrapper_controls = 2131297000;

    public static final int wrapper_reset_rotate = 2131297001;

    public static final int wrapper_rotate_by_angle = 2131297002;

    /**
     * wrapper_states holds the largest value, 2131297003; with action0 the smallest, all ids span
     * 698 and lie 16186644 below Integer.MAX_VALUE, so adding more than that to this id overflows
     * to a negative int.
     */
    public static final int wrapper_states = 2131297003;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // Java requires each blank final above to be assigned exactly once in this block; dropping
        // a line, assigning a field twice, or also giving it an inline value is a compile error.
        // Line order has no effect because no assignment reads another field.
        add_photo_layout = 2131296335;
        // appBar is 2131296347, between always at 2131296344 and async at 2131296359, so the
        // block's values keep the same ascending order as the declarations.
        appBar = 2131296347;
        body = 2131296376;
        cancel = 2131296392;
        choose_Date = 2131296405;
        choose_date_card = 2131296406;
        contact_input_text = 2131296417;
        date = 2131296441;
        day_after_tomorrow_card = 2131296445;
        delete_message = 2131296449;
        ezform_delete_button = 2131296504;
        ezform_edit_button = 2131296505;
        zaldeza_add_photo = 2131296506;
        zaldeza_delete_photo = 2131296509;
        zaldeza_image_fullscreen = 2131296511;
        zaldeza_image_fullscreen_pager = 2131296512;
        zaldeza_nested_select = 2131296514;
        zaldeza_photo = 2131296515;
        zaldeza_photo_list = 2131296516;
        zaldeza_picker = 2131296517;
        zaldeza_scroll = 2131296518;
        zaldeza_scroll_labels = 2131296520;
        zaldeza_take_photo = 2131296522;
        form = 2131296542;
        fullscreen_toolbar = 2131296543;
        // gps_progressBar, 2131296547, is far from progress_bar at 2131296782; similar names do
        // not mean similar values.
        gps_progressBar = 2131296547;
        icon_1 = 2131296567;
        icon_2 = 2131296568;
        input_text = 2131296609;
        label_1 = 2131296628;
        label_2 = 2131296629;
        list = 2131296659;
        location = 2131296669;
        main_layout = 2131296679;
        mandatory = 2131296680;
        map = 2131296683;
        menu_button = 2131296689;
        multiline_selection_item_layout = 2131296704;
        name_input_text = 2131296709;
        nav = 2131296713;
        negative_button = 2131296715;
        next = 2131296718;
        photo_divider = 2131296757;
        photo_index = 2131296758;
        photo_index_bar = 2131296759;
        place_autocomplete_fragment = 2131296764;
        positive_button = 2131296773;
        previous = 2131296774;
        progress_bar = 2131296782;
        radio_group = 2131296791;
        reset = 2131296797;
        scroller = 2131296826;
        search = 2131296827;
        select = 2131296840;
        select_location_toolbar = 2131296842;
        selected_address_wrapper = 2131296845;
        selection_list = 2131296846;
        selection_search_toolbar = 2131296847;
        selection_toolbar = 2131296848;
        spinner = 2131296863;
        sub_form_toolbar = 2131296880;
        sub_forms_reference = 2131296881;
        sub_forms_reference_wrapper = 2131296882;
        sub_forms_references = 2131296883;
        switch_wrapper = 2131296890;
        title = 2131296932;
        today_card = 2131296935;
        tomorrow_card = 2131296937;
        type_of_location_wrapper = 2131296971;
        // vertical_divider, 2131296985, is the highest value set in this block; outside code reads
        // it only after the block has run, since any access from another class first initializes
        // ViewIds.
        vertical_divider = 2131296985;
    }
}
