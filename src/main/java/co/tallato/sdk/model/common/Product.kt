/*
 * Describes a product by uuid, label name, organization uuid and type name, all nullable. Gson
 * reads it from JSON and it passes between components as a Parcelable.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Product(
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("label_name") val labelName: String? = null,
        @SerializedName("organization_uuid") val organizationUuid: String? = null,
        @SerializedName("type_name") val typeName: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order is uuid, labelName, organizationUuid, typeName. createFromParcel reads four
        // strings by position into the constructor in the same order, so both lists must change
        // together.
        out.writeString(uuid)
        out.writeString(labelName)
        out.writeString(organizationUuid)
        out.writeString(typeName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel) = Product(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}
