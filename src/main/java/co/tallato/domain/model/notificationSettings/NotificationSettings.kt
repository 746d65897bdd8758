/*
 * Represents a named group of setting types taken from the JSON "children" key, at the top of the
 * notification settings tree. Parcelling nests: this class writes its list of
 * NotificationSettingTypes, and each of those writes its own NotificationPermission list, with the
 * same null flag, size and items layout at every level.
 */
package co.tallato.domain.model.notificationSettings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    @SerializedName("name") var name: String?,
    @SerializedName("children") var notificationSettingTypes: List<NotificationSettingTypes>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            // a leading 0 marks a null list, otherwise size and items follow
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<NotificationSettingTypes>(size)
                for (index in 0 until size) {
                    list.add(NotificationSettingTypes.CREATOR.createFromParcel(parcel))
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The local copy lets the compiler smart-cast the var property to non-null.
        val notificationSettingTypes = this.notificationSettingTypes
        if (notificationSettingTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationSettingTypes.size)
            for (types in notificationSettingTypes) {
                types.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettings> {
        override fun createFromParcel(parcel: Parcel): NotificationSettings {
            return NotificationSettings(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSettings?> {
            return arrayOfNulls(size)
        }
    }
}
