/*
 * Holds a saved payment card, filled from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * write and read the fields in the same order and with the same types.
 */
package co.tallato.domain.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Card(

    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("type_name")
    val typeName: String,
    @SerializedName("last_four")
    val lastFour: String,
    @SerializedName("expiration_date")
    val expirationDate: String,
    @SerializedName("cvv_required")
    val cvvRequired: Boolean = false,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("is_commuter_benefit_card")
    val isCommuterBenefitCard: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(uuid)
        out.writeString(nickname)
        out.writeInt(typeId)
        out.writeString(typeName)
        out.writeString(lastFour)
        out.writeString(expirationDate)
        // Booleans are written as ints, true as 1 and false as 0, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (cvvRequired) 1 else 0)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeInt(if (isCommuterBenefitCard) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Reads follow the write order exactly: swapping two string reads would quietly mix up
            // fields, and each !! throws if a string comes back null.
            return Card(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

}
