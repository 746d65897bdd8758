/*
 * Turns a menu item's action into navigation. getActivityIntent builds an explicit Intent for a
 * native screen, getStaticResourcesIntent points a viewer at a locale-specific bundled file, and
 * getWebViewIntent opens a Custom Tab itself. isActivity and isWebView are the gates the two
 * screen-based builders check first, and they split the password and account screens by sign-in
 * state so only one path claims each. The only SDK state read is the auth token and client id used
 * for the web header. Each builder returns null when the action does not fit its kind.
 */
package co.tallato.shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import co.tallato.acknowledgements.AcknowledgementsActivity
import co.tallato.appnotification.NotificationsActivity
import co.tallato.authentication.AuthenticationActivity
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity
import co.tallato.biometric.BiometricSettingActivity
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.customtabs.CustomTabsActivityHelper
import co.tallato.customtabs.CustomTabsHelper
import co.tallato.customtabs.WebViewFallback
import co.tallato.fare_capping.FareCappingActivity
import co.tallato.manage.ManageCardsActivity
import co.tallato.manage.unattach_passes.UnattachedPassesActivity
import co.tallato.menu.MenuActivity
import co.tallato.nativeappsupport.NativeAppSupportActivity
import co.tallato.notification_settings.NotificationSettingsActivity
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.purchase_history.OrderHistoryActivity
import co.tallato.rewards.RewardsActivity
import co.tallato.sam.R
import co.tallato.schedules.SchedulesActivity
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.Action
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.settings.SettingsActivity
import co.tallato.static_resource.ImageRendererActivity
import co.tallato.static_resource.PdfRendererActivity
import co.tallato.subscriptions.ListSubscriptionsActivity
import co.tallato.ticket_storage.TicketStorageActivity
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.userphoto.AccountPhotoActivity
import co.tallato.voucher_redeem.VoucherRedeemActivity
import co.tallato.webview.WebViewActivity
import java.util.Locale

import kotlin.jvm.JvmStatic

object ActionUtil {

    /**
     * Returns null when the action is missing, fails isActivity, or names a screen the when below
     * does not list. Otherwise the Intent carries the bundle plus origin "menu" and the raw screen
     * string as "action".
     */
    @JvmStatic
    fun getActivityIntent(activity: Activity, menuItem: MenuItem, isAuthenticated: Boolean): Intent? {
        val action = menuItem.action
        // The default target stays MenuActivity for the branches that set no class, which are
        // maps_menu and more_menu; maps_menu only adds is_map_type_menu to the bundle.
        var destinationClass: Class<out Activity> = MenuActivity::class.java
        if (action == null || !isActivity(action, isAuthenticated)) {
            return null
        }
        val bundle = Bundle()
        // The item title goes in first so branches below can replace it; Bundle.putString
        // overwrites, so the hacon_* branches end up with their fixed titles instead.
        bundle.putString("title", menuItem.title)

        // Authentication-type actions skip the screen dispatch entirely, matching isActivity,
        // which accepts this type before it looks at the screen; here origin is set before the
        // bundle is merged.
        if (action.type.equals("authentication", ignoreCase = true)) {
            return Intent(activity, AuthenticationActivity::class.java).apply {
                putExtra("origin", "menu")
                this.putExtras(bundle)
            }
        }

        when (action.screen) {
            "store" -> destinationClass = BuyTicketsActivity::class.java
            "use_tickets" -> destinationClass = UseTicketsActivity::class.java
            "manage" -> destinationClass = ManageCardsActivity::class.java
            "unattached_passes" -> {
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "ACCOUNT_MANAGEMENT")
                destinationClass = UnattachedPassesActivity::class.java
            }
            "purchase_history" -> destinationClass = OrderHistoryActivity::class.java
            "payment_methods" -> destinationClass = PaymentMethodsActivity::class.java
            "settings" -> destinationClass = SettingsActivity::class.java
            "notifications" -> destinationClass = NotificationsActivity::class.java
            "manage_pin" -> {
                // Several screens share AuthenticationActivity and differ only in the
                // EXTRA_KEY_DEFAULT_SCREEN value they pass.
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "MANAGE_PIN")
                destinationClass = AuthenticationActivity::class.java
            }
            "voucher_code" -> {
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "VOUCHER_CODE")
                destinationClass = AuthenticationActivity::class.java
            }
            "acknowledgments" -> destinationClass = AcknowledgementsActivity::class.java
            "password" -> {
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "CHANGE_PASSWORD")
                destinationClass = AuthenticationActivity::class.java
            }
            "account" -> {
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "ACCOUNT_MANAGEMENT")
                destinationClass = AuthenticationActivity::class.java
            }
            "maps_menu" -> bundle.putBoolean("is_map_type_menu", true)
            "more_menu" -> {
            }
            "native_authentication" -> destinationClass = AuthenticationActivity::class.java
            "ticket_location" -> destinationClass = TicketStorageActivity::class.java
            "native_schedule" -> destinationClass = SchedulesActivity::class.java
            "hacon_schedule" -> {
                // Every hacon_* screen targets UseTicketsActivity, so what differs between them is
                // the fixed title set here and the screen name carried in the "action" extra.
                bundle.putString("title", "Schedule")
                destinationClass = UseTicketsActivity::class.java
            }
            "biometric_sign_in" -> destinationClass = BiometricSettingActivity::class.java
            "hacon_alarms" -> {
                bundle.putString("title", "Alarms")
                destinationClass = UseTicketsActivity::class.java
            }
            "ticket_voucher" -> destinationClass = VoucherRedeemActivity::class.java
            "security_question" -> {
                destinationClass = SecurityQuestionActivity::class.java
                bundle.putString("title", menuItem.title)
                bundle.putBoolean("SECURITY_QUESTIONS_SETTING", true)
            }
            "notification_settings" -> destinationClass = NotificationSettingsActivity::class.java
            "delete_account" -> {
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "DELETE_ACCOUNT")
                destinationClass = AuthenticationActivity::class.java
            }
            "rewards" -> {
                destinationClass = RewardsActivity::class.java
                bundle.putString("title", menuItem.title)
            }
            "hacon_mobility_map" -> {
                bundle.putString("title", "System Map")
                destinationClass = UseTicketsActivity::class.java
            }
            "hacon_trip_planner" -> {
                bundle.putString("title", "Trip")
                destinationClass = UseTicketsActivity::class.java
            }
            "account_photo" -> destinationClass = AccountPhotoActivity::class.java
            "hacon_nycf_trip_planner" -> {
                bundle.putString("title", "Trip")
                destinationClass = UseTicketsActivity::class.java
            }
            "init_delete_account" -> {
                bundle.putString("EXTRA_KEY_DEFAULT_SCREEN", "INIT_DELETE_ACCOUNT")
                destinationClass = AuthenticationActivity::class.java
            }
            "hacon_network_maps" -> {
                bundle.putString("title", "System Map PDFs")
                destinationClass = UseTicketsActivity::class.java
            }
            "two_factor_authentication" -> {
                destinationClass = MultiFactorAuthenticationActivity::class.java
                bundle.putString("title", menuItem.title)
            }
            "subscriptions" -> {
                destinationClass = ListSubscriptionsActivity::class.java
                bundle.putString("title", menuItem.title)
            }
            "native_app_support" -> destinationClass = NativeAppSupportActivity::class.java
            "native_fare_capping" -> {
                destinationClass = FareCappingActivity::class.java
                bundle.putString("title", menuItem.title)
            }
            else -> return null
        }

        // putExtras runs before origin and action are set, so those two keys win over any
        // same-named bundle entries.
        return Intent(activity, destinationClass).apply {
            putExtras(bundle)
            putExtra("origin", "menu")
            putExtra("action", action.screen)
        }
    }

    /**
     * The token takes precedence over the client id: with token abc the value is " Bearer abc",
     * with only client id xyz it is " Client client_id=xyz", and with neither it is empty. Each
     * non-empty value keeps the leading space as built.
     */
    private fun getAuthorizationHeader(): String {
        return when {
            TallatoSDK.SDKUtility.getAuthToken() != null -> " Bearer ${TallatoSDK.SDKUtility.getAuthToken()}"
            TallatoSDK.SDKUtility.getClientId() != null -> " Client client_id=${TallatoSDK.SDKUtility.getClientId()}"
            else -> ""
        }
    }

    /**
     * Builds a file name from the last path segment of the link. For a link ending in Guide.pdf
     * with locale en-US, the prefix is guide, the suffix pdf, and the name guide_en-US.pdf.
     * Returns null if the action is not a static resource or is none of PDF, HTML, PNG or JPEG.
     */
    @JvmStatic
    fun getStaticResourcesIntent(context: Context, menuItem: MenuItem, localeCode: String): Intent? {
        val action = menuItem.action
        if (action != null && action.isStaticResource) {
            val staticLink = action.link
            // lastIndexOf gives -1 when the link has no slash, so the +1 keeps the whole link as
            // the file name.
            val file = staticLink?.substring(staticLink.lastIndexOf("/") + 1)
            var prefix: String? = null
            val suffix: String? = file?.substring(file.lastIndexOf(".") + 1)

            if (file != null) {
                // Only the stem is lowercased here; the locale code keeps its case in the PDF and
                // HTML names.
                prefix = file.substring(0, file.lastIndexOf("."))
                prefix = prefix.lowercase(Locale.getDefault())
            }

            val filename = "${prefix}_$localeCode.$suffix"

            when {
                action.isPDF -> return Intent(context, PdfRendererActivity::class.java).apply {
                    putExtra("title", menuItem.title)
                    putExtra("filename", "${prefix}_$localeCode.$suffix")
                }
                // HTML files are served from the app's bundled assets through a file URL built
                // from the same locale-specific name.
                action.isHTML -> return Intent(context, WebViewActivity::class.java).apply {
                    putExtra("title", menuItem.title)
                    putExtra("url", "file:///android_asset/$filename")
                }
                action.isPNG || action.isJPEG -> return Intent(context, ImageRendererActivity::class.java).apply {
                    putExtra("title", menuItem.title)
                    // Images get no extension and a fully lowercased name with hyphens turned into
                    // underscores: guide and en-US give guide_en_us.
                    putExtra("filename", (prefix + "_" + localeCode.replace("-", "_")).lowercase(Locale.getDefault()))
                }
            }
        }
        return null
    }

    /**
     * Opens the page itself through a Custom Tab, passing a WebViewFallback to openCustomTab, and
     * returns null on every path, so callers must not expect an Intent back.
     */
    @JvmStatic
    fun getWebViewIntent(context: Context, menuItem: MenuItem, baseUrl: String, isAuthenticated: Boolean): Intent? {
        val action = menuItem.action
        if (action != null && isWebView(action, isAuthenticated)) {
            val path: String
            // Hyperlink actions open action.hyperlink as given and carry no Authorization extra;
            // only the screen-based branch below adds it.
            if (action.type.equals("hyperlink", ignoreCase = true)) {
                val intent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .enableUrlBarHiding()
                    .setShowTitle(true)
                    .build()

                CustomTabsHelper.addKeepAliveExtra(context, intent.intent)
                CustomTabsActivityHelper.openCustomTab(
                    context, intent, action.hyperlink, WebViewFallback()
                )
                return null
            } else {
                // Screen names map to site paths; any screen outside this list returns without
                // opening anything.
                when (action.screen) {
                    "password" -> path = "settings/password"
                    "account" -> path = "settings/basic"
                    "notification_settings" -> path = "settings/notifications"
                    "linked_accounts" -> path = "settings/connections"
                    "terms_of_service" -> path = "terms-conditions"
                    else -> return null
                }
                // baseUrl is joined with no separator, so it must end with a slash for
                // settings/password to land as a path segment.
                val fullUrl = baseUrl + path
                val intent = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .enableUrlBarHiding()
                    .setShowTitle(true)
                    .build()

                // The header is attached as an extra on the Custom Tab intent and is read from the
                // SDK each time a page is opened.
                intent.intent.putExtra("Authorization", getAuthorizationHeader())
                CustomTabsHelper.addKeepAliveExtra(context, intent.intent)
                CustomTabsActivityHelper.openCustomTab(
                    context, intent, fullUrl, WebViewFallback()
                )
            }
        }
        return null
    }

    /**
     * Gate for getActivityIntent. The when takes the first true branch, so the authentication type
     * is accepted before the empty-screen check and an authentication action with no screen still
     * counts. Screen matches ignore case.
     */
    @JvmStatic
    fun isActivity(action: Action, isAuthenticated: Boolean): Boolean {
        val screen = action.screen
        return when {
            action.type.equals("authentication", ignoreCase = true) -> true
            TextUtils.isEmpty(screen) -> false
            screen.equals("payment_methods", ignoreCase = true) -> true
            screen.equals("purchase_history", ignoreCase = true) -> true
            screen.equals("ticket_location", ignoreCase = true) -> true
            screen.equals("ticket_voucher", ignoreCase = true) -> true
            screen.equals("acknowledgments", ignoreCase = true) -> true
            screen.equals("store", ignoreCase = true) -> true
            screen.equals("manage", ignoreCase = true) -> true
            screen.equals("use_tickets", ignoreCase = true) -> true
            screen.equals("settings", ignoreCase = true) -> true
            screen.equals("notifications", ignoreCase = true) -> true
            screen.equals("more_menu", ignoreCase = true) -> true
            screen.equals("maps_menu", ignoreCase = true) -> true
            screen.equals("biometric_sign_in", ignoreCase = true) -> true
            screen.equals("native_authentication", ignoreCase = true) -> true
            // password and account count as native screens only when signed in; isWebView claims
            // them only when signed out, so exactly one gate accepts each.
            screen.equals("password", ignoreCase = true) && isAuthenticated -> true
            screen.equals("account", ignoreCase = true) && isAuthenticated -> true
            screen.equals("voucher_code", ignoreCase = true) -> true
            screen.equals("manage_pin", ignoreCase = true) -> true
            screen.equals("unattached_passes", ignoreCase = true) -> true
            screen.equals("account_photo", ignoreCase = true) -> true
            screen.equals("notification_settings", ignoreCase = true) -> true
            screen.equals("hacon_schedule", ignoreCase = true) -> true
            screen.equals("hacon_nycf_trip_planner", ignoreCase = true) -> true
            screen.equals("hacon_trip_planner", ignoreCase = true) -> true
            screen.equals("hacon_alarms", ignoreCase = true) -> true
            screen.equals("hacon_schedule", ignoreCase = true) -> true
            screen.equals("hacon_mobility_map", ignoreCase = true) -> true
            screen.equals("hacon_network_maps", ignoreCase = true) -> true
            screen.equals("native_schedule", ignoreCase = true) -> true
            screen.equals("hacon_alarms", ignoreCase = true) -> true
            screen.equals("security_question", ignoreCase = true) -> true
            screen.equals("subscriptions", ignoreCase = true) -> true
            screen.equals("native_app_support", ignoreCase = true) -> true
            screen.equals("native_fare_capping", ignoreCase = true) -> true
            screen.equals("rewards", ignoreCase = true) -> true
            screen.equals("delete_account", ignoreCase = true) -> true
            screen.equals("init_delete_account", ignoreCase = true) -> true
            screen.equals("two_factor_authentication", ignoreCase = true) -> true
            else -> false
        }
    }

    /**
     * Gate for getWebViewIntent: the hyperlink type passes regardless of screen, then an empty
     * screen is rejected, and only linked_accounts, terms_of_service and the signed-out password
     * and account screens pass.
     */
    @JvmStatic
    fun isWebView(action: Action, isAuthenticated: Boolean): Boolean {
        // The isNullOrEmpty check is what makes the non-null assertion that follows hold.
        if (!action.type.isNullOrEmpty() && action.type!!.equals("hyperlink", ignoreCase = true)) {
            return true
        }

        val screen = action.screen

        if (TextUtils.isEmpty(screen)) {
            return false
        } else if (screen.equals("linked_accounts", ignoreCase = true)) {
            return true
        } else if (screen.equals("password", ignoreCase = true) && !isAuthenticated) {
            return true
        } else if (screen.equals("terms_of_service", ignoreCase = true)) {
            return true
        } else if (screen.equals("account", ignoreCase = true) && !isAuthenticated) {
            return true
        }

        return false
    }
}
