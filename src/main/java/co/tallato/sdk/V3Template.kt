/*
 * Holds a template's start and end Calendars and its uuid, all nullable, and converts it from JSON
 * and to and from Android Parcels. The JSON constructor starts from all-null fields and fills each
 * one from a required key, and writeToParcel and CREATOR must keep the same three-field order.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class V3Template(var time_start: Calendar? = null,
                  var time_end: Calendar? = null,
                  var uuid: String? = null)
        : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order start, end, uuid must match createFromParcel; null Calendars and a null uuid are
     * written as nulls and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(time_start)
        out.writeSerializable(time_end)
        out.writeString(uuid)
    }

    /**
     * getString throws JSONException for a missing key, so all three keys are required; the
     * Calendars come from ApiUtility.getCalendarFromS.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject): this(null, null, null) {
        jsonObject.getString("time_start")?.let {
            time_start = ApiUtility.getCalendarFromS(it)
        }
        jsonObject.getString("time_end")?.let {
            time_end = ApiUtility.getCalendarFromS(it)
        }
        jsonObject.getString("uuid")?.let { uuid = it }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<V3Template> {

            override fun createFromParcel(`in`: Parcel): V3Template {
                return V3Template(`in`.readSerializable() as Calendar?,
                        `in`.readSerializable() as Calendar?,
                        `in`.readString())
            }

            override fun newArray(size: Int): Array<V3Template?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun createListFromJson(array: JSONArray?): ArrayList<V3Template> {
            val v3Templates = ArrayList<V3Template>()
            if (array == null) return v3Templates
            for (i in 0 until array.length()) {
                val v3Template = array.getJSONObject(i)
                v3Templates.add(V3Template(v3Template))
            }
            return v3Templates
        }
    }
}
