/*
 * Holds one scheduled-update record that Gson fills from the JSON keys in the annotations and that
 * Android can carry between components in a Parcel. The write order in writeToParcel must match
 * the read order in Creator.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduledUpdates(

        @SerializedName("uuid")
        val uuid: String,

        @SerializedName("time_created")
        val timeCreated: String,

        @SerializedName("scheduled_by")
        val scheduledBy: String,

        @SerializedName("update_time")
        val updateTime: String

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the four strings in declaration order. Reordering this or createFromParcel would
     * silently swap field values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid);
        out.writeString(timeCreated);
        out.writeString(scheduledBy);
        out.writeString(updateTime);
    }

    class Creator : Parcelable.Creator<ScheduledUpdates> {
        /**
         * Each !! throws if that slot of the parcel holds null.
         */
        override fun createFromParcel(parcel: Parcel) = ScheduledUpdates(
                uuid = parcel.readString()!!,
                timeCreated = parcel.readString()!!,
                scheduledBy = parcel.readString()!!,
                updateTime = parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<ScheduledUpdates>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScheduledUpdates> = ScheduledUpdates.Creator()
    }

}
