/*
 * Wraps one nullable installation uuid that Gson reads from JSON and that a Parcel carries as a
 * single string.
 */
package co.tallato.sdk.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceAppInstallation(
        @SerializedName("uuid") val uuid: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceAppInstallation> = object : Parcelable.Creator<DeviceAppInstallation> {
            // Reads back the one string that writeToParcel wrote; a null uuid comes back as null.
            override fun createFromParcel(parcel: Parcel) = DeviceAppInstallation(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<DeviceAppInstallation>(size)
        }
    }
}
