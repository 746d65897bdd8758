/*
 * Request that submits a verification key and code, and also converts itself to and from an
 * Android Parcel. writeToParcel and CREATOR must keep the same field order, because a Parcel is
 * read back by position; adding or reordering a property means updating both places.
 */
package co.tallato.domain.model.authentication.mfa

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.post_body.PutDeviceAppInstallations

import com.google.gson.annotations.SerializedName

data class MFAValidateRequest(
        @SerializedName("verification_key") val verificationKey: String,
        @SerializedName("verification_code") val verificationCode: String,
        @SerializedName("user_uuid") val userUuid: String?,
        @SerializedName("enable_mfa") val enableMFA: Boolean,
        @SerializedName("mobile_number") val mobileNumber: String = "",
        @SerializedName("auth_type") val authType: String = "SMS"
) : PutDeviceAppInstallations() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verificationKey)
        dest.writeString(verificationCode)
        dest.writeString(userUuid)
        // The flag goes out as 1 or 0; createFromParcel turns any non-zero int back into true.
        dest.writeInt(if (enableMFA) 1 else 0)
        dest.writeString(mobileNumber)
        dest.writeString(authType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MFAValidateRequest> = object : Parcelable.Creator<MFAValidateRequest> {
            // Only userUuid may read back as null; the other strings use !!, so a null there
            // throws.
            override fun createFromParcel(source: Parcel): MFAValidateRequest = MFAValidateRequest(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!)

            override fun newArray(size: Int): Array<MFAValidateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
