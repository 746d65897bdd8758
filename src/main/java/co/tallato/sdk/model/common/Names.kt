/*
 * Holds two optional maps of strings to strings, short names and long names, that Gson loads from
 * JSON and that move between Android components as a Parcel. Each map is written as a flag (0 for
 * null, 1 otherwise), then its entry count, then a key string and a value string for each entry.
 * The short name map comes first and the long name map second. createFromParcel reads this same
 * layout back into LinkedHashMaps, so entries keep the order in which they were written, and a
 * null map stays null rather than becoming empty.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Names(
    @Expose
    @SerializedName("short_name")
    var shortName: Map<String, String>? = HashMap(),

    @Expose
    @SerializedName("long_name")
    var longName: Map<String, String>? = HashMap()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (shortName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many key and value pairs follow, so a map of {"en" to
            // "A"} is written as 1, 1, "en", "A" and an empty map as 1, 0.
            dest.writeInt(shortName!!.size)
            for ((key, value) in shortName!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        if (longName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(longName!!.size)
            for ((key, value) in longName!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<Names> {
        override fun createFromParcel(parcel: Parcel): Names {
            val shortName: LinkedHashMap<String, String>?
            val longName: LinkedHashMap<String, String>?

            if (parcel.readInt() == 0) {
                shortName = null
            } else {
                val shortNameSize = parcel.readInt()
                // The map is sized from the written count, and the loop then reads exactly that
                // many pairs.
                shortName = LinkedHashMap(shortNameSize)
                for (i in 0 until shortNameSize) {
                    // The key is read before the value to match the write loop, and a null string
                    // for either one throws at !!.
                    shortName[parcel.readString()!!] = parcel.readString()!!
                }
            }
            if (parcel.readInt() == 0) {
                longName = null
            } else {
                val longNameSize = parcel.readInt()
                longName = LinkedHashMap(longNameSize)
                for (i in 0 until longNameSize) {
                    longName[parcel.readString()!!] = parcel.readString()!!
                }
            }

            return Names(shortName, longName)
        }

        override fun newArray(size: Int): Array<Names?> {
            return arrayOfNulls(size)
        }
    }

}
