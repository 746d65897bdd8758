/*
 * Payment method carrying an optional Google3DSPaylaod, a processor name and an optional uuid;
 * only uuid has a JSON key annotation. Parceling writes a presence marker before the payload, then
 * the two strings.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Google3DSPaylaod

import com.google.gson.annotations.SerializedName

data class GooglePay(
        var google3DSPaylaod: Google3DSPaylaod? = null,
        var processor: String? = null,
        @field:SerializedName("uuid")
        val uuid: String? = null
) : AbstractPaymentMethod() {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int marks whether the payload follows: 0 means null, 1 means its fields come
        // next, written by the payload's own writeToParcel.
        if (google3DSPaylaod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            google3DSPaylaod?.writeToParcel(out, flags)
        }
        out.writeString(processor)
        out.writeString(uuid)
    }

    companion object {

        @JvmField val CREATOR =
                object : Parcelable.Creator<GooglePay> {

                    override fun newArray(size: Int): Array<GooglePay?> {
                        return arrayOfNulls(size)
                    }

                    override fun createFromParcel(parcel: Parcel): GooglePay {
                        // Any marker other than 0 makes the payload's CREATOR read its fields from
                        // the current position, before processor and uuid are read.
                        return GooglePay(

                                if (parcel.readInt() == 0) null
                                else Google3DSPaylaod.CREATOR.createFromParcel(parcel),
                                parcel.readString(),
                                parcel.readString()
                        )
                    }
                }
    }
}
