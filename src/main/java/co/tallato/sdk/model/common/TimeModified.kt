/*
 * Holds one string that Gson takes from JSON key "S", stored in a Parcel with the same one-string
 * layout as TimeCreated.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeModified(

        @SerializedName("S")
        val s: String

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(s);
    }

    class Creator : Parcelable.Creator<TimeModified> {
        /**
         * Rebuilds the object from its single parcelled string; a null there makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = TimeModified(
                s = parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<TimeModified>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeModified> = TimeModified.Creator()
    }

}
