/*
 * Holds one postal address as Gson maps it from snake_case JSON keys, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel writes the eight nullable
 * strings in constructor order, and the nested Creator reads them back by position in that same
 * order, so adding, removing or reordering a field means changing both together. The static
 * CREATOR field is what the Parcelable machinery looks up to rebuild instances.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("address_type") @Expose var addressType: String? = null,
    @SerializedName("address_uuid") @Expose var addressUuid: String? = null,
    @SerializedName("address_line1") @Expose var addressLine1: String? = null,
    @SerializedName("address_line2") @Expose var addressLine2: String? = null,
    @SerializedName("postal_code") @Expose var postalCode: String? = null,
    @SerializedName("city") @Expose var city: String? = null,
    @SerializedName("state") @Expose var state: String? = null,
    @SerializedName("country") @Expose var country: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the argument order in Creator.createFromParcel. A null string is
     * written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressType)
        parcel.writeString(addressUuid)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
    }

    class Creator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = Address.Creator()
    }
}
