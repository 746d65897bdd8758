/*
 * Holds a start time, an end time and a uuid as strings and parcels them in that order.
 * createFromParcel reads the three strings back in the same order and throws through !! if any of
 * them is null.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class V3Template(@SerializedName("time_start") val timeStart: String,
                      @SerializedName("time_end") val timeEnd: String,
                      @SerializedName("uuid") val uuid: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(timeStart)
        out.writeString(timeEnd)
        out.writeString(uuid)
    }

    companion object CREATOR : Parcelable.Creator<V3Template> {
        override fun createFromParcel(parcel: Parcel): V3Template {
            return V3Template(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<V3Template?> {
            return arrayOfNulls(size)
        }
    }
}
