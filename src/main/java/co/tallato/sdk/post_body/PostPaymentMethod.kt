package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * POST request for adding a payment method
 *
 * @property ideal indicates the payment type
 * @property payNearMe Indicates the payment type
 * @property googlePay Indicates the payment type
 * @property card The card payment method
 * @property paypalPaymentMethod The paypal payment method
 */
data class PostPaymentMethod(
    var ideal: Boolean = false,
    @SerializedName("pay_near_me")
    var payNearMe: Boolean = false,
    @SerializedName("google_wallet")
    var googlePay: Boolean = false,
    var card: PostCard?,
    @SerializedName("paypal_account")
    var paypalPaymentMethod: BraintreePaypalPaymentMethod?
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; the three booleans come back as
     * ints, and the card is preceded by a 0/1 presence flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<PostCard>().createFromParcel(parcel),
        parcel.readParcelable(PostPaymentMethod::class.java.classLoader)
    )

    /**
     * Any change to field order here must be mirrored in the private Parcel constructor, or fields
     * will be read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ideal) 1 else 0)
        parcel.writeInt(if (payNearMe) 1 else 0)
        parcel.writeInt(if (googlePay) 1 else 0)
        // A 0 marker stands for a null card so the reader skips PostCard parsing; 1 means card
        // data follows immediately.
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card!!.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name with the value, so a null paypal method
        // round-trips as null without an extra flag.
        parcel.writeParcelable(paypalPaymentMethod, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PostPaymentMethod {
            return PostPaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PostPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
