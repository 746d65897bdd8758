/*
 * Holds the identifiers of an organization and a client that Gson reads from JSON, and carries
 * them across Android components as a Parcel. writeToParcel writes the organization uuid, full
 * name, long domain id and client uuid in the order they are declared, then the nullable
 * email-verification flag. CREATOR reads the fields back in exactly that order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrganizationDetails(
    @SerializedName("organization_uuid")
    val organizationUUID: String,

    @SerializedName("organization_full_name")
    val organizationFullName: String,

    @SerializedName("organization_domain_id")
    val organizationDomainId: Long,

    @SerializedName("client_uuid")
    val clientUUID: String,

    @SerializedName("requires_email_verification")
    val requiresEmailVerification: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(organizationUUID)
        dest.writeString(organizationFullName)
        dest.writeLong(organizationDomainId)
        dest.writeString(clientUUID)
        // Presence flag, followed by the value only when present
        if (requiresEmailVerification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (requiresEmailVerification) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrganizationDetails> {
        override fun createFromParcel(parcel: Parcel): OrganizationDetails {
            // Arguments are read in write order. For the last field, a flag of 0 means null, and
            // any other flag means a second int follows, so true is read from 1, 1, false from 1,
            // 0, and null from a single 0.
            return OrganizationDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrganizationDetails?> {
            return arrayOfNulls(size)
        }
    }
}
