/*
 * Payment method holding only a processor name and an optional uuid, filled by Gson from
 * "processor" and "uuid". It is parceled as those two strings in order, and CREATOR reads them
 * back in the same order; the inherited default flag is not written, so it is false after a round
 * trip.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Class for holding a dot pay payment method.
 */
class DotPay(
    @SerializedName("processor")
    val processor: String,
    @SerializedName("uuid")
    val uuid: String? = null
): AbstractPaymentMethod() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(processor)
        out.writeString(uuid)
    }

    companion object {
        @JvmField val CREATOR =
            object : Parcelable.Creator<DotPay> {
                override fun newArray(size: Int): Array<DotPay?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): DotPay {
                    return DotPay(
                        parcel.readString(),
                        parcel.readString()
                    )
                }
            }
    }

}
