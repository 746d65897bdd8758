/*
 * Forwards the app's analytics hooks to Firebase Analytics, turning each call into one named event
 * whose parameters travel in a fresh Bundle. The Firebase handle stays null until
 * initializeAnalyticsPlatform runs, and every event method wraps its work in
 * firebaseAnalytics?.let, so calls made before that are dropped without any error or queueing.
 * Most outcome events share a pattern: a mandatory status string, plus an error_message key that
 * is added only when the message is non-null and non-empty, cut to 100 characters by trimToLimit.
 * Sign-in, sign-out and sign-up first refresh the login_status user property from
 * TallatoSDK.isLoggedIn(), so that property is written before the event is logged.
 */
package co.tallato.analytics

import android.app.Application
import android.os.Bundle
import co.tallato.sdk.TallatoSDK
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Overrides the AbstractAnalyticsPlatform hooks one by one. No override returns anything or throws
 * on purpose, so a caller cannot tell whether an event was actually sent. The Kotlin parameter
 * names often differ from the logged keys and event names, so check the strings inside each method
 * rather than the method name.
 */
class FirebaseAnalyticsAdapter : AbstractAnalyticsPlatform() {
    /**
     * Set only once, inside initializeAnalyticsPlatform's null check. It is read by every event
     * method and by updateUserProperty; while it is null, all of them do nothing.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * from and type are nullable and go straight to Bundle.putString, which stores the key with a
     * null value rather than skipping it. Only error_message is conditionally omitted.
     */
    override fun captchaDisplayed(from: String?, type: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putString("type", type)
            bundle.putString("status", status)
            // Worked cases for this guard, which every status/error method repeats: errorMessage
            // null gives null == true, which is false, so no key; "" fails isNotEmpty, so no key;
            // a 150-character message is added as its first 100 characters.
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("captcha_displayed", bundle)
        }
    }

    /**
     * Builds the same four keys as captchaDisplayed, in the same way. Only the event name tells
     * the two apart, so renaming either string splits their history.
     */
    override fun captchaVerification(from: String?, type: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putString("type", type)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("captcha_verification", bundle)
        }
    }

    /**
     * An empty Bundle is still passed, so the event carries no custom parameters. The same holds
     * for every other method below that creates a Bundle and logs it untouched.
     */
    override fun notificationScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            it.logEvent("notification_list_screen_displayed", bundle)
        }
    }

    /**
     * Logs the same title and uuid keys as notificationMoreInfoSelected, under a different event
     * name. Either value may be null, and the key is still written.
     */
    override fun notificationDetailsScreenDisplayed(notificationTitle: String?, notificationUuid: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("notification_title", notificationTitle)
            bundle.putString("notification_uuid", notificationUuid)

            it.logEvent("notification_detail_screen_displayed", bundle)
        }
    }

    override fun notificationMoreInfoSelected(notificationTitle: String?, notificationUuid: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("notification_title", notificationTitle)
            bundle.putString("notification_uuid", notificationUuid)

            it.logEvent("notification_detail_more_info_selected", bundle)
        }
    }

    /**
     * All three filter values are nullable and are stored as given, with no trimming. Only
     * error_message values are ever shortened in this class.
     */
    override fun filterApplied(groupName: String?, groupUuid: String?, valueName: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("group_name", groupName)
            bundle.putString("group_uuid", groupUuid)
            bundle.putString("value_name", valueName)

            it.logEvent("filters_selected", bundle)
        }
    }

    /**
     * status is a non-null String, so this key is present on every event of this kind. Only the
     * error text is optional.
     */
    override fun filterLoadingCompleted(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("filters_loading_completed", bundle)
        }
    }

    /**
     * forceReloaded is an Int and is logged with putInt unchanged, so whatever number the caller
     * passes appears as-is in force_reloaded.
     */
    override fun productsLoadingCompleted(forceReloaded: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("force_reloaded", forceReloaded)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("products_loading_completed", bundle)
        }
    }

    /**
     * Logs both the payment type and the card_type key, together with the usual status and
     * optional error.
     */
    override fun defaultPaymentLoading(type: String?, cardType: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("card_type", cardType)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("default_payment_loading_completed", bundle)
        }
    }

    /**
     * The caller's source string, which may be null, is the only parameter of this screen event.
     */
    override fun storeScreenDisplayed(source: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)

            it.logEvent("store_screen_displayed", bundle)
        }
    }

    override fun linkCardScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("link_physical_card_screen_displayed", bundle)
        }
    }

    /**
     * Although it takes a load status, this logs under card_history_screen_displayed, so a screen
     * view and its load result are recorded as one event.
     */
    override fun cardHistoryScreenLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("card_history_screen_displayed", bundle)
        }
    }

    override fun cartScreenDisplayed(source: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)

            it.logEvent("shopping_cart_screen_displayed", bundle)
        }
    }

    /**
     * Combines a source, an item count and the force_reloaded flag with the usual status and error
     * pair. The count is logged as passed, with no check that it is non-negative.
     */
    override fun devicePassesLoaded(source: String?, count: Int, forceReloaded: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putInt("count", count)
            bundle.putInt("force_reloaded", forceReloaded)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("device_passes_loaded", bundle)
        }
    }

    override fun changeFilter() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("change_filter", bundle)
        }
    }

    override fun clearFilter() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("clear_filter", bundle)
        }
    }

    override fun useScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("use_screen_displayed", bundle)
        }
    }

    override fun useTicketsScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("use_tickets_screen_displayed", bundle)
        }
    }

    /**
     * updateUserProperty runs first and has its own null guard, so login_status is set before the
     * sign_in event is logged. signInType is stored under the key type, not sign_in_type.
     */
    override fun signIn(from: String?, signInType: String, status: String, errorMessage: String?) {
        updateUserProperty()
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putString("type", signInType)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("sign_in", bundle)
        }
    }

    override fun signOut(type: Int) {
        // Refreshes login_status before sign_out is logged. It reads TallatoSDK.isLoggedIn() at
        // the moment of the call, so the value depends on whether the session has already been
        // cleared.
        updateUserProperty()
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("type", type)

            it.logEvent("sign_out", bundle)
        }
    }

    /**
     * Both durations are Long values written with putLong, unchanged. Their unit is whatever the
     * caller measured; nothing here converts them.
     */
    override fun signUp(accountSignUpDuration: Long, formFillDuration: Long, status: String, errorMessage: String?) {
        updateUserProperty()
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putLong("account_sign_up_duration", accountSignUpDuration)
            bundle.putLong("form_fill_duration", formFillDuration)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("sign_up", bundle)
        }
    }

    /**
     * The event name is place_order. productUuidListStr is a single pre-joined string, so the
     * product list reaches the event in whatever format the caller built. total is logged as
     * passed, not computed from quantity.
     */
    override fun orderPlaced(quantity: Int, total: Double, orderId: String?, orderType: String, productUuidListStr: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("quantity", quantity)
            bundle.putDouble("total", total)
            bundle.putString("order_id", orderId)
            bundle.putString("order_type", orderType)
            bundle.putString("product_uuid_list_str", productUuidListStr)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("place_order", bundle)
        }
    }

    /**
     * Here sum is supplied by the caller, unlike expressCheckout, addToCart and itemRemoved, which
     * compute sum themselves from price and quantity.
     */
    override fun productPurchased(productUuid: String?, productName: String?, price: Double, sum: Double, quantity: Int) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_uuid", productUuid)
            bundle.putString("product_name", productName)
            bundle.putDouble("price", price)
            bundle.putDouble("sum", sum)
            bundle.putInt("quantity", quantity)
            it.logEvent("product_purchased", bundle)
        }
    }

    override fun expressCheckout(productName: String?, productUuid: String?, quantity: Int, price: Double, type: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_name", productName)
            bundle.putString("product_uuid", productUuid)
            bundle.putInt("quantity", quantity)
            bundle.putDouble("price", price)
            // quantity is widened to Double for the product. For example, price 2.5 and quantity 3
            // give sum 7.5. A negative or zero quantity passes straight through into both keys.
            bundle.putDouble("sum", price * quantity)
            bundle.putString("type", type)
            it.logEvent("feature_express_checkout", bundle)
        }
    }

    /**
     * Uses the same four inputs and derived sum as itemRemoved, under a different event name.
     */
    override fun addToCart(productName: String?, productUuid: String?, quantity: Int, price: Double) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_name", productName)
            bundle.putString("product_uuid", productUuid)
            bundle.putInt("quantity", quantity)
            bundle.putDouble("price", price)
            // sum is derived here as price * quantity. For example, price 4.0 and quantity 2 log
            // sum 8.0.
            bundle.putDouble("sum", price * quantity)
            it.logEvent("add_to_cart", bundle)
        }
    }

    override fun itemRemoved(productName: String?, productUuid: String?, quantity: Int, price: Double) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_name", productName)
            bundle.putString("product_uuid", productUuid)
            bundle.putInt("quantity", quantity)
            bundle.putDouble("price", price)
            // Computed the same way as in addToCart. Removing 1 item at price 3.0 logs sum 3.0 as
            // a positive number, not as a negative one.
            bundle.putDouble("sum", price * quantity)
            it.logEvent("cart_item_removed", bundle)
        }
    }

    /**
     * Like the other status-only outcome events below, this logs status plus an optional trimmed
     * error_message and nothing else.
     */
    override fun forgotPassword(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("forgot_password", bundle)
        }
    }

    override fun passwordChanged(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("password_changed", bundle)
        }
    }

    override fun profileLoadingCompleted(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("profile_loading_completed", bundle)
        }
    }

    /**
     * count and force_reloaded are both ints logged unchanged, alongside the status and error
     * pair.
     */
    override fun paymentMethodsLoaded(count: Int, forceReloaded: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("count", count)
            bundle.putInt("force_reloaded", forceReloaded)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("payment_methods_loaded", bundle)
        }
    }

    override fun signInScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("sign_in_screen_displayed", bundle)
        }
    }

    override fun signUpScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("sign_up_screen_displayed", bundle)
        }
    }

    /**
     * This and the next two menu events carry no parameters. Only their event names separate them.
     */
    override fun haconAlarmsMenuSelected() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("hacon_alarms_menu_selected", bundle)
        }
    }

    override fun haconDepartureMenuSelected() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("hacon_departure_menu_selected", bundle)
        }
    }

    override fun haconTripPlannerMenuSelected() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("hacon_trip_planner_menu_selected", bundle)
        }
    }

    override fun webViewPageDisplayed(title: String) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("notification_title", title)
            // This logs under its own event name with a notification_title key.
            it.logEvent("web_view_page_displayed", bundle)
        }
    }

    override fun tutorialButtonPressed(button: String) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("item_name", button)
            // This event logs under its own name, with item_name as its only key.
            it.logEvent("tutorial_button_pressed", bundle)
        }
    }

    override fun receiptScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("receipt_screen_displayed", bundle)
        }
    }

    override fun createVirtualCardScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("create_virtual_card_screen_displayed", bundle)
        }
    }

    override fun unAttachedPassScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("unattached_passes_screen_displayed", bundle)
        }
    }

    override fun fareMediumsToAttachPassesDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("fare_mediums_to_attach_pass_displayed", bundle)
        }
    }

    /**
     * The event name is manage_screen_displayed, which differs from the method name, so search by
     * the string when you trace this event in reports.
     */
    override fun manageCardsScreenOpened(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("manage_screen_displayed", bundle)
        }
    }

    /**
     * promo_code is logged exactly as entered, with no trimming or masking. Only the error text is
     * shortened.
     */
    override fun promoCodeApplied(source: String?, promoCode: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("promo_code", promoCode)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("promo_code_applied", bundle)
        }
    }

    /**
     * The card nickname is stored verbatim under nickname, together with card_type and the
     * outcome.
     */
    override fun createVirtualCard(cardType: String?, nickname: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("card_type", cardType)
            bundle.putString("nickname", nickname)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("create_virtual_card", bundle)
        }
    }

    /**
     * The event is logged as feature_transfer_virtual_card, and it carries only the outcome keys.
     */
    override fun transferVirtualCard(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("feature_transfer_virtual_card", bundle)
        }
    }

    override fun blockUnblockCardScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("block_unblock_card_screen_displayed", bundle)
        }
    }

    /**
     * source is a non-null String, while productUuid and productName may be null and are still
     * written as keys.
     */
    override fun featureRepurchase(source: String,productUuid: String?,productName: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("product_uuid", productUuid)
            bundle.putString("product_name", productName)
            it.logEvent("feature_repurchase", bundle)
        }
    }

    override fun existingCardLinked(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("feature_link_existing_card", bundle)
        }
    }

    override fun fareMediumsLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("fare_mediums_loaded", bundle)
        }
    }

    /**
     * The event name is display_pass, and count is the number the caller reports, logged as an
     * int.
     */
    override fun displayTicket(count: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("count", count)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("display_pass", bundle)
        }
    }

    override fun featureSendTicket(productUuid: String?,productName: String?,status: String,errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("product_uuid", productUuid)
            bundle.putString("product_name", productName)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("feature_send_ticket", bundle)
        }
    }

    /**
     * hasEnablers and hasCloudPass are Int values stored with putInt, so they appear as numbers
     * and not as booleans in the event.
     */
    override fun activateTicket(count: Int,hasEnablers: Int,hasCloudPass: Int,status: String,errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("count", count)
            bundle.putInt("has_enablers", hasEnablers)
            bundle.putInt("has_cloud_pass", hasCloudPass)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("activate_pass", bundle)
        }
    }

    override fun voucherCodeScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()

            it.logEvent("voucher_entry_screen_displayed", bundle)
        }
    }

    override fun notificationSettingsLoaded(status: String,errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("notification_settings_loaded", bundle)
        }
    }

    override fun paymentMethodAdded(type: String?,cardType: String?,status: String,errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("new_payment_method_added", bundle)
        }
    }

    /**
     * fontScale is logged as a Double and voiceOverEnabled as an Int. language is nullable and is
     * written even when null.
     */
    override fun accessibilityState(voiceOverEnabled: Int, fontScale: Double, language: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("voice_over_enabled", voiceOverEnabled)
            bundle.putDouble("font_scale", fontScale)
            bundle.putString("language", language)
            it.logEvent("accessibility_state", bundle)
        }
    }

    override fun paymentMethodRemoved(type: String?,status: String,errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("remove_payment_method", bundle)
        }
    }

    /**
     * This has the widest signature among the transfer events: source and storage come before the
     * product fields, then the status and optional error.
     */
    override fun featureTransferPass(source: String,storage: String?,productName: String?,productUuid: String?,status: String,errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("storage", storage)
            bundle.putString("product_name", productName)
            bundle.putString("product_uuid", productUuid)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("feature_transfer_pass", bundle)
        }
    }

    /**
     * previousType is stored under the key type, so in this event type holds the type that was in
     * use before the change.
     */
    override fun paymentMethodChanged( source: String?, previousType: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("type", previousType)
            it.logEvent("payment_method_changed", bundle)
        }
    }

    /**
     * source is non-null here, while productUuid may be null. The outcome keys follow the shared
     * pattern.
     */
    override fun featureResendReceipt( source: String, productUuid: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("product_uuid", productUuid)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("feature_resend_receipt", bundle)
        }
    }

    override fun availablePassesLoaded( status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))

            it.logEvent("available_passes_loaded", bundle)
        }
    }

    override fun addPaymentSelected( source: String) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            it.logEvent("add_payment_selected", bundle)
        }
    }

    override fun updateOptionSelected() {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            it.logEvent("update_option_selected", bundle)
        }
    }

    /**
     * Logs the same key set as devicePassesLoaded under cloud_passes_loaded, so both loaders can
     * be compared key for key.
     */
    override fun cloudPassesLoaded( source: String?, count: Int, forceReloaded: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putInt("count", count)
            bundle.putInt("force_reloaded", forceReloaded)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("cloud_passes_loaded", bundle)
        }
    }

    /**
     * The event name is fare_capping_screen_displayed, so the load outcome is recorded as a screen
     * event.
     */
    override fun fareCappingLoaded(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("fare_capping_screen_displayed", bundle)
        }
    }

    /**
     * Logs only the source and product uuid, without a status, because this event marks a
     * selection and not the result of a request.
     */
    override fun featureViewTicketDetails(source: String, productUuid: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("product_uuid", productUuid)
            it.logEvent("feature_view_ticket_details", bundle)
        }
    }

    override fun addPassesToFareMediumSelected() {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            it.logEvent("add_passes_to_faremedium_selected", bundle)
        }
    }

    override fun profileUpdated(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("profile_updated", bundle)
        }
    }

    /**
     * page_number is the caller's page index, logged as an int. A value of 0 or 1 for the first
     * page depends entirely on the caller.
     */
    override fun purchaseHistoryScreenDisplayed( pageNumber: Int, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putInt("page_number", pageNumber)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("purchase_history_loaded", bundle)
        }
    }

    override fun voucherCodeApplied(status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("voucher_code_applied", bundle)
        }
    }

    override fun removeAutoLoad( source: String?, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("remove_auto_load", bundle)
        }
    }

    /**
     * amount and thresholdBalance are both Doubles logged unchanged. No check ties the threshold
     * to the amount here.
     */
    override fun saveAutoLoad( source: String?, amount: Double, thresholdBalance: Double, status: String, errorMessage: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putDouble("amount", amount)
            bundle.putDouble("threshold_balance", thresholdBalance)
            bundle.putString("status", status)
            if (errorMessage?.isNotEmpty() == true) bundle.putString("error_message", trimToLimit(errorMessage))
            it.logEvent("save_auto_load", bundle)
        }
    }

    override fun settingsScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            it.logEvent("settings_screen_displayed", bundle)
        }
    }

    override fun checkoutScreenDisplayed(source: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("source", source)
            it.logEvent("checkout_screen_displayed", bundle)
        }
    }

    override fun moreInfoScreenDisplayed() {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            it.logEvent("more_info_screen_displayed", bundle)
        }
    }

    /**
     * itemName is stored under item_name, and the event is logged as menu_item_selected rather
     * than under a more_info name.
     */
    override fun moreInfoOptionSelected(itemName: String?) {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString("item_name", itemName)
            it.logEvent("menu_item_selected", bundle)
        }
    }

    override fun viewStoreSelected() {
        firebaseAnalytics?.let {
            val bundle = Bundle()
            it.logEvent("view_store_selected", bundle)
        }
    }

    /**
     * Must run before any event method, since events logged earlier are dropped silently. The null
     * check makes repeat calls no-ops, so a second call neither replaces the handle nor re-applies
     * the collection setting.
     */
    override fun initializeAnalyticsPlatform(application: Application) {
        if (firebaseAnalytics == null) {
            // Uses the application context rather than an activity, so the stored handle does not
            // hold on to any screen.
            firebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)
            // Collection is switched on only during this first initialization, inside the guard.
            // Any later change to that setting elsewhere is not overridden by calling this method
            // again.
            FirebaseAnalytics.getInstance(application.applicationContext).setAnalyticsCollectionEnabled(true)
        }
    }

    /* Everything related to accounts */
    private fun updateUserProperty() {
        // User properties take string values, so the boolean becomes the text "true" or "false".
        // For example, isLoggedIn() returning false just before sign_in is logged gives
        // login_status "false" on that event. Nothing is written while the handle is null.
        firebaseAnalytics?.let {
            it.setUserProperty("login_status",if(TallatoSDK.isLoggedIn())"true" else "false")
        }
    }

    /**
     * truncate the length of error message to 100.
     */
    private fun trimToLimit(message: String) : String {
        // substring(0, 100) is end-exclusive. A 101-character message keeps indices 0 to 99, one
        // of exactly 100 characters is returned unchanged, and an empty one never reaches here
        // because callers check isNotEmpty first. Length is counted in UTF-16 chars, not in
        // user-visible characters.
        var msgLengthAfterTrim = if (message.length > 100) message.substring(0,100) else message
        return msgLengthAfterTrim
    }

}
