/*
 * Wraps the accepted payment methods reply, so Gson maps the accepted_payment_methods key onto one
 * AcceptedPaymentMethod object.
 */
package co.tallato.sdk.model.rest.response

import co.tallato.sdk.model.payment_methods.AcceptedPaymentMethod

import com.google.gson.annotations.SerializedName

data class AcceptedPaymentsResponse(
        @SerializedName("accepted_payment_methods")
        val acceptedPaymentMethod:AcceptedPaymentMethod
)
