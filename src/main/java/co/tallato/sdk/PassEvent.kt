/*
 * Models a weighted pass event that can be built from a JSON object or from a Parcel, and sorts by
 * weight. The JSON constructor first calls the primary constructor with empty or null
 * placeholders. It then overwrites uuid, attributes, both rules, weight, the three calendars and
 * event from JSON keys. The raw expiration, duration_expiration and time_modified strings keep
 * their empty placeholders in that path. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order, and companion helpers build lists from JSON arrays and join uuids.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.Calendar
import kotlinx.parcelize.parcelableCreator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class PassEvent(val expiration: String?,
                     val duration_expiration: String?,
                     val time_modified: String?,
                     var uuid: String,
                     var attributes: ArrayList<Attribute>,
                     @SerializedName("expiration_rule")
                     var expirationRule: TimeBasedRule?,
                     var expirationCalendarObj: Calendar?,
                     @SerializedName("duration_rule")
                     var durationRule: TimeBasedRule?,
                     var weight: Int,
                     var durationExpirationCalendarObj: Calendar?,
                     var event: Event?,
                     var timeModifiedCalendarObj: Calendar?) : Parcelable, Comparable<PassEvent> {

    /**
     * Throws JSONException when uuid, attributes, expiration_rule, duration_rule, weight,
     * duration_expiration or event is missing, because those use get calls; expiration and
     * time_modified use optString and tolerate absence.
     */
    @Throws(JSONException::class)
    constructor(jsonPassEventObj: JSONObject) : this(
            "",
            "",
            "",
            "",
            ArrayList<Attribute>(),
            null,
            null,
            null,
            0,
            null,
            null,
            null) {
        uuid = jsonPassEventObj.getString("uuid")
        attributes = ArrayList()
        val attributesJsonArray = jsonPassEventObj.getJSONArray("attributes")
        // The TypeToken keeps the ArrayList<Attribute> element type for Gson, which type erasure
        // would otherwise lose, so each element is built as an Attribute.
        attributes = Gson().fromJson(attributesJsonArray.toString(), object : TypeToken<ArrayList<Attribute>>() {}.type)
        // A present but empty rule object, such as {}, has length 0 and yields a null rule instead
        // of a TimeBasedRule.
        expirationRule = if (jsonPassEventObj.getJSONObject("expiration_rule").length() > 0)
            TimeBasedRule(jsonPassEventObj.getJSONObject("expiration_rule"))
        else null
        expirationCalendarObj = ApiUtility.getCalendarFromS(jsonPassEventObj.optString("expiration"))
        durationRule = if (jsonPassEventObj.getJSONObject("duration_rule").length() > 0)
            TimeBasedRule(jsonPassEventObj.getJSONObject("duration_rule"))
        else null
        weight = jsonPassEventObj.getInt("weight")
        durationExpirationCalendarObj = ApiUtility.getCalendarFromS(jsonPassEventObj.getString("duration_expiration"))
        event = Event(jsonPassEventObj.getJSONObject("event"))
        timeModifiedCalendarObj = ApiUtility.getCalendarFromS(jsonPassEventObj.optString("time_modified"))
    }

    // Higher weight sorts first
    override fun compareTo(other: PassEvent): Int {
        // With weights 5 and 2, the weight-5 event returns 2 - 5 = -3, so it orders before the
        // weight-2 one.
        return other.weight - this.weight
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(expiration)
        out.writeString(duration_expiration)
        out.writeString(time_modified)
        out.writeString(uuid)
        // The count lets createFromParcel know how many Attribute entries follow.
        out.writeInt(attributes.size)
        for (attribute: Attribute in attributes) {
            attribute.writeToParcel(out, flags)
        }
        // Each nullable nested parcelable is preceded by an int flag, 0 for null and 1 for
        // present, which createFromParcel checks before reading.
        if (expirationRule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            expirationRule?.writeToParcel(out, flags)
        }
        // Calendars go through Java serialization, which accepts null, so they need no presence
        // flag.
        out.writeSerializable(expirationCalendarObj)
        if (durationRule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            durationRule?.writeToParcel(out, flags)
        }
        out.writeInt(weight)
        out.writeSerializable(durationExpirationCalendarObj)
        if (event == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            event?.writeToParcel(out, flags)
        }
        out.writeSerializable(timeModifiedCalendarObj)
    }

    companion object {
        /* Parcelable interface implementation */
        @JvmField
        val CREATOR: Parcelable.Creator<PassEvent> = object : Parcelable.Creator<PassEvent> {
            override fun createFromParcel(inParcel: Parcel): PassEvent {
                val expiration: String? = inParcel.readString()
                val duration_expiration: String? = inParcel.readString()
                val time_modified: String? = inParcel.readString()
                // uuid is never null in this class and is always written, so a null read here
                // means the parcel layout does not match.
                val uuid: String = inParcel.readString()!!
                val attributesSize: Int = inParcel.readInt()
                val attributes: ArrayList<Attribute> = ArrayList(attributesSize)
                // Reads exactly as many attributes as were counted at write time, keeping the read
                // position in step for the fields that follow.
                for (i: Int in 0 until attributesSize) {
                    attributes.add(Attribute.CREATOR.createFromParcel(inParcel))
                }
                val expirationRule: TimeBasedRule? = if (inParcel.readInt() == 0) null
                else parcelableCreator<TimeBasedRule>().createFromParcel(inParcel)
                // The Serializable read returns null when null was written, and the cast to a
                // nullable Calendar allows that.
                val expirationCalendarObj: Calendar? = inParcel.readSerializable() as Calendar?
                val durationRule: TimeBasedRule? = if (inParcel.readInt() == 0) null
                else parcelableCreator<TimeBasedRule>().createFromParcel(inParcel)
                val weight: Int = inParcel.readInt()
                val durationExpirationCalendarObj: Calendar? = inParcel.readSerializable() as Calendar?
                val event: Event? = if (inParcel.readInt() == 0) null
                else Event.CREATOR.createFromParcel(inParcel)
                val timeModifiedCalendarObj: Calendar? = inParcel.readSerializable() as Calendar?
                return PassEvent(expiration, duration_expiration, time_modified, uuid, attributes, expirationRule,
                        expirationCalendarObj, durationRule,
                        weight, durationExpirationCalendarObj, event, timeModifiedCalendarObj)
            }

            override fun newArray(size: Int): Array<PassEvent?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(JSONException::class, IOException::class)
        fun createListFromJson(jsonArray: JSONArray): ArrayList<PassEvent> {
            val passEventList = ArrayList<PassEvent>()
            // Any element that is not an object, or that lacks a required key, throws and stops
            // the whole list.
            for (i: Int in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getJSONObject(i)
                val event = PassEvent(jsonObj)
                passEventList.add(event)
            }
            return passEventList
        }

        @JvmStatic
        fun getUuidCsvFromArray(passEventList: ArrayList<PassEvent>): String {
            var csv: String = ""
            for (passEvent: PassEvent in passEventList) {
                // A comma is added only once csv already holds text, so uuids a, b and c give
                // "a,b,c", and an empty list gives an empty string.
                csv += (if (csv.isEmpty()) "" else ",") + passEvent.uuid
            }
            return csv
        }
    }

}
