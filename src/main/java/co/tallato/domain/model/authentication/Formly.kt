/*
 * Describes one form field as Gson reads it from JSON: a key, a type string, template options,
 * select data and nested child fields. Because child holds more Formly values, one instance can
 * carry a whole tree of fields, and Parcelize writes that tree recursively into a Parcel. The
 * companion object only supplies string constants, grouped by comments into field types and field
 * keys. The class has no logic that checks its key or type against them.
 */
package co.tallato.domain.model.authentication

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Formly(
  @SerializedName("key") var key: String,
  @SerializedName("type") var type: String,
  @SerializedName("templateOptions") var templateOptions: TemplateOptions,
  @SerializedName("optionsTypes") var optionsTypes: List<String>?,
  @SerializedName("defaultValue") var defaultValue: Boolean? = false,
  @SerializedName("data") var data: SelectData?,
  var child: List<Formly>? = mutableListOf()
) : Parcelable {

  /**
   * Each const val is inlined into callers at compile time, so changing a value means recompiling
   * every user of it.
   */
  companion object {
    const val INPUT_TYPE = "input"

    const val SELECT_TYPE = "select"

    const val DATE_PICKER_TYPE = "datepicker"

    const val SWITCH_TYPE = "switch"

    const val TEXT_TYPE = "text"

    const val BUTTON_TYPE = "button"

    const val CHECKBOX_TYPE = "checkbox"

    /**
     * This value is camelCase, unlike the single lowercase words above.
     */
    const val MASKED_INPUT_TYPE = "maskedInput"

    // Delete account
    const val DELETE_KEY = "delete_account"
    const val INIT_DELETE_KEY = "init_delete_account"

    // password reset keys
    const val RESET_PASSWORD_KEY = "reset_password"
    const val EMAIL_KEY = "email"
    const val PASSWORD_KEY = "password"
    const val SIGN_UP_KEY = "sign_up"

    // change password keys
    const val CHANGE_PASSWORD_KEY = "change_password"
    const val CONFIRM_EMAIL_KEY = "confirm_email"
    const val VERIFY_PASSWORD_KEY = "verify_password"
    const val CONFIRM_PASSWORD_KEY = "confirm_password"
    const val CONFIRM_NEW_PASSWORD_KEY = "confirm_new_password"
    const val NEW_PASSWORD_KEY = "new_password"

    // edit account fields
    const val UPDATE_KEY = "update"
    const val USERNAME_KEY = "username"
    const val EMAIL_ADDRESS_KEY = "email_address"

    // address fields
    const val ADDRESS_LINE_1 = "address_line1"
    const val ADDRESS_LINE_2 = "address_line2"
    const val CITY = "city"
    const val STATE = "state"
    const val POSTAL_CODE = "postal_code"
    const val COUNTRY = "country"

    // phone and mobile
    const val MOBILE_KEY = "mobile"
    const val PHONE_KEY = "phone"

    //Personal info
    const val COMPANY_NAME = "company_name"
    const val FIRST_NAME_KEY = "first_name"
    const val LAST_NAME_KEY = "last_name"
    const val DATE_OF_BIRTH = "date_of_birth"
    const val OCCUPATION = "occupation"
    const val RACE = "race"
    const val GENDER = "gender"

    // Application Support
    const val VOUCHER_CODE = "voucher_code"
    const val CUSTOM = "custom"
    /**
     * Unlike its neighbours, this value begins with an uppercase letter.
     */
    const val SHIPPING = "Shipping"
    const val MESSAGE = "message"
    const val MULTI_SELECT = "multi_select"
    const val SELECT_CUSTOM_INPUT = "select_custom_input"
    const val NATIVE_APP_SUPPORT = "app_support_submit"
  }
}
