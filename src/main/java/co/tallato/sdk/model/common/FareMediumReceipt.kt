/*
 * Carries a printed card number and a nickname that Gson reads from JSON and that pass between
 * components as a Parcelable.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FareMediumReceipt(
        @SerializedName("printed_card_number") val cardNumber: String? = null,
        @SerializedName("nickname") val nickName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * CREATOR reads cardNumber and then nickName, matching this write order. Null strings come
     * back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        out.writeString(nickName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareMediumReceipt> = object : Parcelable.Creator<FareMediumReceipt> {
            override fun createFromParcel(parcel: Parcel) = FareMediumReceipt(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<FareMediumReceipt>(size)
        }
    }
}
