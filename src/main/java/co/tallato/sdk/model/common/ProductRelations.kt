/*
 * Holds a product relation's uuid, timestamps, status, type and an optional PriceAdjustment,
 * filled by Gson and passed through Parcels. The five strings go out in a fixed order, followed by
 * a flag marking whether the nested adjustment is present.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductRelations(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("time_created")
        val timeCreated: String,
        @SerializedName("time_modified")
        val timeModified: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("price_adjustment")
        val priceAdjustment: PriceAdjustment? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(timeCreated)
        out.writeString(timeModified)
        out.writeString(status)
        out.writeString(type)
        // The adjustment is written inline through its own writeToParcel, not writeParcelable, so
        // no class name is stored, and the reader must call PriceAdjustment.CREATOR itself.
        if (priceAdjustment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            priceAdjustment.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRelations> = object : Parcelable.Creator<ProductRelations> {
            override fun createFromParcel(parcel: Parcel): ProductRelations {
                // The final argument reads the presence flag and only parses a PriceAdjustment
                // when it is nonzero; otherwise the adjustment becomes null.
                return ProductRelations(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if ((parcel.readInt() == 0)) null else PriceAdjustment.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ProductRelations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
