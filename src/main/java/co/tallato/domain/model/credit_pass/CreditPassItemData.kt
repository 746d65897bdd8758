/*
 * Holds a product UUID and an optional quantity, read from JSON by Gson and moved between Android
 * components as a Parcelable written field by field.
 */
package co.tallato.domain.model.credit_pass

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditPassItemData(@SerializedName(value = "product_uuid") val productUuid: String?,
                              @SerializedName(value = "qty") val qty: Int?) : Parcelable {


    /**
     * The write order here must match createFromParcel, and CreditPassRequest writes this output
     * inline into its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productUuid)
        // A presence flag precedes the nullable quantity
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditPassItemData> {
        /**
         * Reads in the same order as the write: the string, then the flag, and the quantity only
         * when the flag is nonzero, so qty 3 is written as 1, 3 and reads back as 3.
         */
        override fun createFromParcel(parcel: Parcel) = CreditPassItemData(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<CreditPassItemData?>(size)
    }
}
