package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * PUT request body for setting if the payment type is default.
 *
 * @property isDefault Indicates that the payment method will be set to default
 * @property paymentType Type of payment being set to default
 * @property uuid Id of the payment method
 */
data class PutDefaultPaymentMethod(
    @SerializedName("is_default")
    var isDefault: Boolean = false,

    @SerializedName("payment_type")
    var paymentType: String,

    @SerializedName("uuid")
    var uuid: String? = ""
) : Parcelable {
    /**
     * paymentType is non-null, so a parcel holding a null string there throws on the !! assertion;
     * uuid may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()
    )

    /**
     * Write order must match the private constructor: isDefault as 0/1 int, then paymentType, then
     * uuid.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(paymentType)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PutDefaultPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PutDefaultPaymentMethod {
            return PutDefaultPaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PutDefaultPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
