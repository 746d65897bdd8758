/*
 * Parcels two version ints, then a presence flag and the nested PaymentMethodData. Its Creator
 * class, exposed as CREATOR, rebuilds them in the same order; both ints default to 0 when Gson
 * finds no value.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The Google Pay payment data sent with a 3-D Secure payment.
 */
data class Google3DSPaylaod(
        @SerializedName("apiVersion") val apiVersion: Int = 0,
        @SerializedName("apiVersionMinor") val apiVersionMinor: Int = 0,
        @SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(apiVersion)
        out.writeInt(apiVersionMinor)
        // Flag 0 means no payment data follows; 1 means PaymentMethodData writes its own fields
        // next. A reader must take the flag before delegating, as Creator does, or every later
        // value shifts.
        if (paymentMethodData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentMethodData.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<Google3DSPaylaod> {
        override fun createFromParcel(parcel: Parcel) = Google3DSPaylaod(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else PaymentMethodData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Google3DSPaylaod>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Google3DSPaylaod> = Creator()
    }
}
