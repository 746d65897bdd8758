package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.Api.ApiUtility

import com.google.gson.annotations.SerializedName

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class Data(
        @SerializedName("raw") var raw: String?,
        @SerializedName("start") var startDate: Calendar?
) : Parcelable {

    /**
     * Missing keys become empty strings through optString, so raw is never null after this
     * constructor.
     */
    internal constructor(jsonObject: JSONObject) : this("", null) {
        this.raw = jsonObject.optString("raw")
        // The start value is read as a string and converted by ApiUtility; what an empty string
        // yields depends on that helper.
        this.startDate = ApiUtility.getCalendarFromS(jsonObject.optString("start"))
    }


    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *

     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     * @see .CONTENTS_FILE_DESCRIPTOR
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.

     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(raw)
        // Calendar is written as a Serializable, so the reader must cast readSerializable back to
        // Calendar in the same position.
        out.writeSerializable(startDate)
    }

    companion object {

        /**
         * Interface that must be implemented and provided as a public CREATOR field that
         * generates instances of your Parcelable class from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Data> = Creator()

        @JvmStatic
        fun createListFromJson(jsonArray: JSONArray) : List<Data> {
            // Objects that fail to parse are logged and skipped, so the result can hold fewer
            // items than the array; an empty array gives an empty list.
            var data: Data
            return mutableListOf<Data>().apply {
                val length = jsonArray.length()
                for (i in 0..(length - 1)) {
                    try {
                        data = Data(jsonArray.getJSONObject(i))
                        add(data)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel.readString(), parcel.readSerializable() as Calendar?)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
