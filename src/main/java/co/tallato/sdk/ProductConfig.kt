/*
 * Carries a ticket-sending flag and an optional product type, mapped from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductConfig(
    @SerializedName("send_ticket_to_user_enabled")
    val sendTicketToUserEnabled: Boolean,
    @SerializedName("product_type")
    val productType: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean goes out as 1 or 0, and the constructor turns any non-zero int back into
        // true. A null productType is written and read back as null.
        out.writeInt(if (sendTicketToUserEnabled) 1 else 0)
        out.writeString(productType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductConfig> = object : Parcelable.Creator<ProductConfig> {
            override fun createFromParcel(parcel: Parcel) = ProductConfig(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ProductConfig>(size)
        }
    }
}
