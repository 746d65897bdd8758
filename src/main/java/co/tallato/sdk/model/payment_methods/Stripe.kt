/*
 * Models a payment method with a uuid that only this class, or Gson through reflection, can set.
 * Its parcel form is a single int.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Stripe class extends AbstractPaymentMethod class
 */

class Stripe : AbstractPaymentMethod() {

    @SerializedName("uuid")
    var uuid: String? = null
        private set

    // Implements standard Parcelable interface.
    override fun describeContents(): Int = 0

    /**
     * Writes one int and nothing else; createFromParcel reads exactly that one int, which keeps
     * the later reads in PaymentMethods aligned.
     */
    override fun writeToParcel(dest: Parcel, pf: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stripe> = object : Parcelable.Creator<Stripe> {
            override fun createFromParcel(source: Parcel): Stripe {
                source.readInt()
                return Stripe()
            }

            override fun newArray(size: Int): Array<Stripe?> = arrayOfNulls(size)
        }
    }

}
