/*
 * Holds one entry with its time window, uuid, animation image uuids, animation directions, colors
 * and optional text color, and converts it between JSON, Android Parcels and comma-separated
 * strings. The JSON constructor first delegates to the primary constructor with empty defaults,
 * then fills the fields from the object and parses the times into Calendars through ApiUtility.
 * writeToParcel and CREATOR.createFromParcel must write and read the fields in the same order,
 * because a Parcel carries no field names. The companion builds lists from JSON arrays and joins
 * uuids, image uuids, directions or colors into CSV text.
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

data class V3(

        val time_start: String?,
        val time_end: String?,
        @SerializedName("uuid")
        var uuid: String,
        var timeStartCalendarObj: Calendar? = null,
        var timeEndCalendarObj: Calendar? = null,
        @SerializedName("animation_images")
        var animationImageUuids: ArrayList<String> = ArrayList(),
        @SerializedName("animation_directions")
        var animationDirections: ArrayList<Int> = ArrayList(),
        @SerializedName("colors")
        var colors: ArrayList<String> = ArrayList(),
        @SerializedName("text_color")
        var v3TextColor: V3TextColor?): Parcelable {

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * This order is a contract with createFromParcel: the two strings and uuid, the two
         * Calendars as Serializables, the image uuids, the direction count plus values, the
         * colors, then the text color flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(time_start)
                out.writeString(time_end)

                out.writeString(uuid)
                out.writeSerializable(timeStartCalendarObj)
                out.writeSerializable(timeEndCalendarObj)
                out.writeStringList(animationImageUuids)
                //Write animation directions
                out.writeInt(animationDirections.size)
                // Directions are written as a count followed by each Int, so the reader knows how
                // many readInt calls to make; three directions put four ints in the parcel.
                animationDirections.forEach { direction ->
                        out.writeInt(direction)
                }
                //Write colors
                out.writeStringList(colors)
                // Presence flag for the optional text color
                if(v3TextColor == null) {
                        // 0 tells the reader to stop here and leave the text color null; 1 means
                        // V3TextColor's own fields follow, written by its writeToParcel.
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        v3TextColor!!.writeToParcel(out, flags)
                }
        }

        /**
         * Each getString or getJSONArray throws JSONException when its key is missing or has the
         * wrong type, so a partial object fails instead of yielding a half-filled V3. time_start
         * and time_end are not reassigned, so they keep the values passed in the delegation below;
         * only the Calendar fields are parsed.
         */
        @Throws(JSONException::class)
        constructor(jsonObject: JSONObject): this("", "", "", null, null, ArrayList(), ArrayList(), ArrayList(), null) {
                uuid = (jsonObject.getString("uuid"))
                timeStartCalendarObj = ApiUtility.getCalendarFromS((jsonObject.getString("time_start")))
                timeEndCalendarObj = ApiUtility.getCalendarFromS((jsonObject.getString("time_end")))

                // Keeps each image uuid once, in first-seen order: [a, b, a] becomes [a, b]. The
                // contains check scans the list, so the loop grows quadratically with the array
                // length.
                jsonObject.getJSONArray("animation_images")?.let {
                        animationImageUuids = ArrayList(it.length())
                        for ( i in 0 until it.length()) {
                                if(!animationImageUuids.contains(it.getString(i))) {
                                        animationImageUuids.add(it.getString(i))
                                }
                        }
                }

                jsonObject.getJSONArray("animation_directions")?.let {
                        animationDirections = ArrayList(it.length())
                        for ( i in 0 until it.length()) {
                                // Index i always equals the current size, so add(i, ...) appends;
                                // unlike the image uuids, duplicate directions are kept.
                                animationDirections.add(i, it.getInt(i))
                        }
                }

                jsonObject.getJSONArray("colors")?.let {
                        colors = ArrayList(it.length())
                        for ( i in 0 until it.length()) {
                                colors.add(i, it.getString(i))
                        }
                }

                // A missing key or a non-object value such as JSON null leaves v3TextColor null,
                // but an object lacking header, center or footer throws.
                if (jsonObject.has("text_color")){
                        val colorObject = jsonObject.optJSONObject("text_color")
                        if (colorObject != null){
                                val header = colorObject.getString("header")
                                val center = colorObject.getString("center")
                                val footer = colorObject.getString("footer")
                                v3TextColor = V3TextColor(header, center, footer)
                        }
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<V3> {

                        // Reads in exactly the order writeToParcel wrote; uuid is asserted
                        // non-null because the writer always writes the non-null uuid field.
                        override fun createFromParcel(`in`: Parcel): V3 {
                                val time_start = `in`.readString()
                                val time_end = `in`.readString()
                                val uuid = `in`.readString()!!
                                val timeStartCalendarObj = `in`.readSerializable() as Calendar?
                                val timeEndCalendarObj = `in`.readSerializable() as Calendar?
                                val animationImageUuids = `in`.createStringArrayList()!!

                                // Preallocates to the written count and reads that many ints,
                                // mirroring the count prefix.
                                val directionCount = `in`.readInt()
                                val animationDirections = ArrayList<Int>(directionCount)
                                for (i in 0 until directionCount) {
                                        animationDirections.add(`in`.readInt())
                                }
                                val colors = `in`.createStringArrayList()!!

                                // Any flag other than 0 is treated as present and hands the parcel
                                // to V3TextColor.CREATOR to read its fields.
                                val textColor = if(`in`.readInt() == 0) {
                                        null
                                } else {
                                        V3TextColor.CREATOR.createFromParcel(`in`)
                                }

                                return V3(
                                        time_start,
                                        time_end,
                                        uuid,
                                        timeStartCalendarObj,
                                        timeEndCalendarObj,
                                        animationImageUuids = animationImageUuids,
                                        animationDirections = animationDirections,
                                        colors = colors,
                                        v3TextColor = textColor
                                        )
                        }

                        override fun newArray(size: Int): Array<V3?> {
                                return arrayOfNulls(size)
                        }
                }

                /**
                 * Returns an empty list for a null array; an element that is not a JSON object, or
                 * that the JSON constructor rejects, throws and discards the whole list.
                 */
                @JvmStatic
                @Throws(JSONException::class)
                fun createListFromJson(array: JSONArray?): ArrayList<V3> {
                        val v3List = ArrayList<V3>()
                        if (array == null) return v3List
                        for (i in 0 until array.length()) {
                                val v3 = array.getJSONObject(i)
                                v3List.add(V3(v3))
                        }
                        return v3List
                }

                /**
                 * Returns the uuids of the given objects as a comma separated string.
                 *
                 * @param v3s the list of objects
                 * @return A CSV of the uuids
                 */
                @JvmStatic
                fun getUuidCsvFromArray(v3s: ArrayList<V3>): String {
                        // Adds a comma before every uuid after the first, so [u1, u2, u3] gives
                        // u1,u2,u3 and an empty list gives an empty string.
                        var returnStr = ""
                        v3s.forEach {
                                returnStr += (if (returnStr.isEmpty()) "" else ",") + it.uuid
                        }
                        return returnStr
                }

                @JvmStatic
                fun getAnimationImageUuidsCsv(v3: V3): String {
                        // Uses the same joining rule as getUuidCsvFromArray, over image uuids that
                        // the JSON constructor has already deduplicated.
                        var returnStr = ""
                        v3.animationImageUuids.forEach {
                                returnStr += (if (returnStr.isEmpty()) "" else ",") + it
                        }
                        return returnStr
                }

                @JvmStatic
                fun getAnimationDirectionsCsv(v3: V3): String {
                        // Joins the direction Ints in stored order: [0, 2, 1] gives 0,2,1.
                        var returnStr = ""
                        v3.animationDirections.forEach {
                                returnStr += (if (returnStr.isEmpty()) "" else ",") + it
                        }
                        return returnStr
                }

                @JvmStatic
                fun getColorsCsv(v3: V3): String {
                        // Joins the color strings as stored, without escaping or trimming.
                        var returnStr = ""
                        v3.colors.forEach {
                                returnStr += (if (returnStr.isEmpty()) "" else ",") + it
                        }
                        return returnStr
                }
        }
}
