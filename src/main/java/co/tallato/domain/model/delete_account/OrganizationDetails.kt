/*
 * Holds an organization's name and uuid, read from the JSON keys "name" and "uuid", and passes
 * them between Android components as a Parcelable. writeToParcel writes the two strings and the
 * Parcel constructor reads them back in the same order, so any change to one must be made to the
 * other.
 */
package co.tallato.domain.model.delete_account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrganizationDetails(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("uuid")
    val uuid: String
) : Parcelable {
    /**
     * Reads name then uuid, matching writeToParcel; if either string comes back null, !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrganizationDetails> {
        override fun createFromParcel(parcel: Parcel): OrganizationDetails {
            return OrganizationDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrganizationDetails?> {
            return arrayOfNulls(size)
        }
    }

}
