package co.tallato.sdk.model.payment_methods

import co.tallato.sdk.Helpers.PaymentMethod

import com.google.gson.annotations.SerializedName

/**
 * AbstractPaymentMethod is a base class for payment methods.
 */
abstract class AbstractPaymentMethod : PaymentMethod {
    /**
     * Gson reads this from "is_default" for every payment method subclass, but no subclass writes
     * it to the parcel, so it is false after unparcelling.
     */
    @SerializedName("is_default")
    var default: Boolean = false
}
