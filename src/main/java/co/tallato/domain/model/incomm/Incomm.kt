/*
 * Describes a merchant location and moves it through an Android Parcel. writeToParcel lays the
 * fields out in a fixed order and createFromParcel reads them back in that same order. Merchant,
 * Address and Coordinates write their fields inline into the same parcel, and distance and each
 * nullable nested value are preceded by a 0 or 1 presence flag.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Incomm(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("hours")
    val hours: List<String>? = null,
    @Expose
    @SerializedName("phones")
    val phones: List<String>?,
    @Expose
    @SerializedName("merchant")
    val merchant: Merchant,
    @Expose
    @SerializedName("distance")
    val distance: Double?,
    @Expose
    @SerializedName("address")
    val address: Address?,
    @Expose
    @SerializedName("coordinates")
    val coordinates: Coordinates?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeStringList(hours)
        out.writeStringList(phones)
        // Written inline rather than with writeParcelable, so no class name is written and the
        // reader must call Merchant.CREATOR at this same position.
        merchant.writeToParcel(out, flags)

        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distance)
        }

        // With distance null, address present and coordinates null, the tail reads 0, 1, seven
        // address strings, 0.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }

        if (coordinates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            coordinates.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Incomm> {

            override fun createFromParcel(parcel: Parcel) = Incomm(
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                Merchant.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Coordinates.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<Incomm>(size)
        }
    }
}
