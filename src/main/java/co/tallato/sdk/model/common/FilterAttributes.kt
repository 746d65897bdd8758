/*
 * Wraps an optional Itinerary under the JSON key itinerary and carries it through a Parcel.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterAttributes(
        @SerializedName("itinerary") val itinerary: Itinerary? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int marks presence: 0 for null, or 1 followed by the itinerary's own fields.
        // createFromParcel reads the flag first and only then asks Itinerary.CREATOR to read,
        // which keeps both sides in step.
        if (itinerary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            itinerary.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterAttributes> = object : Parcelable.Creator<FilterAttributes> {
            override fun createFromParcel(parcel: Parcel) = FilterAttributes(
                    if (parcel.readInt() == 0) null else Itinerary.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<FilterAttributes>(size)
        }
    }
}
