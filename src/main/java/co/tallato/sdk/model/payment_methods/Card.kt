/*
 * Models a saved card as a payment method, with Gson keys for its JSON form and Parcelable
 * support. Equality depends only on uuid, while the hash code is derived from lastFour.
 * writeToParcel and CREATOR share one field order, with booleans stored as 1 or 0 ints. The
 * inherited default flag is not parceled, so a Card rebuilt from a parcel has it set to false.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Credit Card Class used as a possible payment method for an order
 * @nickname Nickname supplied for the card
 * @typeId Type id for the card type
 * @lastFour Last 4 digits of the card
 * @expirationDate Date that the card expires
 * @cvvRequired Flag for if CVV is required for the credit card order
 * @cvv CVV number for the card
 */
data class Card(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("type_name")
    val typeName: String?,
    @SerializedName("last_four")
    val lastFour: String,
    @SerializedName("expiration_date")
    val expirationDate: String,
    @SerializedName("cvv_required")
    val cvvRequired: Boolean = false,
    @SerializedName("cvv")
    var cvv: String? = null,
    @SerializedName("is_accepted")
    val accepted: Boolean,
    @SerializedName("is_commuter_benefit_card")
    val isCommuterBenefitCard: Boolean,
    var amount: Int = 0
) : AbstractPaymentMethod() {

    /**
     * Two cards with the same uuid are equal even when other fields, such as cvv or amount,
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is Card && uuid == other.uuid
    }

    override fun hashCode(): Int {
        // Parses the last-four string as an integer, so "0042" hashes to 42.
        return lastFour.toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(nickname)
        out.writeInt(typeId)
        out.writeString(typeName)
        out.writeString(lastFour)
        out.writeString(expirationDate)
        // Booleans go into the parcel as 1 for true and 0 for false; createFromParcel turns any
        // nonzero int back into true.
        out.writeInt(if (cvvRequired) 1 else 0)
        out.writeString(cvv)
        out.writeInt(if (accepted) 1 else 0)
        out.writeInt(if (isCommuterBenefitCard) 1 else 0)
        out.writeInt(amount)
    }

    companion object {
        const val VISA = "Visa"
        const val MASTERCARD = "MasterCard"
        const val AMERICAN_EXPRESS = "American Express"
        const val DISCOVER = "Discover"
        const val DINERS_CLUB = "Diners Club"
        const val JCB = "JCB"

        @JvmField val CREATOR =
            object : Parcelable.Creator<Card> {
                override fun newArray(size: Int): Array<Card?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Card {
                    // Arguments follow the exact order of writeToParcel; adding or moving a field
                    // on only one side shifts every later read.
                    return Card(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt()
                    )
                }
            }
    }

}
