/*
 * Mobile delivery result that adds mobile_number and hands status and sendTime to
 * BaseDeliveryType.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

class DeliveryTypeMobile(
        @SerializedName("mobile_number") val mobileNumber: String,
        status: String,
        sendTime: String
) : BaseDeliveryType(status, sendTime)
