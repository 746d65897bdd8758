/*
 * Represents one use of a pass, built either from an API JSON object or from a Parcel. The JSON
 * constructor sets uuid and parses the time_used and expiration strings into Calendar objects
 * through ApiUtility.getCalendarFromS. The raw timeUsed and expiration strings are left as empty
 * strings on that path. createListFromJson runs every array element through the same constructor,
 * and writeToParcel and CREATOR must keep their field order in step.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class PassUse internal constructor(
    var uuid: String?,
    @SerializedName("time_used") var timeUsed: String? = null,
    var timeUsedCalendarObj: Calendar? = null,
    @SerializedName("expiration") var expiration: String? = null,
    var expirationCalendarObj: Calendar? = null
) : Parcelable {

    /**
     * getString throws JSONException when uuid is absent. time_used and expiration are optional,
     * and their Calendar fields stay null when the key is missing.
     */
    @Throws(JSONException::class)
    internal constructor(jsonObject: JSONObject) : this("", "", null, "", null) {
        uuid = jsonObject.getString("uuid")
        if (jsonObject.has("time_used")) {
            timeUsedCalendarObj = ApiUtility.getCalendarFromS(jsonObject.getString("time_used"))
        }
        if (jsonObject.has("expiration")) {
            expirationCalendarObj = ApiUtility.getCalendarFromS(jsonObject.getString("expiration"))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order (string, string, Calendar, string, Calendar) must match the reads in
     * createFromParcel exactly. Calendars go through Java serialization, and a null one comes back
     * as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.uuid)
        dest.writeString(this.timeUsed)
        dest.writeSerializable(this.timeUsedCalendarObj)
        dest.writeString(this.expiration)
        dest.writeSerializable(this.expirationCalendarObj)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PassUse> = object : Parcelable.Creator<PassUse> {
            override fun createFromParcel(source: Parcel): PassUse {
                return PassUse(source.readString(), // uuid
                    source.readString(), // timeUsed
                    source.readSerializable() as Calendar?, // timeUsedCalendarObj
                    source.readString(), // expiration date
                    source.readSerializable() as Calendar? // expirationCalendarObj
                )
            }

            override fun newArray(size: Int): Array<PassUse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null array yields an empty list. An element that is not an object, or that lacks uuid,
         * throws JSONException and no list is returned.
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun createListFromJson(jsonArray: JSONArray?): ArrayList<PassUse> {
            val passUses: ArrayList<PassUse> = ArrayList()
            if (jsonArray != null) {
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val passUse = PassUse(jsonObject)
                    passUses.add(passUse)
                }
            }
            return passUses
        }
    }
}
