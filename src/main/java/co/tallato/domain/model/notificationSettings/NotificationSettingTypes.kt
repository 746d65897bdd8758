/*
 * Groups notification permissions under a named setting type tagged with a uuid, and parcels the
 * whole group. Each permission is written inline by its own writeToParcel, without a class name,
 * and read back through NotificationPermission.CREATOR, so both sides must agree on the element
 * type.
 */
package co.tallato.domain.model.notificationSettings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingTypes(
    @SerializedName("name") var name: String?,
    @SerializedName("uuid") var uuid: String?,
    @SerializedName("notification_permissions") var notificationPermissions: List<NotificationPermission>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            // a leading 0 marks a null list, otherwise size and items follow
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<NotificationPermission>(size)
                for (index in 0 until size) {
                    list.add(NotificationPermission.CREATOR.createFromParcel(parcel))
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
        val notificationPermissions = this.notificationPermissions
        if (notificationPermissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two permissions, the layout after name and uuid is 1, then 2, then each
            // permission's own fields in turn.
            parcel.writeInt(notificationPermissions.size)
            for (permission in notificationPermissions) {
                permission.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettingTypes> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingTypes {
            return NotificationSettingTypes(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSettingTypes?> {
            return arrayOfNulls(size)
        }
    }
}
