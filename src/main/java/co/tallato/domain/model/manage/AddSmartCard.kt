/*
 * Holds a smart card's id, printed number and customer account id. Gson fills it from capitalized
 * JSON keys, and it moves between Android components as a Parcelable that CREATOR rebuilds through
 * the Parcel constructor.
 */
package co.tallato.domain.model.manage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddSmartCard(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("PrintedNumber")
    val printedNumber: String? = null,
    @SerializedName("CustomerAccountId")
    val customerAccountId: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them, so changing one
     * order without the other would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(printedNumber)
        parcel.writeString(customerAccountId)
    }

    companion object CREATOR : Parcelable.Creator<AddSmartCard> {
        override fun createFromParcel(parcel: Parcel): AddSmartCard {
            return AddSmartCard(parcel)
        }

        override fun newArray(size: Int): Array<AddSmartCard?> {
            return arrayOfNulls(size)
        }
    }

}
