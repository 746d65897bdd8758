/*
 * Holds optional origin and destination Names, filled by Gson and carried through a Parcel as two
 * flagged entries.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Itinerary(
        @SerializedName("origin") val origin: Names? = null,
        @SerializedName("destination") val destination: Names? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each side writes an int flag: 0 when absent, or 1 followed by the Names fields. A
        // missing origin therefore still leaves destination readable.
        if (origin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            origin.writeToParcel(out, flags)
        }
        if (destination == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            destination.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Itinerary> = object : Parcelable.Creator<Itinerary> {
            // Kotlin evaluates these arguments left to right, so the origin flag and fields are
            // read before the destination ones, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Itinerary(
                    if (parcel.readInt() == 0) null else Names.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Names.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Itinerary>(size)
        }
    }
}
