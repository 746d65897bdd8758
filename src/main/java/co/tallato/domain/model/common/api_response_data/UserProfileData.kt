/*
 * Holds a user-profile response parsed by Gson: the user, an optional organization and the device
 * app installation, matched to JSON keys by SerializedName.
 */
package co.tallato.domain.model.common.api_response_data

import co.tallato.sdk.model.common.OrganizationDetails
import co.tallato.sdk.model.common.User
import co.tallato.sdk.model.user.DeviceAppInstallation

import com.google.gson.annotations.SerializedName

/**
 * Only mfaEnrollmentStatus is mutable and nullable, and it is 0 when built in code without a
 * value.
 */
data class UserProfileData(

        @SerializedName("organization_details")
        val organizationDetails: OrganizationDetails?,

        @SerializedName("user")
        val user: User,

        @SerializedName("device_app_installation")
        val deviceAppInstallation: DeviceAppInstallation,

        @SerializedName("mfa_enrollment_status")
        var mfaEnrollmentStatus :Int? = 0
)
