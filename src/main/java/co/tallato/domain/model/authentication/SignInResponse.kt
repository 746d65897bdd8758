/*
 * Holds a sign-in result (user, app installation, token, organization details, MFA settings and
 * enrollment status) and parcels it field by field. The creator reads values in the same order
 * writeToParcel writes them; reordering either side shifts every later read.
 */
package co.tallato.domain.model.authentication

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.OrganizationDetails
import co.tallato.sdk.model.common.User
import co.tallato.sdk.model.user.DeviceAppInstallation

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("device_app_installation")
    val deviceAppInstallation: DeviceAppInstallation? = null,
    @SerializedName("oauth_token")
    val oauthToken: String? = null,
    @SerializedName("organization_details")
    val organizationDetails: OrganizationDetails? = null,
    @SerializedName("mfa_config")
    val mfaConfig: MFAConfig,
    @SerializedName("mfa_enrollment_status")
    val mfaEnrollmentStatus: Int? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeParcelable(user, flag)
        out.writeParcelable(deviceAppInstallation, flag)
        out.writeString(oauthToken)
        out.writeParcelable(organizationDetails, flag)
        // mfaConfig is non-null, so it is written inline with no null marker and read back through
        // parcelableCreator.
        mfaConfig.writeToParcel(out, flag)
        // The nullable status uses a presence flag: inside let, 1 is written first, then the outer
        // call writes the value; null writes a single 0. Status 2 gives ints 1, 2, and status 0
        // gives 1, 0, so it stays distinct from null.
        out.writeInt(mfaEnrollmentStatus?.let {
            out.writeInt(1)
            mfaEnrollmentStatus
        } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<SignInResponse> {
        /**
         * readParcelable uses this class's loader to resolve the nested Parcelable types.
         */
        override fun createFromParcel(parcel: Parcel): SignInResponse = SignInResponse(
            parcel.readParcelable(SignInResponse::class.java.classLoader), //user
            parcel.readParcelable(SignInResponse::class.java.classLoader), //deviceAppInstallation
            parcel.readString(), //oauthToken
            parcel.readParcelable(SignInResponse::class.java.classLoader), //organizationDetails
            parcelableCreator<MFAConfig>().createFromParcel(parcel), //mfaConfig
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() } //mfaEnrollmentStatus
        )

        override fun newArray(size: Int): Array<SignInResponse?> = arrayOfNulls(size)
    }
}
