/*
 * Declares a fixed table of 934 named int constants and holds no other state or behaviour. Every
 * value shares the upper 16 bits 0x7f06, and the low 16 bits run from 0x0000 to 0x03a5 with no
 * gaps and no repeats, so each name maps to exactly one distinct int. Ascending value follows
 * ascending ASCII order of the names. That is why the four capitalised names hold the lowest
 * values and the lower-case names then run alphabetically to the end. Callers only ever read a
 * constant by name, and no code in the class changes or computes anything.
 */
package co.tallato;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so its members are reachable only statically. Each field is a static final int set
 * to a literal, which makes it a compile-time constant. Java copies such values into every class
 * that references them when that class is compiled, so a changed value here reaches other classes
 * only once they are recompiled too.
 */
public final class R$color {
	/**
	 * As the only constructor, and private, it stops Java from supplying a default public one.
	 * Nothing in the class calls it, so no instance of the class ever exists.
	 */
	private R$color() {}
	
	/**
	 * Holds the lowest value, 2131099648 in decimal, because 'B' (66) sorts before every other
	 * first character used here. Java names are case-sensitive, so black further down is a
	 * separate constant with its own value, index 0x46 against 0x00 here.
	 */
	public static final int Black = 0x7f060000;

	/**
	 * Declared second but given index 3, not 1. By ASCII order 'G' (71) comes after 'F' (70), so
	 * the two FAB_ names declared below take indexes 1 and 2 first. Declaration order has no
	 * effect on the values; only the ints themselves matter to callers.
	 */
	public static final int Gray = 0x7f060003;

	/**
	 * Index 1. Upper-case letters (65 to 90) all sort below lower-case ones (97 to 122), so every
	 * capitalised name lands ahead of the first lower-case name at index 4.
	 */
	public static final int FAB_normal_color = 0x7f060001;

	/**
	 * Index 2. It shares the prefix FAB_ with the previous constant, and 'n' (110) sorts before
	 * 'p' (112), so the normal entry comes first.
	 */
	public static final int FAB_pressed_color = 0x7f060002;

	/**
	 * Index 4 begins the lower-case run. From here to the end, declaration order matches value
	 * order, so each value equals 0x7f060000 plus the number of constants declared above it; four
	 * sit above this one.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f060004;

	/**
	 * The dark and light pair differ first at 'd' (100) against 'l' (108), giving 5 and 4
	 * respectively. The same split recurs in every dark and light pair below.
	 */
	public static final int abc_background_cache_hint_selector_material_light = 0x7f060005;

	/**
	 * Index 6 falls before the next constant's 7 because, after the shared abc_btn_colored_
	 * prefix, 'b' (98) sorts below 't' (116).
	 */
	public static final int abc_btn_colored_borderless_text_material = 0x7f060006;

	public static final int abc_btn_colored_text_material = 0x7f060007;

	public static final int abc_color_highlight_material = 0x7f060008;

	public static final int abc_decor_view_status_guard = 0x7f060009;

	public static final int abc_decor_view_status_guard_light = 0x7f06000a;

	public static final int abc_hint_foreground_material_dark = 0x7f06000b;

	public static final int abc_hint_foreground_material_light = 0x7f06000c;

	/**
	 * Index 13, two places ahead of abc_primary_text_material_dark at 15. After abc_primary_text_
	 * the characters compared are 'd' (100) and 'm' (109).
	 */
	public static final int abc_primary_text_disable_only_material_dark = 0x7f06000d;

	public static final int abc_primary_text_disable_only_material_light = 0x7f06000e;

	public static final int abc_primary_text_material_dark = 0x7f06000f;

	public static final int abc_primary_text_material_light = 0x7f060010;

	/**
	 * Index 17. A name that is a whole prefix of another sorts first, so the three
	 * abc_search_url_text_ variants that follow take 18, 19 and 20.
	 */
	public static final int abc_search_url_text = 0x7f060011;

	public static final int abc_search_url_text_normal = 0x7f060012;

	public static final int abc_search_url_text_pressed = 0x7f060013;

	public static final int abc_search_url_text_selected = 0x7f060014;

	public static final int abc_secondary_text_material_dark = 0x7f060015;

	public static final int abc_secondary_text_material_light = 0x7f060016;

	public static final int abc_tint_btn_checkable = 0x7f060017;

	public static final int abc_tint_default = 0x7f060018;

	public static final int abc_tint_edittext = 0x7f060019;

	public static final int abc_tint_seek_thumb = 0x7f06001a;

	public static final int abc_tint_spinner = 0x7f06001b;

	public static final int abc_tint_switch_track = 0x7f06001c;

	/**
	 * Index 29, right after the abc_ names. Comparing abc with abo, 'c' (99) sorts before 'o'
	 * (111).
	 */
	public static final int about_libraries_accent = 0x7f06001d;

	public static final int about_libraries_card = 0x7f06001e;

	public static final int about_libraries_card_dark = 0x7f06001f;

	/**
	 * The divider names order by the character after divider: 'D' (68), then 'L' (76), then '_'
	 * (95). dividerDark_openSource therefore takes 32, dividerLight_openSource 34 and
	 * divider_description 36.
	 */
	public static final int about_libraries_dividerDark_openSource = 0x7f060020;

	public static final int about_libraries_dividerDark_openSource_dark = 0x7f060021;

	public static final int about_libraries_dividerLight_openSource = 0x7f060022;

	public static final int about_libraries_dividerLight_openSource_dark = 0x7f060023;

	public static final int about_libraries_divider_description = 0x7f060024;

	public static final int about_libraries_primary = 0x7f060025;

	public static final int about_libraries_primary_dark = 0x7f060026;

	public static final int about_libraries_special_button_openSource = 0x7f060027;

	public static final int about_libraries_special_button_openSource_dark = 0x7f060028;

	public static final int about_libraries_text_description = 0x7f060029;

	public static final int about_libraries_text_openSource = 0x7f06002a;

	public static final int about_libraries_text_openSource_dark = 0x7f06002b;

	public static final int about_libraries_title_description = 0x7f06002c;

	public static final int about_libraries_title_openSource = 0x7f06002d;

	public static final int about_libraries_title_openSource_dark = 0x7f06002e;

	public static final int about_libraries_window_background = 0x7f06002f;

	public static final int about_libraries_window_background_dark = 0x7f060030;

	/**
	 * Index 49. It follows all about_ names because, at the second character, 'b' (98) sorts
	 * before 'c' (99).
	 */
	public static final int accent_material_dark = 0x7f060031;

	public static final int accent_material_light = 0x7f060032;

	/**
	 * Index 51, one below active_pass_tile_img_bg at 52. At the seventh character 'P' (80) sorts
	 * below '_' (95), so camel-case names come before their underscore relatives throughout the
	 * table.
	 */
	public static final int activePassColor = 0x7f060033;

	public static final int active_pass_tile_img_bg = 0x7f060034;

	public static final int active_pass_tile_title_bg = 0x7f060035;

	public static final int alert_background_color = 0x7f060036;

	public static final int alert_text_color = 0x7f060037;

	public static final int android_default_text_color = 0x7f060038;

	/**
	 * Index 57, one above android_default_text_color at 56. At the eighth character '_' (95) sorts
	 * below 'x' (120).
	 */
	public static final int androidx_core_ripple_material_light = 0x7f060039;

	public static final int androidx_core_secondary_text_default_material_light = 0x7f06003a;

	public static final int authentication_button_border_light = 0x7f06003b;

	public static final int authentication_text_dark = 0x7f06003c;

	public static final int authentication_text_light = 0x7f06003d;

	public static final int available_pass_tile_img_bg = 0x7f06003e;

	public static final int available_pass_tile_title_bg = 0x7f06003f;

	/**
	 * Index 64. As with activePassColor, the upper-case 'C' puts it ahead of
	 * background_floating_material_dark at 65.
	 */
	public static final int backgroundColorNote = 0x7f060040;

	public static final int background_floating_material_dark = 0x7f060041;

	public static final int background_floating_material_light = 0x7f060042;

	public static final int background_material_dark = 0x7f060043;

	public static final int background_material_light = 0x7f060044;

	public static final int biometric_error_color = 0x7f060045;

	/**
	 * Index 70, lower-case twin of Black at index 0. The two ints are different, so code comparing
	 * values never confuses one with the other.
	 */
	public static final int black = 0x7f060046;

	public static final int black_overlay = 0x7f060047;

	public static final int bright_foreground_disabled_material_dark = 0x7f060048;

	public static final int bright_foreground_disabled_material_light = 0x7f060049;

	public static final int bright_foreground_inverse_material_dark = 0x7f06004a;

	public static final int bright_foreground_inverse_material_light = 0x7f06004b;

	public static final int bright_foreground_material_dark = 0x7f06004c;

	public static final int bright_foreground_material_light = 0x7f06004d;

	public static final int browser_actions_bg_grey = 0x7f06004e;

	public static final int browser_actions_divider_color = 0x7f06004f;

	public static final int browser_actions_text_color = 0x7f060050;

	public static final int browser_actions_title_color = 0x7f060051;

	public static final int bt_error_red = 0x7f060052;

	public static final int bt_very_light_gray = 0x7f060053;

	public static final int button_color = 0x7f060054;

	public static final int button_material_dark = 0x7f060055;

	public static final int button_material_light = 0x7f060056;

	public static final int buy_ticket_tile_img_bg = 0x7f060057;

	public static final int buy_ticket_tile_title_bg = 0x7f060058;

	public static final int cap_metro_blue = 0x7f060059;

	public static final int cardview_dark_background = 0x7f06005a;

	public static final int cardview_light_background = 0x7f06005b;

	public static final int cardview_shadow_end_color = 0x7f06005c;

	public static final int cardview_shadow_start_color = 0x7f06005d;

	public static final int checkbox_themeable_attribute_color = 0x7f06005e;

	/**
	 * Index 95 begins the color run. colorAccent, colorControlHighlight, colorDataThemeAccent and
	 * colorMenuText order by their sixth letter: A, C, D, M.
	 */
	public static final int colorAccent = 0x7f06005f;

	public static final int colorControlHighlight = 0x7f060060;

	public static final int colorDataThemeAccent = 0x7f060061;

	public static final int colorMenuText = 0x7f060062;

	/**
	 * Index 99, with colorPrimaryDark at 100, which is the prefix rule again. The next group then
	 * starts at 101, since "col" sorts before "com" ('l' 108 against 'm' 109).
	 */
	public static final int colorPrimary = 0x7f060063;

	public static final int colorPrimaryDark = 0x7f060064;

	public static final int com_facebook_blue = 0x7f060065;

	public static final int com_facebook_button_background_color = 0x7f060066;

	public static final int com_facebook_button_background_color_disabled = 0x7f060067;

	public static final int com_facebook_button_background_color_pressed = 0x7f060068;

	public static final int com_facebook_button_text_color = 0x7f060069;

	public static final int com_facebook_device_auth_text = 0x7f06006a;

	public static final int com_facebook_likeboxcountview_border_color = 0x7f06006b;

	public static final int com_facebook_likeboxcountview_text_color = 0x7f06006c;

	public static final int com_facebook_likeview_text_color = 0x7f06006d;

	public static final int com_facebook_primary_button_disabled_text_color = 0x7f06006e;

	public static final int com_facebook_primary_button_pressed_text_color = 0x7f06006f;

	public static final int com_facebook_primary_button_text_color = 0x7f060070;

	public static final int com_smart_login_code = 0x7f060071;

	/**
	 * This run of names comes after com_smart_login_code at index 113 because, at the fourth
	 * character, '_' (95) sorts below 'm' (109). This name therefore starts at 114.
	 */
	public static final int common_google_signin_btn_text_dark = 0x7f060072;

	public static final int common_google_signin_btn_text_dark_default = 0x7f060073;

	public static final int common_google_signin_btn_text_dark_disabled = 0x7f060074;

	public static final int common_google_signin_btn_text_dark_focused = 0x7f060075;

	public static final int common_google_signin_btn_text_dark_pressed = 0x7f060076;

	public static final int common_google_signin_btn_text_light = 0x7f060077;

	public static final int common_google_signin_btn_text_light_default = 0x7f060078;

	public static final int common_google_signin_btn_text_light_disabled = 0x7f060079;

	public static final int common_google_signin_btn_text_light_focused = 0x7f06007a;

	public static final int common_google_signin_btn_text_light_pressed = 0x7f06007b;

	public static final int common_google_signin_btn_tint = 0x7f06007c;

	public static final int default_dot_color = 0x7f06007d;

	public static final int default_selected_dot_color = 0x7f06007e;

	/**
	 * Index 127 and, next, design_box_stroke_color at 128. After "design_bo" the characters
	 * compared are 't' (116) and 'x' (120).
	 */
	public static final int design_bottom_navigation_shadow_color = 0x7f06007f;

	public static final int design_box_stroke_color = 0x7f060080;

	/**
	 * Index 129 starts a dark block of 13 that ends at 141. The matching design_default_ block
	 * runs from 142 to 154, because "da" sorts below "de".
	 */
	public static final int design_dark_default_color_background = 0x7f060081;

	public static final int design_dark_default_color_error = 0x7f060082;

	public static final int design_dark_default_color_on_background = 0x7f060083;

	public static final int design_dark_default_color_on_error = 0x7f060084;

	public static final int design_dark_default_color_on_primary = 0x7f060085;

	public static final int design_dark_default_color_on_secondary = 0x7f060086;

	public static final int design_dark_default_color_on_surface = 0x7f060087;

	public static final int design_dark_default_color_primary = 0x7f060088;

	public static final int design_dark_default_color_primary_dark = 0x7f060089;

	public static final int design_dark_default_color_primary_variant = 0x7f06008a;

	public static final int design_dark_default_color_secondary = 0x7f06008b;

	public static final int design_dark_default_color_secondary_variant = 0x7f06008c;

	public static final int design_dark_default_color_surface = 0x7f06008d;

	public static final int design_default_color_background = 0x7f06008e;

	public static final int design_default_color_error = 0x7f06008f;

	public static final int design_default_color_on_background = 0x7f060090;

	public static final int design_default_color_on_error = 0x7f060091;

	public static final int design_default_color_on_primary = 0x7f060092;

	public static final int design_default_color_on_secondary = 0x7f060093;

	public static final int design_default_color_on_surface = 0x7f060094;

	public static final int design_default_color_primary = 0x7f060095;

	public static final int design_default_color_primary_dark = 0x7f060096;

	public static final int design_default_color_primary_variant = 0x7f060097;

	public static final int design_default_color_secondary = 0x7f060098;

	public static final int design_default_color_secondary_variant = 0x7f060099;

	public static final int design_default_color_surface = 0x7f06009a;

	/**
	 * Index 155 sits between the two design_default blocks' end and the fab names. design_e sorts
	 * after design_default_ ('d' 100 against 'e' 101) and before design_fab_.
	 */
	public static final int design_error = 0x7f06009b;

	public static final int design_fab_shadow_end_color = 0x7f06009c;

	public static final int design_fab_shadow_mid_color = 0x7f06009d;

	public static final int design_fab_shadow_start_color = 0x7f06009e;

	public static final int design_fab_stroke_end_inner_color = 0x7f06009f;

	public static final int design_fab_stroke_end_outer_color = 0x7f0600a0;

	public static final int design_fab_stroke_top_inner_color = 0x7f0600a1;

	public static final int design_fab_stroke_top_outer_color = 0x7f0600a2;

	public static final int design_icon_tint = 0x7f0600a3;

	public static final int design_snackbar_background_color = 0x7f0600a4;

	public static final int dim_foreground_disabled_material_dark = 0x7f0600a5;

	public static final int dim_foreground_disabled_material_light = 0x7f0600a6;

	public static final int dim_foreground_material_dark = 0x7f0600a7;

	public static final int dim_foreground_material_light = 0x7f0600a8;

	public static final int disabled_text_color = 0x7f0600a9;

	/**
	 * Index 170 starts a block of 36 names ending at index 205 with ec_statusBarTint. Inside the
	 * block, order follows the same ASCII rules, so report_ names precede statusBarTint ('r' 114
	 * below 's' 115).
	 */
	public static final int ec_action_bar = 0x7f0600aa;

	public static final int ec_action_bar_accent = 0x7f0600ab;

	public static final int ec_camera_take = 0x7f0600ac;

	public static final int ec_camera_take_focus = 0x7f0600ad;

	public static final int ec_camera_take_pressed = 0x7f0600ae;

	public static final int ec_camera_video_take = 0x7f0600af;

	public static final int ec_camera_video_take_focus = 0x7f0600b0;

	public static final int ec_camera_video_take_pressed = 0x7f0600b1;

	/**
	 * Index 178, one below ec_colorPrimary at 179. At the ninth character 'O' (79) sorts below 'P'
	 * (80).
	 */
	public static final int ec_colorOnPrimary = 0x7f0600b2;

	public static final int ec_colorPrimary = 0x7f0600b3;

	public static final int ec_default_background = 0x7f0600b4;

	public static final int ec_default_divider_dark = 0x7f0600b5;

	public static final int ec_default_on_background = 0x7f0600b6;

	public static final int ec_default_on_background_secondary = 0x7f0600b7;

	public static final int ec_default_red = 0x7f0600b8;

	public static final int ec_prompt_success_bg = 0x7f0600b9;

	/**
	 * The four refresh entries take 186 to 189. Their final digits 1 to 4 are ASCII 49 to 52, so
	 * the single-digit suffixes happen to sort in numeric order.
	 */
	public static final int ec_refresh_color_scheme_1 = 0x7f0600ba;

	public static final int ec_refresh_color_scheme_2 = 0x7f0600bb;

	public static final int ec_refresh_color_scheme_3 = 0x7f0600bc;

	public static final int ec_refresh_color_scheme_4 = 0x7f0600bd;

	public static final int ec_report_add_photo_tint = 0x7f0600be;

	public static final int ec_report_popup_selection_arrow_tint = 0x7f0600bf;

	public static final int ec_report_selected_tint = 0x7f0600c0;

	public static final int ec_report_submit_end = 0x7f0600c1;

	public static final int ec_report_submit_end_focus = 0x7f0600c2;

	public static final int ec_report_submit_end_pressed = 0x7f0600c3;

	public static final int ec_report_submit_start = 0x7f0600c4;

	public static final int ec_report_submit_start_focus = 0x7f0600c5;

	public static final int ec_report_submit_start_pressed = 0x7f0600c6;

	public static final int ec_report_submit_text = 0x7f0600c7;

	public static final int ec_report_toggle_selected_tint = 0x7f0600c8;

	public static final int ec_report_toggle_thumb_selected_tint = 0x7f0600c9;

	public static final int ec_report_toggle_thumb_unselected_tint = 0x7f0600ca;

	public static final int ec_report_toggle_unselected_tint = 0x7f0600cb;

	public static final int ec_report_unselected_tint = 0x7f0600cc;

	public static final int ec_statusBarTint = 0x7f0600cd;

	/**
	 * Index 206, one below error_color_material_dark at 207. This is the
	 * camel-case-before-underscore rule, with 'I' (73) against '_' (95).
	 */
	public static final int errorIndicatorColor = 0x7f0600ce;

	public static final int error_color_material_dark = 0x7f0600cf;

	public static final int error_color_material_light = 0x7f0600d0;

	public static final int error_hint_red = 0x7f0600d1;

	public static final int facebook_background = 0x7f0600d2;

	public static final int fare_medium_status_bg_color = 0x7f0600d3;

	public static final int fare_medium_status_text_color = 0x7f0600d4;

	public static final int foreground_material_dark = 0x7f0600d5;

	public static final int foreground_material_light = 0x7f0600d6;

	public static final int gray_theme_background = 0x7f0600d7;

	public static final int gray_theme_border_line = 0x7f0600d8;

	public static final int gray_theme_disabled = 0x7f0600d9;

	public static final int gray_theme_label = 0x7f0600da;

	public static final int highlighted_text_material_dark = 0x7f0600db;

	public static final int highlighted_text_material_light = 0x7f0600dc;

	public static final int iconTintColorWithAlpha = 0x7f0600dd;

	public static final int indicator_theme_error_background = 0x7f0600de;

	public static final int indicator_theme_success_background = 0x7f0600df;

	public static final int indicator_theme_warning_background = 0x7f0600e0;

	public static final int info_zone_header_text = 0x7f0600e1;

	public static final int input_placeholder_color_state_list = 0x7f0600e2;

	public static final int input_placeholder_text_color = 0x7f0600e3;

	public static final int label_color = 0x7f0600e4;

	/**
	 * Index 229, and light_grey at 230 differs only in its ninth character, 'a' (97) against 'e'
	 * (101). Being distinct compile-time constants, the two can share a switch statement as
	 * separate case labels. Any two equal values in one switch would be a compile error.
	 */
	public static final int light_gray = 0x7f0600e5;

	public static final int light_grey = 0x7f0600e6;

	public static final int lineColor = 0x7f0600e7;

	public static final int local_tile_img_bg = 0x7f0600e8;

	public static final int local_tile_title_bg = 0x7f0600e9;

	/**
	 * Index 234. Together with activePassColor at 51 and nonActivePassColor at 716, it shows that
	 * names sharing a suffix can sit far apart, since only the leading characters decide the
	 * order.
	 */
	public static final int lockedPassColor = 0x7f0600ea;

	/**
	 * Index 235 begins the m3_ names, which run up to index 552. After all l names, "m3" is the
	 * first m entry because '3' (51) sorts below every letter.
	 */
	public static final int m3_appbar_overlay_color = 0x7f0600eb;

	public static final int m3_assist_chip_icon_tint_color = 0x7f0600ec;

	public static final int m3_assist_chip_stroke_color = 0x7f0600ed;

	public static final int m3_button_background_color_selector = 0x7f0600ee;

	public static final int m3_button_foreground_color_selector = 0x7f0600ef;

	public static final int m3_button_outline_color_selector = 0x7f0600f0;

	public static final int m3_button_ripple_color = 0x7f0600f1;

	public static final int m3_button_ripple_color_selector = 0x7f0600f2;

	public static final int m3_calendar_item_disabled_text = 0x7f0600f3;

	public static final int m3_calendar_item_stroke_color = 0x7f0600f4;

	public static final int m3_card_foreground_color = 0x7f0600f5;

	public static final int m3_card_ripple_color = 0x7f0600f6;

	public static final int m3_card_stroke_color = 0x7f0600f7;

	public static final int m3_chip_assist_text_color = 0x7f0600f8;

	public static final int m3_chip_background_color = 0x7f0600f9;

	public static final int m3_chip_ripple_color = 0x7f0600fa;

	public static final int m3_chip_stroke_color = 0x7f0600fb;

	public static final int m3_chip_text_color = 0x7f0600fc;

	/**
	 * Index 253, ahead of m3_default_color_primary_text at 258. "m3_da" sorts below "m3_de", so
	 * every m3_dark_ name precedes every m3_default_ name.
	 */
	public static final int m3_dark_default_color_primary_text = 0x7f0600fd;

	public static final int m3_dark_default_color_secondary_text = 0x7f0600fe;

	public static final int m3_dark_highlighted_text = 0x7f0600ff;

	public static final int m3_dark_hint_foreground = 0x7f060100;

	public static final int m3_dark_primary_text_disable_only = 0x7f060101;

	public static final int m3_default_color_primary_text = 0x7f060102;

	public static final int m3_default_color_secondary_text = 0x7f060103;

	public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060104;

	public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060105;

	public static final int m3_dynamic_dark_highlighted_text = 0x7f060106;

	public static final int m3_dynamic_dark_hint_foreground = 0x7f060107;

	public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060108;

	public static final int m3_dynamic_default_color_primary_text = 0x7f060109;

	public static final int m3_dynamic_default_color_secondary_text = 0x7f06010a;

	public static final int m3_dynamic_highlighted_text = 0x7f06010b;

	public static final int m3_dynamic_hint_foreground = 0x7f06010c;

	public static final int m3_dynamic_primary_text_disable_only = 0x7f06010d;

	public static final int m3_elevated_chip_background_color = 0x7f06010e;

	public static final int m3_highlighted_text = 0x7f06010f;

	public static final int m3_hint_foreground = 0x7f060110;

	public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060111;

	public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060112;

	public static final int m3_navigation_bar_ripple_color_selector = 0x7f060113;

	public static final int m3_navigation_item_background_color = 0x7f060114;

	public static final int m3_navigation_item_icon_tint = 0x7f060115;

	public static final int m3_navigation_item_ripple_color = 0x7f060116;

	public static final int m3_navigation_item_text_color = 0x7f060117;

	public static final int m3_popupmenu_overlay_color = 0x7f060118;

	public static final int m3_primary_text_disable_only = 0x7f060119;

	public static final int m3_radiobutton_ripple_tint = 0x7f06011a;

	/**
	 * Index 283. Within m3_ref_palette_, "black" leads because 'b' (98) sorts before the 'd' of
	 * the dynamic groups.
	 */
	public static final int m3_ref_palette_black = 0x7f06011b;

	public static final int m3_ref_palette_dynamic_neutral0 = 0x7f06011c;

	public static final int m3_ref_palette_dynamic_neutral10 = 0x7f06011d;

	/**
	 * Index 286 shows that suffixes compare as text, not numbers. The order runs 0 (284), 10
	 * (285), 100 (286), 20 (287), so 100 sits between 10 and 20. Each tonal group here holds 13
	 * entries in the order 0, 10, 100, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99.
	 */
	public static final int m3_ref_palette_dynamic_neutral100 = 0x7f06011e;

	public static final int m3_ref_palette_dynamic_neutral20 = 0x7f06011f;

	public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060120;

	public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060121;

	public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060122;

	public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060123;

	public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060124;

	public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060125;

	public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060126;

	public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060127;

	public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060128;

	/**
	 * Index 297 follows neutral99 at 296. After "neutral", the digit '9' (57) sorts below '_'
	 * (95), so the whole neutral group ends before neutral_variant begins.
	 */
	public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060129;

	public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06012a;

	public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06012b;

	public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06012c;

	public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06012d;

	public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f06012e;

	public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f06012f;

	public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060130;

	public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060131;

	public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060132;

	public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060133;

	public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060134;

	public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060135;

	public static final int m3_ref_palette_dynamic_primary0 = 0x7f060136;

	public static final int m3_ref_palette_dynamic_primary10 = 0x7f060137;

	public static final int m3_ref_palette_dynamic_primary100 = 0x7f060138;

	public static final int m3_ref_palette_dynamic_primary20 = 0x7f060139;

	public static final int m3_ref_palette_dynamic_primary30 = 0x7f06013a;

	public static final int m3_ref_palette_dynamic_primary40 = 0x7f06013b;

	public static final int m3_ref_palette_dynamic_primary50 = 0x7f06013c;

	public static final int m3_ref_palette_dynamic_primary60 = 0x7f06013d;

	public static final int m3_ref_palette_dynamic_primary70 = 0x7f06013e;

	public static final int m3_ref_palette_dynamic_primary80 = 0x7f06013f;

	public static final int m3_ref_palette_dynamic_primary90 = 0x7f060140;

	public static final int m3_ref_palette_dynamic_primary95 = 0x7f060141;

	public static final int m3_ref_palette_dynamic_primary99 = 0x7f060142;

	public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060143;

	public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060144;

	public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060145;

	public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060146;

	public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060147;

	public static final int m3_ref_palette_dynamic_secondary40 = 0x7f060148;

	public static final int m3_ref_palette_dynamic_secondary50 = 0x7f060149;

	public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06014a;

	public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06014b;

	public static final int m3_ref_palette_dynamic_secondary80 = 0x7f06014c;

	public static final int m3_ref_palette_dynamic_secondary90 = 0x7f06014d;

	public static final int m3_ref_palette_dynamic_secondary95 = 0x7f06014e;

	public static final int m3_ref_palette_dynamic_secondary99 = 0x7f06014f;

	public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060150;

	public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060151;

	public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060152;

	public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060153;

	public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060154;

	public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060155;

	public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f060156;

	public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f060157;

	public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f060158;

	public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f060159;

	public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06015a;

	public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06015b;

	public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f06015c;

	/**
	 * Index 349, just after dynamic_tertiary99 at 348. Here "dynamic" sorts below "error" ('d' 100
	 * against 'e' 101).
	 */
	public static final int m3_ref_palette_error0 = 0x7f06015d;

	public static final int m3_ref_palette_error10 = 0x7f06015e;

	public static final int m3_ref_palette_error100 = 0x7f06015f;

	public static final int m3_ref_palette_error20 = 0x7f060160;

	public static final int m3_ref_palette_error30 = 0x7f060161;

	public static final int m3_ref_palette_error40 = 0x7f060162;

	public static final int m3_ref_palette_error50 = 0x7f060163;

	public static final int m3_ref_palette_error60 = 0x7f060164;

	public static final int m3_ref_palette_error70 = 0x7f060165;

	public static final int m3_ref_palette_error80 = 0x7f060166;

	public static final int m3_ref_palette_error90 = 0x7f060167;

	public static final int m3_ref_palette_error95 = 0x7f060168;

	public static final int m3_ref_palette_error99 = 0x7f060169;

	public static final int m3_ref_palette_neutral0 = 0x7f06016a;

	public static final int m3_ref_palette_neutral10 = 0x7f06016b;

	public static final int m3_ref_palette_neutral100 = 0x7f06016c;

	public static final int m3_ref_palette_neutral20 = 0x7f06016d;

	public static final int m3_ref_palette_neutral30 = 0x7f06016e;

	public static final int m3_ref_palette_neutral40 = 0x7f06016f;

	public static final int m3_ref_palette_neutral50 = 0x7f060170;

	public static final int m3_ref_palette_neutral60 = 0x7f060171;

	public static final int m3_ref_palette_neutral70 = 0x7f060172;

	public static final int m3_ref_palette_neutral80 = 0x7f060173;

	public static final int m3_ref_palette_neutral90 = 0x7f060174;

	public static final int m3_ref_palette_neutral95 = 0x7f060175;

	public static final int m3_ref_palette_neutral99 = 0x7f060176;

	public static final int m3_ref_palette_neutral_variant0 = 0x7f060177;

	public static final int m3_ref_palette_neutral_variant10 = 0x7f060178;

	public static final int m3_ref_palette_neutral_variant100 = 0x7f060179;

	public static final int m3_ref_palette_neutral_variant20 = 0x7f06017a;

	public static final int m3_ref_palette_neutral_variant30 = 0x7f06017b;

	public static final int m3_ref_palette_neutral_variant40 = 0x7f06017c;

	public static final int m3_ref_palette_neutral_variant50 = 0x7f06017d;

	public static final int m3_ref_palette_neutral_variant60 = 0x7f06017e;

	public static final int m3_ref_palette_neutral_variant70 = 0x7f06017f;

	public static final int m3_ref_palette_neutral_variant80 = 0x7f060180;

	public static final int m3_ref_palette_neutral_variant90 = 0x7f060181;

	public static final int m3_ref_palette_neutral_variant95 = 0x7f060182;

	public static final int m3_ref_palette_neutral_variant99 = 0x7f060183;

	public static final int m3_ref_palette_primary0 = 0x7f060184;

	public static final int m3_ref_palette_primary10 = 0x7f060185;

	public static final int m3_ref_palette_primary100 = 0x7f060186;

	public static final int m3_ref_palette_primary20 = 0x7f060187;

	public static final int m3_ref_palette_primary30 = 0x7f060188;

	public static final int m3_ref_palette_primary40 = 0x7f060189;

	public static final int m3_ref_palette_primary50 = 0x7f06018a;

	public static final int m3_ref_palette_primary60 = 0x7f06018b;

	public static final int m3_ref_palette_primary70 = 0x7f06018c;

	public static final int m3_ref_palette_primary80 = 0x7f06018d;

	public static final int m3_ref_palette_primary90 = 0x7f06018e;

	public static final int m3_ref_palette_primary95 = 0x7f06018f;

	public static final int m3_ref_palette_primary99 = 0x7f060190;

	public static final int m3_ref_palette_secondary0 = 0x7f060191;

	public static final int m3_ref_palette_secondary10 = 0x7f060192;

	public static final int m3_ref_palette_secondary100 = 0x7f060193;

	public static final int m3_ref_palette_secondary20 = 0x7f060194;

	public static final int m3_ref_palette_secondary30 = 0x7f060195;

	public static final int m3_ref_palette_secondary40 = 0x7f060196;

	public static final int m3_ref_palette_secondary50 = 0x7f060197;

	public static final int m3_ref_palette_secondary60 = 0x7f060198;

	public static final int m3_ref_palette_secondary70 = 0x7f060199;

	public static final int m3_ref_palette_secondary80 = 0x7f06019a;

	public static final int m3_ref_palette_secondary90 = 0x7f06019b;

	public static final int m3_ref_palette_secondary95 = 0x7f06019c;

	public static final int m3_ref_palette_secondary99 = 0x7f06019d;

	public static final int m3_ref_palette_tertiary0 = 0x7f06019e;

	public static final int m3_ref_palette_tertiary10 = 0x7f06019f;

	public static final int m3_ref_palette_tertiary100 = 0x7f0601a0;

	public static final int m3_ref_palette_tertiary20 = 0x7f0601a1;

	public static final int m3_ref_palette_tertiary30 = 0x7f0601a2;

	public static final int m3_ref_palette_tertiary40 = 0x7f0601a3;

	public static final int m3_ref_palette_tertiary50 = 0x7f0601a4;

	public static final int m3_ref_palette_tertiary60 = 0x7f0601a5;

	public static final int m3_ref_palette_tertiary70 = 0x7f0601a6;

	public static final int m3_ref_palette_tertiary80 = 0x7f0601a7;

	public static final int m3_ref_palette_tertiary90 = 0x7f0601a8;

	public static final int m3_ref_palette_tertiary95 = 0x7f0601a9;

	public static final int m3_ref_palette_tertiary99 = 0x7f0601aa;

	/**
	 * Index 427 closes the reference palette, and white sorts after all the t names. The palette
	 * spans indexes 283 to 427, which is 145 constants.
	 */
	public static final int m3_ref_palette_white = 0x7f0601ab;

	public static final int m3_selection_control_button_tint = 0x7f0601ac;

	public static final int m3_selection_control_ripple_color_selector = 0x7f0601ad;

	public static final int m3_slider_active_track_color = 0x7f0601ae;

	public static final int m3_slider_halo_color = 0x7f0601af;

	public static final int m3_slider_inactive_track_color = 0x7f0601b0;

	public static final int m3_slider_thumb_color = 0x7f0601b1;

	public static final int m3_switch_thumb_tint = 0x7f0601b2;

	public static final int m3_switch_track_tint = 0x7f0601b3;

	/**
	 * Index 436 starts four groups in the order dark, dynamic_dark, dynamic_light, light, at
	 * indexes 436, 462, 484 and 506. The two dynamic groups hold 22 names each and the other two
	 * hold 26 each. The difference is that no name containing "error" appears in the dynamic
	 * groups, so any reference to such a name does not compile.
	 */
	public static final int m3_sys_color_dark_background = 0x7f0601b4;

	public static final int m3_sys_color_dark_error = 0x7f0601b5;

	public static final int m3_sys_color_dark_error_container = 0x7f0601b6;

	public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0601b7;

	public static final int m3_sys_color_dark_inverse_primary = 0x7f0601b8;

	public static final int m3_sys_color_dark_inverse_surface = 0x7f0601b9;

	public static final int m3_sys_color_dark_on_background = 0x7f0601ba;

	public static final int m3_sys_color_dark_on_error = 0x7f0601bb;

	public static final int m3_sys_color_dark_on_error_container = 0x7f0601bc;

	public static final int m3_sys_color_dark_on_primary = 0x7f0601bd;

	public static final int m3_sys_color_dark_on_primary_container = 0x7f0601be;

	public static final int m3_sys_color_dark_on_secondary = 0x7f0601bf;

	public static final int m3_sys_color_dark_on_secondary_container = 0x7f0601c0;

	public static final int m3_sys_color_dark_on_surface = 0x7f0601c1;

	public static final int m3_sys_color_dark_on_surface_variant = 0x7f0601c2;

	public static final int m3_sys_color_dark_on_tertiary = 0x7f0601c3;

	public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0601c4;

	public static final int m3_sys_color_dark_outline = 0x7f0601c5;

	public static final int m3_sys_color_dark_primary = 0x7f0601c6;

	public static final int m3_sys_color_dark_primary_container = 0x7f0601c7;

	public static final int m3_sys_color_dark_secondary = 0x7f0601c8;

	public static final int m3_sys_color_dark_secondary_container = 0x7f0601c9;

	public static final int m3_sys_color_dark_surface = 0x7f0601ca;

	public static final int m3_sys_color_dark_surface_variant = 0x7f0601cb;

	public static final int m3_sys_color_dark_tertiary = 0x7f0601cc;

	public static final int m3_sys_color_dark_tertiary_container = 0x7f0601cd;

	public static final int m3_sys_color_dynamic_dark_background = 0x7f0601ce;

	public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0601cf;

	public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0601d0;

	public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0601d1;

	public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0601d2;

	public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0601d3;

	public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0601d4;

	public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0601d5;

	public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0601d6;

	public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0601d7;

	public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0601d8;

	public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0601d9;

	public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0601da;

	public static final int m3_sys_color_dynamic_dark_outline = 0x7f0601db;

	public static final int m3_sys_color_dynamic_dark_primary = 0x7f0601dc;

	public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0601dd;

	public static final int m3_sys_color_dynamic_dark_secondary = 0x7f0601de;

	public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f0601df;

	public static final int m3_sys_color_dynamic_dark_surface = 0x7f0601e0;

	public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f0601e1;

	public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f0601e2;

	public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0601e3;

	public static final int m3_sys_color_dynamic_light_background = 0x7f0601e4;

	public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0601e5;

	public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f0601e6;

	public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f0601e7;

	public static final int m3_sys_color_dynamic_light_on_background = 0x7f0601e8;

	public static final int m3_sys_color_dynamic_light_on_primary = 0x7f0601e9;

	public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f0601ea;

	public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f0601eb;

	public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0601ec;

	public static final int m3_sys_color_dynamic_light_on_surface = 0x7f0601ed;

	public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0601ee;

	public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f0601ef;

	public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0601f0;

	public static final int m3_sys_color_dynamic_light_outline = 0x7f0601f1;

	public static final int m3_sys_color_dynamic_light_primary = 0x7f0601f2;

	public static final int m3_sys_color_dynamic_light_primary_container = 0x7f0601f3;

	public static final int m3_sys_color_dynamic_light_secondary = 0x7f0601f4;

	public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f0601f5;

	public static final int m3_sys_color_dynamic_light_surface = 0x7f0601f6;

	public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0601f7;

	public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0601f8;

	public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0601f9;

	public static final int m3_sys_color_light_background = 0x7f0601fa;

	public static final int m3_sys_color_light_error = 0x7f0601fb;

	public static final int m3_sys_color_light_error_container = 0x7f0601fc;

	public static final int m3_sys_color_light_inverse_on_surface = 0x7f0601fd;

	public static final int m3_sys_color_light_inverse_primary = 0x7f0601fe;

	public static final int m3_sys_color_light_inverse_surface = 0x7f0601ff;

	public static final int m3_sys_color_light_on_background = 0x7f060200;

	public static final int m3_sys_color_light_on_error = 0x7f060201;

	public static final int m3_sys_color_light_on_error_container = 0x7f060202;

	public static final int m3_sys_color_light_on_primary = 0x7f060203;

	public static final int m3_sys_color_light_on_primary_container = 0x7f060204;

	public static final int m3_sys_color_light_on_secondary = 0x7f060205;

	public static final int m3_sys_color_light_on_secondary_container = 0x7f060206;

	public static final int m3_sys_color_light_on_surface = 0x7f060207;

	public static final int m3_sys_color_light_on_surface_variant = 0x7f060208;

	public static final int m3_sys_color_light_on_tertiary = 0x7f060209;

	public static final int m3_sys_color_light_on_tertiary_container = 0x7f06020a;

	public static final int m3_sys_color_light_outline = 0x7f06020b;

	public static final int m3_sys_color_light_primary = 0x7f06020c;

	public static final int m3_sys_color_light_primary_container = 0x7f06020d;

	public static final int m3_sys_color_light_secondary = 0x7f06020e;

	public static final int m3_sys_color_light_secondary_container = 0x7f06020f;

	public static final int m3_sys_color_light_surface = 0x7f060210;

	public static final int m3_sys_color_light_surface_variant = 0x7f060211;

	public static final int m3_sys_color_light_tertiary = 0x7f060212;

	public static final int m3_sys_color_light_tertiary_container = 0x7f060213;

	/**
	 * Index 532. "tabs" follows "sys" at the fourth character, 't' (116) against 's' (115).
	 */
	public static final int m3_tabs_icon_color = 0x7f060214;

	public static final int m3_tabs_ripple_color = 0x7f060215;

	public static final int m3_text_button_background_color_selector = 0x7f060216;

	public static final int m3_text_button_foreground_color_selector = 0x7f060217;

	public static final int m3_text_button_ripple_color_selector = 0x7f060218;

	public static final int m3_textfield_filled_background_color = 0x7f060219;

	public static final int m3_textfield_indicator_text_color = 0x7f06021a;

	public static final int m3_textfield_input_text_color = 0x7f06021b;

	public static final int m3_textfield_label_color = 0x7f06021c;

	public static final int m3_textfield_stroke_color = 0x7f06021d;

	public static final int m3_timepicker_button_background_color = 0x7f06021e;

	public static final int m3_timepicker_button_ripple_color = 0x7f06021f;

	public static final int m3_timepicker_button_text_color = 0x7f060220;

	public static final int m3_timepicker_clock_text_color = 0x7f060221;

	public static final int m3_timepicker_display_background_color = 0x7f060222;

	public static final int m3_timepicker_display_ripple_color = 0x7f060223;

	public static final int m3_timepicker_display_stroke_color = 0x7f060224;

	public static final int m3_timepicker_display_text_color = 0x7f060225;

	public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060226;

	public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060227;

	public static final int m3_tonal_button_ripple_color_selector = 0x7f060228;

	/**
	 * Index 553 starts the material_ names. "m3" sorts below "ma" because '3' (51) sorts below 'a'
	 * (97).
	 */
	public static final int material_blue_grey_800 = 0x7f060229;

	public static final int material_blue_grey_900 = 0x7f06022a;

	public static final int material_blue_grey_950 = 0x7f06022b;

	public static final int material_cursor_color = 0x7f06022c;

	public static final int material_deep_teal_200 = 0x7f06022d;

	public static final int material_deep_teal_500 = 0x7f06022e;

	public static final int material_divider_color = 0x7f06022f;

	public static final int material_dynamic_neutral0 = 0x7f060230;

	public static final int material_dynamic_neutral10 = 0x7f060231;

	public static final int material_dynamic_neutral100 = 0x7f060232;

	public static final int material_dynamic_neutral20 = 0x7f060233;

	public static final int material_dynamic_neutral30 = 0x7f060234;

	public static final int material_dynamic_neutral40 = 0x7f060235;

	public static final int material_dynamic_neutral50 = 0x7f060236;

	public static final int material_dynamic_neutral60 = 0x7f060237;

	public static final int material_dynamic_neutral70 = 0x7f060238;

	public static final int material_dynamic_neutral80 = 0x7f060239;

	public static final int material_dynamic_neutral90 = 0x7f06023a;

	public static final int material_dynamic_neutral95 = 0x7f06023b;

	public static final int material_dynamic_neutral99 = 0x7f06023c;

	public static final int material_dynamic_neutral_variant0 = 0x7f06023d;

	public static final int material_dynamic_neutral_variant10 = 0x7f06023e;

	public static final int material_dynamic_neutral_variant100 = 0x7f06023f;

	public static final int material_dynamic_neutral_variant20 = 0x7f060240;

	public static final int material_dynamic_neutral_variant30 = 0x7f060241;

	public static final int material_dynamic_neutral_variant40 = 0x7f060242;

	public static final int material_dynamic_neutral_variant50 = 0x7f060243;

	public static final int material_dynamic_neutral_variant60 = 0x7f060244;

	public static final int material_dynamic_neutral_variant70 = 0x7f060245;

	public static final int material_dynamic_neutral_variant80 = 0x7f060246;

	public static final int material_dynamic_neutral_variant90 = 0x7f060247;

	public static final int material_dynamic_neutral_variant95 = 0x7f060248;

	public static final int material_dynamic_neutral_variant99 = 0x7f060249;

	public static final int material_dynamic_primary0 = 0x7f06024a;

	public static final int material_dynamic_primary10 = 0x7f06024b;

	public static final int material_dynamic_primary100 = 0x7f06024c;

	public static final int material_dynamic_primary20 = 0x7f06024d;

	public static final int material_dynamic_primary30 = 0x7f06024e;

	public static final int material_dynamic_primary40 = 0x7f06024f;

	public static final int material_dynamic_primary50 = 0x7f060250;

	public static final int material_dynamic_primary60 = 0x7f060251;

	public static final int material_dynamic_primary70 = 0x7f060252;

	public static final int material_dynamic_primary80 = 0x7f060253;

	public static final int material_dynamic_primary90 = 0x7f060254;

	public static final int material_dynamic_primary95 = 0x7f060255;

	public static final int material_dynamic_primary99 = 0x7f060256;

	public static final int material_dynamic_secondary0 = 0x7f060257;

	public static final int material_dynamic_secondary10 = 0x7f060258;

	public static final int material_dynamic_secondary100 = 0x7f060259;

	public static final int material_dynamic_secondary20 = 0x7f06025a;

	public static final int material_dynamic_secondary30 = 0x7f06025b;

	public static final int material_dynamic_secondary40 = 0x7f06025c;

	public static final int material_dynamic_secondary50 = 0x7f06025d;

	public static final int material_dynamic_secondary60 = 0x7f06025e;

	public static final int material_dynamic_secondary70 = 0x7f06025f;

	public static final int material_dynamic_secondary80 = 0x7f060260;

	public static final int material_dynamic_secondary90 = 0x7f060261;

	public static final int material_dynamic_secondary95 = 0x7f060262;

	public static final int material_dynamic_secondary99 = 0x7f060263;

	public static final int material_dynamic_tertiary0 = 0x7f060264;

	public static final int material_dynamic_tertiary10 = 0x7f060265;

	public static final int material_dynamic_tertiary100 = 0x7f060266;

	public static final int material_dynamic_tertiary20 = 0x7f060267;

	public static final int material_dynamic_tertiary30 = 0x7f060268;

	public static final int material_dynamic_tertiary40 = 0x7f060269;

	public static final int material_dynamic_tertiary50 = 0x7f06026a;

	public static final int material_dynamic_tertiary60 = 0x7f06026b;

	public static final int material_dynamic_tertiary70 = 0x7f06026c;

	public static final int material_dynamic_tertiary80 = 0x7f06026d;

	public static final int material_dynamic_tertiary90 = 0x7f06026e;

	public static final int material_dynamic_tertiary95 = 0x7f06026f;

	public static final int material_dynamic_tertiary99 = 0x7f060270;

	/**
	 * Index 625. The grey suffixes again compare as text: 100 (625), 300 (626), 50 (627), 600
	 * (628), 800, 850, 900. Here "50" lands after "300" because '5' (53) sorts after '3' (51).
	 */
	public static final int material_grey_100 = 0x7f060271;

	public static final int material_grey_300 = 0x7f060272;

	public static final int material_grey_50 = 0x7f060273;

	public static final int material_grey_600 = 0x7f060274;

	public static final int material_grey_800 = 0x7f060275;

	public static final int material_grey_850 = 0x7f060276;

	public static final int material_grey_900 = 0x7f060277;

	public static final int material_harmonized_color_error = 0x7f060278;

	public static final int material_harmonized_color_error_container = 0x7f060279;

	public static final int material_harmonized_color_on_error = 0x7f06027a;

	public static final int material_harmonized_color_on_error_container = 0x7f06027b;

	public static final int material_on_background_disabled = 0x7f06027c;

	public static final int material_on_background_emphasis_high_type = 0x7f06027d;

	public static final int material_on_background_emphasis_medium = 0x7f06027e;

	public static final int material_on_primary_disabled = 0x7f06027f;

	public static final int material_on_primary_emphasis_high_type = 0x7f060280;

	public static final int material_on_primary_emphasis_medium = 0x7f060281;

	public static final int material_on_surface_disabled = 0x7f060282;

	public static final int material_on_surface_emphasis_high_type = 0x7f060283;

	public static final int material_on_surface_emphasis_medium = 0x7f060284;

	public static final int material_on_surface_stroke = 0x7f060285;

	public static final int material_slider_active_tick_marks_color = 0x7f060286;

	public static final int material_slider_active_track_color = 0x7f060287;

	public static final int material_slider_halo_color = 0x7f060288;

	public static final int material_slider_inactive_tick_marks_color = 0x7f060289;

	public static final int material_slider_inactive_track_color = 0x7f06028a;

	public static final int material_slider_thumb_color = 0x7f06028b;

	public static final int material_timepicker_button_background = 0x7f06028c;

	public static final int material_timepicker_button_stroke = 0x7f06028d;

	public static final int material_timepicker_clock_text_color = 0x7f06028e;

	public static final int material_timepicker_clockface = 0x7f06028f;

	public static final int material_timepicker_modebutton_tint = 0x7f060290;

	/**
	 * Index 657 starts the md_ names. "mat" sorts below "md" because 'a' (97) sorts below 'd'
	 * (100).
	 */
	public static final int md_btn_selected = 0x7f060291;

	public static final int md_btn_selected_dark = 0x7f060292;

	public static final int md_divider_black = 0x7f060293;

	public static final int md_divider_white = 0x7f060294;

	public static final int md_edittext_error = 0x7f060295;

	public static final int md_material_blue_600 = 0x7f060296;

	public static final int md_material_blue_800 = 0x7f060297;

	public static final int message_details_icon_tint = 0x7f060298;

	/**
	 * Index 665. "me" sorts below "mt", so message_details_icon_tint at 664 comes just before this
	 * block, which runs to index 715.
	 */
	public static final int mtrl_btn_bg_color_selector = 0x7f060299;

	public static final int mtrl_btn_ripple_color = 0x7f06029a;

	public static final int mtrl_btn_stroke_color_selector = 0x7f06029b;

	public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06029c;

	public static final int mtrl_btn_text_btn_ripple_color = 0x7f06029d;

	public static final int mtrl_btn_text_color_disabled = 0x7f06029e;

	public static final int mtrl_btn_text_color_selector = 0x7f06029f;

	public static final int mtrl_btn_transparent_bg_color = 0x7f0602a0;

	public static final int mtrl_calendar_item_stroke_color = 0x7f0602a1;

	public static final int mtrl_calendar_selected_range = 0x7f0602a2;

	public static final int mtrl_card_view_foreground = 0x7f0602a3;

	public static final int mtrl_card_view_ripple = 0x7f0602a4;

	public static final int mtrl_chip_background_color = 0x7f0602a5;

	public static final int mtrl_chip_close_icon_tint = 0x7f0602a6;

	public static final int mtrl_chip_surface_color = 0x7f0602a7;

	public static final int mtrl_chip_text_color = 0x7f0602a8;

	public static final int mtrl_choice_chip_background_color = 0x7f0602a9;

	public static final int mtrl_choice_chip_ripple_color = 0x7f0602aa;

	public static final int mtrl_choice_chip_text_color = 0x7f0602ab;

	public static final int mtrl_error = 0x7f0602ac;

	public static final int mtrl_fab_bg_color_selector = 0x7f0602ad;

	public static final int mtrl_fab_icon_text_color_selector = 0x7f0602ae;

	public static final int mtrl_fab_ripple_color = 0x7f0602af;

	public static final int mtrl_filled_background_color = 0x7f0602b0;

	public static final int mtrl_filled_icon_tint = 0x7f0602b1;

	public static final int mtrl_filled_stroke_color = 0x7f0602b2;

	public static final int mtrl_indicator_text_color = 0x7f0602b3;

	public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0602b4;

	public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0602b5;

	public static final int mtrl_navigation_bar_item_tint = 0x7f0602b6;

	public static final int mtrl_navigation_bar_ripple_color = 0x7f0602b7;

	public static final int mtrl_navigation_item_background_color = 0x7f0602b8;

	public static final int mtrl_navigation_item_icon_tint = 0x7f0602b9;

	public static final int mtrl_navigation_item_text_color = 0x7f0602ba;

	public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0602bb;

	public static final int mtrl_on_surface_ripple_color = 0x7f0602bc;

	public static final int mtrl_outlined_icon_tint = 0x7f0602bd;

	public static final int mtrl_outlined_stroke_color = 0x7f0602be;

	public static final int mtrl_popupmenu_overlay_color = 0x7f0602bf;

	public static final int mtrl_scrim_color = 0x7f0602c0;

	public static final int mtrl_tabs_colored_ripple_color = 0x7f0602c1;

	public static final int mtrl_tabs_icon_color_selector = 0x7f0602c2;

	public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0602c3;

	public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0602c4;

	public static final int mtrl_tabs_ripple_color = 0x7f0602c5;

	public static final int mtrl_text_btn_text_color_selector = 0x7f0602c6;

	public static final int mtrl_textinput_default_box_stroke_color = 0x7f0602c7;

	public static final int mtrl_textinput_disabled_color = 0x7f0602c8;

	public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0602c9;

	public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0602ca;

	public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0602cb;

	/**
	 * Index 716, far from activePassColor at 51. The leading 'n' places it after every m name and
	 * before notification_action_color_filter at 717, since 'n' then 'o' then 'n' against 'n' then
	 * 'o' then 't' splits on 'A' (65) against 't' (116).
	 */
	public static final int nonActivePassColor = 0x7f0602cc;

	public static final int notification_action_color_filter = 0x7f0602cd;

	public static final int notification_icon_bg_color = 0x7f0602ce;

	public static final int notification_material_background_media_default_color = 0x7f0602cf;

	public static final int notification_tile_img_bg = 0x7f0602d0;

	public static final int notification_tile_title_bg = 0x7f0602d1;

	public static final int offer_tile_img_bg = 0x7f0602d2;

	public static final int offer_tile_title_bg = 0x7f0602d3;

	/**
	 * Index 724 starts a block of 27 org names ending at 750. Their fourth characters sort A, B,
	 * C, D, E, H, N, S, W, which puts the single orgErrorColor at 740, between the Data and Header
	 * groups.
	 */
	public static final int orgAccentAccentColor = 0x7f0602d4;

	public static final int orgAccentBackgroundColor = 0x7f0602d5;

	public static final int orgAccentPrimaryTextColor = 0x7f0602d6;

	public static final int orgAccentSecondaryTextColor = 0x7f0602d7;

	public static final int orgBackgroundAccentColor = 0x7f0602d8;

	public static final int orgBackgroundBackgroundColor = 0x7f0602d9;

	public static final int orgBackgroundPrimaryTextColor = 0x7f0602da;

	public static final int orgBackgroundSecondaryTextColor = 0x7f0602db;

	public static final int orgCollectionAccentColor = 0x7f0602dc;

	public static final int orgCollectionBackgroundColor = 0x7f0602dd;

	public static final int orgCollectionPrimaryTextColor = 0x7f0602de;

	public static final int orgCollectionSecondaryTextColor = 0x7f0602df;

	public static final int orgDataAccentColor = 0x7f0602e0;

	public static final int orgDataBackgroundColor = 0x7f0602e1;

	public static final int orgDataPrimaryTextColor = 0x7f0602e2;

	public static final int orgDataSecondaryTextColor = 0x7f0602e3;

	public static final int orgErrorColor = 0x7f0602e4;

	public static final int orgHeaderAccentColor = 0x7f0602e5;

	public static final int orgHeaderBackgroundColor = 0x7f0602e6;

	public static final int orgHeaderPrimaryTextColor = 0x7f0602e7;

	public static final int orgHeaderSecondaryTextColor = 0x7f0602e8;

	public static final int orgNavigationAccentColor = 0x7f0602e9;

	public static final int orgNavigationBackgroundColor = 0x7f0602ea;

	public static final int orgNavigationPrimaryTextColor = 0x7f0602eb;

	public static final int orgNavigationSecondaryTextColor = 0x7f0602ec;

	public static final int orgSuccessColor = 0x7f0602ed;

	public static final int orgWarningColor = 0x7f0602ee;

	public static final int pay_button_generic_background_color_dark = 0x7f0602ef;

	public static final int pay_button_generic_background_color_light = 0x7f0602f0;

	public static final int pay_button_generic_background_outline_color_dark = 0x7f0602f1;

	public static final int pay_button_generic_background_outline_color_light = 0x7f0602f2;

	public static final int pay_button_generic_ripple_color_dark = 0x7f0602f3;

	public static final int pay_button_generic_ripple_color_light = 0x7f0602f4;

	public static final int preference_fallback_accent_color = 0x7f0602f5;

	/**
	 * Index 758, one below primary_dark_material_dark at 759. Again 'C' (67) sorts below '_' (95).
	 */
	public static final int primaryColor = 0x7f0602f6;

	public static final int primary_dark_material_dark = 0x7f0602f7;

	public static final int primary_dark_material_light = 0x7f0602f8;

	public static final int primary_material_dark = 0x7f0602f9;

	public static final int primary_material_light = 0x7f0602fa;

	public static final int primary_text_default_material_dark = 0x7f0602fb;

	public static final int primary_text_default_material_light = 0x7f0602fc;

	public static final int primary_text_disabled_material_dark = 0x7f0602fd;

	public static final int primary_text_disabled_material_light = 0x7f0602fe;

	public static final int radiobutton_themeable_attribute_color = 0x7f0602ff;

	public static final int regional_events_tile_img_bg = 0x7f060300;

	public static final int regional_events_tile_title_bg = 0x7f060301;

	public static final int ripple_material_dark = 0x7f060302;

	public static final int ripple_material_light = 0x7f060303;

	public static final int row_details_icon_tint = 0x7f060304;

	public static final int secondary_text_default_material_dark = 0x7f060305;

	public static final int secondary_text_default_material_light = 0x7f060306;

	public static final int secondary_text_disabled_material_dark = 0x7f060307;

	public static final int secondary_text_disabled_material_light = 0x7f060308;

	/**
	 * Index 777, with selector_text_color_radio_button_amount at 778. After "select" the
	 * characters compared are 'i' (105) and 'o' (111).
	 */
	public static final int selectionBackgroundColor = 0x7f060309;

	public static final int selector_text_color_radio_button_amount = 0x7f06030a;

	public static final int separator = 0x7f06030b;

	public static final int special_events_tile_img_bg = 0x7f06030c;

	public static final int special_events_tile_title_bg = 0x7f06030d;

	public static final int splashScreenBackgroundColor = 0x7f06030e;

	public static final int statusbarColor = 0x7f06030f;

	/**
	 * Index 784 starts a block of 71 names ending at index 854. Names whose first segment is
	 * followed by a digit lead the block, because '3' (51) sorts below every letter.
	 */
	public static final int stripe_3ds2_accent = 0x7f060310;

	public static final int stripe_3ds2_background = 0x7f060311;

	public static final int stripe_3ds2_chevron = 0x7f060312;

	public static final int stripe_3ds2_control_activated = 0x7f060313;

	public static final int stripe_3ds2_divider = 0x7f060314;

	public static final int stripe_3ds2_primary = 0x7f060315;

	public static final int stripe_3ds2_primary_dark = 0x7f060316;

	public static final int stripe_3ds2_text_color = 0x7f060317;

	public static final int stripe_3ds2_text_color_primary = 0x7f060318;

	public static final int stripe_3ds2_text_edit = 0x7f060319;

	public static final int stripe_3ds2_text_info_toggled = 0x7f06031a;

	public static final int stripe_3ds2_text_input_fill = 0x7f06031b;

	public static final int stripe_3ds2_text_input_hint = 0x7f06031c;

	public static final int stripe_accent_color_default = 0x7f06031d;

	public static final int stripe_add_payment_method_pressed = 0x7f06031e;

	public static final int stripe_card_form_view_background_default = 0x7f06031f;

	public static final int stripe_card_form_view_background_disabled = 0x7f060320;

	public static final int stripe_card_form_view_form_border = 0x7f060321;

	public static final int stripe_card_form_view_form_error = 0x7f060322;

	public static final int stripe_card_form_view_text_color = 0x7f060323;

	public static final int stripe_card_form_view_textinput_color = 0x7f060324;

	public static final int stripe_card_form_view_textinput_disabled_color = 0x7f060325;

	public static final int stripe_card_multiline_textinput_hint_color = 0x7f060326;

	public static final int stripe_card_widget_progress_background = 0x7f060327;

	public static final int stripe_card_widget_progress_foreground = 0x7f060328;

	public static final int stripe_color_text_secondary_default = 0x7f060329;

	public static final int stripe_color_text_unselected_primary_default = 0x7f06032a;

	public static final int stripe_color_text_unselected_secondary_default = 0x7f06032b;

	public static final int stripe_control_normal_color_default = 0x7f06032c;

	public static final int stripe_error_text_dark_theme = 0x7f06032d;

	public static final int stripe_error_text_light_theme = 0x7f06032e;

	public static final int stripe_paymentsheet_add_payment_method_form_stroke = 0x7f06032f;

	public static final int stripe_paymentsheet_add_pm_card_selected_stroke = 0x7f060330;

	public static final int stripe_paymentsheet_add_pm_card_stroke = 0x7f060331;

	public static final int stripe_paymentsheet_add_pm_card_unselected_stroke = 0x7f060332;

	public static final int stripe_paymentsheet_background = 0x7f060333;

	public static final int stripe_paymentsheet_card_stroke = 0x7f060334;

	public static final int stripe_paymentsheet_country_chevron_color = 0x7f060335;

	public static final int stripe_paymentsheet_elements_background_default = 0x7f060336;

	public static final int stripe_paymentsheet_elements_background_disabled = 0x7f060337;

	public static final int stripe_paymentsheet_elements_background_states = 0x7f060338;

	public static final int stripe_paymentsheet_error_text = 0x7f060339;

	public static final int stripe_paymentsheet_form = 0x7f06033a;

	public static final int stripe_paymentsheet_form_border = 0x7f06033b;

	public static final int stripe_paymentsheet_form_error = 0x7f06033c;

	public static final int stripe_paymentsheet_googlepay_divider_background = 0x7f06033d;

	public static final int stripe_paymentsheet_googlepay_divider_line = 0x7f06033e;

	public static final int stripe_paymentsheet_googlepay_divider_text = 0x7f06033f;

	public static final int stripe_paymentsheet_header_text = 0x7f060340;

	public static final int stripe_paymentsheet_payment_method_label_text = 0x7f060341;

	public static final int stripe_paymentsheet_payment_method_label_text_disabled = 0x7f060342;

	public static final int stripe_paymentsheet_payment_method_label_text_states = 0x7f060343;

	public static final int stripe_paymentsheet_payment_option_selected_stroke = 0x7f060344;

	public static final int stripe_paymentsheet_payment_option_unselected_stroke = 0x7f060345;

	public static final int stripe_paymentsheet_primary_button_confirming_progress = 0x7f060346;

	public static final int stripe_paymentsheet_primary_button_default_background = 0x7f060347;

	public static final int stripe_paymentsheet_primary_button_success_background = 0x7f060348;

	public static final int stripe_paymentsheet_primary_button_text = 0x7f060349;

	public static final int stripe_paymentsheet_save_checkbox_color = 0x7f06034a;

	public static final int stripe_paymentsheet_testmode_background = 0x7f06034b;

	public static final int stripe_paymentsheet_testmode_text = 0x7f06034c;

	public static final int stripe_paymentsheet_textinput_color = 0x7f06034d;

	public static final int stripe_paymentsheet_textinputlayout_hint = 0x7f06034e;

	public static final int stripe_paymentsheet_title_text = 0x7f06034f;

	public static final int stripe_paymentsheet_toolbar_items_color = 0x7f060350;

	public static final int stripe_swipe_start_payment_method = 0x7f060351;

	public static final int stripe_swipe_threshold_payment_method = 0x7f060352;

	public static final int stripe_text_color_secondary = 0x7f060353;

	public static final int stripe_title_text_color = 0x7f060354;

	public static final int stripe_toolbar_color_default = 0x7f060355;

	public static final int stripe_toolbar_color_default_dark = 0x7f060356;

	/**
	 * Index 855, right after the block that ends at 854. "stri" sorts below "stro" ('i' 105
	 * against 'o' 111).
	 */
	public static final int stroke_color = 0x7f060357;

	public static final int subscription_error_bg = 0x7f060358;

	public static final int switch_thumb_disabled_material_dark = 0x7f060359;

	public static final int switch_thumb_disabled_material_light = 0x7f06035a;

	public static final int switch_thumb_material_dark = 0x7f06035b;

	public static final int switch_thumb_material_light = 0x7f06035c;

	public static final int switch_thumb_normal_material_dark = 0x7f06035d;

	public static final int switch_thumb_normal_material_light = 0x7f06035e;

	/**
	 * Index 863. "test" sorts below "text" ('s' 115 against 'x' 120), so the test_ names take 863
	 * to 865 and textColor follows at 866.
	 */
	public static final int test_color = 0x7f06035f;

	public static final int test_mtrl_calendar_day = 0x7f060360;

	public static final int test_mtrl_calendar_day_selected = 0x7f060361;

	public static final int textColor = 0x7f060362;

	/**
	 * Index 867. The prefix rule puts textColor at 866 first, and 'N' (78) against '_' (95) places
	 * this name before text_dark at 868.
	 */
	public static final int textColorNote = 0x7f060363;

	public static final int text_dark = 0x7f060364;

	public static final int theme_accent = 0x7f060365;

	public static final int theme_default_primary = 0x7f060366;

	public static final int theme_default_primary_dark = 0x7f060367;

	public static final int tooltip_background_dark = 0x7f060368;

	public static final int tooltip_background_light = 0x7f060369;

	/**
	 * Index 874 starts 25 entries that end at 898.
	 */
	public static final int ucrop_color_active_aspect_ratio = 0x7f06036a;

	public static final int ucrop_color_active_controls_color = 0x7f06036b;

	public static final int ucrop_color_black = 0x7f06036c;

	public static final int ucrop_color_blaze_orange = 0x7f06036d;

	public static final int ucrop_color_crop_background = 0x7f06036e;

	public static final int ucrop_color_default_crop_frame = 0x7f06036f;

	public static final int ucrop_color_default_crop_grid = 0x7f060370;

	public static final int ucrop_color_default_dimmed = 0x7f060371;

	public static final int ucrop_color_default_logo = 0x7f060372;

	public static final int ucrop_color_ebony_clay = 0x7f060373;

	public static final int ucrop_color_heather = 0x7f060374;

	public static final int ucrop_color_inactive_aspect_ratio = 0x7f060375;

	public static final int ucrop_color_inactive_controls_color = 0x7f060376;

	public static final int ucrop_color_progress_wheel_line = 0x7f060377;

	public static final int ucrop_color_statusbar = 0x7f060378;

	public static final int ucrop_color_toolbar = 0x7f060379;

	public static final int ucrop_color_toolbar_widget = 0x7f06037a;

	public static final int ucrop_color_white = 0x7f06037b;

	public static final int ucrop_color_widget = 0x7f06037c;

	public static final int ucrop_color_widget_active = 0x7f06037d;

	public static final int ucrop_color_widget_background = 0x7f06037e;

	public static final int ucrop_color_widget_rotate_angle = 0x7f06037f;

	public static final int ucrop_color_widget_rotate_mid_line = 0x7f060380;

	public static final int ucrop_color_widget_text = 0x7f060381;

	public static final int ucrop_scale_text_view_selector = 0x7f060382;

	/**
	 * Index 899. "v3" is the first v name because the digit sorts below letters, and its block
	 * runs to 907.
	 */
	public static final int v3_black_text = 0x7f060383;

	public static final int v3_divider_background = 0x7f060384;

	public static final int v3_photo_gray = 0x7f060385;

	public static final int v3_photo_green = 0x7f060386;

	public static final int v3_photo_red = 0x7f060387;

	public static final int v3_photo_white = 0x7f060388;

	public static final int v3_photo_yellow = 0x7f060389;

	public static final int v3_white_background = 0x7f06038a;

	public static final int v3_white_text = 0x7f06038b;

	/**
	 * Index 908 starts a block of 14 names that ends at 921, just before warm_grey at 922.
	 */
	public static final int wallet_bright_foreground_disabled_holo_light = 0x7f06038c;

	public static final int wallet_bright_foreground_holo_dark = 0x7f06038d;

	public static final int wallet_bright_foreground_holo_light = 0x7f06038e;

	public static final int wallet_dim_foreground_disabled_holo_dark = 0x7f06038f;

	public static final int wallet_dim_foreground_holo_dark = 0x7f060390;

	public static final int wallet_highlighted_text_holo_dark = 0x7f060391;

	public static final int wallet_highlighted_text_holo_light = 0x7f060392;

	public static final int wallet_hint_foreground_holo_dark = 0x7f060393;

	public static final int wallet_hint_foreground_holo_light = 0x7f060394;

	public static final int wallet_holo_blue_light = 0x7f060395;

	public static final int wallet_link_text_light = 0x7f060396;

	public static final int wallet_primary_text_holo_light = 0x7f060397;

	public static final int wallet_secondary_text_holo_dark = 0x7f060398;

	public static final int warm_grey = 0x7f060399;

	public static final int warm_white = 0x7f06039a;

	/**
	 * Index 923, one above warm_white at 922. "wa" sorts below "wh" ('a' 97 against 'h' 104), so
	 * the plain name lands after the prefixed one.
	 */
	public static final int white = 0x7f06039b;

	/**
	 * Index 924. Within this final block, the custom_ entries come before possible_ ('c' 99
	 * against 'p' 112), and possible_result_points falls at 928.
	 */
	public static final int zxing_custom_possible_result_points = 0x7f06039c;

	public static final int zxing_custom_result_view = 0x7f06039d;

	public static final int zxing_custom_viewfinder_laser = 0x7f06039e;

	public static final int zxing_custom_viewfinder_mask = 0x7f06039f;

	public static final int zxing_possible_result_points = 0x7f0603a0;

	public static final int zxing_result_view = 0x7f0603a1;

	public static final int zxing_status_text = 0x7f0603a2;

	public static final int zxing_transparent = 0x7f0603a3;

	public static final int zxing_viewfinder_laser = 0x7f0603a4;

	/**
	 * Holds the highest value, 2131100581 in decimal. That is 933 above Black, matching the 933
	 * constants that precede it, so no value in the table is skipped or repeated.
	 */
	public static final int zxing_viewfinder_mask = 0x7f0603a5;
}
