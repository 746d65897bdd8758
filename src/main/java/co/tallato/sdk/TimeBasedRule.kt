/*
 * Computes the end of a time window from a start time. It first applies a relative offset given by
 * an "after" value and unit, then fixes each calendar field finer than that unit from the "at"
 * values. Instances come from Gson through the annotated fields, from a Parcel, or from a
 * JSONObject through the secondary constructor. getWindowEnd() works on a copy of the given
 * Calendar, so the caller's object is left unchanged.
 */
package co.tallato.sdk

import android.os.Parcelable

import co.tallato.sdk.Api.ApiUtility

import com.google.gson.annotations.SerializedName

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Defaults here are 0, not -1, so getWindowEnd() applies an "at" field left at its default instead
 * of skipping it.
 */
@Parcelize
data class TimeBasedRule(

        var uuid: String? = null,

        var name: String? = null,

        @SerializedName("after_value")
        var afterValue: Int = 0,

        @SerializedName("after_unit")
        var afterUnit: Int = 0,

        @SerializedName("at_year")
        var atYear: Int = 0,

        @SerializedName("at_month")
        var atMonth: Int = 0,

        @SerializedName("at_day")
        var atDay: Int = 0,

        @SerializedName("at_hour")
        var atHour: Int = 0,

        @SerializedName("at_minute")
        var atMinute: Int = 0,

        @SerializedName("at_second")
        var atSecond: Int = 0,

        @SerializedName("at_timezone")
        var atTimezone: TimeZone? = null): Parcelable {

    // Missing numeric fields fall back to -1 so that getWindowEnd() skips them
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this("", "", 0, 0, 0, 0, 0, 0, 0, 0, null) {
        if (jsonObject.has("uuid"))
            uuid = jsonObject.getString("uuid")
        if (jsonObject.has("name"))
            name = jsonObject.getString("name")
        afterValue = jsonObject.optInt("after_value", -1)
        afterUnit = jsonObject.optInt("after_unit", -1)
        atYear = jsonObject.optInt("at_year", -1)
        atMonth = jsonObject.optInt("at_month", -1)
        atDay = jsonObject.optInt("at_day", -1)
        atHour = jsonObject.optInt("at_hour", -1)
        atMinute = jsonObject.optInt("at_minute", -1)
        atSecond = jsonObject.optInt("at_second", -1)
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognize.
        if (jsonObject.has("at_timezone"))
            atTimezone = TimeZone.getTimeZone(jsonObject.optString("at_timezone"))
    }

    fun getWindowEnd(windowStartTime: Calendar): Calendar {
        var windowenddt = windowStartTime.clone() as Calendar

        // First, set the rule's time zone on the copied start time
        val originalTimeZone = windowenddt.timeZone
        // Switching the zone first makes the "at" fields below act as wall-clock values in the
        // rule's zone.
        windowenddt.timeZone = atTimezone

        // Get the reference point according to "after"
        when (afterUnit) {
            // An afterUnit outside 1..7, such as the -1 fallback, matches no branch and leaves the
            // start time unchanged.
            YEAR -> windowenddt.add(Calendar.YEAR, afterValue)
            MONTH -> windowenddt.add(Calendar.MONTH, afterValue)
            WEEK -> windowenddt.add(Calendar.WEEK_OF_MONTH, afterValue)
            DAY -> windowenddt.add(Calendar.DAY_OF_MONTH, afterValue)
            HOUR -> windowenddt.add(Calendar.HOUR_OF_DAY, afterValue)
            MINUTE -> windowenddt.add(Calendar.MINUTE, afterValue)
            SECOND -> windowenddt.add(Calendar.SECOND, afterValue)
        }

        // Now set anything smaller than the "after" increment, with "at" parameters
        if (afterUnit < SECOND && atSecond != -1)
            // The constants grow as units shrink, so "afterUnit < X" means X is finer than the
            // after unit. Example: afterUnit DAY, afterValue 1, atHour 9, atMinute 0 and atSecond
            // 0 turn Mon 14:30:45 into Tue 14:30:45 and then into Tue 09:00:00. atDay is ignored
            // because DAY is not finer than DAY.
            windowenddt.set(Calendar.SECOND, atSecond)
        if (afterUnit < MINUTE && atMinute != -1)
            windowenddt.set(Calendar.MINUTE, atMinute)
        if (afterUnit < HOUR && atHour != -1)
            windowenddt.set(Calendar.HOUR_OF_DAY, atHour)
        if (afterUnit < DAY && atDay != -1)
            windowenddt.set(Calendar.DAY_OF_MONTH, atDay)
        if (afterUnit < MONTH && atMonth != -1)
            windowenddt.set(Calendar.MONTH, atMonth - 1) // Calendar months are zero-based
        if (afterUnit < YEAR && atYear != -1)
            windowenddt.set(Calendar.YEAR, atYear)

        Timber.d("$TAG.getWindowEnd()", "Window end time: " + ApiUtility.getSFromCalendar(windowenddt))
        // Restoring the caller's zone keeps the same instant and only changes how its fields are
        // expressed.
        windowenddt.timeZone = originalTimeZone

        Timber.d("$TAG.getWindowEnd()", "Window end time after setTimeZone(): " + ApiUtility.getSFromCalendar(windowenddt))

        // If the computed end time is already in the past, pad the window by one more day
        if (windowenddt.before(GregorianCalendar())) {
            // Only one day is added, so an end more than a day in the past is still in the past
            // when returned.
            windowenddt.add(Calendar.DAY_OF_MONTH, 1)
            Timber.d("$TAG.getWindowEnd()", "Window end time after BMZero Day " + ApiUtility.getSFromCalendar(windowenddt))

        }
        return windowenddt
    }

    companion object {

        private val TAG = TimeBasedRule::class.java.simpleName

        const val YEAR = 1
        const val MONTH = 2
        const val WEEK = 3
        const val DAY = 4
        const val HOUR = 5
        const val MINUTE = 6
        const val SECOND = 7

        const val fallBack = -1
    }
}
