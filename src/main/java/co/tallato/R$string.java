package co.tallato;

/**
 * Holds one int constant per string resource. Each field is public static final and set from a
 * literal, so it is a compile-time constant: javac copies the number into every class that reads
 * it. A class built against an older copy of this file keeps the old number until it is compiled
 * again. Each value follows the resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x11,
 * and a 16-bit entry index. Every field here is a plain int, so the compiler will not reject one
 * of these numbers passed where another resource type is expected.
 */
public final class R$string {

    /**
     * Entry index 0, because 0x7f110000 minus the 0x7f110000 base is 0. The indices count up by
     * one per entry, so a stored number only means something in the build that produced it. Adding
     * or removing any string can shift the index of every entry after it, so such a number is not
     * stable across builds.
     */
    public static final int APP_NAME=0x7f110000; // string: APP_NAME

    public static final int CALL_MESSAGE_SERVER=0x7f110001; // string: CALL_MESSAGE_SERVER

    /**
     * Entries named with an upper-case first letter take indices 0 through 9, ahead of every
     * lower-case name. Upper-case character codes (0x41 to 0x5A) sort below lower-case ones (0x61
     * to 0x7A).
     */
    public static final int V3_color_changed_to_primary_bottom_voonly=0x7f110002; // string: V3_color_changed_to_primary_bottom_voonly

    public static final int V3_color_changed_to_primary_center_voonly=0x7f110003; // string: V3_color_changed_to_primary_center_voonly

    public static final int V3_color_changed_to_secondary_bottom_voonly=0x7f110004; // string: V3_color_changed_to_secondary_bottom_voonly

    public static final int V3_color_changed_to_secondary_center_voonly=0x7f110005; // string: V3_color_changed_to_secondary_center_voonly

    public static final int V3_color_double_tap_to_change_color_voonly=0x7f110006; // string: V3_color_double_tap_to_change_color_voonly

    public static final int V3_color_double_tap_to_change_toggle_color_voonly=0x7f110007; // string: V3_color_double_tap_to_change_toggle_color_voonly

    public static final int V3_color_double_tap_to_change_toggle_color_voonly_fare=0x7f110008; // string: V3_color_double_tap_to_change_toggle_color_voonly_fare

    public static final int V3_indicator_countdown_text=0x7f110009; // string: V3_indicator_countdown_text

    /**
     * The first lower-case entry is index 0x0a, which is 10, because exactly ten names come before
     * it. Names with this prefix share the 0x7f11 range and one numbering with every other entry
     * in this class.
     */
    public static final int abc_action_bar_home_description=0x7f11000a; // string: abc_action_bar_home_description

    public static final int abc_action_bar_up_description=0x7f11000b; // string: abc_action_bar_up_description

    public static final int abc_action_menu_overflow_description=0x7f11000c; // string: abc_action_menu_overflow_description

    public static final int abc_action_mode_done=0x7f11000d; // string: abc_action_mode_done

    public static final int abc_activity_chooser_view_see_all=0x7f11000e; // string: abc_activity_chooser_view_see_all

    public static final int abc_activitychooserview_choose_application=0x7f11000f; // string: abc_activitychooserview_choose_application

    public static final int abc_capital_off=0x7f110010; // string: abc_capital_off

    public static final int abc_capital_on=0x7f110011; // string: abc_capital_on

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

    public static final int abc_searchview_description_clear=0x7f11001d; // string: abc_searchview_description_clear

    public static final int abc_searchview_description_query=0x7f11001e; // string: abc_searchview_description_query

    public static final int abc_searchview_description_search=0x7f11001f; // string: abc_searchview_description_search

    public static final int abc_searchview_description_submit=0x7f110020; // string: abc_searchview_description_submit

    public static final int abc_searchview_description_voice=0x7f110021; // string: abc_searchview_description_voice

    public static final int abc_shareactionprovider_share_with=0x7f110022; // string: abc_shareactionprovider_share_with

    public static final int abc_shareactionprovider_share_with_application=0x7f110023; // string: abc_shareactionprovider_share_with_application

    public static final int abc_toolbar_collapse_description=0x7f110024; // string: abc_toolbar_collapse_description

    public static final int aboutlibrary_lib_version=0x7f110025; // string: aboutlibrary_lib_version

    public static final int acc_label_card_number=0x7f110026; // string: acc_label_card_number

    public static final int acc_label_card_number_node=0x7f110027; // string: acc_label_card_number_node

    public static final int acc_label_cvc_node=0x7f110028; // string: acc_label_cvc_node

    public static final int acc_label_expiry_date=0x7f110029; // string: acc_label_expiry_date

    public static final int acc_label_expiry_date_node=0x7f11002a; // string: acc_label_expiry_date_node

    public static final int acc_label_zip=0x7f11002b; // string: acc_label_zip

    public static final int acc_label_zip_short=0x7f11002c; // string: acc_label_zip_short

    public static final int accepted=0x7f11002d; // string: accepted

    public static final int account_collision=0x7f11002e; // string: account_collision

    public static final int account_info_not_found_description=0x7f11002f; // string: account_info_not_found_description

    public static final int account_info_not_found_title=0x7f110030; // string: account_info_not_found_title

    public static final int account_photo=0x7f110031; // string: account_photo

    public static final int account_photo_accepted=0x7f110032; // string: account_photo_accepted

    public static final int account_photo_missing=0x7f110033; // string: account_photo_missing

    /**
     * A name and its _fare counterpart are separate resources with adjacent IDs, here 0x...33 and
     * 0x...34. One is not derived from the other, and each must be referenced by its own constant.
     */
    public static final int account_photo_missing_fare=0x7f110034; // string: account_photo_missing_fare

    public static final int account_photo_missing_text=0x7f110035; // string: account_photo_missing_text

    public static final int account_photo_pending=0x7f110036; // string: account_photo_pending

    public static final int account_photo_rejected=0x7f110037; // string: account_photo_rejected

    public static final int account_photo_rejected_fare=0x7f110038; // string: account_photo_rejected_fare

    public static final int account_photo_required=0x7f110039; // string: account_photo_required

    /**
     * Mixed-case names like this one are used exactly as spelled. A search in snake_case will not
     * find them.
     */
    public static final int accountsUrl=0x7f11003a; // string: accountsUrl

    public static final int action_settings=0x7f11003b; // string: action_settings

    public static final int activation_requires_network=0x7f11003c; // string: activation_requires_network

    public static final int activation_requires_network_fare=0x7f11003d; // string: activation_requires_network_fare

    public static final int active_tickets=0x7f11003e; // string: active_tickets

    public static final int active_tickets_fare=0x7f11003f; // string: active_tickets_fare

    public static final int activity_observer_warn_api_too_low=0x7f110040; // string: activity_observer_warn_api_too_low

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

    public static final int aid=0x7f11008c; // string: aid

    public static final int aid_description=0x7f11008d; // string: aid_description

    public static final int androidx_startup=0x7f11008e; // string: androidx_startup

    public static final int api_sync_required=0x7f11008f; // string: api_sync_required

    public static final int api_sync_required_fare=0x7f110090; // string: api_sync_required_fare

    public static final int app_id=0x7f110091; // string: app_id

    /**
     * Differs from APP_NAME only in case, yet it is a different resource: 0x7f110092 (entry 146)
     * against 0x7f110000 (entry 0). Java identifiers are case-sensitive, so both constants
     * coexist. Swapping one for the other silently selects a different string.
     */
    public static final int app_name=0x7f110092; // string: app_name

    public static final int appbar_scrolling_view_behavior=0x7f110093; // string: appbar_scrolling_view_behavior

    public static final int arrives=0x7f110094; // string: arrives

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

    public static final int available_passes_fares_active_until=0x7f1100d9; // string: available_passes_fares_active_until

    public static final int available_passes_fares_active_until_fare=0x7f1100da; // string: available_passes_fares_active_until_fare

    public static final int available_passes_fares_expiration=0x7f1100db; // string: available_passes_fares_expiration

    public static final int available_passes_fares_status=0x7f1100dc; // string: available_passes_fares_status

    public static final int back_to_manage_pin=0x7f1100dd; // string: back_to_manage_pin

    public static final int back_to_use_screen=0x7f1100de; // string: back_to_use_screen

    public static final int bank_account_ending_in=0x7f1100df; // string: bank_account_ending_in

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

    public static final int billing_details=0x7f1100ec; // string: billing_details

    public static final int biometric_dialog_confirm_fingerprint=0x7f1100ed; // string: biometric_dialog_confirm_fingerprint

    public static final int biometric_dialog_title=0x7f1100ee; // string: biometric_dialog_title

    public static final int blank_and_required=0x7f1100ef; // string: blank_and_required

    public static final int bottom_sheet_behavior=0x7f1100f0; // string: bottom_sheet_behavior

    public static final int bottomsheet_action_expand_halfway=0x7f1100f1; // string: bottomsheet_action_expand_halfway

    public static final int button_separator_or_small=0x7f1100f2; // string: button_separator_or_small

    /**
     * Both "vo_only" and "voonly" spellings appear among these names. Each constant must be
     * referenced exactly as spelled, and a search for one spelling misses the entries that use the
     * other.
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

    public static final int change_password_Popup_con_error_body=0x7f11013b; // string: change_password_Popup_con_error_body

    public static final int change_password_failed=0x7f11013c; // string: change_password_failed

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

    public static final int character_counter_content_description=0x7f110147; // string: character_counter_content_description

    public static final int character_counter_overflowed_content_description=0x7f110148; // string: character_counter_overflowed_content_description

    public static final int character_counter_pattern=0x7f110149; // string: character_counter_pattern

    public static final int chip_text=0x7f11014a; // string: chip_text

    public static final int clear_text_end_icon_content_description=0x7f11014b; // string: clear_text_end_icon_content_description

    public static final int clientId=0x7f11014c; // string: clientId

    public static final int client_not_found=0x7f11014d; // string: client_not_found

    public static final int close=0x7f11014e; // string: close

    public static final int close_drawer=0x7f11014f; // string: close_drawer

    public static final int close_sheet=0x7f110150; // string: close_sheet

    public static final int cloud_not_generate_qr_code=0x7f110151; // string: cloud_not_generate_qr_code

    /**
     * Numbered 0x...153, two above cloud_not_generate_qr_code at 0x...151. The skipped 0x...152
     * belongs to com_google_firebase_crashlytics_mapping_file_id, which is declared further down.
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
     * Declared after the com_facebook_ block but numbered below all of it, at 0x7f110152.
     * Declaration order is not ID order here, so look an ID up by its name. Never work it out from
     * the position of a neighbour or by adding to a neighbour's value.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f110152; // string: com_google_firebase_crashlytics_mapping_file_id

    public static final int common_google_play_services_enable_button=0x7f11016a; // string: common_google_play_services_enable_button

    public static final int common_google_play_services_enable_text=0x7f11016b; // string: common_google_play_services_enable_text

    public static final int common_google_play_services_enable_title=0x7f11016c; // string: common_google_play_services_enable_title

    public static final int common_google_play_services_install_button=0x7f11016d; // string: common_google_play_services_install_button

    public static final int common_google_play_services_install_text=0x7f11016e; // string: common_google_play_services_install_text

    public static final int common_google_play_services_install_title=0x7f11016f; // string: common_google_play_services_install_title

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

    public static final int config_account_name=0x7f11017c; // string: config_account_name

    public static final int config_cookie_manager_enabled=0x7f11017d; // string: config_cookie_manager_enabled

    public static final int config_datasource_id=0x7f11017e; // string: config_datasource_id

    public static final int config_dispatch_validators=0x7f11017f; // string: config_dispatch_validators

    public static final int config_environment_name=0x7f110180; // string: config_environment_name

    public static final int config_event_listeners=0x7f110181; // string: config_event_listeners

    /**
     * Last entry, index 0x182, which is 386. The indices 0 through 386 are each used exactly once
     * across the 387 fields in this class, with no gaps or duplicates. A new string would take the
     * next free index unless the numbering is regenerated.
     */
    public static final int config_force_override_loglevel=0x7f110182; // string: config_force_override_loglevel

}
