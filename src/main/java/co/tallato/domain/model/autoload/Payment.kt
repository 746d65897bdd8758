/*
 * Holds a payment request made of a card identifier, an amount and a cvv2 code. Every field
 * defaults to null, so the object can be built empty and filled in later. It writes its fields to
 * a Parcel in declaration order.
 */
package co.tallato.domain.model.autoload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment(@field:SerializedName("card_uuid") var cardUuid: String? = null,
                   @field:SerializedName("amount") var amount: Int? = null,
                   @field:SerializedName("cvv2") var cvv: String?=null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardUuid)
        // A 0 flag stands for a null amount; otherwise 1 precedes the value, so 500 writes 1 then
        // 500, and createFromParcel reads the value only after a non-zero flag.
        if(amount == null)
            dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(amount!!)
        }
        dest.writeString(cvv)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }
}
