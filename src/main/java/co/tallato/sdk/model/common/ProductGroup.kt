/*
 * Holds a product group's uuid, status and name, filled by Gson, and writes these three strings to
 * a Parcel and reads them back in the same order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductGroup(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("name")
        val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(status)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGroup> = object : Parcelable.Creator<ProductGroup> {
            override fun createFromParcel(parcel: Parcel): ProductGroup {
                // The !! throws if a parcel string is null; writeToParcel only ever writes these
                // non-null properties.
                return ProductGroup(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProductGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
