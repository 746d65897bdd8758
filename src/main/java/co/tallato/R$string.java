/*
 * Declares integer identifiers for string entries as public static final int fields, in a class
 * that cannot be instantiated or subclassed and holds no mutable state. The first run of fields
 * uses hexadecimal literals with a trailing tag comment and spans 0x7f110000 to 0x7f110182. The
 * second run comes after the constructor, uses decimal literals and spans 2131824583 to
 * 2131824934, which is 0x7f110fc7 to 0x7f111126. Within each run the values rise by one from field
 * to field, following the character-code order of the names, with one out-of-place hex value noted
 * at its field. Every initializer is a literal, so each field is a compile-time constant that Java
 * copies into any class using it, and such classes must be recompiled after a value here changes.
 */
package co.tallato;

/**
 * The class is final and has only a private constructor, so it can be used only through its static
 * fields. A dollar sign is a legal identifier character, but javac also gives the binary name
 * R$string to a member class string nested in a class R of the same package. Such a member class
 * and this top-level class would therefore clash in one compilation.
 */
public final class R$string {

    /**
     * 0x7f110000 is 2131820544. In the hex run, from here through cloud_not_generate_qr_code, a
     * field's value is this base plus its zero-based position among the fields. For example,
     * abc_action_bar_home_description is at position 10 and holds 0x7f11000a = 2131820554. The
     * high bit is clear, so the int is positive and ordinary signed comparisons order these values
     * correctly.
     */
    public static final int APP_NAME=0x7f110000; // string: APP_NAME

    /**
     * Values follow the character codes of the names, so capitals come first: 'A' (0x41), 'C'
     * (0x43) and 'V' (0x56) are all below 'a' (0x61). That is why the ten uppercase-led names take
     * 0x7f110000 to 0x7f110009 and the first abc_ name gets 0x7f11000a.
     */
    public static final int CALL_MESSAGE_SERVER=0x7f110001; // string: CALL_MESSAGE_SERVER

    /**
     * The capital-V V3_ names share no field with the lowercase v3_ names in the decimal run, such
     * as v3_accessibility_voonly at 2131824835, because Java treats the two spellings as unrelated
     * identifiers. Within this group 'color' sorts before 'indicator', so the countdown text entry
     * is last, at 0x7f110009.
     */
    public static final int V3_color_changed_to_primary_bottom_voonly=0x7f110002; // string: V3_color_changed_to_primary_bottom_voonly

    /**
     * 'primary' sorts before 'secondary' and 'bottom' before 'center'. That gives primary_bottom
     * 0x7f110002, primary_center 0x7f110003, secondary_bottom 0x7f110004 and secondary_center
     * 0x7f110005.
     */
    public static final int V3_color_changed_to_primary_center_voonly=0x7f110003; // string: V3_color_changed_to_primary_center_voonly

    public static final int V3_color_changed_to_secondary_bottom_voonly=0x7f110004; // string: V3_color_changed_to_secondary_bottom_voonly

    public static final int V3_color_changed_to_secondary_center_voonly=0x7f110005; // string: V3_color_changed_to_secondary_center_voonly

    public static final int V3_color_double_tap_to_change_color_voonly=0x7f110006; // string: V3_color_double_tap_to_change_color_voonly

    public static final int V3_color_double_tap_to_change_toggle_color_voonly=0x7f110007; // string: V3_color_double_tap_to_change_toggle_color_voonly

    /**
     * A _fare name sits directly after its shorter twin when nothing else sorts between them: the
     * toggle_color_voonly entry is 0x7f110007 and this one is 0x7f110008. The two are independent
     * constants and nothing here derives one from the other, so code must refer to each by name.
     */
    public static final int V3_color_double_tap_to_change_toggle_color_voonly_fare=0x7f110008; // string: V3_color_double_tap_to_change_toggle_color_voonly_fare

    public static final int V3_indicator_countdown_text=0x7f110009; // string: V3_indicator_countdown_text

    /**
     * 'abc' precedes 'abo' and 'acc' because 'c' (0x63) is below 'o' (0x6f) and the third letters
     * decide. The abc_ group therefore runs from 0x7f11000a (2131820554) to 0x7f110024
     * (2131820580), 27 consecutive values.
     */
    public static final int abc_action_bar_home_description=0x7f11000a; // string: abc_action_bar_home_description

    public static final int abc_action_bar_up_description=0x7f11000b; // string: abc_action_bar_up_description

    public static final int abc_action_menu_overflow_description=0x7f11000c; // string: abc_action_menu_overflow_description

    public static final int abc_action_mode_done=0x7f11000d; // string: abc_action_mode_done

    public static final int abc_activity_chooser_view_see_all=0x7f11000e; // string: abc_activity_chooser_view_see_all

    public static final int abc_activitychooserview_choose_application=0x7f11000f; // string: abc_activitychooserview_choose_application

    /**
     * off precedes on because 'f' (0x66) is below 'n' (0x6e), so the off entry is 0x7f110010 and
     * the on entry 0x7f110011. Their being one apart comes only from the spelling; no relation
     * between them is declared.
     */
    public static final int abc_capital_off=0x7f110010; // string: abc_capital_off

    public static final int abc_capital_on=0x7f110011; // string: abc_capital_on

    /**
     * The nine abc_menu_*_shortcut_label fields take 0x7f110012 through 0x7f11001a in the order
     * alt, ctrl, delete, enter, function, meta, shift, space, sym. abc_prepend_shortcut_label
     * follows at 0x7f11001b because 'p' comes after 'm'.
     */
    public static final int abc_menu_alt_shortcut_label=0x7f110012; // string: abc_menu_alt_shortcut_label

    public static final int abc_menu_ctrl_shortcut_label=0x7f110013; // string: abc_menu_ctrl_shortcut_label

    public static final int abc_menu_delete_shortcut_label=0x7f110014; // string: abc_menu_delete_shortcut_label

    public static final int abc_menu_enter_shortcut_label=0x7f110015; // string: abc_menu_enter_shortcut_label

    public static final int abc_menu_function_shortcut_label=0x7f110016; // string: abc_menu_function_shortcut_label

    public static final int abc_menu_meta_shortcut_label=0x7f110017; // string: abc_menu_meta_shortcut_label

    public static final int abc_menu_shift_shortcut_label=0x7f110018; // string: abc_menu_shift_shortcut_label

    public static final int abc_menu_space_shortcut_label=0x7f110019; // string: abc_menu_space_shortcut_label

    public static final int abc_menu_sym_shortcut_label=0x7f11001a; // string: abc_menu_sym_shortcut_label

    public static final int abc_prepend_shortcut_label=0x7f11001b; // string: abc_prepend_shortcut_label

    public static final int abc_search_hint=0x7f11001c; // string: abc_search_hint

    /**
     * The five searchview description entries are ordered clear, query, search, submit, voice,
     * taking 0x7f11001d to 0x7f110021. 'search' precedes 'submit' because 'e' (0x65) is below 'u'
     * (0x75).
     */
    public static final int abc_searchview_description_clear=0x7f11001d; // string: abc_searchview_description_clear

    public static final int abc_searchview_description_query=0x7f11001e; // string: abc_searchview_description_query

    public static final int abc_searchview_description_search=0x7f11001f; // string: abc_searchview_description_search

    public static final int abc_searchview_description_submit=0x7f110020; // string: abc_searchview_description_submit

    public static final int abc_searchview_description_voice=0x7f110021; // string: abc_searchview_description_voice

    public static final int abc_shareactionprovider_share_with=0x7f110022; // string: abc_shareactionprovider_share_with

    public static final int abc_shareactionprovider_share_with_application=0x7f110023; // string: abc_shareactionprovider_share_with_application

    public static final int abc_toolbar_collapse_description=0x7f110024; // string: abc_toolbar_collapse_description

    /**
     * 'abo' comes after every 'abc_' name, so this field is at position 37 and holds 0x7f110025 =
     * 2131820581, the value just after the abc_ group ends.
     */
    public static final int aboutlibrary_lib_version=0x7f110025; // string: aboutlibrary_lib_version

    /**
     * 'acc_' comes before 'acce' because the underscore (0x5f) is below 'e' (0x65). The seven
     * acc_label_ fields therefore fill 0x7f110026 to 0x7f11002c, and accepted follows at
     * 0x7f11002d.
     */
    public static final int acc_label_card_number=0x7f110026; // string: acc_label_card_number

    public static final int acc_label_card_number_node=0x7f110027; // string: acc_label_card_number_node

    public static final int acc_label_cvc_node=0x7f110028; // string: acc_label_cvc_node

    public static final int acc_label_expiry_date=0x7f110029; // string: acc_label_expiry_date

    public static final int acc_label_expiry_date_node=0x7f11002a; // string: acc_label_expiry_date_node

    public static final int acc_label_zip=0x7f11002b; // string: acc_label_zip

    public static final int acc_label_zip_short=0x7f11002c; // string: acc_label_zip_short

    public static final int accepted=0x7f11002d; // string: accepted

    public static final int account_collision=0x7f11002e; // string: account_collision

    /**
     * description precedes title because 'd' is below 't', giving 0x7f11002f and 0x7f110030 for
     * the two account_info_not_found_ entries.
     */
    public static final int account_info_not_found_description=0x7f11002f; // string: account_info_not_found_description

    public static final int account_info_not_found_title=0x7f110030; // string: account_info_not_found_title

    /**
     * A bare name precedes every longer name it begins, which these comments call the bare-prefix
     * rule. So account_photo (0x7f110031) is ahead of account_photo_accepted (0x7f110032) and the
     * other account_photo_ variants, up to account_photo_required at 0x7f110039.
     */
    public static final int account_photo=0x7f110031; // string: account_photo

    public static final int account_photo_accepted=0x7f110032; // string: account_photo_accepted

    public static final int account_photo_missing=0x7f110033; // string: account_photo_missing

    public static final int account_photo_missing_fare=0x7f110034; // string: account_photo_missing_fare

    public static final int account_photo_missing_text=0x7f110035; // string: account_photo_missing_text

    public static final int account_photo_pending=0x7f110036; // string: account_photo_pending

    public static final int account_photo_rejected=0x7f110037; // string: account_photo_rejected

    public static final int account_photo_rejected_fare=0x7f110038; // string: account_photo_rejected_fare

    public static final int account_photo_required=0x7f110039; // string: account_photo_required

    /**
     * 'accounts' sorts after every 'account_' name because 's' (0x73) is above '_' (0x5f). This
     * mixed-case name therefore lands at 0x7f11003a, twelve values above account_collision at
     * 0x7f11002e, rather than beside it.
     */
    public static final int accountsUrl=0x7f11003a; // string: accountsUrl

    public static final int action_settings=0x7f11003b; // string: action_settings

    public static final int activation_requires_network=0x7f11003c; // string: activation_requires_network

    public static final int activation_requires_network_fare=0x7f11003d; // string: activation_requires_network_fare

    /**
     * 'active_' precedes 'activi' because 'e' (0x65) is below 'i' (0x69). That places
     * active_tickets and its _fare twin at 0x7f11003e and 0x7f11003f, ahead of
     * activity_observer_warn_api_too_low at 0x7f110040.
     */
    public static final int active_tickets=0x7f11003e; // string: active_tickets

    public static final int active_tickets_fare=0x7f11003f; // string: active_tickets_fare

    public static final int activity_observer_warn_api_too_low=0x7f110040; // string: activity_observer_warn_api_too_low

    /**
     * add is 0x7f110041 = 2131820609. The add_card_ names, add_new_payment_method and the add_pass
     * and add_photo entries follow. added comes last at 0x7f11004f because, after the shared
     * 'add', the '_' (0x5f) of the others is below the 'e' (0x65) of added.
     */
    public static final int add=0x7f110041; // string: add

    public static final int add_card_billing_street_address_is_invalid=0x7f110042; // string: add_card_billing_street_address_is_invalid

    public static final int add_card_card_number=0x7f110043; // string: add_card_card_number

    public static final int add_card_card_number_is_invalid=0x7f110044; // string: add_card_card_number_is_invalid

    public static final int add_card_label=0x7f110045; // string: add_card_label

    public static final int add_card_scan_your_card=0x7f110046; // string: add_card_scan_your_card

    public static final int add_card_unsupported_card_type_error=0x7f110047; // string: add_card_unsupported_card_type_error

    public static final int add_card_verification_value=0x7f110048; // string: add_card_verification_value

    public static final int add_card_zip_or_postal_code=0x7f110049; // string: add_card_zip_or_postal_code

    public static final int add_card_zip_or_postal_code_is_invalid=0x7f11004a; // string: add_card_zip_or_postal_code_is_invalid

    public static final int add_new_payment_method=0x7f11004b; // string: add_new_payment_method

    public static final int add_pass=0x7f11004c; // string: add_pass

    public static final int add_pass_fare=0x7f11004d; // string: add_pass_fare

    public static final int add_photo=0x7f11004e; // string: add_photo

    public static final int added=0x7f11004f; // string: added

    /**
     * The address_ fields span 0x7f110050 to 0x7f11008b, sixty values. The first three (city,
     * country, county) come before 'label' because 'c' is below 'l'. address_label_ starts at
     * 0x7f110053 and sorts ahead of address_name_required at 0x7f110082 because 'l' is below 'n'.
     */
    public static final int address_city_required=0x7f110050; // string: address_city_required

    public static final int address_country_invalid=0x7f110051; // string: address_country_invalid

    public static final int address_county_required=0x7f110052; // string: address_county_required

    public static final int address_label_address=0x7f110053; // string: address_label_address

    public static final int address_label_address_line1=0x7f110054; // string: address_label_address_line1

    public static final int address_label_address_line1_optional=0x7f110055; // string: address_label_address_line1_optional

    public static final int address_label_address_line2=0x7f110056; // string: address_label_address_line2

    public static final int address_label_address_line2_optional=0x7f110057; // string: address_label_address_line2_optional

    public static final int address_label_address_optional=0x7f110058; // string: address_label_address_optional

    public static final int address_label_ae_emirate=0x7f110059; // string: address_label_ae_emirate

    /**
     * 'apt' sorts after 'ae' and before 'au' because 'e' (0x65) < 'p' (0x70) < 'u' (0x75). So the
     * entry above holds 0x7f110059, this one 0x7f11005a and the next 0x7f11005b.
     */
    public static final int address_label_apt_optional=0x7f11005a; // string: address_label_apt_optional

    public static final int address_label_au_suburb_or_city=0x7f11005b; // string: address_label_au_suburb_or_city

    public static final int address_label_bb_jm_parish=0x7f11005c; // string: address_label_bb_jm_parish

    public static final int address_label_cedex=0x7f11005d; // string: address_label_cedex

    public static final int address_label_city=0x7f11005e; // string: address_label_city

    public static final int address_label_city_optional=0x7f11005f; // string: address_label_city_optional

    public static final int address_label_country=0x7f110060; // string: address_label_country

    public static final int address_label_county=0x7f110061; // string: address_label_county

    public static final int address_label_county_optional=0x7f110062; // string: address_label_county_optional

    public static final int address_label_department=0x7f110063; // string: address_label_department

    public static final int address_label_district=0x7f110064; // string: address_label_district

    public static final int address_label_hk_area=0x7f110065; // string: address_label_hk_area

    public static final int address_label_ie_eircode=0x7f110066; // string: address_label_ie_eircode

    public static final int address_label_ie_townland=0x7f110067; // string: address_label_ie_townland

    public static final int address_label_in_pin=0x7f110068; // string: address_label_in_pin

    public static final int address_label_island=0x7f110069; // string: address_label_island

    public static final int address_label_jp_prefecture=0x7f11006a; // string: address_label_jp_prefecture

    public static final int address_label_kr_do_si=0x7f11006b; // string: address_label_kr_do_si

    public static final int address_label_name=0x7f11006c; // string: address_label_name

    public static final int address_label_neighborhood=0x7f11006d; // string: address_label_neighborhood

    public static final int address_label_oblast=0x7f11006e; // string: address_label_oblast

    public static final int address_label_phone_number=0x7f11006f; // string: address_label_phone_number

    public static final int address_label_phone_number_optional=0x7f110070; // string: address_label_phone_number_optional

    public static final int address_label_post_town=0x7f110071; // string: address_label_post_town

    public static final int address_label_postal_code=0x7f110072; // string: address_label_postal_code

    public static final int address_label_postal_code_optional=0x7f110073; // string: address_label_postal_code_optional

    public static final int address_label_postcode=0x7f110074; // string: address_label_postcode

    public static final int address_label_postcode_optional=0x7f110075; // string: address_label_postcode_optional

    public static final int address_label_province=0x7f110076; // string: address_label_province

    public static final int address_label_province_optional=0x7f110077; // string: address_label_province_optional

    public static final int address_label_region_generic=0x7f110078; // string: address_label_region_generic

    public static final int address_label_region_generic_optional=0x7f110079; // string: address_label_region_generic_optional

    public static final int address_label_state=0x7f11007a; // string: address_label_state

    public static final int address_label_state_optional=0x7f11007b; // string: address_label_state_optional

    public static final int address_label_suburb=0x7f11007c; // string: address_label_suburb

    public static final int address_label_village_township=0x7f11007d; // string: address_label_village_township

    /**
     * zip_code (0x7f11007e) precedes zip_postal_code (0x7f110080) because 'c' is below 'p'. Each
     * has an _optional twin one value above it.
     */
    public static final int address_label_zip_code=0x7f11007e; // string: address_label_zip_code

    public static final int address_label_zip_code_optional=0x7f11007f; // string: address_label_zip_code_optional

    public static final int address_label_zip_postal_code=0x7f110080; // string: address_label_zip_postal_code

    public static final int address_label_zip_postal_code_optional=0x7f110081; // string: address_label_zip_postal_code_optional

    public static final int address_name_required=0x7f110082; // string: address_name_required

    public static final int address_phone_number_required=0x7f110083; // string: address_phone_number_required

    public static final int address_postal_code_invalid=0x7f110084; // string: address_postal_code_invalid

    public static final int address_postcode_invalid=0x7f110085; // string: address_postcode_invalid

    public static final int address_province_required=0x7f110086; // string: address_province_required

    public static final int address_region_generic_required=0x7f110087; // string: address_region_generic_required

    public static final int address_required=0x7f110088; // string: address_required

    public static final int address_state_required=0x7f110089; // string: address_state_required

    public static final int address_zip_invalid=0x7f11008a; // string: address_zip_invalid

    public static final int address_zip_postal_invalid=0x7f11008b; // string: address_zip_postal_invalid

    /**
     * aid at 0x7f11008c = 2131820684 follows the last address_ value, 0x7f11008b. 'ai' comes after
     * 'ad' because 'i' (0x69) is above 'd' (0x64).
     */
    public static final int aid=0x7f11008c; // string: aid

    public static final int aid_description=0x7f11008d; // string: aid_description

    public static final int androidx_startup=0x7f11008e; // string: androidx_startup

    public static final int api_sync_required=0x7f11008f; // string: api_sync_required

    public static final int api_sync_required_fare=0x7f110090; // string: api_sync_required_fare

    public static final int app_id=0x7f110091; // string: app_id

    /**
     * app_name is 0x7f110092 = 2131820690, while APP_NAME at the top is 0x7f110000. Both spellings
     * compile, so a reference in the wrong case raises no error and silently yields the other
     * entry's number. app_id comes one earlier because 'i' is below 'n'.
     */
    public static final int app_name=0x7f110092; // string: app_name

    public static final int appbar_scrolling_view_behavior=0x7f110093; // string: appbar_scrolling_view_behavior

    public static final int arrives=0x7f110094; // string: arrives

    /**
     * The attach_passes_ group takes 25 values, 0x7f110095 to 0x7f1100ad. Within it dialog_body_1
     * precedes dialog_body_2 because the digit '1' (0x31) is below '2' (0x32), and each has a
     * _fare twin directly after it.
     */
    public static final int attach_passes_attach=0x7f110095; // string: attach_passes_attach

    public static final int attach_passes_dialog_body_1=0x7f110096; // string: attach_passes_dialog_body_1

    public static final int attach_passes_dialog_body_1_fare=0x7f110097; // string: attach_passes_dialog_body_1_fare

    public static final int attach_passes_dialog_body_2=0x7f110098; // string: attach_passes_dialog_body_2

    public static final int attach_passes_dialog_body_2_fare=0x7f110099; // string: attach_passes_dialog_body_2_fare

    public static final int attach_passes_dialog_body_invalid_selection=0x7f11009a; // string: attach_passes_dialog_body_invalid_selection

    public static final int attach_passes_dialog_body_invalid_selection_fare=0x7f11009b; // string: attach_passes_dialog_body_invalid_selection_fare

    public static final int attach_passes_dialog_body_success=0x7f11009c; // string: attach_passes_dialog_body_success

    public static final int attach_passes_dialog_body_success_fare=0x7f11009d; // string: attach_passes_dialog_body_success_fare

    public static final int attach_passes_dialog_error_rider_type_mismatch=0x7f11009e; // string: attach_passes_dialog_error_rider_type_mismatch

    public static final int attach_passes_dialog_error_rider_type_mismatch_fare=0x7f11009f; // string: attach_passes_dialog_error_rider_type_mismatch_fare

    public static final int attach_passes_dialog_title=0x7f1100a0; // string: attach_passes_dialog_title

    public static final int attach_passes_dialog_title_fare=0x7f1100a1; // string: attach_passes_dialog_title_fare

    public static final int attach_passes_dialog_title_invalid_selection=0x7f1100a2; // string: attach_passes_dialog_title_invalid_selection

    public static final int attach_passes_eligible_fare_media_rider_type=0x7f1100a3; // string: attach_passes_eligible_fare_media_rider_type

    public static final int attach_passes_no_passes=0x7f1100a4; // string: attach_passes_no_passes

    public static final int attach_passes_no_passes_fare=0x7f1100a5; // string: attach_passes_no_passes_fare

    public static final int attach_passes_rider_type=0x7f1100a6; // string: attach_passes_rider_type

    public static final int attach_passes_select_ticket_voonly=0x7f1100a7; // string: attach_passes_select_ticket_voonly

    public static final int attach_passes_select_ticket_voonly_fare=0x7f1100a8; // string: attach_passes_select_ticket_voonly_fare

    public static final int attach_passes_tap_to_select_passes=0x7f1100a9; // string: attach_passes_tap_to_select_passes

    public static final int attach_passes_tap_to_select_passes_fare=0x7f1100aa; // string: attach_passes_tap_to_select_passes_fare

    public static final int attach_passes_tap_to_select_virtual_card=0x7f1100ab; // string: attach_passes_tap_to_select_virtual_card

    public static final int attach_passes_unselect_ticket_voonly=0x7f1100ac; // string: attach_passes_unselect_ticket_voonly

    public static final int attach_passes_unselect_ticket_voonly_fare=0x7f1100ad; // string: attach_passes_unselect_ticket_voonly_fare

    /**
     * The forty autoload_ fields run from 0x7f1100ae to 0x7f1100d5. The autoloadvoonly_ names come
     * after all of them, at 0x7f1100d6 to 0x7f1100d8, because the underscore after 'autoload'
     * (0x5f) is below the 'v' (0x76) of autoloadvoonly.
     */
    public static final int autoload_add_payment=0x7f1100ae; // string: autoload_add_payment

    public static final int autoload_add_payment_method_voonly=0x7f1100af; // string: autoload_add_payment_method_voonly

    public static final int autoload_amount=0x7f1100b0; // string: autoload_amount

    public static final int autoload_card_expiry_is=0x7f1100b1; // string: autoload_card_expiry_is

    public static final int autoload_card_last_four=0x7f1100b2; // string: autoload_card_last_four

    public static final int autoload_change_payment_method_voonly=0x7f1100b3; // string: autoload_change_payment_method_voonly

    public static final int autoload_current=0x7f1100b4; // string: autoload_current

    public static final int autoload_delete_autoload=0x7f1100b5; // string: autoload_delete_autoload

    public static final int autoload_delete_autoload_dialog_button_cancel=0x7f1100b6; // string: autoload_delete_autoload_dialog_button_cancel

    public static final int autoload_delete_autoload_dialog_button_delete=0x7f1100b7; // string: autoload_delete_autoload_dialog_button_delete

    public static final int autoload_delete_autoload_dialog_message=0x7f1100b8; // string: autoload_delete_autoload_dialog_message

    public static final int autoload_delete_autoload_dialog_title=0x7f1100b9; // string: autoload_delete_autoload_dialog_title

    public static final int autoload_delete_autoload_success_dialog_body=0x7f1100ba; // string: autoload_delete_autoload_success_dialog_body

    public static final int autoload_done=0x7f1100bb; // string: autoload_done

    public static final int autoload_ending_with_voonly=0x7f1100bc; // string: autoload_ending_with_voonly

    public static final int autoload_error_loading_payments=0x7f1100bd; // string: autoload_error_loading_payments

    public static final int autoload_error_loading_values=0x7f1100be; // string: autoload_error_loading_values

    public static final int autoload_every=0x7f1100bf; // string: autoload_every

    public static final int autoload_exp=0x7f1100c0; // string: autoload_exp

    public static final int autoload_from_upto=0x7f1100c1; // string: autoload_from_upto

    public static final int autoload_google_pay=0x7f1100c2; // string: autoload_google_pay

    public static final int autoload_ideal=0x7f1100c3; // string: autoload_ideal

    public static final int autoload_loading_payment_mehtods=0x7f1100c4; // string: autoload_loading_payment_mehtods

    public static final int autoload_no_card_history=0x7f1100c5; // string: autoload_no_card_history

    public static final int autoload_other=0x7f1100c6; // string: autoload_other

    public static final int autoload_pay_with_near_me=0x7f1100c7; // string: autoload_pay_with_near_me

    public static final int autoload_payment_method=0x7f1100c8; // string: autoload_payment_method

    public static final int autoload_paypal=0x7f1100c9; // string: autoload_paypal

    public static final int autoload_retry=0x7f1100ca; // string: autoload_retry

    public static final int autoload_save_autoload=0x7f1100cb; // string: autoload_save_autoload

    public static final int autoload_success_alert_title=0x7f1100cc; // string: autoload_success_alert_title

    public static final int autoload_title=0x7f1100cd; // string: autoload_title

    public static final int autoload_type_time=0x7f1100ce; // string: autoload_type_time

    public static final int autoload_type_value=0x7f1100cf; // string: autoload_type_value

    public static final int autoload_update=0x7f1100d0; // string: autoload_update

    public static final int autoload_update_below=0x7f1100d1; // string: autoload_update_below

    public static final int autoload_update_calendar=0x7f1100d2; // string: autoload_update_calendar

    public static final int autoload_validation_between=0x7f1100d3; // string: autoload_validation_between

    public static final int autoload_when_balance_below=0x7f1100d4; // string: autoload_when_balance_below

    public static final int autoload_when_balance_reaches=0x7f1100d5; // string: autoload_when_balance_reaches

    public static final int autoloadvoonly_cancel_other_amount=0x7f1100d6; // string: autoloadvoonly_cancel_other_amount

    public static final int autoloadvoonly_delete_autoload=0x7f1100d7; // string: autoloadvoonly_delete_autoload

    public static final int autoloadvoonly_other_amount_button=0x7f1100d8; // string: autoloadvoonly_other_amount_button

    /**
     * 'av' follows 'au' because 'v' (0x76) is above 'u' (0x75). So available_passes_fares_ starts
     * at 0x7f1100d9, right after the last autoloadvoonly_ entry.
     */
    public static final int available_passes_fares_active_until=0x7f1100d9; // string: available_passes_fares_active_until

    public static final int available_passes_fares_active_until_fare=0x7f1100da; // string: available_passes_fares_active_until_fare

    public static final int available_passes_fares_expiration=0x7f1100db; // string: available_passes_fares_expiration

    public static final int available_passes_fares_status=0x7f1100dc; // string: available_passes_fares_status

    public static final int back_to_manage_pin=0x7f1100dd; // string: back_to_manage_pin

    public static final int back_to_use_screen=0x7f1100de; // string: back_to_use_screen

    public static final int bank_account_ending_in=0x7f1100df; // string: bank_account_ending_in

    /**
     * The twelve becs_ fields hold 0x7f1100e0 to 0x7f1100eb. becs_mandate_acceptance precedes the
     * becs_widget_ names because 'm' is below 'w'.
     */
    public static final int becs_mandate_acceptance=0x7f1100e0; // string: becs_mandate_acceptance

    public static final int becs_widget_account_number=0x7f1100e1; // string: becs_widget_account_number

    public static final int becs_widget_account_number_incomplete=0x7f1100e2; // string: becs_widget_account_number_incomplete

    public static final int becs_widget_account_number_required=0x7f1100e3; // string: becs_widget_account_number_required

    public static final int becs_widget_bsb=0x7f1100e4; // string: becs_widget_bsb

    public static final int becs_widget_bsb_incomplete=0x7f1100e5; // string: becs_widget_bsb_incomplete

    public static final int becs_widget_bsb_invalid=0x7f1100e6; // string: becs_widget_bsb_invalid

    public static final int becs_widget_email=0x7f1100e7; // string: becs_widget_email

    public static final int becs_widget_email_invalid=0x7f1100e8; // string: becs_widget_email_invalid

    public static final int becs_widget_email_required=0x7f1100e9; // string: becs_widget_email_required

    public static final int becs_widget_name=0x7f1100ea; // string: becs_widget_name

    public static final int becs_widget_name_required=0x7f1100eb; // string: becs_widget_name_required

    /**
     * billing precedes biometric because 'l' (0x6c) is below 'o' (0x6f). billing_details is
     * 0x7f1100ec and the two biometric_ entries are 0x7f1100ed and 0x7f1100ee.
     */
    public static final int billing_details=0x7f1100ec; // string: billing_details

    public static final int biometric_dialog_confirm_fingerprint=0x7f1100ed; // string: biometric_dialog_confirm_fingerprint

    public static final int biometric_dialog_title=0x7f1100ee; // string: biometric_dialog_title

    public static final int blank_and_required=0x7f1100ef; // string: blank_and_required

    /**
     * bottom_sheet_behavior (0x7f1100f0) precedes bottomsheet_action_expand_halfway (0x7f1100f1)
     * because the underscore (0x5f) is below 's' (0x73).
     */
    public static final int bottom_sheet_behavior=0x7f1100f0; // string: bottom_sheet_behavior

    public static final int bottomsheet_action_expand_halfway=0x7f1100f1; // string: bottomsheet_action_expand_halfway

    public static final int button_separator_or_small=0x7f1100f2; // string: button_separator_or_small

    /**
     * The sixty buy_tickets_ fields span 0x7f1100f3 to 0x7f11012e. Each _fare variant sits
     * directly after its base name, for example apply_filters_message at 0x7f1100f8 and its twin
     * at 0x7f1100f9.
     */
    public static final int buy_tickets_add_button_increase_quantity_by_one_vo_only=0x7f1100f3; // string: buy_tickets_add_button_increase_quantity_by_one_vo_only

    public static final int buy_tickets_add_button_increase_quantity_vo_only=0x7f1100f4; // string: buy_tickets_add_button_increase_quantity_vo_only

    public static final int buy_tickets_add_cd_voonly=0x7f1100f5; // string: buy_tickets_add_cd_voonly

    public static final int buy_tickets_add_to_cart=0x7f1100f6; // string: buy_tickets_add_to_cart

    public static final int buy_tickets_add_to_cart_button_tap_vo=0x7f1100f7; // string: buy_tickets_add_to_cart_button_tap_vo

    public static final int buy_tickets_apply_filters_message=0x7f1100f8; // string: buy_tickets_apply_filters_message

    public static final int buy_tickets_apply_filters_message_fare=0x7f1100f9; // string: buy_tickets_apply_filters_message_fare

    public static final int buy_tickets_button_name=0x7f1100fa; // string: buy_tickets_button_name

    public static final int buy_tickets_button_name_fare=0x7f1100fb; // string: buy_tickets_button_name_fare

    public static final int buy_tickets_buy_button_tap_vo=0x7f1100fc; // string: buy_tickets_buy_button_tap_vo

    public static final int buy_tickets_category_voonly=0x7f1100fd; // string: buy_tickets_category_voonly

    public static final int buy_tickets_change_the_category_voonly=0x7f1100fe; // string: buy_tickets_change_the_category_voonly

    /**
     * buy_tickets_clear_voonly holds 0x7f1100ff = 2131820799 and the next field holds 0x7f110100 =
     * 2131820800. Adding one carries into the third hex digit from the right, while the 0x7f11
     * high half stays unchanged.
     */
    public static final int buy_tickets_clear_voonly=0x7f1100ff; // string: buy_tickets_clear_voonly

    public static final int buy_tickets_close_description_vo_only=0x7f110100; // string: buy_tickets_close_description_vo_only

    public static final int buy_tickets_delete=0x7f110101; // string: buy_tickets_delete

    public static final int buy_tickets_fares_expiration=0x7f110102; // string: buy_tickets_fares_expiration

    public static final int buy_tickets_from_cart_voonly=0x7f110103; // string: buy_tickets_from_cart_voonly

    public static final int buy_tickets_license_no_invalid_message=0x7f110104; // string: buy_tickets_license_no_invalid_message

    public static final int buy_tickets_license_plate_number=0x7f110105; // string: buy_tickets_license_plate_number

    public static final int buy_tickets_logo_voonly=0x7f110106; // string: buy_tickets_logo_voonly

    public static final int buy_tickets_no_available_products=0x7f110107; // string: buy_tickets_no_available_products

    public static final int buy_tickets_no_available_products_fare=0x7f110108; // string: buy_tickets_no_available_products_fare

    public static final int buy_tickets_no_available_products_message=0x7f110109; // string: buy_tickets_no_available_products_message

    public static final int buy_tickets_no_available_products_message_fare=0x7f11010a; // string: buy_tickets_no_available_products_message_fare

    public static final int buy_tickets_no_available_products_voonly=0x7f11010b; // string: buy_tickets_no_available_products_voonly

    public static final int buy_tickets_no_available_products_voonly_fare=0x7f11010c; // string: buy_tickets_no_available_products_voonly_fare

    public static final int buy_tickets_number_of_products_selected_vo_only=0x7f11010d; // string: buy_tickets_number_of_products_selected_vo_only

    public static final int buy_tickets_number_of_products_selected_vo_only_fare=0x7f11010e; // string: buy_tickets_number_of_products_selected_vo_only_fare

    public static final int buy_tickets_open_description_vo_only=0x7f11010f; // string: buy_tickets_open_description_vo_only

    public static final int buy_tickets_origin_to_destination_voonly=0x7f110110; // string: buy_tickets_origin_to_destination_voonly

    public static final int buy_tickets_parking_product=0x7f110111; // string: buy_tickets_parking_product

    public static final int buy_tickets_pass_auto_renewals_disabled=0x7f110112; // string: buy_tickets_pass_auto_renewals_disabled

    public static final int buy_tickets_pass_auto_renewals_enabled=0x7f110113; // string: buy_tickets_pass_auto_renewals_enabled

    public static final int buy_tickets_popup_order_limit_reached=0x7f110114; // string: buy_tickets_popup_order_limit_reached

    public static final int buy_tickets_popup_order_limit_reached_msg=0x7f110115; // string: buy_tickets_popup_order_limit_reached_msg

    public static final int buy_tickets_popup_order_limit_reached_msg_fare=0x7f110116; // string: buy_tickets_popup_order_limit_reached_msg_fare

    public static final int buy_tickets_popup_product_alert_title=0x7f110117; // string: buy_tickets_popup_product_alert_title

    public static final int buy_tickets_popup_start_new_order_title=0x7f110118; // string: buy_tickets_popup_start_new_order_title

    public static final int buy_tickets_popup_subscribe_button=0x7f110119; // string: buy_tickets_popup_subscribe_button

    public static final int buy_tickets_popup_subscribe_content=0x7f11011a; // string: buy_tickets_popup_subscribe_content

    public static final int buy_tickets_popup_subscribe_content_fare=0x7f11011b; // string: buy_tickets_popup_subscribe_content_fare

    public static final int buy_tickets_popup_subscribe_onetime_button=0x7f11011c; // string: buy_tickets_popup_subscribe_onetime_button

    public static final int buy_tickets_popup_subscribe_title=0x7f11011d; // string: buy_tickets_popup_subscribe_title

    public static final int buy_tickets_qty=0x7f11011e; // string: buy_tickets_qty

    public static final int buy_tickets_quantity_increased_vo_only=0x7f11011f; // string: buy_tickets_quantity_increased_vo_only

    public static final int buy_tickets_quantity_is_voonly=0x7f110120; // string: buy_tickets_quantity_is_voonly

    public static final int buy_tickets_quantity_reduced_vo_only=0x7f110121; // string: buy_tickets_quantity_reduced_vo_only

    public static final int buy_tickets_remove_button_reduce_quantity_by_one_vo_only=0x7f110122; // string: buy_tickets_remove_button_reduce_quantity_by_one_vo_only

    public static final int buy_tickets_remove_button_reduce_quantity_vo_only=0x7f110123; // string: buy_tickets_remove_button_reduce_quantity_vo_only

    public static final int buy_tickets_remove_cd_voonly=0x7f110124; // string: buy_tickets_remove_cd_voonly

    public static final int buy_tickets_search_again=0x7f110125; // string: buy_tickets_search_again

    public static final int buy_tickets_spot_no_invalid_message=0x7f110126; // string: buy_tickets_spot_no_invalid_message

    public static final int buy_tickets_spot_number=0x7f110127; // string: buy_tickets_spot_number

    public static final int buy_tickets_start_new_order_different_org=0x7f110128; // string: buy_tickets_start_new_order_different_org

    public static final int buy_tickets_start_new_order_generic_message=0x7f110129; // string: buy_tickets_start_new_order_generic_message

    public static final int buy_tickets_start_new_order_message_1=0x7f11012a; // string: buy_tickets_start_new_order_message_1

    public static final int buy_tickets_start_new_order_message_1_fare=0x7f11012b; // string: buy_tickets_start_new_order_message_1_fare

    public static final int buy_tickets_start_new_order_message_2=0x7f11012c; // string: buy_tickets_start_new_order_message_2

    public static final int buy_tickets_tap_for_more_info=0x7f11012d; // string: buy_tickets_tap_for_more_info

    public static final int buy_tickets_to_cart_voonly=0x7f11012e; // string: buy_tickets_to_cart_voonly

    /**
     * call_911 (0x7f11012f) precedes camera_permission_not_granted (0x7f110130) because 'l' is
     * below 'm' in the third letter.
     */
    public static final int call_911=0x7f11012f; // string: call_911

    public static final int camera_permission_not_granted=0x7f110130; // string: camera_permission_not_granted

    public static final int cancel=0x7f110131; // string: cancel

    public static final int captcha_error_user_cancel_message=0x7f110132; // string: captcha_error_user_cancel_message

    public static final int card_content_descriptor=0x7f110133; // string: card_content_descriptor

    public static final int card_cvv_required=0x7f110134; // string: card_cvv_required

    public static final int card_ending_in=0x7f110135; // string: card_ending_in

    public static final int card_history_location_card_history=0x7f110136; // string: card_history_location_card_history

    public static final int card_history_title=0x7f110137; // string: card_history_title

    public static final int card_history_transaction_description=0x7f110138; // string: card_history_transaction_description

    public static final int card_number_hint=0x7f110139; // string: card_number_hint

    public static final int change=0x7f11013a; // string: change

    /**
     * Mixed case changes the order: 'P' (0x50) is below 'f' (0x66). So
     * change_password_Popup_con_error_body takes 0x7f11013b, ahead of change_password_failed at
     * 0x7f11013c, while the lowercase change_password_popup_ names come after failed, from
     * 0x7f11013d.
     */
    public static final int change_password_Popup_con_error_body=0x7f11013b; // string: change_password_Popup_con_error_body

    public static final int change_password_failed=0x7f11013c; // string: change_password_failed

    /**
     * conErrorTitle precedes could_not_reset because 'n' (0x6e) is below 'u' (0x75), giving
     * 0x7f11013d and 0x7f11013e.
     */
    public static final int change_password_popup_conErrorTitle=0x7f11013d; // string: change_password_popup_conErrorTitle

    public static final int change_password_popup_could_not_reset=0x7f11013e; // string: change_password_popup_could_not_reset

    public static final int change_password_popup_could_not_reset_password=0x7f11013f; // string: change_password_popup_could_not_reset_password

    public static final int change_password_popup_title_error=0x7f110140; // string: change_password_popup_title_error

    public static final int change_password_successful=0x7f110141; // string: change_password_successful

    public static final int change_password_update_biometric_dialog_body=0x7f110142; // string: change_password_update_biometric_dialog_body

    public static final int change_password_update_biometric_dialog_negative_button=0x7f110143; // string: change_password_update_biometric_dialog_negative_button

    public static final int change_password_update_biometric_dialog_positive_button=0x7f110144; // string: change_password_update_biometric_dialog_positive_button

    public static final int change_password_update_biometric_dialog_title=0x7f110145; // string: change_password_update_biometric_dialog_title

    public static final int changing_pin_voonly=0x7f110146; // string: changing_pin_voonly

    /**
     * The character_counter_ trio is ordered content_description, overflowed_content_description,
     * pattern, at 0x7f110147 to 0x7f110149, by the letters 'c', 'o' and 'p'.
     */
    public static final int character_counter_content_description=0x7f110147; // string: character_counter_content_description

    public static final int character_counter_overflowed_content_description=0x7f110148; // string: character_counter_overflowed_content_description

    public static final int character_counter_pattern=0x7f110149; // string: character_counter_pattern

    public static final int chip_text=0x7f11014a; // string: chip_text

    public static final int clear_text_end_icon_content_description=0x7f11014b; // string: clear_text_end_icon_content_description

    /**
     * clientId precedes client_not_found because the capital 'I' (0x49) is below the underscore
     * (0x5f), giving 0x7f11014c and 0x7f11014d.
     */
    public static final int clientId=0x7f11014c; // string: clientId

    public static final int client_not_found=0x7f11014d; // string: client_not_found

    /**
     * close (0x7f11014e) precedes close_drawer and close_sheet by the bare-prefix rule. 'd' before
     * 's' then orders those two at 0x7f11014f and 0x7f110150.
     */
    public static final int close=0x7f11014e; // string: close

    public static final int close_drawer=0x7f11014f; // string: close_drawer

    public static final int close_sheet=0x7f110150; // string: close_sheet

    /**
     * Position 337 is 0x151, so this field is 0x7f110151 = 2131820881. It is the last field before
     * the com_ group whose value equals the base plus its position.
     */
    public static final int cloud_not_generate_qr_code=0x7f110151; // string: cloud_not_generate_qr_code

    /**
     * The first com_ field holds 0x7f110153, not 0x7f110152; that value belongs to the field
     * declared after this group. From here to the tooltip entry, 23 fields take 0x7f110153 to
     * 0x7f110169, each one above its position.
     */
    public static final int com_facebook_device_auth_instructions=0x7f110153; // string: com_facebook_device_auth_instructions

    public static final int com_facebook_image_download_unknown_error=0x7f110154; // string: com_facebook_image_download_unknown_error

    public static final int com_facebook_internet_permission_error_message=0x7f110155; // string: com_facebook_internet_permission_error_message

    public static final int com_facebook_internet_permission_error_title=0x7f110156; // string: com_facebook_internet_permission_error_title

    public static final int com_facebook_like_button_liked=0x7f110157; // string: com_facebook_like_button_liked

    public static final int com_facebook_like_button_not_liked=0x7f110158; // string: com_facebook_like_button_not_liked

    public static final int com_facebook_loading=0x7f110159; // string: com_facebook_loading

    public static final int com_facebook_loginview_cancel_action=0x7f11015a; // string: com_facebook_loginview_cancel_action

    public static final int com_facebook_loginview_log_in_button=0x7f11015b; // string: com_facebook_loginview_log_in_button

    public static final int com_facebook_loginview_log_in_button_continue=0x7f11015c; // string: com_facebook_loginview_log_in_button_continue

    public static final int com_facebook_loginview_log_in_button_long=0x7f11015d; // string: com_facebook_loginview_log_in_button_long

    public static final int com_facebook_loginview_log_out_action=0x7f11015e; // string: com_facebook_loginview_log_out_action

    public static final int com_facebook_loginview_log_out_button=0x7f11015f; // string: com_facebook_loginview_log_out_button

    public static final int com_facebook_loginview_logged_in_as=0x7f110160; // string: com_facebook_loginview_logged_in_as

    public static final int com_facebook_loginview_logged_in_using_facebook=0x7f110161; // string: com_facebook_loginview_logged_in_using_facebook

    public static final int com_facebook_send_button_text=0x7f110162; // string: com_facebook_send_button_text

    public static final int com_facebook_share_button_text=0x7f110163; // string: com_facebook_share_button_text

    public static final int com_facebook_smart_device_instructions=0x7f110164; // string: com_facebook_smart_device_instructions

    public static final int com_facebook_smart_device_instructions_or=0x7f110165; // string: com_facebook_smart_device_instructions_or

    public static final int com_facebook_smart_login_confirmation_cancel=0x7f110166; // string: com_facebook_smart_login_confirmation_cancel

    public static final int com_facebook_smart_login_confirmation_continue_as=0x7f110167; // string: com_facebook_smart_login_confirmation_continue_as

    public static final int com_facebook_smart_login_confirmation_title=0x7f110168; // string: com_facebook_smart_login_confirmation_title

    public static final int com_facebook_tooltip_default=0x7f110169; // string: com_facebook_tooltip_default

    /**
     * This field is declared after the com_ group but valued 0x7f110152 = 2131820882, between
     * cloud_not_generate_qr_code (0x7f110151) and the first com_ entry (0x7f110153). It is the one
     * field whose source order does not match its numeric order, even though 'f' in the names
     * above sorts before 'g' in this one. No other field shares 0x7f110152. As constant variables
     * these ints may serve as switch case labels, and a switch with two labels of equal value
     * would not compile.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f110152; // string: com_google_firebase_crashlytics_mapping_file_id

    /**
     * 'com_' names come before 'common' because '_' (0x5f) is below 'm' (0x6d). From this field
     * on, the hex run again equals the base plus the position: this is position 362, 0x16a.
     */
    public static final int common_google_play_services_enable_button=0x7f11016a; // string: common_google_play_services_enable_button

    public static final int common_google_play_services_enable_text=0x7f11016b; // string: common_google_play_services_enable_text

    public static final int common_google_play_services_enable_title=0x7f11016c; // string: common_google_play_services_enable_title

    public static final int common_google_play_services_install_button=0x7f11016d; // string: common_google_play_services_install_button

    public static final int common_google_play_services_install_text=0x7f11016e; // string: common_google_play_services_install_text

    public static final int common_google_play_services_install_title=0x7f11016f; // string: common_google_play_services_install_title

    /**
     * channel_name precedes ticker because 'c' is below 't', giving 0x7f110170 and 0x7f110171.
     */
    public static final int common_google_play_services_notification_channel_name=0x7f110170; // string: common_google_play_services_notification_channel_name

    public static final int common_google_play_services_notification_ticker=0x7f110171; // string: common_google_play_services_notification_ticker

    public static final int common_google_play_services_unknown_issue=0x7f110172; // string: common_google_play_services_unknown_issue

    public static final int common_google_play_services_unsupported_text=0x7f110173; // string: common_google_play_services_unsupported_text

    public static final int common_google_play_services_update_button=0x7f110174; // string: common_google_play_services_update_button

    public static final int common_google_play_services_update_text=0x7f110175; // string: common_google_play_services_update_text

    public static final int common_google_play_services_update_title=0x7f110176; // string: common_google_play_services_update_title

    public static final int common_google_play_services_updating_text=0x7f110177; // string: common_google_play_services_updating_text

    public static final int common_google_play_services_wear_update_text=0x7f110178; // string: common_google_play_services_wear_update_text

    public static final int common_open_on_phone=0x7f110179; // string: common_open_on_phone

    public static final int common_signin_button_text=0x7f11017a; // string: common_signin_button_text

    public static final int common_signin_button_text_long=0x7f11017b; // string: common_signin_button_text_long

    /**
     * The seven config_ fields span 0x7f11017c to 0x7f110182 and close the hex run.
     */
    public static final int config_account_name=0x7f11017c; // string: config_account_name

    public static final int config_cookie_manager_enabled=0x7f11017d; // string: config_cookie_manager_enabled

    public static final int config_datasource_id=0x7f11017e; // string: config_datasource_id

    public static final int config_dispatch_validators=0x7f11017f; // string: config_dispatch_validators

    public static final int config_environment_name=0x7f110180; // string: config_environment_name

    public static final int config_event_listeners=0x7f110181; // string: config_event_listeners

    /**
     * 0x7f110182 = 2131820930 is the highest hex value. The next declared value, 2131824583, is
     * 3653 higher, so the two runs are not contiguous and no value can be derived across them by
     * counting.
     */
    public static final int config_force_override_loglevel=0x7f110182; // string: config_force_override_loglevel

    /**
     * It is the only constructor and it is private, so new R$string() fails to compile outside
     * this class, and nothing inside calls it. The empty body has nothing to set up because every
     * field is a static constant.
     */
    private R$string() {
    }

    /**
     * 2131824583 is 0x7f110fc7 (2131820544 + 4039), sharing the 0x7f11 high half with the hex run.
     * Placing these fields after the constructor has no effect, since Java allows members in any
     * order and constant fields need no initialization sequence. From here the values rise by
     * exactly one per field to 2131824934, 352 fields with no repeats, and the blank lines between
     * groups do not interrupt the count.
     */
    public static final int ticket_storage_tutorial_text_fare      = 2131824583;
    public static final int ticket_storage_use_by_XXX              = 2131824584;
    /**
     * uses precedes using because 'e' (0x65) is below 'i' (0x69). uses_gone and its _fare twin get
     * 2131824585 and 2131824586, then using_status_lock_message gets 2131824587.
     */
    public static final int ticket_storage_uses_gone_ticket_message = 2131824585;
    public static final int ticket_storage_uses_gone_ticket_message_fare = 2131824586;
    public static final int ticket_storage_using_status_lock_message = 2131824587;
    public static final int ticket_storage_using_status_lock_message_fare = 2131824588;
    /**
     * title_ names follow ticket_ because 't' (0x74) is above 'c' (0x63) in the second letter. The
     * six title_ entries take 2131824589 to 2131824594; add_a_card precedes add_an_address because
     * '_' is below 'n'.
     */
    public static final int title_add_a_card                       = 2131824589;
    public static final int title_add_an_address                   = 2131824590;
    public static final int title_alerts                           = 2131824591;
    public static final int title_bank_account                     = 2131824592;
    public static final int title_payment_method                   = 2131824593;
    public static final int title_select_shipping_method           = 2131824594;
    /**
     * toast (2131824595), train (2131824596) and transfer_ (from 2131824597) follow title_ because
     * 'o' and 'r' come after 'i'. 'trai' precedes 'tran' because 'i' is below 'n'.
     */
    public static final int toast_cannot_retrieve_selected_image   = 2131824595;
    public static final int train                                  = 2131824596;
    /**
     * By the bare-prefix rule, transfer_balance (2131824597) precedes its 25 longer
     * transfer_balance_ variants, which run to transfer_balance_value_to_transfer at 2131824622.
     */
    public static final int transfer_balance                       = 2131824597;
    public static final int transfer_balance_back_to_manage_screen = 2131824598;
    public static final int transfer_balance_card_balance          = 2131824599;
    /**
     * 2131824600 is 0x7f110fd8: subtracting the base 2131820544 leaves 4056, which is 0xfd8.
     */
    public static final int transfer_balance_choose_card_funds_to_transfer_from = 2131824600;
    public static final int transfer_balance_commuter_benefits     = 2131824601;
    public static final int transfer_balance_enter_value           = 2131824602;
    /**
     * insufficient_balance_message precedes insufficient_balance_title because 'm' is below 't'.
     * fare_medium_ sorts after enter_value ('f' after 'e') and before from_card ('a' below 'r').
     */
    public static final int transfer_balance_fare_medium_insufficient_balance_message = 2131824603;
    public static final int transfer_balance_fare_medium_insufficient_balance_title = 2131824604;
    public static final int transfer_balance_fare_medium_name_display_format = 2131824605;
    public static final int transfer_balance_from_card             = 2131824606;
    public static final int transfer_balance_from_card_dropdown_voonly = 2131824607;
    public static final int transfer_balance_general_fund          = 2131824608;
    public static final int transfer_balance_getting_faremedium_message = 2131824609;
    public static final int transfer_balance_loading_message       = 2131824610;
    /**
     * The four msg_ names are ordered by their next words: balance, card_balance_error,
     * card_balance_exceeds, transfer. That gives 2131824611 to 2131824614; 'error' precedes
     * 'exceeds' because 'r' is below 'x'.
     */
    public static final int transfer_balance_msg_balance_transfer_success = 2131824611;
    public static final int transfer_balance_msg_card_balance_error = 2131824612;
    public static final int transfer_balance_msg_card_balance_exceeds_max_value = 2131824613;
    public static final int transfer_balance_msg_transfer_balance_failure = 2131824614;
    public static final int transfer_balance_new_card_balance      = 2131824615;
    public static final int transfer_balance_one_faremedium_error  = 2131824616;
    public static final int transfer_balance_select_card_to_transfer_voonly = 2131824617;
    public static final int transfer_balance_title                 = 2131824618;
    public static final int transfer_balance_to_card               = 2131824619;
    public static final int transfer_balance_to_card_dropdown_voonly = 2131824620;
    public static final int transfer_balance_transferable_balance  = 2131824621;
    public static final int transfer_balance_value_to_transfer     = 2131824622;
    /**
     * 'transfer_e' follows every 'transfer_b' name because 'e' is above 'b'. transfer_pass_ (from
     * 2131824624) and transfer_virtual_card_ (from 2131824639) follow by 'p' and 'v'.
     */
    public static final int transfer_existing_virtual_card         = 2131824623;
    public static final int transfer_pass_active_error_message     = 2131824624;
    public static final int transfer_pass_active_error_message_fare = 2131824625;
    public static final int transfer_pass_active_error_title       = 2131824626;
    public static final int transfer_pass_active_error_title_fare  = 2131824627;
    public static final int transfer_pass_card_blocked_message     = 2131824628;
    public static final int transfer_pass_card_blocked_message_fare = 2131824629;
    public static final int transfer_pass_message                  = 2131824630;
    public static final int transfer_pass_message_fare             = 2131824631;
    public static final int transfer_pass_no_eligible_card_message = 2131824632;
    public static final int transfer_pass_select_card_and_transfer = 2131824633;
    public static final int transfer_pass_select_from_card         = 2131824634;
    public static final int transfer_pass_success_message          = 2131824635;
    public static final int transfer_pass_success_message_fare     = 2131824636;
    public static final int transfer_pass_title                    = 2131824637;
    public static final int transfer_pass_title_fare               = 2131824638;
    /**
     * 2131824639 is 0x7f110fff, the top of the 0x0fff range. The next field's 2131824640 is
     * 0x7f111000: the low sixteen bits carry into their highest hex digit while the 0x7f11 half
     * stays fixed.
     */
    public static final int transfer_virtual_card_no_cards_available = 2131824639;
    public static final int transfer_virtual_card_note_label       = 2131824640;
    public static final int transfer_virtual_card_reset_message    = 2131824641;
    public static final int transfer_virtual_card_to_device        = 2131824642;
    public static final int transfer_virtual_card_transfer_count_note = 2131824643;
    public static final int transfer_virtual_card_transfer_reset_note = 2131824644;
    /**
     * Digit suffixes sort by character code, '1' (0x31) before '2' (0x32), so restricted_message_1
     * is 2131824645 and restricted_message_2 is 2131824646.
     */
    public static final int transfer_virtual_card_transfer_restricted_message_1 = 2131824645;
    public static final int transfer_virtual_card_transfer_restricted_message_2 = 2131824646;
    /**
     * transfers_remaining comes after transfer_reset_note and the restricted messages because 's'
     * (0x73) is above '_' (0x5f). unlimited follows it at 2131824648 because 'u' is above 't'.
     */
    public static final int transfer_virtual_card_transfers_remaining = 2131824647;
    public static final int transfer_virtual_card_unlimited        = 2131824648;
    /**
     * trips, try_again and two_factor_auth_ follow transfer_ because 'i' is above 'a', 'y' is
     * above 'i', and 'w' is above 'r'. They get 2131824649, 2131824650 and 2131824651 onward.
     */
    public static final int trips                                  = 2131824649;
    public static final int try_again                              = 2131824650;
    /**
     * The 44 two_factor_auth_ fields take 2131824651 to 2131824694. Sub-groups such as
     * enrollment_, type_mobile_ and validation_ stay together because they share every character
     * up to the word that differs.
     */
    public static final int two_factor_auth_authenticate_your_account = 2131824651;
    public static final int two_factor_auth_button_skip            = 2131824652;
    public static final int two_factor_auth_continue_to_account    = 2131824653;
    public static final int two_factor_auth_disable_message        = 2131824654;
    public static final int two_factor_auth_disable_success_message = 2131824655;
    public static final int two_factor_auth_edit_button            = 2131824656;
    public static final int two_factor_auth_enable_failure_message = 2131824657;
    public static final int two_factor_auth_enable_message         = 2131824658;
    public static final int two_factor_auth_enable_success_message = 2131824659;
    public static final int two_factor_auth_enrollment_button_disable = 2131824660;
    public static final int two_factor_auth_enrollment_button_enable = 2131824661;
    /**
     * never_ask precedes not_now because 'e' is below 'o'. They hold 2131824662 and 2131824663,
     * between button_enable (2131824661) and enrollment_disable_message (2131824664).
     */
    public static final int two_factor_auth_enrollment_button_never_ask = 2131824662;
    public static final int two_factor_auth_enrollment_button_not_now = 2131824663;
    public static final int two_factor_auth_enrollment_disable_message = 2131824664;
    public static final int two_factor_auth_enrollment_disable_title = 2131824665;
    public static final int two_factor_auth_enrollment_do_not_ask_again = 2131824666;
    public static final int two_factor_auth_enrollment_enable_message = 2131824667;
    public static final int two_factor_auth_enrollment_enable_title = 2131824668;
    public static final int two_factor_auth_enrollment_updating_config = 2131824669;
    public static final int two_factor_auth_enter_valid_code       = 2131824670;
    public static final int two_factor_auth_incorrect_verification_code = 2131824671;
    public static final int two_factor_auth_requesting_verification_code = 2131824672;
    public static final int two_factor_auth_resend_success_message = 2131824673;
    public static final int two_factor_auth_send_code              = 2131824674;
    public static final int two_factor_auth_status_screen_message  = 2131824675;
    public static final int two_factor_auth_title                  = 2131824676;
    public static final int two_factor_auth_type_mobile_country_code_label = 2131824677;
    public static final int two_factor_auth_type_mobile_message    = 2131824678;
    public static final int two_factor_auth_type_mobile_number_error = 2131824679;
    public static final int two_factor_auth_type_mobile_number_label = 2131824680;
    public static final int two_factor_auth_type_mobile_title      = 2131824681;
    public static final int two_factor_auth_type_mobile_use_different = 2131824682;
    public static final int two_factor_auth_type_mobile_warning_message = 2131824683;
    public static final int two_factor_auth_validating             = 2131824684;
    public static final int two_factor_auth_validation_enter_code  = 2131824685;
    public static final int two_factor_auth_validation_requesting_resend_code = 2131824686;
    public static final int two_factor_auth_validation_resend_code = 2131824687;
    /**
     * By the bare-prefix rule, warning_message (2131824688) precedes warning_message_with_support
     * (2131824689).
     */
    public static final int two_factor_auth_validation_warning_message = 2131824688;
    public static final int two_factor_auth_validation_warning_message_with_support = 2131824689;
    public static final int two_factor_auth_verification_code_message = 2131824690;
    public static final int two_factor_auth_verify_button          = 2131824691;
    public static final int two_factor_auth_verify_message         = 2131824692;
    public static final int two_factor_auth_verify_title           = 2131824693;
    public static final int two_factor_auth_verify_title_disable   = 2131824694;

    /**
     * The blank line above only groups the source. The last two_factor value, 2131824694
     * (0x7f111036), plus one gives ucrop_crop 2131824695 (0x7f111037), and the eight ucrop_ fields
     * run to 2131824702.
     */
    public static final int ucrop_crop                             = 2131824695;
    public static final int ucrop_error_input_data_is_absent       = 2131824696;
    public static final int ucrop_label_edit_photo                 = 2131824697;
    public static final int ucrop_label_original                   = 2131824698;
    public static final int ucrop_menu_crop                        = 2131824699;
    public static final int ucrop_mutate_exception_hint            = 2131824700;
    public static final int ucrop_rotate                           = 2131824701;
    public static final int ucrop_scale                            = 2131824702;

    /**
     * unable_ precedes unavailable_ because 'b' is below 'v', and unavailable_ precedes upass_
     * because 'n' is below 'p'. unable_to_display is 2131824703 = 0x7f11103f and its _fare twin is
     * 2131824704 = 0x7f111040.
     */
    public static final int unable_to_display                      = 2131824703;
    public static final int unable_to_display_fare                 = 2131824704;
    public static final int unavailable_account_photo_required     = 2131824705;
    public static final int unavailable_account_photo_required_fare = 2131824706;
    public static final int unavailable_please_contact_customer_support = 2131824707;
    public static final int unavailable_please_invalid_v3          = 2131824708;
    public static final int unavailable_please_invalid_v3_fare     = 2131824709;
    public static final int unavailable_saved_to_another_device    = 2131824710;
    public static final int unavailable_saved_to_another_device_fare = 2131824711;
    public static final int unavailable_ticket_data_not_downloaded = 2131824712;
    public static final int unavailable_ticket_data_not_downloaded_fare = 2131824713;
    public static final int unavailable_time_based_restriction     = 2131824714;
    public static final int unavailable_time_based_restriction_fare = 2131824715;
    /**
     * The eleven upass_ fields take 2131824716 to 2131824726. account_already_linked_title leads
     * because 'a' is the lowest first letter among them.
     */
    public static final int upass_account_already_linked_title     = 2131824716;
    public static final int upass_invalid_code_message             = 2131824717;
    public static final int upass_no_associated_institution_found  = 2131824718;
    public static final int upass_registration_code                = 2131824719;
    public static final int upass_registration_code_message        = 2131824720;
    public static final int upass_validate_code_button             = 2131824721;
    public static final int upass_validation_error_title           = 2131824722;
    public static final int upass_validation_not_eligible_message  = 2131824723;
    public static final int upass_validation_success_message       = 2131824724;
    public static final int upass_validation_success_title         = 2131824725;
    public static final int upass_validation_unsuccessful_title    = 2131824726;

    /**
     * update (2131824727) follows every upass_ name because 'd' (0x64) is above 'a' (0x61). The
     * use_ names follow it because 's' is above 'p'.
     */
    public static final int update                                 = 2131824727;
    public static final int use_stored_value_hint_if_no_products   = 2131824728;
    /**
     * 'use_ticket_' precedes 'use_tickets' because '_' (0x5f) is below 's' (0x73). So the four
     * use_ticket_ fields (2131824729 to 2131824732) come before use_tickets_activate at
     * 2131824733, and the blank line changes nothing.
     */
    public static final int use_ticket_add_on_ticket               = 2131824729;
    public static final int use_ticket_add_on_ticket_fare          = 2131824730;

    public static final int use_ticket_status                      = 2131824731;
    public static final int use_ticket_status_fare                 = 2131824732;
    /**
     * The 101 use_tickets_ fields run from use_tickets_activate at 2131824733 (0x7f11105d) to
     * use_tickets_you_have_no_tickets_message_fare at 2131824833.
     */
    public static final int use_tickets_activate                   = 2131824733;
    public static final int use_tickets_active                     = 2131824734;
    public static final int use_tickets_available                  = 2131824735;
    public static final int use_tickets_available_passes           = 2131824736;
    public static final int use_tickets_available_passes_fare      = 2131824737;
    public static final int use_tickets_available_tickets          = 2131824738;
    public static final int use_tickets_available_tickets_fare     = 2131824739;
    public static final int use_tickets_data_error                 = 2131824740;
    public static final int use_tickets_deselected_ticket_voonly   = 2131824741;
    public static final int use_tickets_deselected_ticket_voonly_fare = 2131824742;
    public static final int use_tickets_destination                = 2131824743;
    public static final int use_tickets_destination_zone           = 2131824744;
    public static final int use_tickets_display                    = 2131824745;
    public static final int use_tickets_double_tap_to_activate     = 2131824746;
    public static final int use_tickets_expiration                 = 2131824747;
    public static final int use_tickets_expired                    = 2131824748;
    public static final int use_tickets_go_back                    = 2131824749;
    public static final int use_tickets_history                    = 2131824750;
    public static final int use_tickets_history_you_have_no_expired_tickets = 2131824751;
    public static final int use_tickets_history_you_have_no_expired_tickets_fare = 2131824752;
    public static final int use_tickets_hold_to_activate_ticket    = 2131824753;
    public static final int use_tickets_hold_to_activate_ticket_fare = 2131824754;
    public static final int use_tickets_locked                     = 2131824755;
    public static final int use_tickets_locked_tickets             = 2131824756;
    public static final int use_tickets_locked_tickets_fare        = 2131824757;
    public static final int use_tickets_more_options               = 2131824758;
    public static final int use_tickets_move_to_cloud              = 2131824759;
    public static final int use_tickets_move_to_device             = 2131824760;
    public static final int use_tickets_no_available_passes        = 2131824761;
    public static final int use_tickets_no_available_passes_fare   = 2131824762;
    public static final int use_tickets_origin                     = 2131824763;
    public static final int use_tickets_origin_zone                = 2131824764;
    public static final int use_tickets_pass_label                 = 2131824765;
    public static final int use_tickets_pass_label_fare            = 2131824766;
    public static final int use_tickets_pass_selected_voonly       = 2131824767;
    public static final int use_tickets_pass_transition            = 2131824768;
    public static final int use_tickets_pass_transition_fare       = 2131824769;
    public static final int use_tickets_pass_unselected_voonly     = 2131824770;
    public static final int use_tickets_popup_could_not_load_cloud = 2131824771;
    public static final int use_tickets_popup_could_not_load_cloud_body = 2131824772;
    public static final int use_tickets_popup_could_not_load_cloud_body_fare = 2131824773;
    public static final int use_tickets_popup_could_not_load_cloud_fare = 2131824774;
    public static final int use_tickets_popup_signin_to_view_your_ticket = 2131824775;
    public static final int use_tickets_popup_signin_to_view_your_ticket_fare = 2131824776;
    public static final int use_tickets_redownload_required        = 2131824777;
    public static final int use_tickets_refresh                    = 2131824778;
    public static final int use_tickets_remaining_uses             = 2131824779;
    public static final int use_tickets_remaining_uses_count       = 2131824780;
    public static final int use_tickets_repurchase                 = 2131824781;
    public static final int use_tickets_resending_receipt_text     = 2131824782;
    public static final int use_tickets_saved_elsewhere            = 2131824783;
    public static final int use_tickets_scroll_left_guide_voonly   = 2131824784;
    public static final int use_tickets_scroll_left_guide_voonly_fare = 2131824785;
    public static final int use_tickets_scroll_right_guide_voonly  = 2131824786;
    public static final int use_tickets_scroll_right_guide_voonly_fare = 2131824787;
    public static final int use_tickets_select_ticket_for_add_options_voonly = 2131824788;
    public static final int use_tickets_select_ticket_for_add_options_voonly_fare = 2131824789;
    public static final int use_tickets_selected_ticket_voonly     = 2131824790;
    public static final int use_tickets_selected_ticket_voonly_fare = 2131824791;
    public static final int use_tickets_stack_view_list_mode_voonly = 2131824792;
    public static final int use_tickets_stack_view_list_mode_voonly_fare = 2131824793;
    public static final int use_tickets_stored_value               = 2131824794;
    public static final int use_tickets_supplementary_ask_to_select_activate = 2131824795;
    public static final int use_tickets_supplementary_ask_to_select_activate_fare = 2131824796;
    public static final int use_tickets_supplementary_ask_to_select_display = 2131824797;
    public static final int use_tickets_supplementary_ask_to_select_display_fare = 2131824798;
    public static final int use_tickets_supplementary_desc_active  = 2131824799;
    public static final int use_tickets_supplementary_desc_active_fare = 2131824800;
    public static final int use_tickets_supplementary_desc_available = 2131824801;
    public static final int use_tickets_supplementary_desc_available_fare = 2131824802;
    public static final int use_tickets_supplementary_desc_enablers_missing = 2131824803;
    public static final int use_tickets_supplementary_desc_enablers_missing_fare = 2131824804;
    public static final int use_tickets_supplementary_desc_unavailable = 2131824805;
    public static final int use_tickets_supplementary_desc_unavailable_fare = 2131824806;
    public static final int use_tickets_tap_to_redisplay_active_tickets_voonly = 2131824807;
    public static final int use_tickets_tap_to_redisplay_active_tickets_voonly_fare = 2131824808;
    public static final int use_tickets_tap_to_select_tickets_for_activation = 2131824809;
    public static final int use_tickets_tap_to_select_tickets_for_activation_fare = 2131824810;
    public static final int use_tickets_tap_to_select_tickets_for_display = 2131824811;
    public static final int use_tickets_tap_to_select_tickets_for_display_fare = 2131824812;
    public static final int use_tickets_ticket                     = 2131824813;
    public static final int use_tickets_ticket_fare                = 2131824814;
    public static final int use_tickets_tickets                    = 2131824815;
    public static final int use_tickets_tickets_fare               = 2131824816;
    public static final int use_tickets_time_restriction           = 2131824817;
    public static final int use_tickets_title                      = 2131824818;
    public static final int use_tickets_title_fare                 = 2131824819;
    public static final int use_tickets_unavailable                = 2131824820;
    public static final int use_tickets_unlimited                  = 2131824821;
    /**
     * usable precedes using because 'a' is below 'i', giving 2131824822 and 2131824823.
     */
    public static final int use_tickets_usable                     = 2131824822;
    public static final int use_tickets_using                      = 2131824823;
    public static final int use_tickets_view_active_fare           = 2131824824;
    public static final int use_tickets_view_resend_receipt        = 2131824825;
    public static final int use_tickets_view_ticket_details        = 2131824826;
    public static final int use_tickets_view_ticket_details_fare   = 2131824827;
    public static final int use_tickets_you_have_no_available_tickets = 2131824828;
    public static final int use_tickets_you_have_no_available_tickets_fare = 2131824829;
    public static final int use_tickets_you_have_no_tickets        = 2131824830;
    public static final int use_tickets_you_have_no_tickets_fare   = 2131824831;
    public static final int use_tickets_you_have_no_tickets_message = 2131824832;
    public static final int use_tickets_you_have_no_tickets_message_fare = 2131824833;
    /**
     * 'use_' precedes 'user' because '_' (0x5f) is below 'r' (0x72). So user_cancelled (2131824834
     * = 0x7f1110c2) follows the whole use_tickets_ run.
     */
    public static final int user_cancelled                         = 2131824834;
    /**
     * The 58 lowercase v3_ fields take 2131824835 (0x7f1110c3) to 2131824892.
     */
    public static final int v3_accessibility_voonly                = 2131824835;
    public static final int v3_accessibility_voonly_fare           = 2131824836;
    public static final int v3_close_photo_voonly                  = 2131824837;
    public static final int v3_close_qr_code_voonly                = 2131824838;
    public static final int v3_date_time_format_at                 = 2131824839;
    public static final int v3_deeplink_pass_activation_message    = 2131824840;
    public static final int v3_deeplink_pass_activation_message_fare = 2131824841;
    public static final int v3_display_duration_expired            = 2131824842;
    public static final int v3_display_photo_voonly                = 2131824843;
    public static final int v3_display_qr_code_voonly              = 2131824844;
    public static final int v3_displaying_qr_code_voonly           = 2131824845;
    public static final int v3_expirationtext                      = 2131824846;
    public static final int v3_imageview_qr_close_x_content        = 2131824847;
    public static final int v3_imageview_qr_holder_content         = 2131824848;
    public static final int v3_label_close                         = 2131824849;
    public static final int v3_label_qr_code_voonly                = 2131824850;
    public static final int v3_label_tap_to_load_data_screen       = 2131824851;
    public static final int v3_label_tap_to_load_photo             = 2131824852;
    public static final int v3_label_tap_to_load_qr                = 2131824853;
    public static final int v3_next_qr_voonly                      = 2131824854;
    public static final int v3_pass_activation_restriction         = 2131824855;
    public static final int v3_pass_activation_restriction_fare    = 2131824856;
    public static final int v3_pass_counter                        = 2131824857;
    public static final int v3_pass_events_dont_match              = 2131824858;
    public static final int v3_pass_events_dont_match_fare         = 2131824859;
    /**
     * The activation warning entries put 'multiple' before 'single', and the bare name before
     * _fare before _new. For example: multiple_passes 2131824860, its _fare twin 2131824861, _new
     * 2131824862, _new_fare 2131824863.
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
     * api_error precedes error because 'a' is below 'e', giving 2131824868 and 2131824869.
     */
    public static final int v3_popup_api_error                     = 2131824868;
    public static final int v3_popup_error                         = 2131824869;
    public static final int v3_popup_missing_dependencies          = 2131824870;
    public static final int v3_popup_missing_dependencies_fare     = 2131824871;
    /**
     * By the bare-prefix rule, v3_popup_no (2131824872) precedes v3_popup_no_event_specified.
     * 'event' precedes 'pass', so no_pass_specified follows at 2131824875.
     */
    public static final int v3_popup_no                            = 2131824872;
    public static final int v3_popup_no_event_specified            = 2131824873;
    public static final int v3_popup_no_event_specified_fare       = 2131824874;
    public static final int v3_popup_no_pass_specified             = 2131824875;
    public static final int v3_popup_no_pass_specified_fare        = 2131824876;
    public static final int v3_popup_ok                            = 2131824877;
    public static final int v3_popup_pass_expired                  = 2131824878;
    public static final int v3_popup_pass_expired_fare             = 2131824879;
    public static final int v3_popup_pass_required_enabler_missing = 2131824880;
    public static final int v3_popup_pass_required_enabler_missing_fare = 2131824881;
    public static final int v3_popup_photo_requirement_not_met     = 2131824882;
    public static final int v3_popup_photo_requirement_not_met_fare = 2131824883;
    public static final int v3_popup_photo_status_rejected         = 2131824884;
    public static final int v3_popup_photo_status_rejected_fare    = 2131824885;
    public static final int v3_popup_time_inconsistancy            = 2131824886;
    /**
     * v3_popup_yes at 2131824887 is the last popup entry. v3_previous_qr_voonly follows because
     * 'o' in 'popup' is below 'r' in 'previous'.
     */
    public static final int v3_popup_yes                           = 2131824887;
    public static final int v3_previous_qr_voonly                  = 2131824888;
    public static final int v3_ticket_downloading                  = 2131824889;
    public static final int v3_ticket_downloading_fare             = 2131824890;
    public static final int v3_unexpected_error                    = 2131824891;
    public static final int v3_user_photo_voonly                   = 2131824892;
    /**
     * The digit '7' (0x37) is above '3' (0x33) but below every letter. So v7_preference_off
     * (2131824893) follows all v3_ names and precedes validation_.
     */
    public static final int v7_preference_off                      = 2131824893;
    public static final int v7_preference_on                       = 2131824894;
    /**
     * validation_invalid is 2131824895 = 0x7f1110ff and validation_max_length is 2131824896 =
     * 0x7f111100. This is a carry into the third hex digit, with the high half unchanged.
     */
    public static final int validation_invalid                     = 2131824895;
    public static final int validation_max_length                  = 2131824896;
    public static final int validation_min_length                  = 2131824897;
    public static final int validation_required                    = 2131824898;
    public static final int vdata_dispatcher_sending               = 2131824899;
    /**
     * vdata precedes velocia because 'd' is below 'e', and velocia precedes version because 'l' is
     * below 'r'.
     */
    public static final int velocia_tallato_sign_in_message       = 2131824900;
    public static final int version                                = 2131824901;
    public static final int view_alerts                            = 2131824902;
    public static final int visitor_profile_retriever_fetching     = 2131824903;
    /**
     * By the bare-prefix rule, voucher_code (2131824904) leads the voucher_ entries.
     * voucher_code_str precedes voucher_code_success because 't' is below 'u', and voucher_popup_
     * (2131824909) follows all voucher_code_ names because 'p' is above 'c'.
     */
    public static final int voucher_code                           = 2131824904;
    public static final int voucher_code_popup_cant_submit         = 2131824905;
    public static final int voucher_code_popup_could_not_submit    = 2131824906;
    public static final int voucher_code_str                       = 2131824907;
    public static final int voucher_code_success                   = 2131824908;
    public static final int voucher_popup_could_not_submit         = 2131824909;
    public static final int voucher_redeem_enter_msg               = 2131824910;
    public static final int voucher_redeem_invalid_code_msg        = 2131824911;
    public static final int voucher_redeem_success_header_msg      = 2131824912;
    public static final int voucher_redeem_tickets_are_being_generated = 2131824913;
    public static final int voucher_redeem_tickets_are_being_generated_fare = 2131824914;
    public static final int voucher_redeem_view_tickets_btn_text   = 2131824915;
    public static final int voucher_redeem_view_tickets_btn_text_fare = 2131824916;
    public static final int wallet_buy_button_place_holder         = 2131824917;
    public static final int wallet_fund_breakup_dialog_title       = 2131824918;
    /**
     * web_view_ names precede webview_ because '_' (0x5f) is below 'v' (0x76). They get 2131824919
     * and 2131824920, and webview_dispatcher_ starts at 2131824921.
     */
    public static final int web_view_popup_navigate_to_settings    = 2131824919;
    public static final int web_view_popup_need_location_permission = 2131824920;
    /**
     * The nine webview_dispatcher_ fields run from 2131824921 to 2131824929, ordered debug,
     * error_, rcvd_, warn. rcvd_favicon_error precedes rcvd_http_error because 'f' is below 'h'.
     */
    public static final int webview_dispatcher_debug_mps_update    = 2131824921;
    public static final int webview_dispatcher_error_creating_webview = 2131824922;
    public static final int webview_dispatcher_error_loading_url   = 2131824923;
    public static final int webview_dispatcher_error_remote_command_not_allowed = 2131824924;
    public static final int webview_dispatcher_rcvd_error          = 2131824925;
    public static final int webview_dispatcher_rcvd_favicon_error  = 2131824926;
    public static final int webview_dispatcher_rcvd_http_error     = 2131824927;
    public static final int webview_dispatcher_rcvd_ssl_error      = 2131824928;
    public static final int webview_dispatcher_warn_override_url_loading = 2131824929;
    /**
     * you_are_signed_out is 2131824930 = 0x7f111122, the last field before the z names.
     */
    public static final int you_are_signed_out                     = 2131824930;

    /**
     * The four zxing_ fields end the class at 2131824931 to 2131824934. The top value, 0x7f111126,
     * is 15658713 below Integer.MAX_VALUE (2147483647), so every declared value is a positive int
     * and none overflows.
     */
    public static final int zxing_app_name                         = 2131824931;
    public static final int zxing_button_ok                        = 2131824932;
    public static final int zxing_msg_camera_framework_bug         = 2131824933;
    public static final int zxing_msg_default_status               = 2131824934;
}
