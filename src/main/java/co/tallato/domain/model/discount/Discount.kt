/*
 * Carries a discount type and a discount percentage, both nullable strings from the JSON keys
 * "discount_type" and "discount_percentage", and parcels them in the order they are declared.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Discount(
    @SerializedName("discount_type")
    val discountType: String?,
    @SerializedName("discount_percentage")
    val discountPercentage: String?
) : Parcelable {
    /**
     * Reads the type and then the percentage, the order writeToParcel uses; a null passed to
     * writeString is read back as null, so missing values survive the round trip.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountType)
        parcel.writeString(discountPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(parcel)
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
