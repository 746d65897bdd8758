/*
 * Pairs a client id with an organization id, read from JSON through Gson and passed between
 * Android components as a Parcelable.
 */
package co.tallato.sdk.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Client(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("organization_id")
    val organizationId: String
) : Parcelable {

    /**
     * Writes clientId before organizationId, and createFromParcel reads them back in that order,
     * so both methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clientId)
        out.writeString(organizationId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Client> = object : Parcelable.Creator<Client> {
            // A null string read from the parcel becomes an empty string, so the non-null fields
            // always get a value.
            override fun createFromParcel(parcel: Parcel) = Client(parcel.readString().orEmpty(), parcel.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<Client>(size)
        }
    }
}
