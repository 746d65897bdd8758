package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod

import com.google.gson.annotations.SerializedName

class PayNearMe : AbstractPaymentMethod(), Parcelable {

    @SerializedName("uuid")
    var uuid : String? = null
        private set

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayNearMe> = Creator()
    }

    class Creator : Parcelable.Creator<PayNearMe> {
        override fun createFromParcel(source: Parcel): PayNearMe {
            // Consumes the marker int written by writeToParcel so the parcel read position stays
            // aligned, then restores the uuid written after it.
            source.readInt()
            return PayNearMe().apply { uuid = source.readString() }
        }

        override fun newArray(size: Int): Array<PayNearMe?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    // A presence marker is parceled, followed by the uuid.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay paired with the single readInt in createFromParcel.
        dest.writeInt(1)
        dest.writeString(uuid)
    }
}
