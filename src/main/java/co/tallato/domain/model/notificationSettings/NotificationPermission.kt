/*
 * Holds one delivery method and whether it is allowed, and parcels both so that a null allow
 * survives the round trip.
 */
package co.tallato.domain.model.notificationSettings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPermission(
    @SerializedName("method") var method: String?,
    @SerializedName("allow") var allow: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // a leading 0 marks a null value, otherwise the flag follows
            if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    /**
     * allow is written as a presence flag and then its value: null gives [0], true gives [1, 1]
     * and false gives [1, 0].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        // Copied to a local because a var property cannot be smart-cast to non-null.
        val allow = this.allow
        if (allow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allow) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationPermission> {
        override fun createFromParcel(parcel: Parcel): NotificationPermission {
            return NotificationPermission(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPermission?> {
            return arrayOfNulls(size)
        }
    }
}
