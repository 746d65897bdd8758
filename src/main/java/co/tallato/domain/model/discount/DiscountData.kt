/*
 * Holds a computed discount result: a serve uuid, the discount type, the original and discounted
 * prices as whole ints, and an optional product list. The fields are mutable. writeToParcel and
 * the Parcel constructor must keep the same order: two strings, two ints, then the marked product
 * list.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DiscountData(
    @SerializedName("discount_serve_uuid")
    var discountServeUuid: String?,
    @SerializedName("discount_type")
    var discountType: String,
    @SerializedName("original_price")
    var originalPrice: Int = 0,
    @SerializedName("discount_price")
    var discountPrice: Int = 0,
    @SerializedName("products")
    var products: List<DiscountProduct>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<DiscountProduct>(size).apply {
                repeat(size) { add(DiscountProduct.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discountServeUuid)
        parcel.writeString(discountType)
        parcel.writeInt(originalPrice)
        parcel.writeInt(discountPrice)
        // 0 for a null list, else 1 followed by the size and each product
        val products = this.products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountData> {
        override fun createFromParcel(parcel: Parcel): DiscountData {
            return DiscountData(parcel)
        }

        override fun newArray(size: Int): Array<DiscountData?> {
            return arrayOfNulls(size)
        }
    }

}
