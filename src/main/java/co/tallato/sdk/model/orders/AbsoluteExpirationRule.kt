/*
 * Carries an expiration rule that Gson reads from snake_case JSON keys, and that Parcelize makes
 * Parcelable so it can pass between Android components.
 */
package co.tallato.sdk.model.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields are mutable and declared non-null; the date and time parts are separate integers, and
 * the timezone is kept as a string.
 */
@Parcelize
data class AbsoluteExpirationRule(
    @SerializedName("uuid")
    var uuid: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("after_value")
    var afterValue: Int,
    @SerializedName("after_unit")
    var afterUnit: Int,
    @SerializedName("at_year")
    var atYear: Int,
    @SerializedName("at_month")
    var atMonth: Int,
    @SerializedName("at_day")
    var atDay: Int,
    @SerializedName("at_hour")
    var atHour: Int,
    @SerializedName("at_minute")
    var atMinute: Int,
    @SerializedName("at_second")
    var atSecond: Int,
    @SerializedName("at_timezone")
    var atTimezone: String
) : Parcelable
