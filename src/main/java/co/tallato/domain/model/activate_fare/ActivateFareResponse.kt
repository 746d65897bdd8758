/*
 * Result of a fare activation; success defaults to false, and message is nullable despite its
 * empty-list default.
 */
package co.tallato.domain.model.activate_fare

import co.tallato.domain.model.common.Message
import com.google.gson.annotations.SerializedName

data class ActivateFareResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: List<Message>? = arrayListOf()
)
