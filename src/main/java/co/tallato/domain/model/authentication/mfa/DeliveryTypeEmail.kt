/*
 * Email delivery result: adds contact, passing status and sendTime to the base class.
 */
package co.tallato.domain.model.authentication.mfa

import com.google.gson.annotations.SerializedName

class DeliveryTypeEmail(@SerializedName("contact") val contact: String, status: String, sendTime: String) : BaseDeliveryType(status, sendTime)
