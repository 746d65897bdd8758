package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.util.TimeZone
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Contains information related to the activation restrictions.
 */
data class ActivationRestriction (
        /**
         * Return the UUID of the activation restriction.
         * @return the UUID of the activation restriction.
         */
        @SerializedName("uuid")
        var uuid: String,
            
        /**
         * Return the type of the cutoff.
         * @return the type of the cutoff.
         */
        @SerializedName("type")
        var type: Boolean,
            
        /**
         * Returns the cutoff year.
         * @return the cutoff year. A value of -1 means it is not used as part of the cutoff.
         */
        @SerializedName("cutoff_year")
        var cutoffYear: Int,
            
        /**
         * Returns the cutoff month.
         * @return the cutoff month. A value of -1 means it is not used as part of the cutoff.
         */
        @SerializedName("cutoff_month")
        var cutoffMonth: Int,
            
        /**
         * Returns the cutoff day.
         * @return the cutoff day. A value of -1 means it is not used as part of the cutoff.
         */
        @SerializedName("cutoff_day")
        var cutoffDay: Int,
            
        /**
         * Returns the cutoff hour.
         * @return the cutoff hour. A value of -1 means it is not used as part of the cutoff.
         */
        @SerializedName("cutoff_hour")
        var cutoffHour: Int,
            
        /**
         * Returns the cutoff minute.
         * @return the cutoff minute. A value of -1 means it is not used as part of the cutoff.
         */
        @SerializedName("cutoff_minute")
        var cutoffMinute: Int,
            
        /**
         * Returns the cutoff second.
         * @return the cutoff second. A value of -1 means it is not used as part of the cutoff.
         */
        @SerializedName("cutoff_second")
        var cutoffSecond: Int,
            
        /**
         * Returns the cutoff timezone.
         * @return the cutoff timezone.
         */
        @SerializedName("cutoff_timezone")
        var cutoffTimezone: TimeZone?
    ) : Parcelable {

    /**
     * Builds a restriction from one API object. A missing "uuid" or "cutoff_timezone" key throws
     * JSONException, while each missing cutoff part becomes -1, meaning it is not used in the
     * cutoff.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this("", false, 0, 0, 0, 0, 0, 0, null) {
       uuid = jsonObject.getString("uuid")
       type = jsonObject.optBoolean("type", false)
       cutoffYear = jsonObject.optInt("cutoff_year", -1)
       cutoffMonth = jsonObject.optInt("cutoff_month", -1)
       cutoffDay = jsonObject.optInt("cutoff_day", -1)
       cutoffHour = jsonObject.optInt("cutoff_hour", -1)
       cutoffMinute = jsonObject.optInt("cutoff_minute", -1)
       cutoffSecond = jsonObject.optInt("cutoff_second", -1)
       // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a misspelled
       // zone does not throw here.
       cutoffTimezone = TimeZone.getTimeZone(jsonObject.getString("cutoff_timezone"))
    }

    /**
     * Fields are written in a fixed order that Creator.createFromParcel reads back in the same
     * order. Adding, removing or reordering a field needs the same change on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
       out.writeString(uuid)
       // A Boolean is stored as an int, 1 for true and 0 for false, and is read back as "!= 0".
       out.writeInt(if (type) 1 else 0)
       out.writeInt(cutoffYear)
       out.writeInt(cutoffMonth)
       out.writeInt(cutoffDay)
       out.writeInt(cutoffHour)
       out.writeInt(cutoffMinute)
       out.writeInt(cutoffSecond)
       // TimeZone is Serializable, so a null timezone is written and restored as null.
       out.writeSerializable(cutoffTimezone)
    }
 
    override fun describeContents(): Int {
       return 0
    }
 
    class Creator : Parcelable.Creator<ActivationRestriction> {
       /**
        * The reads match writeToParcel one for one. The "!!" relies on uuid never being written as
        * null.
        */
       override fun createFromParcel(parcel: Parcel) = ActivationRestriction(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as TimeZone?
       )
 
       override fun newArray(size: Int): Array<ActivationRestriction?> {
          return arrayOfNulls(size)
       }
    }
 
    companion object {
       @JvmField
       val CREATOR: Parcelable.Creator<ActivationRestriction> = Creator()
 
       /**
        * Creates a new list of Activation restriction from JSON.
        * @param jsonArray a JSONArray from the api.
        * @return the list of ActivationRestriction.
        * @throws IOException throws an IOExcpetion if any IO-related errors.
        * @throws JSONException throws a JSONException if any JSON-parsing errors.
        */
       @JvmStatic
       @Throws(JSONException::class, IOException::class)
       fun createListFromJson(jsonArray: JSONArray) : ArrayList<ActivationRestriction> {
            
          val activationRestrictions = ArrayList<ActivationRestriction>()

          val count = jsonArray.length()

          for (i in 0 until count) {
             val jsonItem = jsonArray.getJSONObject(i)
             // A bad element throws and abandons the whole list, so callers never receive a
             // partial result.
             val activationRestriction = ActivationRestriction(jsonItem)
             activationRestrictions.add(activationRestriction)
          }
    
          return activationRestrictions
       }

       /**
        * Joins the UUIDs with commas and no trailing separator. For example, ["a","b","c"] gives
        * "a,b,c", and an empty list gives "".
        */
       @JvmStatic
       fun getUuidCsvFromArray(activationRestrictions: ArrayList<ActivationRestriction>) : String {
          var uuidsCsv = ""
          for(activationRestriction in activationRestrictions) {
            // A comma is added only before the second and later UUIDs. This test relies on no UUID
            // being empty, since an empty first UUID would leave the string empty and skip the
            // next comma.
            uuidsCsv += "${if (uuidsCsv.isEmpty()) "" else ","}${activationRestriction.uuid}"
          }
          return uuidsCsv
       }
    }
}
