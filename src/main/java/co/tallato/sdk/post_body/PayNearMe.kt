package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod

import com.google.gson.annotations.SerializedName

class PayNearMe : AbstractPaymentMethod(), Parcelable {

    @SerializedName("uuid")
    val uuid : String? = null

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayNearMe> = Creator()
    }

    class Creator : Parcelable.Creator<PayNearMe> {
        override fun createFromParcel(source: Parcel): PayNearMe {
            // Consumes the marker int written by writeToParcel so the parcel read position stays
            // aligned. The uuid is never restored, so a parceled instance always comes back with a
            // null uuid.
            source.readInt()
            return PayNearMe()
        }

        override fun newArray(size: Int): Array<PayNearMe?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is parceled; uuid is not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay paired with the single readInt in createFromParcel.
        dest.writeInt(1)
    }
}
