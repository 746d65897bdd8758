/*
 * Holds device and app installation details as strings that Gson writes under snake_case keys, and
 * that Android can pass between components in a Parcel. The parcel constructor reads the eleven
 * strings back in the same order writeToParcel writes them, so both must change together. CREATOR
 * is what the platform calls to rebuild an instance from a parcel.
 */
package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class PutDeviceAppInstallations(
    @SerializedName("app_version")
    var appVersion: String = "",
    @SerializedName("aii")
    var aii: String = "",
    @SerializedName("osi")
    var osi: String = "",
    @SerializedName("device_model")
    var deviceModel: String = "",
    @SerializedName("device_os")
    var deviceOs: String = "",
    @SerializedName("device_os_version")
    var deviceOsVersion: String = "",
    @SerializedName("device_token")
    var deviceToken: String = "",
    @SerializedName("device_time")
    var deviceTime: String = "",
    @SerializedName("client_id")
    var clientId: String = "",
    @SerializedName("oauth_token")
    var oauthToken: String = "",
    @SerializedName("device_nickname")
    var deviceNickname: String = ""
) : Parcelable {
    /**
     * Each read is asserted non-null, which holds because every field is a non-null String, so
     * writeToParcel never writes a null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appVersion)
        parcel.writeString(aii)
        parcel.writeString(osi)
        parcel.writeString(deviceModel)
        parcel.writeString(deviceOs)
        parcel.writeString(deviceOsVersion)
        parcel.writeString(deviceToken)
        parcel.writeString(deviceTime)
        parcel.writeString(clientId)
        parcel.writeString(oauthToken)
        parcel.writeString(deviceNickname)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel always builds this base class from the parcel, even though the class is
     * open.
     */
    companion object CREATOR : Parcelable.Creator<PutDeviceAppInstallations> {
        override fun createFromParcel(parcel: Parcel): PutDeviceAppInstallations {
            return PutDeviceAppInstallations(parcel)
        }

        override fun newArray(size: Int): Array<PutDeviceAppInstallations?> {
            return arrayOfNulls(size)
        }
    }
}
