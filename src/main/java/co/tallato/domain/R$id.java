/*
 * Gathers named int identifiers into one holder class with 581 public static final int fields,
 * each set from a literal, and a private constructor. No method runs and no state changes after
 * loading, so callers just read the fields as R$id.NAME in any order. The values rise strictly in
 * the order the fields are listed, from 2131296257 to 2131298306. Because of that, no two fields
 * share a value, and each number maps back to at most one name here.
 */
package co.tallato.domain;

/** Generated view id constants. */
public final class R$id {

  /**
   * The class is final and this is its only constructor, so no code outside the class can create
   * an instance or declare a subclass. That leaves static access through the class name as the
   * only way to reach the fields, and there is no instance state for this body to set up.
   */
  private R$id() {
    // This utility class should not be instantiated.
  }

  /**
   * Each field is a constant variable: static, final, of type int and set from a literal. Java
   * compilers copy such values straight into the classes that read them, and reading one does not
   * trigger initialization of this class. After changing a number here, recompile every class that
   * uses it, or that class keeps the old value.
   */
  public static final int BOTTOM_END = 2131296257;
  /**
   * Values are not consecutive, so ids can't be stepped by arithmetic. BOTTOM_START is 2131296258,
   * but the next field, NO_DEBUG, is 2131296263, five higher. Adding 1 to BOTTOM_START gives
   * 2131296259, which no field in this class holds.
   */
  public static final int BOTTOM_START = 2131296258;
  public static final int NO_DEBUG = 2131296263;
  /**
   * Java names are case-sensitive, so RelativeLayout (2131296264) and relativeLayout (2131297654)
   * are two separate fields with different values. Any lookup that folds names to one case before
   * matching would merge them and return only one of the two numbers.
   */
  public static final int RelativeLayout = 2131296264;
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131296266, 2131296267 and 2131296268, one apart,
   * and TOP_END then jumps to 2131296270. A test such as id >= SHOW_ALL && id <= SHOW_PROGRESS
   * matches exactly these three only under the current numbers, so it must be rechecked whenever
   * any of them changes.
   */
  public static final int SHOW_ALL = 2131296266;
  public static final int SHOW_PATH = 2131296267;
  public static final int SHOW_PROGRESS = 2131296268;
  public static final int TOP_END = 2131296270;
  /**
   * Upper-case names come first, then lower-case ones, and the numbers keep rising across that
   * boundary. TOP_START is 2131296271, and accelerate, the first lower-case field, is 2131296281.
   * The ascending order holds to the last field, which is what makes every value unique.
   */
  public static final int TOP_START = 2131296271;
  public static final int accelerate = 2131296281;
  public static final int accessibility_action_clickable_span = 2131296284;
  /**
   * The accessibility_custom_action_ fields are numbered in text order, not numeric order. _0 is
   * 2131296285 and _1 is 2131296286, but then _10 is 2131296287, and _2 only comes at 2131296297,
   * after _19. So _0 plus 2 gives 2131296287, which is _10. To pick an action by its number, map
   * the number to the named field explicitly rather than offsetting from _0.
   */
  public static final int accessibility_custom_action_0 = 2131296285;
  public static final int accessibility_custom_action_1 = 2131296286;
  public static final int accessibility_custom_action_10 = 2131296287;
  public static final int accessibility_custom_action_11 = 2131296288;
  public static final int accessibility_custom_action_12 = 2131296289;
  public static final int accessibility_custom_action_13 = 2131296290;
  public static final int accessibility_custom_action_14 = 2131296291;
  public static final int accessibility_custom_action_15 = 2131296292;
  public static final int accessibility_custom_action_16 = 2131296293;
  public static final int accessibility_custom_action_17 = 2131296294;
  public static final int accessibility_custom_action_18 = 2131296295;
  public static final int accessibility_custom_action_19 = 2131296296;
  /**
   * The suffixes run from 0 through 31, thirty-two fields packed one apart from 2131296285 to
   * 2131296316. A table indexed by suffix therefore needs 32 slots, and a suffix of 32 or more has
   * no field here.
   */
  public static final int accessibility_custom_action_2 = 2131296297;
  public static final int accessibility_custom_action_20 = 2131296298;
  public static final int accessibility_custom_action_21 = 2131296299;
  public static final int accessibility_custom_action_22 = 2131296300;
  public static final int accessibility_custom_action_23 = 2131296301;
  public static final int accessibility_custom_action_24 = 2131296302;
  public static final int accessibility_custom_action_25 = 2131296303;
  public static final int accessibility_custom_action_26 = 2131296304;
  public static final int accessibility_custom_action_27 = 2131296305;
  public static final int accessibility_custom_action_28 = 2131296306;
  public static final int accessibility_custom_action_29 = 2131296307;
  public static final int accessibility_custom_action_3 = 2131296308;
  public static final int accessibility_custom_action_30 = 2131296309;
  public static final int accessibility_custom_action_31 = 2131296310;
  public static final int accessibility_custom_action_4 = 2131296311;
  public static final int accessibility_custom_action_5 = 2131296312;
  public static final int accessibility_custom_action_6 = 2131296313;
  public static final int accessibility_custom_action_7 = 2131296314;
  public static final int accessibility_custom_action_8 = 2131296315;
  public static final int accessibility_custom_action_9 = 2131296316;
  /**
   * action0 (2131296321) is a different field from accessibility_custom_action_0 (2131296285) and
   * from actionDown (2131296322). Names sharing a prefix share nothing in their values beyond the
   * class-wide ascending order.
   */
  public static final int action0 = 2131296321;
  /**
   * Fields are listed in character-code order of their names, and the values rise along that
   * order. Upper-case letters sort before underscore, and underscore before lower-case letters. So
   * actionDown ('D') comes before action_bar ('_'), and action_text comes before actions ('s'). A
   * sorted copy of the values built in field order can be searched with Arrays.binarySearch
   * without sorting again.
   */
  public static final int actionDown = 2131296322;
  public static final int actionDownUp = 2131296323;
  public static final int actionUp = 2131296324;
  /**
   * action_bar through action_bar_title sit one apart, from 2131296325 to 2131296331, yet
   * action_container right after is 2131296334. A run of consecutive numbers can end at any point,
   * so a loop over a group of ids should list the fields rather than count through numbers.
   */
  public static final int action_bar = 2131296325;
  public static final int action_bar_activity_content = 2131296326;
  public static final int action_bar_container = 2131296327;
  public static final int action_bar_root = 2131296328;
  public static final int action_bar_spinner = 2131296329;
  public static final int action_bar_subtitle = 2131296330;
  public static final int action_bar_title = 2131296331;
  public static final int action_container = 2131296334;
  public static final int action_context_bar = 2131296335;
  public static final int action_divider = 2131296336;
  public static final int action_image = 2131296337;
  public static final int action_menu_divider = 2131296338;
  public static final int action_menu_presenter = 2131296339;
  public static final int action_mode_bar = 2131296340;
  public static final int action_mode_bar_stub = 2131296341;
  public static final int action_mode_close_button = 2131296342;
  public static final int action_text = 2131296347;
  public static final int actions = 2131296348;
  public static final int activity_chooser_view_content = 2131296355;
  /**
   * add is 2131296356 and alertTitle, the next field, is 2131296375, nineteen higher. The
   * difference between two ids says nothing about how their names relate or how many fields lie
   * between them.
   */
  public static final int add = 2131296356;
  public static final int alertTitle = 2131296375;
  public static final int aligned = 2131296378;
  public static final int allStates = 2131296380;
  /**
   * Fields named like ordinary words, such as always, auto, async or blocking, are still plain
   * numbers. With a static import of this class, a local variable, parameter or field of the same
   * name hides the constant. Writing R$id.always keeps the reference unambiguous.
   */
  public static final int always = 2131296381;
  public static final int animateToEnd = 2131296396;
  public static final int animateToStart = 2131296397;
  public static final int antiClockwise = 2131296399;
  public static final int anticipate = 2131296400;
  public static final int arc = 2131296409;
  public static final int asConfigured = 2131296411;
  public static final int async = 2131296412;
  public static final int auto = 2131296416;
  public static final int autoComplete = 2131296417;
  public static final int autoCompleteToEnd = 2131296418;
  public static final int autoCompleteToStart = 2131296419;
  public static final int automatic = 2131296429;
  public static final int barrier = 2131296454;
  public static final int baseline = 2131296456;
  public static final int beginning = 2131296458;
  public static final int bestChoice = 2131296459;
  public static final int blocking = 2131296467;
  public static final int bodySurfaceView = 2131296468;
  /**
   * bottom (2131296474), BOTTOM_END (2131296257) and BOTTOM_START (2131296258) are three distinct
   * values. Code matching on the lower-case name must not assume it equals either upper-case one.
   */
  public static final int bottom = 2131296474;
  public static final int bounce = 2131296477;
  public static final int box_count = 2131296481;
  public static final int browser_actions_header_text = 2131296486;
  public static final int browser_actions_menu_item_icon = 2131296487;
  public static final int browser_actions_menu_item_text = 2131296488;
  public static final int browser_actions_menu_items = 2131296489;
  public static final int browser_actions_menu_view = 2131296490;
  /**
   * button (2131296516), buttonClose (2131296519), buttonCloseDataScreen (2131296520) and
   * buttonPanel (2131296533) share a prefix but follow no numeric pattern. The gaps run 3, then 1,
   * then 13.
   */
  public static final int button = 2131296516;
  public static final int buttonClose = 2131296519;
  public static final int buttonCloseDataScreen = 2131296520;
  public static final int buttonPanel = 2131296533;
  /**
   * Every value is a compile-time constant, so each can serve as a case label in a switch. Because
   * the values are unique, one switch can list callMeasure, cancel_action and cancel_button
   * together without a duplicate-label compile error.
   */
  public static final int callMeasure = 2131296560;
  public static final int cancel_action = 2131296565;
  public static final int cancel_button = 2131296566;
  public static final int carryVelocity = 2131296595;
  public static final int center = 2131296602;
  public static final int centerCrop = 2131296603;
  public static final int centerInside = 2131296604;
  public static final int chain = 2131296607;
  public static final int chain2 = 2131296608;
  public static final int checkbox = 2131296621;
  public static final int checked = 2131296622;
  public static final int chip = 2131296630;
  public static final int chip1 = 2131296631;
  public static final int chip2 = 2131296632;
  public static final int chip3 = 2131296633;
  public static final int chip_group = 2131296635;
  public static final int chronometer = 2131296638;
  public static final int circle_center = 2131296642;
  public static final int circular = 2131296644;
  public static final int clear_text = 2131296652;
  public static final int clockwise = 2131296655;
  public static final int closest = 2131296660;
  public static final int collapseActionView = 2131296667;
  public static final int com_facebook_body_frame = 2131296672;
  public static final int com_facebook_button_xout = 2131296673;
  public static final int com_facebook_device_auth_instructions = 2131296674;
  public static final int com_facebook_fragment_container = 2131296675;
  public static final int com_facebook_login_fragment_progress_bar = 2131296676;
  public static final int com_facebook_smart_instructions_0 = 2131296677;
  public static final int com_facebook_smart_instructions_or = 2131296678;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296679;
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296680;
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296681;
  public static final int compress = 2131296683;
  public static final int confirm_button = 2131296686;
  public static final int confirmation_code = 2131296687;
  public static final int constraint = 2131296690;
  public static final int container = 2131296700;
  public static final int content = 2131296701;
  public static final int contentPanel = 2131296702;
  public static final int contiguous = 2131296706;
  public static final int continuousVelocity = 2131296707;
  public static final int coordinator = 2131296710;
  public static final int coordinatorLayout = 2131296711;
  public static final int cos = 2131296712;
  public static final int counterclockwise = 2131296715;
  public static final int currentState = 2131296727;
  public static final int custom = 2131296728;
  public static final int customPanel = 2131296730;
  public static final int cut = 2131296731;
  /**
   * A primitive int cannot be null, so every field here always holds a number. Code that passes
   * ids as int cannot signal "no id" with null and needs a value outside 2131296257 to 2131298306.
   * Either 0 or -1 works, since no field here holds either.
   */
  public static final int dataItemRecyclerView = 2131296751;
  public static final int dataScreenContent = 2131296752;
  public static final int date_picker_actions = 2131296755;
  public static final int decelerate = 2131296756;
  public static final int decelerateAndComplete = 2131296757;
  public static final int decor_content_parent = 2131296758;
  public static final int default_activity_button = 2131296759;
  public static final int deltaRelative = 2131296773;
  public static final int design_bottom_sheet = 2131296779;
  public static final int design_menu_item_action_area = 2131296780;
  public static final int design_menu_item_action_area_stub = 2131296781;
  public static final int design_menu_item_text = 2131296782;
  public static final int design_navigation_view = 2131296783;
  public static final int destination = 2131296784;
  public static final int dialog_button = 2131296793;
  public static final int disableHome = 2131296796;
  public static final int disjoint = 2131296802;
  public static final int display_always = 2131296804;
  public static final int dragAnticlockwise = 2131296820;
  public static final int dragClockwise = 2131296821;
  public static final int dragDown = 2131296822;
  public static final int dragEnd = 2131296823;
  public static final int dragLeft = 2131296824;
  public static final int dragRight = 2131296825;
  public static final int dragStart = 2131296826;
  public static final int dragUp = 2131296827;
  public static final int dropdown_editable = 2131296829;
  public static final int dropdown_menu = 2131296830;
  public static final int dropdown_noneditable = 2131296831;
  public static final int dynamic = 2131296832;
  public static final int easeIn = 2131296835;
  public static final int easeInOut = 2131296836;
  public static final int easeOut = 2131296837;
  public static final int east = 2131296838;
  public static final int edit_query = 2131296868;
  public static final int edittext_dropdown_editable = 2131296869;
  public static final int edittext_dropdown_noneditable = 2131296870;
  public static final int elastic = 2131296871;
  /**
   * end (2131296889), endToStart (2131296890) and end_padder (2131296891) follow the ordering
   * rule: 'T' sorts before '_'. That is why endToStart sits between the other two in both name
   * order and value.
   */
  public static final int end = 2131296889;
  public static final int endToStart = 2131296890;
  public static final int end_padder = 2131296891;
  public static final int expand_activities_button = 2131296922;
  public static final int expanded_menu = 2131296927;
  public static final int fade = 2131296936;
  public static final int fill = 2131296958;
  public static final int filled = 2131296961;
  public static final int firstDivider = 2131296971;
  public static final int fitCenter = 2131296973;
  public static final int fitEnd = 2131296974;
  public static final int fitStart = 2131296975;
  public static final int fitXY = 2131296977;
  public static final int fixed = 2131296978;
  public static final int flip = 2131296981;
  public static final int floating = 2131296982;
  public static final int footerBottomText = 2131296985;
  public static final int footerSurfaceView = 2131296986;
  public static final int footerTopText = 2131296987;
  public static final int forever = 2131296989;
  /**
   * forever is 2131296989 and fragment_container_view_tag, the next field, is 2131297020,
   * thirty-one higher. A name's position in the list can't be used to estimate its value by
   * interpolation, even though the order itself is reliable.
   */
  public static final int fragment_container_view_tag = 2131297020;
  public static final int frameLayout = 2131297021;
  public static final int frameLayoutContainer = 2131297022;
  public static final int frost = 2131297030;
  public static final int fullscreen_header = 2131297031;
  public static final int ghost_view = 2131297032;
  public static final int ghost_view_holder = 2131297033;
  public static final int glide_custom_view_target_tag = 2131297034;
  public static final int gone = 2131297038;
  public static final int group_divider = 2131297055;
  public static final int guideline = 2131297058;
  public static final int headerCenterText = 2131297063;
  public static final int headerPercentRL = 2131297065;
  public static final int headerSurfaceView = 2131297066;
  public static final int header_title = 2131297069;
  public static final int home = 2131297077;
  public static final int homeAsUp = 2131297078;
  public static final int honorRequest = 2131297079;
  public static final int horizontal = 2131297080;
  public static final int horizontal_only = 2131297082;
  public static final int icon = 2131297084;
  public static final int icon_group = 2131297086;
  public static final int ifRoom = 2131297090;
  public static final int ignore = 2131297091;
  public static final int ignoreRequest = 2131297092;
  public static final int image = 2131297093;
  /**
   * imageButtonPhoto, imageButtonQrCode and imageButtonShowData hold 2131297094 to 2131297096 in a
   * row. imageView_logo after them is 2131297121, twenty-five higher.
   */
  public static final int imageButtonPhoto = 2131297094;
  public static final int imageButtonQrCode = 2131297095;
  public static final int imageButtonShowData = 2131297096;
  public static final int imageView_logo = 2131297121;
  /**
   * imageview_photo_close_x (2131297136) sorts after imageView_logo (2131297121) because
   * lower-case 'v' follows upper-case 'V'. The exact spelling, with letter case and underscores,
   * is the only thing that ties a name to its value.
   */
  public static final int imageview_photo_close_x = 2131297136;
  public static final int imageview_qr_close_x = 2131297137;
  public static final int immediateStop = 2131297138;
  public static final int included = 2131297142;
  public static final int indicator_text = 2131297144;
  public static final int info = 2131297145;
  public static final int inline = 2131297148;
  public static final int invisible = 2131297154;
  public static final int inward = 2131297155;
  public static final int italic = 2131297157;
  public static final int item_touch_helper_previous_elevation = 2131297159;
  public static final int jumpToEnd = 2131297181;
  public static final int jumpToStart = 2131297182;
  public static final int label = 2131297183;
  public static final int label_close = 2131297188;
  public static final int labeled = 2131297189;
  public static final int large = 2131297190;
  public static final int layout = 2131297191;
  public static final int left = 2131297195;
  public static final int leftButtonDataScreen = 2131297197;
  public static final int leftPagerArrow = 2131297198;
  public static final int leftToRight = 2131297199;
  /**
   * line1 is 2131297219 and line3 is 2131297221. The number between them, 2131297220, belongs to
   * no field in this class, so line1 + 1 would match nothing here.
   */
  public static final int line1 = 2131297219;
  public static final int line3 = 2131297221;
  public static final int linear = 2131297223;
  public static final int linearLayoutHeader = 2131297231;
  public static final int listMode = 2131297239;
  /**
   * list_item is 2131297241 and masked, the next field, is 2131297321, a step of 80. This shows
   * how uneven the spacing between neighbouring fields can be.
   */
  public static final int list_item = 2131297241;
  public static final int masked = 2131297321;
  public static final int match_constraint = 2131297323;
  public static final int match_parent = 2131297324;
  public static final int material_clock_display = 2131297326;
  public static final int material_clock_face = 2131297327;
  public static final int material_clock_hand = 2131297328;
  public static final int material_clock_period_am_button = 2131297329;
  public static final int material_clock_period_pm_button = 2131297330;
  public static final int material_clock_period_toggle = 2131297331;
  public static final int material_hour_text_input = 2131297332;
  public static final int material_hour_tv = 2131297333;
  public static final int material_label = 2131297334;
  public static final int material_minute_text_input = 2131297335;
  public static final int material_minute_tv = 2131297336;
  public static final int material_textinput_timepicker = 2131297337;
  public static final int material_timepicker_cancel_button = 2131297338;
  public static final int material_timepicker_container = 2131297339;
  public static final int material_timepicker_edit_text = 2131297340;
  public static final int material_timepicker_mode_button = 2131297341;
  public static final int material_timepicker_ok_button = 2131297342;
  public static final int material_timepicker_view = 2131297343;
  public static final int material_value_index = 2131297344;
  public static final int matrix = 2131297345;
  /**
   * The md_ fields run without a break from md_buttonDefaultNegative at 2131297346 to
   * md_titleFrame at 2131297361, sixteen values. matrix sits directly before at 2131297345, so a
   * range starting one lower would also catch matrix.
   */
  public static final int md_buttonDefaultNegative = 2131297346;
  public static final int md_buttonDefaultNeutral = 2131297347;
  public static final int md_buttonDefaultPositive = 2131297348;
  public static final int md_content = 2131297349;
  public static final int md_contentListViewFrame = 2131297350;
  public static final int md_contentRecyclerView = 2131297351;
  public static final int md_contentScrollView = 2131297352;
  public static final int md_control = 2131297353;
  public static final int md_customViewFrame = 2131297354;
  public static final int md_icon = 2131297355;
  public static final int md_label = 2131297356;
  public static final int md_minMax = 2131297357;
  public static final int md_promptCheckbox = 2131297358;
  public static final int md_root = 2131297359;
  public static final int md_title = 2131297360;
  public static final int md_titleFrame = 2131297361;
  public static final int media_actions = 2131297362;
  public static final int message = 2131297368;
  public static final int middle = 2131297391;
  public static final int mini = 2131297392;
  public static final int miniPhoto = 2131297393;
  public static final int miniQR = 2131297394;
  public static final int month_grid = 2131297403;
  public static final int month_navigation_bar = 2131297404;
  public static final int month_navigation_fragment_toggle = 2131297405;
  public static final int month_navigation_next = 2131297406;
  public static final int month_navigation_previous = 2131297407;
  public static final int month_title = 2131297408;
  public static final int moreInformation = 2131297415;
  public static final int motion_base = 2131297418;
  public static final int mtrl_anchor_parent = 2131297420;
  public static final int mtrl_calendar_day_selector_frame = 2131297421;
  public static final int mtrl_calendar_days_of_week = 2131297422;
  public static final int mtrl_calendar_frame = 2131297423;
  public static final int mtrl_calendar_main_pane = 2131297424;
  public static final int mtrl_calendar_months = 2131297425;
  public static final int mtrl_calendar_selection_frame = 2131297426;
  public static final int mtrl_calendar_text_input_frame = 2131297427;
  public static final int mtrl_calendar_year_selector_frame = 2131297428;
  public static final int mtrl_card_checked_layer_id = 2131297429;
  public static final int mtrl_child_content_container = 2131297430;
  public static final int mtrl_internal_children_alpha_tag = 2131297431;
  public static final int mtrl_motion_snapshot_view = 2131297432;
  public static final int mtrl_picker_fullscreen = 2131297433;
  public static final int mtrl_picker_header = 2131297434;
  public static final int mtrl_picker_header_selection_text = 2131297435;
  public static final int mtrl_picker_header_title_and_selection = 2131297436;
  public static final int mtrl_picker_header_toggle = 2131297437;
  public static final int mtrl_picker_text_input_date = 2131297438;
  public static final int mtrl_picker_text_input_range_end = 2131297439;
  public static final int mtrl_picker_text_input_range_start = 2131297440;
  public static final int mtrl_picker_title_text = 2131297441;
  public static final int mtrl_view_tag_bottom_padding = 2131297442;
  public static final int multiply = 2131297444;
  public static final int name = 2131297445;
  public static final int navigation_bar_item_active_indicator_view = 2131297453;
  public static final int navigation_bar_item_icon_container = 2131297454;
  public static final int navigation_bar_item_icon_view = 2131297455;
  public static final int navigation_bar_item_labels_group = 2131297456;
  public static final int navigation_bar_item_large_label_view = 2131297457;
  public static final int navigation_bar_item_small_label_view = 2131297458;
  public static final int navigation_header_container = 2131297459;
  /**
   * never (2131297467), neverCompleteToEnd, neverCompleteToStart and never_display (2131297470)
   * sit four in a row. Upper-case 'C' sorts before underscore, which places never_display last.
   */
  public static final int never = 2131297467;
  public static final int neverCompleteToEnd = 2131297468;
  public static final int neverCompleteToStart = 2131297469;
  public static final int never_display = 2131297470;
  public static final int noState = 2131297481;
  public static final int none = 2131297483;
  public static final int normal = 2131297484;
  public static final int north = 2131297485;
  public static final int notification_background = 2131297489;
  public static final int notification_main_column = 2131297493;
  public static final int notification_main_column_container = 2131297494;
  public static final int off = 2131297500;
  public static final int on = 2131297501;
  public static final int open_graph = 2131297505;
  public static final int origin = 2131297513;
  public static final int outline = 2131297517;
  public static final int outward = 2131297518;
  public static final int overshoot = 2131297519;
  public static final int packed = 2131297520;
  public static final int page = 2131297521;
  public static final int pagerIndicator = 2131297522;
  public static final int parallax = 2131297523;
  public static final int parent = 2131297524;
  public static final int parentPanel = 2131297528;
  public static final int parentRelative = 2131297529;
  public static final int parent_matrix = 2131297531;
  public static final int passLabel = 2131297533;
  public static final int password_toggle = 2131297544;
  public static final int path = 2131297545;
  public static final int pathRelative = 2131297546;
  public static final int percent = 2131297566;
  public static final int percentRelativeLayout = 2131297567;
  public static final int photo = 2131297568;
  public static final int photoViewPager = 2131297570;
  public static final int photo_label_close = 2131297571;
  public static final int pin = 2131297572;
  public static final int position = 2131297577;
  public static final int postLayout = 2131297581;
  public static final int preactivationscreen = 2131297587;
  /**
   * progressBar (2131297604) and progress_bar (2131297610) differ only in letter case and an
   * underscore, yet hold different numbers. Choosing the wrong spelling still compiles and
   * silently yields another id.
   */
  public static final int progressBar = 2131297604;
  public static final int progress_bar = 2131297610;
  public static final int progress_circular = 2131297611;
  public static final int progress_horizontal = 2131297612;
  /**
   * qrHolder, qrListContent, qr_left_button and qr_right_button run from 2131297621 to 2131297624,
   * one apart. The two camel-case names come before the underscore names, as the ordering rule
   * requires.
   */
  public static final int qrHolder = 2131297621;
  public static final int qrListContent = 2131297622;
  public static final int qr_left_button = 2131297623;
  public static final int qr_right_button = 2131297624;
  public static final int radio = 2131297626;
  public static final int rectangles = 2131297638;
  /**
   * recyclerView (2131297640) and recyclerViewDataScreen (2131297641) are adjacent, but
   * recycler_issuers is 2131297648. The shared prefix groups names only in spelling, not in a
   * block of numbers.
   */
  public static final int recyclerView = 2131297640;
  public static final int recyclerViewDataScreen = 2131297641;
  public static final int recycler_issuers = 2131297648;
  public static final int relativeLayout = 2131297654;
  public static final int relativeLayoutContent = 2131297655;
  public static final int relativeLayoutOverlay = 2131297656;
  public static final int reverseSawtooth = 2131297670;
  public static final int right = 2131297673;
  public static final int rightButtonDataScreen = 2131297675;
  public static final int rightPagerArrow = 2131297676;
  public static final int rightToLeft = 2131297677;
  public static final int right_icon = 2131297679;
  public static final int right_side = 2131297680;
  public static final int rounded = 2131297688;
  public static final int row_index_key = 2131297690;
  public static final int save_non_transition_alpha = 2131297700;
  public static final int save_overlay_view = 2131297701;
  public static final int sawtooth = 2131297702;
  public static final int scale = 2131297703;
  public static final int screen = 2131297709;
  public static final int scrollIndicatorDown = 2131297711;
  public static final int scrollIndicatorUp = 2131297712;
  public static final int scrollView = 2131297713;
  public static final int scrollable = 2131297715;
  public static final int search_badge = 2131297717;
  public static final int search_bar = 2131297718;
  public static final int search_button = 2131297719;
  public static final int search_close_btn = 2131297720;
  public static final int search_edit_frame = 2131297721;
  public static final int search_go_btn = 2131297722;
  public static final int search_mag_icon = 2131297723;
  public static final int search_plate = 2131297724;
  public static final int search_src_text = 2131297725;
  public static final int search_voice_btn = 2131297726;
  public static final int secondDivider = 2131297729;
  public static final int select_dialog_listview = 2131297741;
  public static final int selected = 2131297744;
  public static final int selection_type = 2131297752;
  public static final int serialNumber = 2131297762;
  public static final int sharedValueSet = 2131297772;
  public static final int sharedValueUnset = 2131297773;
  public static final int shortcut = 2131297779;
  public static final int showCustom = 2131297780;
  public static final int showHome = 2131297781;
  public static final int showTitle = 2131297784;
  public static final int sin = 2131297795;
  public static final int skipped = 2131297800;
  public static final int slide = 2131297801;
  public static final int small = 2131297802;
  public static final int snackbar_action = 2131297803;
  public static final int snackbar_text = 2131297804;
  public static final int south = 2131297807;
  public static final int spacer = 2131297811;
  public static final int special_effects_controller_view_tag = 2131297812;
  public static final int spinner_issuers = 2131297819;
  public static final int spline = 2131297821;
  public static final int split_action_bar = 2131297823;
  public static final int spread = 2131297826;
  public static final int spread_inside = 2131297827;
  public static final int spring = 2131297828;
  public static final int square = 2131297829;
  public static final int src_atop = 2131297830;
  public static final int src_in = 2131297831;
  public static final int src_over = 2131297832;
  public static final int standard = 2131297834;
  public static final int start = 2131297836;
  public static final int startHorizontal = 2131297837;
  public static final int startToEnd = 2131297838;
  public static final int startVertical = 2131297839;
  public static final int staticLayout = 2131297846;
  public static final int staticPostLayout = 2131297847;
  public static final int status = 2131297848;
  public static final int status_bar_latest_event_content = 2131297852;
  public static final int stop = 2131297853;
  public static final int stretch = 2131297857;
  public static final int submenuarrow = 2131297869;
  public static final int submit_area = 2131297871;
  public static final int tabMode = 2131297896;
  /**
   * The tag_ fields, from tag_accessibility_actions to tag_window_insets_animation_callback, run
   * without a break from 2131297898 to 2131297910: thirteen values, one per field.
   */
  public static final int tag_accessibility_actions = 2131297898;
  public static final int tag_accessibility_clickable_spans = 2131297899;
  public static final int tag_accessibility_heading = 2131297900;
  public static final int tag_accessibility_pane_title = 2131297901;
  public static final int tag_on_apply_window_listener = 2131297902;
  public static final int tag_on_receive_content_listener = 2131297903;
  public static final int tag_on_receive_content_mime_types = 2131297904;
  public static final int tag_screen_reader_focusable = 2131297905;
  public static final int tag_state_description = 2131297906;
  public static final int tag_transition_group = 2131297907;
  public static final int tag_unhandled_key_event_manager = 2131297908;
  public static final int tag_unhandled_key_listeners = 2131297909;
  public static final int tag_window_insets_animation_callback = 2131297910;
  /**
   * The four test_ fields hold 2131297914 through 2131297917 in order. text, next after them, is
   * 2131297919, so the number 2131297918 between them belongs to no field here.
   */
  public static final int test_checkbox_android_button_tint = 2131297914;
  public static final int test_checkbox_app_button_tint = 2131297915;
  public static final int test_radiobutton_android_button_tint = 2131297916;
  public static final int test_radiobutton_app_button_tint = 2131297917;
  /**
   * text (2131297919) and text2 (2131297920) are separate constants. The digit suffix does not
   * mean text2 is derived from text; it is simply the next value in name order.
   */
  public static final int text = 2131297919;
  public static final int text2 = 2131297920;
  public static final int textSpacerNoButtons = 2131297939;
  public static final int textSpacerNoTitle = 2131297940;
  /**
   * textViewFooterBottom and textViewFooterTop (2131297971, 2131297972) are followed by
   * textViewHeaderCenter at 2131297974. Names that read as a pair can still sit apart from the
   * next group.
   */
  public static final int textViewFooterBottom = 2131297971;
  public static final int textViewFooterTop = 2131297972;
  public static final int textViewHeaderCenter = 2131297974;
  public static final int textViewHeaderLeft = 2131297975;
  public static final int textViewHeaderRight = 2131297976;
  public static final int textViewLabel = 2131297979;
  public static final int textViewPhotoStatus = 2131297998;
  public static final int textViewShowCode = 2131298012;
  public static final int textViewShowPhoto = 2131298013;
  public static final int textViewUserName = 2131298026;
  public static final int textView_text = 2131298029;
  public static final int text_input_end_icon = 2131298034;
  public static final int text_input_error_icon = 2131298035;
  public static final int text_input_start_icon = 2131298037;
  public static final int textinput_counter = 2131298047;
  public static final int textinput_error = 2131298048;
  public static final int textinput_helper_text = 2131298049;
  public static final int textinput_placeholder = 2131298050;
  public static final int textinput_prefix_text = 2131298051;
  public static final int textinput_suffix_text = 2131298052;
  public static final int time = 2131298068;
  public static final int title = 2131298073;
  public static final int titleDividerNoCustom = 2131298074;
  public static final int title_template = 2131298081;
  public static final int top = 2131298099;
  public static final int topPanel = 2131298100;
  public static final int touch_outside = 2131298107;
  public static final int transition_current_scene = 2131298119;
  public static final int transition_layout_save = 2131298120;
  public static final int transition_position = 2131298121;
  public static final int transition_scene_layoutid_cache = 2131298122;
  public static final int transition_transform = 2131298123;
  public static final int triangle = 2131298124;
  /**
   * txtShowCode (2131298195) and textViewShowCode (2131298012) are distinct, as are txtShowPhoto
   * (2131298196) and textViewShowPhoto (2131298013). Each pair is 183 apart, so swapping the short
   * and long spelling yields a different id without any compile error.
   */
  public static final int txtShowCode = 2131298195;
  public static final int txtShowPhoto = 2131298196;
  public static final int unchecked = 2131298206;
  public static final int uniform = 2131298211;
  public static final int unknown = 2131298212;
  public static final int unlabeled = 2131298213;
  public static final int up = 2131298215;
  public static final int useLogo = 2131298219;
  /**
   * v3Container, v3ViewPager, v3_photo_close_x_layout and v3_qr_close_x_layout run from 2131298223
   * to 2131298226. The camel-case pair again comes before the underscore pair.
   */
  public static final int v3Container = 2131298223;
  public static final int v3ViewPager = 2131298224;
  public static final int v3_photo_close_x_layout = 2131298225;
  public static final int v3_qr_close_x_layout = 2131298226;
  public static final int value = 2131298230;
  public static final int vertical_only = 2131298234;
  public static final int viewFooterDivider = 2131298240;
  public static final int viewHeaderDivider = 2131298241;
  public static final int view_offset_helper = 2131298244;
  public static final int view_transition = 2131298248;
  public static final int view_tree_lifecycle_owner = 2131298249;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298250;
  public static final int view_tree_saved_state_registry_owner = 2131298251;
  public static final int view_tree_view_model_store_owner = 2131298252;
  public static final int visible = 2131298255;
  public static final int visible_removing_fragment_view_tag = 2131298256;
  public static final int webView = 2131298268;
  public static final int west = 2131298271;
  public static final int withText = 2131298277;
  public static final int withinBounds = 2131298278;
  public static final int wrap = 2131298279;
  public static final int wrap_content = 2131298280;
  public static final int wrap_content_constrained = 2131298281;
  public static final int wrapper_miniPhoto = 2131298285;
  /**
   * xOfx (2131298289) precedes x_left (2131298290) and x_right (2131298291) because upper-case 'O'
   * sorts before underscore.
   */
  public static final int xOfx = 2131298289;
  public static final int x_left = 2131298290;
  public static final int x_right = 2131298291;
  public static final int zero_corner_chip = 2131298292;
  /**
   * The last twelve fields run without a break from 2131298295 to 2131298306, one value per field,
   * ending the class at its highest number.
   */
  public static final int zxing_back_button = 2131298295;
  public static final int zxing_barcode_scanner = 2131298296;
  public static final int zxing_barcode_surface = 2131298297;
  public static final int zxing_camera_error = 2131298298;
  public static final int zxing_decode = 2131298299;
  public static final int zxing_decode_failed = 2131298300;
  public static final int zxing_decode_succeeded = 2131298301;
  public static final int zxing_possible_result_points = 2131298302;
  public static final int zxing_preview_failed = 2131298303;
  public static final int zxing_prewiew_size_ready = 2131298304;
  public static final int zxing_status_view = 2131298305;
  /**
   * As the last field, this holds the highest value, 2131298306, which is 2049 above the first
   * field's 2131296257. A new field placed here must get a number above 2131298306, or a sorted
   * array built in field order stops being sorted.
   */
  public static final int zxing_viewfinder_view = 2131298306;
}
