/*
 * Holds a location's postal address, which Gson reads from JSON with each field mapped to a key by
 * SerializedName, and flattens it into an Android Parcel so it can be passed between components.
 * The Parcel form is seven strings in declaration order, which CREATOR reads back by position.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Address(
    @Expose
    @SerializedName("address1")
    val address1: String?,
    @Expose
    @SerializedName("city")
    val city: String?,
    @Expose
    @SerializedName("county")
    val county: String?,
    @Expose
    @SerializedName("state")
    val state: String?,
    @Expose
    @SerializedName("zip_code")
    val zipCode: String?,
    @Expose
    @SerializedName("country")
    val country: String?,
    @Expose
    @SerializedName("formatted_address")
    val formattedAddress: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each field is one nullable string with no marker, and createFromParcel reads them in this
     * exact order, so reordering either side would silently swap values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address1)
        out.writeString(city)
        out.writeString(county)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeString(country)
        out.writeString(formattedAddress)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {

            override fun createFromParcel(parcel: Parcel) = Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Address>(size)
        }
    }
}
