/*
 * Shared base for MFA delivery results, carrying the JSON status and send_time fields.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

open class BaseDeliveryType(@SerializedName("status") val status: String,
                            @SerializedName("send_time")val sendTime: String) {
}
