/*
 * Carries a discounted product's prices, quantity and percentage, mapped from JSON by Gson field
 * names, and lets Android pass it between components as a Parcelable. writeToParcel and CREATOR
 * must keep the same field order and null markers, because the parcel holds no field names.
 */
package co.tallato.domain.model.discount

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiscountProduct (
	@SerializedName("original_price")
	var originalPrice: Int? = 0,
	@SerializedName("sale_price")
	var salePrice: Int? = 0,
	@SerializedName("discounted_price")
	var discountedPrice: Int? = 0,
	@SerializedName("product_uuid")
	var productUuid: String?,
	@SerializedName("qty")
	var qty: Int? = 0,
	@SerializedName("discount_percentage")
	var discountPercentage: Double? = 0.0
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each nullable number is written as a flag, 0 for null or 1 for present, and its value
		// follows only when present; salePrice 500 writes 1 then 500.
		if (originalPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(originalPrice!!)
		}
		if (salePrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(salePrice!!)
		}
		if (discountedPrice == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(discountedPrice!!)
		}
		// writeString records null itself, so the uuid needs no flag.
		out.writeString(productUuid)
		if (qty == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(qty!!)
		}
		if (discountPercentage == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeDouble(discountPercentage!!)
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<DiscountProduct> = object : Parcelable.Creator<DiscountProduct> {
			override fun createFromParcel(parcel: Parcel): DiscountProduct {
				// Arguments run in order, so each flag read is followed by its value exactly as
				// written.
				return DiscountProduct(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readDouble()
				)
			}

			override fun newArray(size: Int): Array<DiscountProduct?> {
				return arrayOfNulls(size)
			}
		}
	}
}
