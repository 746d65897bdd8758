/*
 * Holds one activation time window as separate start and stop date-time fields, a timezone ID, a
 * first-activation-only flag and a list of exceptions, and converts it between JSON, Gson and
 * Android Parcels. Gson fills fields by the @SerializedName keys, and the JSONObject constructor
 * reads the same keys by hand. The Parcel CREATOR and writeToParcel must keep exactly the same
 * field order. Companion helpers turn a JSONArray into a list of instances and join their uuids
 * into one comma-separated string.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.TimeZone

/**
 * All parameters have defaults, numeric ones 0, while the JSONObject constructor stores -1 for any
 * absent cutoff key, so a field missing from the source reads as 0 or -1 depending on which path
 * built the object.
 */
open class ActivationRestrictionV2(
        @SerializedName(value = "uuid")
        var uuid: String? = null,
        @SerializedName(value = "start_cutoff_year")
        var startCutoffYear: Int = 0,
        @SerializedName(value = "start_cutoff_month")
        var startCutoffMonth: Int = 0,
        @SerializedName(value = "start_cutoff_day")
        var startCutoffDay: Int = 0,
        @SerializedName(value = "start_cutoff_day_of_week")
        var startCutoffDayOfWeek: Int = 0,
        @SerializedName(value = "start_cutoff_hour")
        var startCutoffHour: Int = 0,
        @SerializedName(value = "start_cutoff_minute")
        var startCutoffMinute: Int = 0,
        @SerializedName(value = "start_cutoff_second")
        var startCutoffSecond: Int = 0,
        @SerializedName(value = "stop_cutoff_year")
        var stopCutoffYear: Int = 0,
        @SerializedName(value = "stop_cutoff_month")
        var stopCutoffMonth: Int = 0,
        @SerializedName(value = "stop_cutoff_day")
        var stopCutoffDay: Int = 0,
        @SerializedName(value = "stop_cutoff_day_of_week")
        var stopCutoffDayOfWeek: Int = 0,
        @SerializedName(value = "stop_cutoff_hour")
        var stopCutoffHour: Int = 0,
        @SerializedName(value = "stop_cutoff_minute")
        var stopCutoffMinute: Int = 0,
        @SerializedName(value = "stop_cutoff_second")
        var stopCutoffSecond: Int = 0,
        @SerializedName(value = "cutoff_timezone")
        var cutoffTimezone: String? = null,
        @SerializedName(value = "first_activation_only")
        var firstActivationOnly: Boolean? = false,
        @SerializedName(value = "activation_restriction_exceptions")
        var activationRestrictionExceptions: ArrayList<ActivationRestrictionException> = ArrayList()) : Parcelable {

    // Starts from the primary constructor's defaults, then overwrites every field. getString
    // throws JSONException when "uuid" or "cutoff_timezone" is absent, whereas each cutoff number
    // falls back to -1 and the flag to false.
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this ("") {
        uuid = jsonObject.getString("uuid")
        startCutoffYear = jsonObject.optInt("start_cutoff_year", -1)
        startCutoffMonth = jsonObject.optInt("start_cutoff_month", -1)
        startCutoffDay = jsonObject.optInt("start_cutoff_day", -1)
        startCutoffDayOfWeek = jsonObject.optInt("start_cutoff_day_of_week", -1)
        startCutoffHour = jsonObject.optInt("start_cutoff_hour", -1)
        startCutoffMinute = jsonObject.optInt("start_cutoff_minute", -1)
        startCutoffSecond = jsonObject.optInt("start_cutoff_second", -1)
        stopCutoffYear = jsonObject.optInt("stop_cutoff_year", -1)
        stopCutoffMonth = jsonObject.optInt("stop_cutoff_month", -1)
        stopCutoffDay = jsonObject.optInt("stop_cutoff_day", -1)
        stopCutoffDayOfWeek = jsonObject.optInt("stop_cutoff_day_of_week", -1)
        stopCutoffHour = jsonObject.optInt("stop_cutoff_hour", -1)
        stopCutoffMinute = jsonObject.optInt("stop_cutoff_minute", -1)
        stopCutoffSecond = jsonObject.optInt("stop_cutoff_second", -1)
        cutoffTimezone = jsonObject.getString("cutoff_timezone")
        firstActivationOnly = jsonObject.optBoolean("first_activation_only", false)

        // Without this key the list stays the empty default from the primary constructor.
        if (jsonObject.has("activation_restriction_exceptions")) {
            activationRestrictionExceptions = ArrayList()
            val jsonArray = jsonObject.getJSONArray("activation_restriction_exceptions")
            // The array is turned back into text and parsed by Gson; the anonymous TypeToken keeps
            // the ArrayList element type that erasure would drop, so items become
            // ActivationRestrictionException objects rather than generic maps.
            activationRestrictionExceptions = Gson().fromJson<ArrayList<ActivationRestrictionException>>(jsonArray.toString(), object : TypeToken<ArrayList<ActivationRestrictionException>>() {

            }.type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationRestrictionV2> = object : Parcelable.Creator<ActivationRestrictionV2> {
            // Reads values in exactly the order writeToParcel writes them: uuid, seven start ints,
            // seven stop ints, timezone, flag marker and value, then the exception count and that
            // many exceptions; reordering either side shifts every later read.
            override fun createFromParcel(parcel: Parcel) = ActivationRestrictionV2(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt().let { count ->
                        ArrayList<ActivationRestrictionException>(count).apply {
                            // Each exception is read in place from the same parcel, so its CREATOR
                            // must consume exactly what its writeToParcel wrote or the following
                            // items misalign.
                            for (i in 0 until count) {
                                add(ActivationRestrictionException.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )

            override fun newArray(size: Int): Array<ActivationRestrictionV2?> = arrayOfNulls(size)
        }

        /**
         * Builds one instance per array element in index order; an element that is not an object,
         * or lacks uuid or cutoff_timezone, throws JSONException and no list is returned.
         */
        @JvmStatic
        @Throws(JSONException::class, IOException::class)
        protected fun createListFromJson(jsonArray: JSONArray): ArrayList<out ActivationRestrictionV2> {
            return ArrayList<ActivationRestrictionV2>(jsonArray.length()).apply {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    add(ActivationRestrictionV2(jsonObject))
                }
            }
        }

        /**
         * Adds a comma only once the result is non-empty, with no spaces: uuids a and b give
         * "a,b", and an empty list returns an empty result.
         */
        @JvmStatic
        fun getUuidCsvFromArray(activationRestrictions: ArrayList<out ActivationRestrictionV2>): String {
            var activationRestrictionUuids = ""

            for (ar in activationRestrictions) {
                activationRestrictionUuids += (if (activationRestrictionUuids.isEmpty()) "" else ",") + ar.uuid
            }

            return activationRestrictionUuids
        }
    }

    // TimeZone.getTimeZone returns GMT for an ID it does not recognise rather than failing, so a
    // bad cutoffTimezone value silently becomes GMT.
    fun getCutoffTimezoneObj(): TimeZone {
        return TimeZone.getTimeZone(cutoffTimezone)
    }

    override fun describeContents() = 0

    // This write order is the wire format that CREATOR mirrors; any field added here needs the
    // matching read at the same position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeInt(startCutoffYear)
        dest.writeInt(startCutoffMonth)
        dest.writeInt(startCutoffDay)
        dest.writeInt(startCutoffDayOfWeek)
        dest.writeInt(startCutoffHour)
        dest.writeInt(startCutoffMinute)
        dest.writeInt(startCutoffSecond)
        dest.writeInt(stopCutoffYear)
        dest.writeInt(stopCutoffMonth)
        dest.writeInt(stopCutoffDay)
        dest.writeInt(stopCutoffDayOfWeek)
        dest.writeInt(stopCutoffHour)
        dest.writeInt(stopCutoffMinute)
        dest.writeInt(stopCutoffSecond)
        dest.writeString(cutoffTimezone)
        // A null flag is written as 0; otherwise a 1 marker followed by the value
        dest.writeInt(firstActivationOnly.let {
            if (it == null) {
                0
            } else {
                // The marker is written inside the let block, before the outer writeInt stores the
                // flag, so the parcel holds 1 and then the value.
                dest.writeInt(1)
                if (it) 1 else 0
            }
        })
        // The count goes first so CREATOR knows how many exceptions to read back.
        dest.writeInt(activationRestrictionExceptions.size)
        activationRestrictionExceptions.forEach { it.writeToParcel(dest, flags) }
    }

}
