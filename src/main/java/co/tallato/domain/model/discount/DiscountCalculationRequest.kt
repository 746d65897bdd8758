/*
 * Forms the body of a discount calculation: an optional list of DiscountProduct under the JSON key
 * "products" and an optional Discount under "discount". Parceling writes a presence marker before
 * each value. The Parcel constructor reads the markers and their contents in exactly the order
 * they were written.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DiscountCalculationRequest(
    @SerializedName("products")
    val products: List<DiscountProduct>? = ArrayList(),
    @SerializedName("discount")
    val discount: Discount?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the whole products block is read before the
     * discount marker. For two products and no discount, the ints read are 1, then 2, then two
     * product payloads, then 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<DiscountProduct>(size).apply {
                repeat(size) { add(DiscountProduct.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() != 0) Discount.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by 0 for null or 1 for present
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            discount.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountCalculationRequest> {
        override fun createFromParcel(parcel: Parcel): DiscountCalculationRequest {
            return DiscountCalculationRequest(parcel)
        }

        override fun newArray(size: Int): Array<DiscountCalculationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
