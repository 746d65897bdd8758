/*
 * A named schedule entry that Gson maps from JSON and Android passes between components as a
 * Parcelable, written as name then key.
 */
package co.tallato.sdk.schedules

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduleItem @JvmOverloads constructor(
        @SerializedName("name")
        val name: String,
        @SerializedName("key")
        val key: String) : Parcelable {
    class Creator : Parcelable.Creator<ScheduleItem> {
        /**
         * Reads in the same order writeToParcel writes, name then key; the !! throws if either
         * string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = ScheduleItem(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ScheduleItem>(size)

    }

    companion object {
        @JvmField val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(key)
        }
    }
}
