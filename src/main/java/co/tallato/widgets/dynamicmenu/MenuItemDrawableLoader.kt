/*
 * Translates an icon name string into an Android drawable resource id, returning -1 when the name
 * is null, empty or not one of the listed keys. The stateless singleton holds nothing between
 * calls, so any caller can use it at any time in any order. Callers have to check for -1 before
 * passing the result on as a drawable id, since both the guard and the fallback branch produce it.
 */
package co.tallato.widgets.dynamicmenu

import android.text.TextUtils

import co.tallato.sam.R

import kotlin.jvm.JvmStatic

object MenuItemDrawableLoader {
    /**
     * Exposes the method as a real static, so Java callers can write
     * MenuItemDrawableLoader.getDrawableIdRes(name) without going through the object's INSTANCE
     * field.
     */
    @JvmStatic
    fun getDrawableIdRes(menuItemIconName: String?): Int {
        // The explicit null comparison smart-casts the parameter to String for the when below,
        // even though TextUtils.isEmpty would also accept null. A whitespace-only name such as " "
        // is not empty, so it passes this guard and then falls through to the else branch, which
        // gives the same -1.
        if (menuItemIconName == null || TextUtils.isEmpty(menuItemIconName)) {
            // Uses the same -1 sentinel as the unknown-name branch, so the caller cannot tell a
            // missing name apart from an unrecognized one.
            return -1
        }
        // Matching compares whole strings exactly and is case-sensitive. For example,
        // "home_filled" yields R.drawable.ic_home_filled, while "Home_filled" or "home" yields -1.
        // Resource names do not follow the keys in a fixed pattern: "mail_filled" maps to
        // ic_email_filled and "timetable_filled" maps to timetable_material. Because of this, a
        // new icon needs its own explicit branch here rather than a derived resource name. Several
        // keys can share one drawable, as "voucher_code_filled" and "ticket_voucher_filled" do,
        // and the comma form lists such aliases in a single branch.
        return when (menuItemIconName) {
            "cart_filled" -> R.drawable.ic_cart_filled
            "award_empty" -> R.drawable.ic_award_empty
            "award_filled" -> R.drawable.ic_award_filled
            "info_empty" -> R.drawable.ic_info_empty
            "info_filled" -> R.drawable.ic_info_filled
            "more_dots_filled" -> R.drawable.more_dots_material
            "at_filled" -> R.drawable.ic_at_filled
            "assistant_filled" -> R.drawable.ic_assistant_filled
            "bell_filled" -> R.drawable.ic_bell_filled
            "bus_empty" -> R.drawable.ic_bus_empty
            "bus_filled" -> R.drawable.ic_bus_filled
            "cloud_filled" -> R.drawable.ic_cloud_filled
            "clock_filled" -> R.drawable.ic_clock_filled
            "clock_empty" -> R.drawable.ic_clock_empty
            "fare_capping_filled" -> R.drawable.ic_farecapping_filled
            "multiple_tickets_empty" -> R.drawable.ic_multiple_tickets_empty
            "multiple_tickets_filled" -> R.drawable.ic_multiple_tickets_filled
            "phone_filled" -> R.drawable.ic_phone_filled
            "mail_filled" -> R.drawable.ic_email_filled
            "payment_card_filled" -> R.drawable.ic_payment_card_filled
            "terms_filled" -> R.drawable.ic_terms_filled
            "profile_filled" -> R.drawable.ic_profile_filled
            "account_photo_filled" -> R.drawable.ic_account_photo_filled
            "autoload_filled" -> R.drawable.ic_autoload_filled
            "home_empty" -> R.drawable.ic_home_empty
            "home_filled" -> R.drawable.ic_home_filled
            "lost_and_found_filled" -> R.drawable.ic_lost_and_found_filled
            "parking_filled" -> R.drawable.ic_parking_filled
            "warning_filled" -> R.drawable.ic_warning_filled
            "block_filled" -> R.drawable.ic_block_filled
            "order_history_filled" -> R.drawable.ic_card_history_filled
            "submit_report_filled" -> R.drawable.ic_report_problem_filled
            "timetable_filled" -> R.drawable.timetable_material
            "check_balance_filled" -> R.drawable.ic_payment_filled
            "check_balance_empty" -> R.drawable.ic_payment_empty
            "keyhole_shield_filled" -> R.drawable.ic_shield_key_filled
            "security_filled" -> R.drawable.ic_shield_question_filled
            "change_pin_empty" -> R.drawable.ic_pin_empty
            "change_pin_filled" -> R.drawable.ic_pin_filled
            "alarm_filled" -> R.drawable.ic_alarm_filled
            "transfer_balance_filled" -> R.drawable.ic_transfer_balance_filled
            "biometric_filled" -> R.drawable.ic_biometric_filled
            "map_points_empty" -> R.drawable.ic_map_points_empty
            "map_points_filled" -> R.drawable.ic_map_points_filled
            "report_transit_security_filled" -> R.drawable.ic_report_transit_security_issue_filled
            "connections_filled" -> R.drawable.ic_connections_filled
            "survey_empty" -> R.drawable.ic_survey_filled
            "survey_filled" -> R.drawable.ic_survey_filled
            "flickr_color" -> R.drawable.ic_flickr_color
            "instagram_color" -> R.drawable.ic_instagram_color
            "facebook_color" -> R.drawable.ic_facebook_color
            "pinterest_color" -> R.drawable.ic_pinterest_color
            "foursquare_color" -> R.drawable.foursquare_color
            "tiktok_color" -> R.drawable.ic_tiktok_color
            "twitter_color" -> R.drawable.ic_twitter_color
            "youtube_color" -> R.drawable.youtube_color
            "facebook_filled" -> R.drawable.ic_facebook_filled
            "twitter_filled" -> R.drawable.ic_twitter_filled
            "youtube_filled" -> R.drawable.ic_youtube_filled
            "security_empty" -> R.drawable.ic_security
            "help_filled" -> R.drawable.ic_help_filled
            "notifications_filled" -> R.drawable.ic_notification_setting_filled
            "push_notification_filled" -> R.drawable.ic_push_notification_filled
            "unattached_passes_filled" -> R.drawable.ic_unattach_pass
            "transfer_pass_filled" -> R.drawable.ic_transfer_passes_filled
            "voucher_code_filled", "ticket_voucher_filled" -> R.drawable.ic_voucher_code_filled
            "add_to_cart_filled" -> R.drawable.ic_add_to_cart_filled
            "add_to_cart_empty" -> R.drawable.ic_add_to_cart_empty
            "camera_filled" -> R.drawable.ic_camera_filled
            "feedback_filled" -> R.drawable.ic_feedback_filled
            "document_filled" -> R.drawable.ic_document_filled
            "subscription_filled" -> R.drawable.ic_subscription_ticket_filled
            "transfer_virtual_card_filled" -> R.drawable.ic_transfer_virtual_card_filled
            "unlocked_filled" -> R.drawable.ic_unlock_filled
            "gear_empty" -> R.drawable.ic_gear_empty
            "gear_filled" -> R.drawable.ic_gear_filled
            "trash_filled" -> R.drawable.ic_trash_filled
            "enter_filled" -> R.drawable.ic_enter_filled
            "exit_filled" -> R.drawable.ic_exit_filled
            "support_filled" -> R.drawable.ic_support_filled
            else -> -1
        }
    }
}
