/*
 * Models one notification as mapped from JSON by Gson, and flattens it into an Android Parcel so
 * it can be passed between components. The secondary constructor reads fields back in exactly the
 * order writeToParcel writes them, so adding or reordering a field means changing both together.
 * Booleans travel as ints, and the read flag goes last.
 */
package co.tallato.domain.model.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("teaser") val teaser: String,
    @SerializedName("link") val link: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("show_in_tiles") val showInTiles: Boolean,
    @SerializedName("sender_uuid") val senderUuid: String?,
    @SerializedName("recipient_uuid") val recipientUuid: String?,
    @SerializedName("time_created") val timeCreated: String?,
    @SerializedName("time_modified") val timeModified: String?,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @Transient var read: Boolean = false
) : Parcelable {
    /**
     * Each !! throws NullPointerException if the parcel holds null in that slot, and any nonzero
     * int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(teaser)
        parcel.writeString(link)
        parcel.writeString(body)
        // Written as 1 or 0 so that the constructor's != 0 test restores the same value.
        parcel.writeInt(if (showInTiles) 1 else 0)
        parcel.writeString(senderUuid)
        parcel.writeString(recipientUuid)
        parcel.writeString(timeCreated)
        parcel.writeString(timeModified)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(if (read) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
