/*
 * Holds a uuid and two plain strings, time used and expiration, which the shown code never parses.
 * It writes them to a Parcel as three strings in declaration order, and createFromParcel must read
 * them back in that same order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PassUse(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("time_used")
    var timeUsed: String,

    @SerializedName("expiration")
    var expiration: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(timeUsed)
        dest.writeString(expiration)
    }

    companion object CREATOR : Parcelable.Creator<PassUse> {
        override fun createFromParcel(parcel: Parcel): PassUse {
            // The reads follow the write order, and any null string read from the parcel makes its
            // !! throw NullPointerException.
            return PassUse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PassUse?> {
            return arrayOfNulls(size)
        }
    }
}
