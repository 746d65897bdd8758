/*
 * Gson-mapped, Parcelable description of a tappable action: the JSON type string selects what the
 * action does, and link, hyperlink, phone, email and the other fields carry its target. The
 * is-properties classify it case-insensitively, either by comparing type with a companion constant
 * or by reading the extension after the last dot of link. The companion holds those type and
 * extension strings plus many further string keys, and nothing in this class reads most of them.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import co.tallato.sdk.model.menu.MenuGroup

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
  @SerializedName("type")
  val type: String? = null,

  @SerializedName("screen")
  var screen: String? = null,

  @SerializedName("hyperlink")
  val hyperlink: String? = null,

  @SerializedName("menu_groups")
  val menuGroups: List<MenuGroup> = ArrayList(),

  @SerializedName("phone")
  val phone: String? = null,

  @SerializedName("email")
  val email: String? = null,

  @SerializedName("android_store")
  val androidStore: String? = null,

  @SerializedName("link")
  val link: String? = null,

  @SerializedName("action_sheet")
  val actionSheet: String? = null

) : Parcelable {

  /**
   * Each type check returns false when type is null and ignores case, so "Deep_Link" counts as a
   * deep link.
   */
  val isDeepLink: Boolean
    get() = type?.equals(DEEP_LINK, ignoreCase = true) ?: false

  val isPhone: Boolean
    get() = type?.equals(PHONE, ignoreCase = true) ?: false

  val isEmail: Boolean
    get() = type?.equals(EMAIL, ignoreCase = true) ?: false

  val isMenuGroup: Boolean
    get() = type?.equals(DISPLAY_GROUP, ignoreCase = true) ?: false

  /**
   * This check matches the hyphenated "static-resource", unlike the underscored values the other
   * type checks use.
   */
  val isStaticResource: Boolean
    get() = type?.equals(STATIC_RESOURCE, ignoreCase = true) ?: false

  val isActionSheet: Boolean
    get() = type?.equals(ACTION_SHEET, ignoreCase = true) ?: false

  /**
   * The check takes the text after the last dot of link: "a/b.PDF" gives "PDF", which matches.
   * With no dot, lastIndexOf gives -1, plus 1 is 0, so the whole link is compared. A null link
   * yields null, which never equals the constant, so the result is false. A trailing query such as
   * "x.pdf?v=1" leaves "pdf?v=1", which does not match.
   */
  val isPDF: Boolean
    get() = link?.substring(link?.lastIndexOf(".")?.plus(1) ?: 0).equals(PDF, ignoreCase = true)

  val isJPEG: Boolean
    get() = when {
      // Both the four-letter and the three-letter JPEG extensions count, and each line computes
      // the same suffix again.
      link?.substring(link?.lastIndexOf(".")?.plus(1) ?: 0).equals(JPEG, ignoreCase = true) -> true
      link?.substring(link?.lastIndexOf(".")?.plus(1) ?: 0).equals(JPG, ignoreCase = true) -> true
      else -> false

    }

  val isPNG: Boolean
    get() = link?.substring(link?.lastIndexOf(".")?.plus(1) ?: 0).equals(PNG, ignoreCase = true)

  val isHTML: Boolean
    get() = link?.substring(link?.lastIndexOf(".")?.plus(1) ?: 0).equals(HTML, ignoreCase = true)

  /**
   * Zero means the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * Action types and resource extensions
    */
    const val ACTION_SHEET = "action_sheet"

    const val STATIC_RESOURCE = "static-resource"
    const val DISPLAY_GROUP = "display_group"
    const val PHONE = "phone"
    const val EMAIL = "email"
    const val DEEP_LINK = "deep_link"
    const val HYPERLINK = "hyperlink"
    const val PDF = "pdf"
    const val JPEG = "jpeg"
    const val JPG = "jpg"
    const val PNG = "png"
    const val HTML = "html"


    /**
     * ACTIONS
     */


    /**
     * Elert
     */

    const val ELERTS_ACTION_SHEET = "elerts_action_sheet"

    /**
     * 2fa
     */
    const val MANAGE = "manage"

    /**
     * MENU GROUP.
     */
    const val REMOVE_PHYSICAL_CARD = "remove_physical_card"
    const val TRANSFER_PASS = "transfer_pass"
    const val PASS_AUTO_RENEWALS = "pass_auto_renewals"
    const val HACON_SYSTEM_MAP = "hacon_mobility_map"
    const val HACON_SYSTEM_MAP_PDF = "hacon_network_maps"
    const val MAPS_MENU = "maps_menu"
    const val BLOCK_UNBLOCK_CARD = "block_unblock_card"
    const val CARD_HISTORY = "card_history"
    const val TICKET_STORAGE = "ticket_location"
    const val LINKED_ACCOUNTS = "linked_accounts"
    const val REWARDS = "rewards"
    const val AVAILABLE_PASSES = "available_passes"
    const val NOTIFICATION = "notifications"
    const val ACCOUNT = "account"
    const val SETTINGS = "settings"
    const val DELETE_ACCOUNT = "delete_account"
    const val PAYMENT_METHODS = "payment_methods"
    const val SUBSCRIPTION = "subscriptions"
    const val MORE_INFORMATION = "more_menu"

    /**
     * FORM ACTIONS
     */
    const val TERMS_OF_SERVICE = "terms_of_service"
    const val ACKNOWLEDGMENTS = "acknowledgments"
    const val TICKET_VOUCHER = "ticket_voucher"
    const val VOUCHER_CODE = "voucher_code"


    /**
     * STORE
     */
    const val STORE = "store"

    /**
     * HACON_NEXT_DEPARTURE and HACON_SCHEDULE hold the same string, so a comparison against one
     * also matches the other.
     */
    const val HACON_NEXT_DEPARTURE = "hacon_schedule"
    const val HACON_NYCF_TRIP_PLANNER ="hacon_nycf_trip_planner"
    const val HACON_TRIP_PLANNER = "hacon_trip_planner"
    const val HACON_SCHEDULE = "hacon_schedule"
    const val HACON_ALARM = "hacon_alarms"


    const val INIT_DELETE_ACCOUNT = "init_delete_account"
    const val BIOMETRIC_AUTHENTICATION = "biometric_sign_in"

    /**
     * Fare Capping
     */
    const val INIT_FARE_CAPPING = "fare_capping"
    /**
     * INIT_FARE_CAPPING holds "fare_capping" while FARE_CAPPING holds "native_fare_capping", so
     * these constant names do not mirror their values.
     */
    const val FARE_CAPPING = "native_fare_capping"
    const val CONNECT_FARE_CAPPING = "connect_fare_capping"

    /**
     * AUTOLOADS
     */
    const val AUTOLOADS = "autoloads"

    /**
     * UPASS
     */
    const val UPASS_VALIDATION = "upass_validation"

    /**
     * NATIVE SDK
     */
    const val PURCHASE_HISTORY = "purchase_history"

    /**
     * Menu Group
     *
     */
    const val ACCOUNT_PHOTO = "account_photo"
    const val AUTHENTICATION = "authentication"
    const val NATIVE_AUTHENTICATION = "native_authentication"
    const val NOTIFICATION_SETTINGS = "notification_settings"
    const val TRANSFER_VIRTUAL_CARD = "transfer_virtual_card"
    const val UNATTACHED_PASSES = "unattached_passes"
    const val USE_TICKETS = "use_tickets"
    const val TWO_FACTOR_AUTH = "two_factor_authentication"
    const val PASSWORD = "password"
    const val SECURITY_QUESTION = "security_question"
    const val TRANSFER_BALANCE = "transfer_balance"
    const val MANAGE_PIN = "manage_pin"
    /**
     * The _ACTION_URL constants are relative path strings with slashes, not underscored keys like
     * the rest.
     */
    const val TERMS_OF_SERVICE_ACTION_URL = "terms-conditions"
    const val ACCOUNT_ACTION_URL = "settings/basic"
    const val NOTIFICATION_SETTINGS_ACTION_URL = "settings/notifications"
    const val LINKED_ACCOUNTS_ACTION_URL = "settings/connections"
    const val PASSWORD_ACTION_URL = "settings/password"
    const val NATIVE_APP_SUPPORT = "native_app_support"
    const val NATIVE_SCHEDULE = "native_schedule"
  }
}
