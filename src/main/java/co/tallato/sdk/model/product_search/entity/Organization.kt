/*
 * Holds an organization's legacy uuid and uuid for Gson parsing and parcelling, written as two
 * strings with legacyUuid first.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Organization(

    @SerializedName("legacy_uuid")
    val legacyUuid: String,

    @SerializedName("uuid")
    val uuid: String) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up. EntityResult
     * also calls it directly to read an inline organization.
     */
    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            return Organization(parcel)
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads legacyUuid then uuid, the same order writeToParcel uses. Swapping either side would
     * silently swap the two ids.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(legacyUuid)
        out.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }
}
