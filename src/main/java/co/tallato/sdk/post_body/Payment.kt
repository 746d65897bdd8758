/*
 * Defines the payment request body, which Gson turns into JSON under the given keys and Android
 * passes between components as a Parcelable. writeToParcel and CREATOR must handle the same fields
 * in the same order: a string, an int, four strings, two flagged nested objects, then a string.
 */
package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Google3DSPaylaod

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Payment(

        @Expose
        @SerializedName("card_uuid")
        var cardUuid: String? = null,


        @Expose
        @SerializedName("amount")
        var amount: Int = 0,


        @Expose
        @SerializedName("cvv2")
        var cvv: String? = null,

        @Expose
        @SerializedName("braintree_payment_method_nonce")
        var payPalNonce: String? = null,

        @Expose
        @SerializedName("braintree_paypal_payment_method_token")
        var payPalToken: String? = null,

        @Expose
        @SerializedName("paypal_uuid")
        var payPalUuid: String? = null,

        @Expose
        @SerializedName("ideal")
        var ideal: Ideal? = null,

        @Expose
        @SerializedName("google_3ds_payload")
        var google3DSPaylaod: Google3DSPaylaod? = null,

        @Expose
        @SerializedName("wallet_uuid")
        var walletUuid: String? = null) : Parcelable {
    companion object {
        /**
         * Reads fields in exactly the order writeToParcel writes them; if either side is
         * reordered, every later value is read from the wrong position.
         */
        @JvmField val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                return Payment(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt()==0) null else Ideal.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt()==0) null else Google3DSPaylaod.CREATOR.createFromParcel(parcel),
                        parcel.readString()

                )
            }
            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The flags are passed on unchanged to the nested writeToParcel calls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardUuid)
        parcel.writeInt(amount)
        parcel.writeString(cvv)
        parcel.writeString(payPalNonce)
        parcel.writeString(payPalToken)
        parcel.writeString(payPalUuid)
        // Nullable parcelables are preceded by a 0/1 presence flag
        if (ideal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a mutable var property after the
            // null check.
            ideal!!.writeToParcel(parcel, flags)
        }
        if (google3DSPaylaod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            google3DSPaylaod!!.writeToParcel(parcel, flags)
        }

        // walletUuid is written last, and it is also read last in createFromParcel.
        parcel.writeString(walletUuid)

    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
