/*
 * Wraps the organization list read from the JSON key "organizations" and makes it Parcelable. The
 * list is flattened as a count followed by each OrganizationDetails written inline. The Parcel
 * constructor rebuilds it by reading the count and calling OrganizationDetails.CREATOR that many
 * times.
 */
package co.tallato.domain.model.delete_account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrganizationListResponse(
    @Expose
    @SerializedName("organizations")
    val organizations: ArrayList<OrganizationDetails>
) : Parcelable {
    /**
     * The count read first sizes the list and sets how many entries are read; with a count of 0
     * nothing more is read and the list stays empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<OrganizationDetails>(size).apply {
                repeat(size) { add(OrganizationDetails.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by each organization
        parcel.writeInt(organizations.size)
        for (details in organizations) {
            details.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizationListResponse> {
        override fun createFromParcel(parcel: Parcel): OrganizationListResponse {
            return OrganizationListResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrganizationListResponse?> {
            return arrayOfNulls(size)
        }
    }


}
