/*
 * Describes one menu row that Gson reads from JSON and that is passed between Android components
 * as a Parcelable. The companion object is both the Parcel creator and a holder for string
 * constants that play no part in parceling. Writing and reading share a fixed nine-slot order, so
 * a new parceled field must go at the same position in both writeToParcel and the Parcel
 * constructor.
 */
package co.tallato.sdk.model.menu

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Action

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * MenuItem model corresponds to a row in the menu
 *
 * @property title - The title of the menu item
 * @property screenTitle - The title that is shown to the user on the opened screen
 * @property subtitle - The subtitle that's displayed under the title of the menu item
 * @property action - The type of action ([Action]) that gets executed when this [MenuItem] is tapped
 * @property requiresAuthentication - Determines if this menu item is available only when the user is logged in
 *
 */
data class MenuItem(
    @SerializedName("title") val title: String,
    @SerializedName("screen_title") val screenTitle: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("selected_image") val selectedImage: String,
    @SerializedName("requires_authentication") val requiresAuthentication: Boolean = false,
    @SerializedName("unselected_image") val unselectedImage: String,
    @SerializedName("action") val action: Action,
    @SerializedName("image_url") val imageURL: String?,
    var shouldHide: Boolean = false
) : Parcelable {

    /**
     * Named CREATOR so Android's Parcelable lookup finds it; MenuGroup also calls its
     * createFromParcel directly to read nested items.
     */
    companion object CREATOR : Parcelable.Creator<MenuItem> {
        /**
         * These are compile-time constants inlined at every use site, so changing a value takes
         * effect only where callers are recompiled.
         */
        const val SCHEDULE = "Schedule"
        const val TIMETABLES = "Timetables"
        const val TRIP_PLANNER = "Trip Planner"

        const val AWARD_EMPTY = "award_empty"
        const val AWARD_FILLED = "award_filled"
        const val CHECK_BALANCE_EMPTY = "check_balance_empty"
        const val CHECK_BALANCE_FILLED = "check_balance_filled"
        const val PIN_EMPTY = "change_pin_empty"
        const val PIN_FILLED = "change_pin_filled"
        const val CLOCK_EMPTY = "clock_empty"
        const val MAP_POINTS_EMPTY = "map_points_empty"
        const val MULTIPLE_TICKETS_EMPTY = "multiple_tickets_empty"
        const val INFO_EMPTY = "info_empty"
        const val ADD_TO_CART_EMPTY = "add_to_cart_empty"
        const val ADD_TO_CART_FILLED = "add_to_cart_filled"
        const val CART_FILLED = "cart_filled"
        const val REPORT_PROBLEM_EMPTY = "submit_report_filled"
        const val SECURITY_QUESTIONS_EMPTY = "security_empty"
        const val SECURITY_QUESTIONS_FILLED = "security_filled"
        const val TRANSFER_BALANCE_FILLED = "transfer_balance_filled"
        const val TRANSFER_PASS_FILLED = "transfer_pass_filled"
        const val TRANSFER_VIRTUAL_CARD_FILLED = "transfer_virtual_card_filled"
        const val FARE_CAPPING_FILLED = "fare_capping_filled"
        const val TERMS = "terms_filled"
        const val TICKET_VOUCHER = "ticket_voucher_filled"
        const val ASSISTANT = "assistant_filled"
        const val BELL_FILLED = "bell_filled"
        const val REPORT_TRANSIT_SECURITY_ISSUE = "report_transit_security_filled"

        const val PUSH_NOTIFICATION = "push_notification_filled"
        const val ALARMS_FILLED = "alarm_filled"
        const val CLOUD_FILLED = "cloud_filled"
        const val HELP = "help_filled"
        const val ORDER_HISTORY_FILLED = "order_history_filled"
        const val MORE_DOTS = "more_dots_filled"
        const val MAP_POINTS_FILLED = "map_points_filled"
        const val SUBSCRIPTION_CODE = "subscription_filled"
        const val VOUCHER_CODE = "voucher_code_filled"
        const val LOST_AND_FOUND = "lost_and_found_filled"
        const val FEEDBACK = "feedback_filled"
        const val PHONE = "phone_filled"
        const val PROFILE_FILLED = "profile_filled"
        const val ACCOUNT_PHOTO = "account_photo_filled"
        const val MAIL = "mail_filled"
        const val UNLOCKED_FILLED = "unlocked_filled"
        const val EXIT_FILLED = "exit_filled"
        const val INFO_FILLED = "info_filled"
        const val CLOCK = "clock_filled"
        const val MULTIPLE_TICKETS_FILLED = "multiple_tickets_filled"
        const val INSTAGRAM_COLOR = "instagram_color"
        const val PINTEREST_COLOR = "pinterest_color"
        const val TWITTER_COLOR = "twitter_color"
        const val FACEBOOK_COLOR = "facebook_color"
        const val FOURSQUARE_COLOR = "foursquare_color"
        const val FLICKR_COLOR = "flickr_color"
        const val YOUTUBE_COLOR = "youtube_color"
        const val TIKTOK = "tiktok_color"
        const val ENTER_EMPTY = "enter_empty"
        const val HOME_EMPTY = "home_empty"
        const val TRASH_FILLED = "trash_filled"
        const val DOCUMENT_FILLED = "document_filled"
        const val CONNECTIONS_FILLED = "connections_filled"
        const val CAMERA = "camera_filled"
        const val ENTER_FILLED = "enter_filled"
        const val SUPPORT = "support_filled"
        const val HOME = "home_filled"
        const val PRIVACY = "keyhole_shield_filled"
        const val GEAR_FILLED = "gear_filled"
        const val GEAR_EMPTY = "gear_empty"
        const val BUS_EMPTY = "bus_empty"
        const val SURVEY_EMPTY = "survey_empty"
        const val SURVEY_FILLED = "survey_filled"
        const val PAYMENT_CARD_FILLED = "payment_card_filled"
        const val BUS = "bus_filled"
        const val FACEBOOK = "facebook_filled"
        const val NOTIFICATIONS_FILLED = "notifications_filled"
        const val TWITTER = "twitter_filled"
        const val WARNING_CODE = "warning_filled"
        const val AT = "at_filled"
        const val BLOCK_FILLED = "block_filled"
        const val BIOMETRIC_SIGN_IN = "biometric_filled"
        const val PARKING = "parking_filled"
        const val AUTOLOAD_FILLED = "autoload_filled"
        const val TIMETABLE = "timetable_filled"
        const val DART_SITE = "DART Site"
        const val YOUTUBE = "youtube_filled"
        const val UNATTACHED_PASSES = "unattached_passes_filled"

        /**
         * Delegating to the private constructor keeps all field reads in one place, next to the
         * matching writes.
         */
        override fun createFromParcel(parcel: Parcel): MenuItem {
            return MenuItem(parcel)
        }

        /**
         * Lets the framework allocate a typed array whose slots all start as null.
         */
        override fun newArray(size: Int): Array<MenuItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the nine slots in the order writeToParcel wrote them. title, selectedImage and
     * unselectedImage go through !!, so a null in those slots throws NullPointerException instead
     * of yielding a partial item; screenTitle, subtitle and imageURL may come back null. Each
     * boolean is an int where any nonzero value means true, and action is rebuilt by the creator
     * that kotlinx.parcelize exposes for Action, which consumes Action's own bytes before imageURL
     * is read.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        screenTitle = parcel.readString(),
        subtitle = parcel.readString(),
        selectedImage = parcel.readString()!!,
        requiresAuthentication = parcel.readInt() != 0,
        unselectedImage = parcel.readString()!!,
        action = parcelableCreator<Action>().createFromParcel(parcel),
        imageURL = parcel.readString(),
        shouldHide = parcel.readInt() != 0 //1 is true
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * The trailing comments number the nine slots 0 to 8; writeString accepts null, but only
     * screenTitle, subtitle and imageURL are read back without !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)//0
        out.writeString(screenTitle)//1
        out.writeString(subtitle)//2
        out.writeString(selectedImage)//3
        // Encodes the flag as 1 for true and 0 for false, so a login-only item writes 1, which the
        // reader turns back into true through != 0.
        out.writeInt(requiresAuthentication.let {//4
            if (it) 1 else 0 //1 is true
        })
        out.writeString(unselectedImage)//5
        // If Action's own write and read disagree in length, every later slot, imageURL and
        // shouldHide, is read from the wrong offset.
        action.writeToParcel(out, flags)//6
        out.writeString(imageURL)//7
        // shouldHide is parceled, so a value set on the sending side arrives on the receiving
        // side; being a var, it can also change after construction.
        out.writeInt(shouldHide.let {//8
            if (it) 1 else 0 //1 is true
        })
    }
}
