/*
 * Holds an optional list of Braintree PayPal payment methods that Gson reads from
 * braintree_paypal_payment_methods, and parcels it with a hand-written layout. writeToParcel emits
 * a presence flag, then the count, then each item, and readPaymentMethods consumes that same
 * sequence. The two must change together.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayPalAccounts(

    @SerializedName("braintree_paypal_payment_methods")
    var braintreePaypalPaymentMethods: List<BraintreePaypalPaymentMethod>? = null) : Parcelable {

    constructor(parcel: Parcel) : this(
        readPaymentMethods(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val methods = braintreePaypalPaymentMethods
        // A leading 0/1 marks whether the list is present, followed by its size and items
        if (methods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(methods.size)
            for (method in methods) {
                parcel.writeParcelable(method, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayPalAccounts> = object : Parcelable.Creator<PayPalAccounts> {
            override fun createFromParcel(parcel: Parcel): PayPalAccounts {
                return PayPalAccounts(parcel)
            }

            override fun newArray(size: Int): Array<PayPalAccounts?> {
                return arrayOfNulls(size)
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun readPaymentMethods(parcel: Parcel): List<BraintreePaypalPaymentMethod>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // An empty list is written as 1, 0 and comes back as an empty, non-null list, which
            // keeps it distinct from null.
            val list = ArrayList<BraintreePaypalPaymentMethod?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(PayPalAccounts::class.java.classLoader))
            }
            return list as List<BraintreePaypalPaymentMethod>
        }
    }
}
