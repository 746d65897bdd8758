/*
 * Payment method whose only own field is a uuid, which only this class or Gson, writing fields by
 * reflection, can set. Parceling writes just a marker int, so a rebuilt Incomm has a null uuid and
 * default false.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Incomm : AbstractPaymentMethod() {

    @SerializedName("uuid")
    var uuid: String? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR =
            object : Parcelable.Creator<Incomm> {
                override fun newArray(size: Int): Array<Incomm?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Incomm {
                    // Consumes the marker written by writeToParcel so the parcel position stays
                    // aligned for any later reads.
                    parcel.readInt()
                    return Incomm()
                }
            }
    }
}
