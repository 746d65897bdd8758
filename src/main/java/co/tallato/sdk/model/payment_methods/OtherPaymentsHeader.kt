/*
 * A payment-method entry that carries only a header string, defaulting to empty. That string is
 * the single value written to and read from a Parcel.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

data class OtherPaymentsHeader(
    val header: String = "") : AbstractPaymentMethod(), Parcelable {

    /**
     * Expects exactly the one string that writeToParcel wrote. A null read throws through !!, so
     * the empty default never applies when restoring from a Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherPaymentsHeader> = object : Parcelable.Creator<OtherPaymentsHeader> {
            override fun createFromParcel(parcel: Parcel): OtherPaymentsHeader {
                return OtherPaymentsHeader(parcel)
            }

            override fun newArray(size: Int): Array<OtherPaymentsHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
