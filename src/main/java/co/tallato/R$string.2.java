package co.tallato;

/**
 * Holds only int constants, one per string name, and no text. The string itself is found by
 * passing one of these numbers to an Android resource lookup such as Context.getString. The class
 * is final and its constructor private, so it is never subclassed or instantiated. It serves only
 * as a namespace for the fields below.
 */
public final class R$string {

    /**
     * Private so the class cannot be instantiated. Nothing here has instance state, so no caller
     * needs an instance.
     */
    private R$string() {
    }

    /**
     * Every field is static final int with a literal value, so Java treats it as a compile-time
     * constant. Code that reads it gets the number copied in when it is compiled. Changing a value
     * here does not reach classes already compiled against the old one; they keep the old number
     * until they are rebuilt.
     */
    public static final int ticket_storage_tutorial_text_fare      = 2131824583;
    /**
     * The upper-case XXX is part of the field name and must be matched exactly by any reference to
     * it.
     */
    public static final int ticket_storage_use_by_XXX              = 2131824584;
    public static final int ticket_storage_uses_gone_ticket_message = 2131824585;
    /**
     * Many names come in pairs, a base name and the same name with _fare appended. The _fare name
     * sorts straight after its base, so the pair always holds neighbouring values, here 2131824585
     * and 2131824586. Removing one member of a pair shifts every later value by one if the
     * numbering is kept dense.
     */
    public static final int ticket_storage_uses_gone_ticket_message_fare = 2131824586;
    public static final int ticket_storage_using_status_lock_message = 2131824587;
    public static final int ticket_storage_using_status_lock_message_fare = 2131824588;
    public static final int title_add_a_card                       = 2131824589;
    public static final int title_add_an_address                   = 2131824590;
    public static final int title_alerts                           = 2131824591;
    public static final int title_bank_account                     = 2131824592;
    public static final int title_payment_method                   = 2131824593;
    public static final int title_select_shipping_method           = 2131824594;
    public static final int toast_cannot_retrieve_selected_image   = 2131824595;
    public static final int train                                  = 2131824596;
    public static final int transfer_balance                       = 2131824597;
    public static final int transfer_balance_back_to_manage_screen = 2131824598;
    public static final int transfer_balance_card_balance          = 2131824599;
    public static final int transfer_balance_choose_card_funds_to_transfer_from = 2131824600;
    public static final int transfer_balance_commuter_benefits     = 2131824601;
    public static final int transfer_balance_enter_value           = 2131824602;
    public static final int transfer_balance_fare_medium_insufficient_balance_message = 2131824603;
    public static final int transfer_balance_fare_medium_insufficient_balance_title = 2131824604;
    public static final int transfer_balance_fare_medium_name_display_format = 2131824605;
    public static final int transfer_balance_from_card             = 2131824606;
    public static final int transfer_balance_from_card_dropdown_voonly = 2131824607;
    public static final int transfer_balance_general_fund          = 2131824608;
    public static final int transfer_balance_getting_faremedium_message = 2131824609;
    public static final int transfer_balance_loading_message       = 2131824610;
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
    public static final int transfer_virtual_card_no_cards_available = 2131824639;
    public static final int transfer_virtual_card_note_label       = 2131824640;
    public static final int transfer_virtual_card_reset_message    = 2131824641;
    public static final int transfer_virtual_card_to_device        = 2131824642;
    public static final int transfer_virtual_card_transfer_count_note = 2131824643;
    public static final int transfer_virtual_card_transfer_reset_note = 2131824644;
    public static final int transfer_virtual_card_transfer_restricted_message_1 = 2131824645;
    public static final int transfer_virtual_card_transfer_restricted_message_2 = 2131824646;
    public static final int transfer_virtual_card_transfers_remaining = 2131824647;
    public static final int transfer_virtual_card_unlimited        = 2131824648;
    public static final int trips                                  = 2131824649;
    public static final int try_again                              = 2131824650;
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
    public static final int two_factor_auth_validation_warning_message = 2131824688;
    public static final int two_factor_auth_validation_warning_message_with_support = 2131824689;
    public static final int two_factor_auth_verification_code_message = 2131824690;
    public static final int two_factor_auth_verify_button          = 2131824691;
    public static final int two_factor_auth_verify_message         = 2131824692;
    public static final int two_factor_auth_verify_title           = 2131824693;
    /**
     * A name that is a prefix of another sorts first. two_factor_auth_verify_title (2131824693)
     * comes before two_factor_auth_verify_title_disable (2131824694).
     */
    public static final int two_factor_auth_verify_title_disable   = 2131824694;

    /**
     * The blank line above is not a gap in numbering. 2131824694 on the line before continues
     * directly to 2131824695 here. The ucrop_ names are simply the next ones in sorted order.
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
     * The sequence runs on unbroken after the ucrop_ run, from 2131824702 to 2131824703.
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
     * Sorting is character by character. update comes before use_stored_value_hint_if_no_products
     * because 'p' sorts before 's' at the second letter.
     */
    public static final int update                                 = 2131824727;
    /**
     * use_stored_value_hint_if_no_products sorts before use_ticket_add_on_ticket because 's' comes
     * before 't' after the shared "use_".
     */
    public static final int use_stored_value_hint_if_no_products   = 2131824728;
    public static final int use_ticket_add_on_ticket               = 2131824729;
    public static final int use_ticket_add_on_ticket_fare          = 2131824730;

    /**
     * use_ticket_status comes before use_tickets_activate. After the shared "use_ticket", '_'
     * (0x5F) sorts before 's' (0x73). So every use_ticket_ name precedes every use_tickets_ name,
     * even though the plural looks like it should group first.
     */
    public static final int use_ticket_status                      = 2131824731;
    public static final int use_ticket_status_fare                 = 2131824732;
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
    /**
     * Ordering compares whole names, not logical groups.
     * use_tickets_popup_could_not_load_cloud_body_fare (2131824773) precedes
     * use_tickets_popup_could_not_load_cloud_fare (2131824774) because "body" sorts before "fare".
     * So a base name and its _fare form are not always adjacent when a longer name shares the
     * prefix.
     */
    public static final int use_tickets_popup_could_not_load_cloud_body_fare = 2131824773;
    /**
     * This is the _fare form of use_tickets_popup_could_not_load_cloud at 2131824771. It sits
     * three values later, after the two _body entries, rather than next to it.
     */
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
    public static final int user_cancelled                         = 2131824834;
    /**
     * Digits sort before letters, so the v3_ names come before v7_ and both come before
     * validation_. This field is 2131824835, v7_preference_off is 2131824893 and
     * validation_invalid is 2131824895.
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
    public static final int v3_popup_activation_warning_multiple_passes = 2131824860;
    public static final int v3_popup_activation_warning_multiple_passes_fare = 2131824861;
    public static final int v3_popup_activation_warning_multiple_passes_new = 2131824862;
    public static final int v3_popup_activation_warning_multiple_passes_new_fare = 2131824863;
    public static final int v3_popup_activation_warning_single_pass = 2131824864;
    public static final int v3_popup_activation_warning_single_pass_fare = 2131824865;
    public static final int v3_popup_activation_warning_single_pass_new = 2131824866;
    public static final int v3_popup_activation_warning_single_pass_new_fare = 2131824867;
    public static final int v3_popup_api_error                     = 2131824868;
    public static final int v3_popup_error                         = 2131824869;
    public static final int v3_popup_missing_dependencies          = 2131824870;
    public static final int v3_popup_missing_dependencies_fare     = 2131824871;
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
    public static final int v3_popup_yes                           = 2131824887;
    public static final int v3_previous_qr_voonly                  = 2131824888;
    public static final int v3_ticket_downloading                  = 2131824889;
    public static final int v3_ticket_downloading_fare             = 2131824890;
    public static final int v3_unexpected_error                    = 2131824891;
    public static final int v3_user_photo_voonly                   = 2131824892;
    /**
     * The v7_ pair takes two consecutive values, 2131824893 and 2131824894, between the last v3_
     * name and the first validation_ name.
     */
    public static final int v7_preference_off                      = 2131824893;
    public static final int v7_preference_on                       = 2131824894;
    public static final int validation_invalid                     = 2131824895;
    public static final int validation_max_length                  = 2131824896;
    public static final int validation_min_length                  = 2131824897;
    public static final int validation_required                    = 2131824898;
    /**
     * vdata_dispatcher_sending follows validation_required because 'd' sorts before 'e' after the
     * shared 'v', which also places it ahead of velocia_, version and view_.
     */
    public static final int vdata_dispatcher_sending               = 2131824899;
    public static final int velocia_tallato_sign_in_message       = 2131824900;
    public static final int version                                = 2131824901;
    public static final int view_alerts                            = 2131824902;
    public static final int visitor_profile_retriever_fetching     = 2131824903;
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
    /**
     * wallet_ names follow voucher_ names because 'w' comes after 'v'. The numbering continues
     * unbroken from 2131824916 to 2131824917.
     */
    public static final int wallet_buy_button_place_holder         = 2131824917;
    public static final int wallet_fund_breakup_dialog_title       = 2131824918;
    public static final int web_view_popup_navigate_to_settings    = 2131824919;
    public static final int web_view_popup_need_location_permission = 2131824920;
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
     * you_are_signed_out (2131824930) precedes the zxing_ names on name order alone. The blank
     * line below again marks no gap, and the next value is 2131824931.
     */
    public static final int you_are_signed_out                     = 2131824930;

    /**
     * The zxing_ names take the four highest values in this class. A name sorting after
     * zxing_msg_default_status would need a value above 2131824934 to keep the one-per-line order.
     */
    public static final int zxing_app_name                         = 2131824931;
    public static final int zxing_button_ok                        = 2131824932;
    public static final int zxing_msg_camera_framework_bug         = 2131824933;
    /**
     * The last and highest value, 2131824934. Every field here is distinct, so two names never
     * resolve to the same string.
     */
    public static final int zxing_msg_default_status               = 2131824934;
}
