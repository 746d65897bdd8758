/*
 * Holds one public static final int per named string, giving each text a fixed numeric ID that
 * other code passes around instead of the text itself. No method reads or changes these values at
 * run time, and callers only refer to the fields by name. The values are all distinct, ascend in
 * case-sensitive name order and leave gaps. An ID can therefore only be found by its name, never
 * by adding an offset to a neighbour.
 */
package co.tallato.data;

/**
 * The class is final with a private constructor, so it serves only as a namespace for its
 * constants and can be neither subclassed nor instantiated. Each field is a constant int
 * initialised by a literal, so Java copies its value into every class that reads it at compile
 * time. After a value here changes, every dependent class must be recompiled or it keeps the old
 * number.
 */
public final class R$string {
    /**
     * This is the lowest lowercase-named ID. The abc_ group runs on from here with values one
     * higher per field in listing order up to 2131820580; for example,
     * abc_action_bar_up_description is 2131820554 + 1 = 2131820555.
     */
    public static final int abc_action_bar_home_description = 2131820554;
    public static final int abc_action_bar_up_description = 2131820555;
    public static final int abc_action_menu_overflow_description = 2131820556;
    public static final int abc_action_mode_done = 2131820557;
    public static final int abc_activity_chooser_view_see_all = 2131820558;
    public static final int abc_activitychooserview_choose_application = 2131820559;
    public static final int abc_capital_off = 2131820560;
    public static final int abc_capital_on = 2131820561;
    public static final int abc_menu_alt_shortcut_label = 2131820562;
    public static final int abc_menu_ctrl_shortcut_label = 2131820563;
    public static final int abc_menu_delete_shortcut_label = 2131820564;
    public static final int abc_menu_enter_shortcut_label = 2131820565;
    public static final int abc_menu_function_shortcut_label = 2131820566;
    public static final int abc_menu_meta_shortcut_label = 2131820567;
    public static final int abc_menu_shift_shortcut_label = 2131820568;
    public static final int abc_menu_space_shortcut_label = 2131820569;
    public static final int abc_menu_sym_shortcut_label = 2131820570;
    public static final int abc_prepend_shortcut_label = 2131820571;
    public static final int abc_search_hint = 2131820572;
    public static final int abc_searchview_description_clear = 2131820573;
    public static final int abc_searchview_description_query = 2131820574;
    public static final int abc_searchview_description_search = 2131820575;
    public static final int abc_searchview_description_submit = 2131820576;
    public static final int abc_searchview_description_voice = 2131820577;
    public static final int abc_shareactionprovider_share_with = 2131820578;
    public static final int abc_shareactionprovider_share_with_application = 2131820579;
    public static final int abc_toolbar_collapse_description = 2131820580;
    /**
     * The step from 2131820580 on the line above to 2131820590 here shows that neighbouring fields
     * need not hold consecutive values, so code must not find the next ID by incrementing.
     */
    public static final int account_collision = 2131820590;
    public static final int account_info_not_found_description = 2131820591;
    public static final int account_info_not_found_title = 2131820592;
    /**
     * Several messages come in pairs, a plain name and the same name ending in _fare, and each
     * pair takes adjacent values, here 2131820604 and 2131820605. The same pattern repeats for
     * api_sync_required, loading_passes, the pass_ group and many v3_ entries, but nothing links
     * the two fields except the shared name, so code picking one form must name it directly.
     */
    public static final int activation_requires_network = 2131820604;
    public static final int activation_requires_network_fare = 2131820605;
    public static final int api_sync_required = 2131820687;
    public static final int api_sync_required_fare = 2131820688;
    public static final int app_name = 2131820690;
    public static final int appbar_scrolling_view_behavior = 2131820691;
    public static final int bottom_sheet_behavior = 2131820784;
    public static final int bottomsheet_action_expand_halfway = 2131820785;
    /**
     * The values jump from 2131820852 for card_cvv_required to 2131820871 on the next line, then
     * step by one again through the character_counter_ and chip_ fields.
     */
    public static final int card_cvv_required = 2131820852;
    public static final int character_counter_content_description = 2131820871;
    public static final int character_counter_overflowed_content_description = 2131820872;
    public static final int character_counter_pattern = 2131820873;
    public static final int chip_text = 2131820874;
    public static final int clear_text_end_icon_content_description = 2131820875;
    public static final int client_not_found = 2131820877;
    public static final int cloud_not_generate_qr_code = 2131820881;
    /**
     * The com_facebook_ group fills 2131820883 to 2131820905 without gaps: 23 fields in name
     * order.
     */
    public static final int com_facebook_device_auth_instructions = 2131820883;
    public static final int com_facebook_image_download_unknown_error = 2131820884;
    public static final int com_facebook_internet_permission_error_message = 2131820885;
    public static final int com_facebook_internet_permission_error_title = 2131820886;
    public static final int com_facebook_like_button_liked = 2131820887;
    public static final int com_facebook_like_button_not_liked = 2131820888;
    public static final int com_facebook_loading = 2131820889;
    public static final int com_facebook_loginview_cancel_action = 2131820890;
    public static final int com_facebook_loginview_log_in_button = 2131820891;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820892;
    public static final int com_facebook_loginview_log_in_button_long = 2131820893;
    public static final int com_facebook_loginview_log_out_action = 2131820894;
    public static final int com_facebook_loginview_log_out_button = 2131820895;
    public static final int com_facebook_loginview_logged_in_as = 2131820896;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820897;
    public static final int com_facebook_send_button_text = 2131820898;
    public static final int com_facebook_share_button_text = 2131820899;
    public static final int com_facebook_smart_device_instructions = 2131820900;
    public static final int com_facebook_smart_device_instructions_or = 2131820901;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820902;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820903;
    public static final int com_facebook_smart_login_confirmation_title = 2131820904;
    public static final int com_facebook_tooltip_default = 2131820905;
    public static final int connection_not_available = 2131820945;
    public static final int copy_toast_msg = 2131820950;
    public static final int device_lost_stolen_body = 2131821221;
    public static final int device_lost_stolen_title = 2131821222;
    public static final int error_icon_content_description = 2131821250;
    public static final int event_expired = 2131821254;
    public static final int exposed_dropdown_menu_content_description = 2131821259;
    public static final int fab_transformation_scrim_behavior = 2131821261;
    public static final int fab_transformation_sheet_behavior = 2131821262;
    public static final int fallback_menu_item_copy_link = 2131821266;
    public static final int fallback_menu_item_open_in_browser = 2131821267;
    public static final int fallback_menu_item_share_link = 2131821268;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821417;
    public static final int icon_content_description = 2131821423;
    /**
     * Only the names set entries like this one apart from the library texts around them. Their IDs
     * interleave strictly by name, so invalid_api_response at 2131821471 falls between
     * icon_content_description at 2131821423 and item_view_role_description at 2131821479.
     */
    public static final int invalid_api_response = 2131821471;
    public static final int item_view_role_description = 2131821479;
    public static final int label = 2131821480;
    /**
     * A large jump follows label at 2131821480: loading_passes is 2131823865, which is 2385
     * higher.
     */
    public static final int loading_passes = 2131823865;
    public static final int loading_passes_fare = 2131823866;
    public static final int login_popup_notification_error_ssl_cert_invalid = 2131823879;
    public static final int low_connectivity = 2131823881;
    /**
     * The m3_ and material_ fields form one unbroken run of 35 values from 2131823882 to
     * 2131823916. Because the character 3 sorts before a, every m3_ name comes before every
     * material_ name.
     */
    public static final int m3_ref_typeface_brand_medium = 2131823882;
    public static final int m3_ref_typeface_brand_regular = 2131823883;
    public static final int m3_ref_typeface_plain_medium = 2131823884;
    public static final int m3_ref_typeface_plain_regular = 2131823885;
    public static final int m3_sys_motion_easing_emphasized = 2131823886;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131823887;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131823888;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131823889;
    public static final int m3_sys_motion_easing_legacy = 2131823890;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131823891;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131823892;
    public static final int m3_sys_motion_easing_linear = 2131823893;
    public static final int m3_sys_motion_easing_standard = 2131823894;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131823895;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131823896;
    public static final int material_clock_display_divider = 2131823897;
    public static final int material_clock_toggle_content_description = 2131823898;
    public static final int material_hour_selection = 2131823899;
    public static final int material_hour_suffix = 2131823900;
    public static final int material_minute_selection = 2131823901;
    public static final int material_minute_suffix = 2131823902;
    public static final int material_motion_easing_accelerated = 2131823903;
    public static final int material_motion_easing_decelerated = 2131823904;
    public static final int material_motion_easing_emphasized = 2131823905;
    public static final int material_motion_easing_linear = 2131823906;
    public static final int material_motion_easing_standard = 2131823907;
    public static final int material_slider_range_end = 2131823908;
    public static final int material_slider_range_start = 2131823909;
    public static final int material_timepicker_am = 2131823910;
    public static final int material_timepicker_clock_mode_description = 2131823911;
    public static final int material_timepicker_hour = 2131823912;
    public static final int material_timepicker_minute = 2131823913;
    public static final int material_timepicker_pm = 2131823914;
    public static final int material_timepicker_select_time = 2131823915;
    public static final int material_timepicker_text_input_mode_description = 2131823916;
    /**
     * The mtrl_ run starts at 2131823936, 20 above the last material_ value of 2131823916, and
     * continues one by one through mtrl_timepicker_confirm at 2131823971.
     */
    public static final int mtrl_badge_numberless_content_description = 2131823936;
    public static final int mtrl_chip_close_icon_content_description = 2131823937;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131823938;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131823939;
    public static final int mtrl_picker_a11y_next_month = 2131823940;
    public static final int mtrl_picker_a11y_prev_month = 2131823941;
    public static final int mtrl_picker_announce_current_selection = 2131823942;
    public static final int mtrl_picker_cancel = 2131823943;
    public static final int mtrl_picker_confirm = 2131823944;
    public static final int mtrl_picker_date_header_selected = 2131823945;
    public static final int mtrl_picker_date_header_title = 2131823946;
    public static final int mtrl_picker_date_header_unselected = 2131823947;
    public static final int mtrl_picker_day_of_week_column_header = 2131823948;
    public static final int mtrl_picker_invalid_format = 2131823949;
    public static final int mtrl_picker_invalid_format_example = 2131823950;
    public static final int mtrl_picker_invalid_format_use = 2131823951;
    public static final int mtrl_picker_invalid_range = 2131823952;
    public static final int mtrl_picker_navigate_to_year_description = 2131823953;
    public static final int mtrl_picker_out_of_range = 2131823954;
    public static final int mtrl_picker_range_header_only_end_selected = 2131823955;
    public static final int mtrl_picker_range_header_only_start_selected = 2131823956;
    public static final int mtrl_picker_range_header_selected = 2131823957;
    public static final int mtrl_picker_range_header_title = 2131823958;
    public static final int mtrl_picker_range_header_unselected = 2131823959;
    public static final int mtrl_picker_save = 2131823960;
    public static final int mtrl_picker_text_input_date_hint = 2131823961;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131823962;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131823963;
    public static final int mtrl_picker_text_input_day_abbr = 2131823964;
    public static final int mtrl_picker_text_input_month_abbr = 2131823965;
    public static final int mtrl_picker_text_input_year_abbr = 2131823966;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131823967;
    public static final int mtrl_picker_toggle_to_day_selection = 2131823968;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131823969;
    public static final int mtrl_picker_toggle_to_year_selection = 2131823970;
    public static final int mtrl_timepicker_confirm = 2131823971;
    public static final int network_not_available = 2131823981;
    public static final int not_authenticated = 2131823985;
    public static final int order_not_valid = 2131823997;
    public static final int parameters_invalid = 2131823999;
    /**
     * The plain name of each pair comes first and is one lower. Here, four pairs fill 2131824014
     * to 2131824021 without gaps; for example, pass_not_found is 2131824014 and
     * pass_not_found_fare is 2131824015.
     */
    public static final int pass_not_found = 2131824014;
    public static final int pass_not_found_fare = 2131824015;
    public static final int pass_not_stackable = 2131824016;
    public static final int pass_not_stackable_fare = 2131824017;
    public static final int pass_unavailable = 2131824018;
    public static final int pass_unavailable_fare = 2131824019;
    public static final int pass_uses_gone = 2131824020;
    public static final int pass_uses_gone_fare = 2131824021;
    public static final int password_toggle_content_description = 2131824024;
    /**
     * The four path_ names take 2131824025 to 2131824028, directly after
     * password_toggle_content_description at 2131824024.
     */
    public static final int path_password_eye = 2131824025;
    public static final int path_password_eye_mask_strike_through = 2131824026;
    public static final int path_password_eye_mask_visible = 2131824027;
    public static final int path_password_strike_through = 2131824028;
    public static final int photo_status_error = 2131824164;
    public static final int photo_status_error_fare = 2131824165;
    /**
     * The three sdk_ fields hold consecutive IDs ending at 2131824288, and search_menu_title
     * follows at 2131824289.
     */
    public static final int sdk_feature_not_available = 2131824286;
    public static final int sdk_not_initialized = 2131824287;
    public static final int sdk_version_out_of_date = 2131824288;
    public static final int search_menu_title = 2131824289;
    public static final int something_went_wrong = 2131824466;
    public static final int status_bar_notification_info_overflow = 2131824467;
    public static final int success = 2131824534;
    public static final int unable_to_display = 2131824703;
    public static final int unable_to_display_fare = 2131824704;
    /**
     * The unavailable_ entries are again plain and _fare pairs. The exception is
     * unavailable_please_contact_customer_support at 2131824707, which has no twin, so pairing
     * holds per name and cannot be assumed for a whole prefix.
     */
    public static final int unavailable_account_photo_required = 2131824705;
    public static final int unavailable_account_photo_required_fare = 2131824706;
    public static final int unavailable_please_contact_customer_support = 2131824707;
    public static final int unavailable_please_invalid_v3 = 2131824708;
    public static final int unavailable_please_invalid_v3_fare = 2131824709;
    public static final int unavailable_saved_to_another_device = 2131824710;
    public static final int unavailable_saved_to_another_device_fare = 2131824711;
    public static final int unavailable_ticket_data_not_downloaded = 2131824712;
    public static final int unavailable_ticket_data_not_downloaded_fare = 2131824713;
    public static final int unavailable_time_based_restriction = 2131824714;
    public static final int unavailable_time_based_restriction_fare = 2131824715;
    /**
     * user_cancelled at 2131824834 is followed directly by the v3_ entries, which start at
     * 2131824835.
     */
    public static final int user_cancelled = 2131824834;
    public static final int v3_accessibility_voonly = 2131824835;
    public static final int v3_accessibility_voonly_fare = 2131824836;
    public static final int v3_close_photo_voonly = 2131824837;
    public static final int v3_close_qr_code_voonly = 2131824838;
    /**
     * These eight V3_ names begin with a capital V. Their IDs, 2131820546 to 2131820553, sit below
     * every other value in the class, even below abc_action_bar_home_description at 2131820554,
     * because capitals sort before lowercase letters. Their place in this listing among the v3_
     * entries says nothing about their values, and any lookup by name must match the capital V
     * exactly.
     */
    public static final int V3_color_changed_to_primary_bottom_voonly = 2131820546;
    public static final int V3_color_changed_to_primary_center_voonly = 2131820547;
    public static final int V3_color_changed_to_secondary_bottom_voonly = 2131820548;
    public static final int V3_color_changed_to_secondary_center_voonly = 2131820549;
    public static final int V3_color_double_tap_to_change_color_voonly = 2131820550;
    public static final int V3_color_double_tap_to_change_toggle_color_voonly = 2131820551;
    public static final int V3_color_double_tap_to_change_toggle_color_voonly_fare = 2131820552;
    /**
     * The lowercase v3_ sequence resumes at 2131824839, one above v3_close_qr_code_voonly at
     * 2131824838, passing over the V3_ lines between them.
     */
    public static final int v3_date_time_format_at = 2131824839;
    public static final int v3_deeplink_pass_activation_message = 2131824840;
    public static final int v3_deeplink_pass_activation_message_fare = 2131824841;
    public static final int v3_display_duration_expired = 2131824842;
    public static final int v3_display_photo_voonly = 2131824843;
    public static final int v3_display_qr_code_voonly = 2131824844;
    public static final int v3_displaying_qr_code_voonly = 2131824845;
    public static final int v3_expirationtext = 2131824846;
    public static final int v3_imageview_qr_close_x_content = 2131824847;
    public static final int v3_imageview_qr_holder_content = 2131824848;
    /**
     * V3_indicator_countdown_text is the last of the capitalised group at 2131820553, while the
     * lowercase fields around it go straight from 2131824848 to 2131824849.
     */
    public static final int V3_indicator_countdown_text = 2131820553;
    public static final int v3_label_close = 2131824849;
    public static final int v3_label_qr_code_voonly = 2131824850;
    public static final int v3_label_tap_to_load_data_screen = 2131824851;
    public static final int v3_label_tap_to_load_photo = 2131824852;
    public static final int v3_label_tap_to_load_qr = 2131824853;
    public static final int v3_next_qr_voonly = 2131824854;
    public static final int v3_pass_activation_restriction = 2131824855;
    public static final int v3_pass_activation_restriction_fare = 2131824856;
    public static final int v3_pass_counter = 2131824857;
    public static final int v3_pass_events_dont_match = 2131824858;
    public static final int v3_pass_events_dont_match_fare = 2131824859;
    /**
     * Each popup warning has four variants from the _new and _fare suffixes. The sort puts the
     * bare name first, then _fare, then _new, then _new_fare, because _f sorts before _n, as
     * 2131824860 to 2131824863 show.
     */
    public static final int v3_popup_activation_warning_multiple_passes = 2131824860;
    public static final int v3_popup_activation_warning_multiple_passes_fare = 2131824861;
    public static final int v3_popup_activation_warning_multiple_passes_new = 2131824862;
    public static final int v3_popup_activation_warning_multiple_passes_new_fare = 2131824863;
    public static final int v3_popup_activation_warning_single_pass = 2131824864;
    public static final int v3_popup_activation_warning_single_pass_fare = 2131824865;
    public static final int v3_popup_activation_warning_single_pass_new = 2131824866;
    public static final int v3_popup_activation_warning_single_pass_new_fare = 2131824867;
    /**
     * Some v3_popup_ names, such as v3_popup_api_error, v3_popup_error, v3_popup_no, v3_popup_ok
     * and v3_popup_yes, have no _fare twin, so each takes a single ID in the sequence.
     */
    public static final int v3_popup_api_error = 2131824868;
    public static final int v3_popup_error = 2131824869;
    public static final int v3_popup_missing_dependencies = 2131824870;
    public static final int v3_popup_missing_dependencies_fare = 2131824871;
    public static final int v3_popup_no = 2131824872;
    public static final int v3_popup_no_event_specified = 2131824873;
    public static final int v3_popup_no_event_specified_fare = 2131824874;
    public static final int v3_popup_no_pass_specified = 2131824875;
    public static final int v3_popup_no_pass_specified_fare = 2131824876;
    public static final int v3_popup_ok = 2131824877;
    public static final int v3_popup_pass_expired = 2131824878;
    public static final int v3_popup_pass_expired_fare = 2131824879;
    public static final int v3_popup_pass_required_enabler_missing = 2131824880;
    public static final int v3_popup_pass_required_enabler_missing_fare = 2131824881;
    public static final int v3_popup_photo_requirement_not_met = 2131824882;
    public static final int v3_popup_photo_requirement_not_met_fare = 2131824883;
    public static final int v3_popup_photo_status_rejected = 2131824884;
    public static final int v3_popup_photo_status_rejected_fare = 2131824885;
    public static final int v3_popup_time_inconsistancy = 2131824886;
    public static final int v3_popup_yes = 2131824887;
    public static final int v3_previous_qr_voonly = 2131824888;
    public static final int v3_ticket_downloading = 2131824889;
    public static final int v3_ticket_downloading_fare = 2131824890;
    /**
     * v3_unexpected_error at 2131824891 and v3_user_photo_voonly at 2131824892 close the lowercase
     * v3_ run, which spans 58 values from 2131824835 to 2131824892 with no gaps.
     */
    public static final int v3_unexpected_error = 2131824891;
    public static final int v3_user_photo_voonly = 2131824892;
    /**
     * The zxing_ fields are the highest string IDs: four consecutive values from 2131824931 to
     * 2131824934, 39 above the last v3_ value.
     */
    public static final int zxing_app_name = 2131824931;
    public static final int zxing_button_ok = 2131824932;
    public static final int zxing_msg_camera_framework_bug = 2131824933;
    public static final int zxing_msg_default_status = 2131824934;

    /**
     * The constructor is empty and private, so no instance is ever made and every field is reached
     * as R$string followed by its name.
     */
    private R$string() {
    }
}
