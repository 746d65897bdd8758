/*
 * Holds a calendar's uuid and title, filled by Gson from the "uuid" and "title" keys and passed
 * between Android components as a Parcelable; writeToParcel and CREATOR must keep the same field
 * order.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VisualPassSpecificationCalendar(
    @field:SerializedName("uuid")
    val uuid: String,
    @field:SerializedName("title")
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(title)
    }

    override fun toString(): String {
        return "VisualPassSpecificationCalendar(uuid=$uuid, title=$title)"
    }

    companion object {
        @JvmField val CREATOR =
            object : Parcelable.Creator<VisualPassSpecificationCalendar> {
                override fun newArray(size: Int): Array<VisualPassSpecificationCalendar?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): VisualPassSpecificationCalendar {
                    // Reads uuid first, then title, mirroring writeToParcel; the non-null
                    // assertions throw if either string was written as null.
                    return VisualPassSpecificationCalendar(parcel.readString()!!, parcel.readString()!!)
                }
            }
    }
}
