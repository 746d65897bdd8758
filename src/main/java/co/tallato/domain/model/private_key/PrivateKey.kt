/*
 * Holds a key record whose fields Gson maps from JSON, and lets it pass between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel must keep the same order of five
 * strings.
 */
package co.tallato.domain.model.private_key

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrivateKey(
    @SerializedName("id")
    val id: String,
    @SerializedName("valid_from")
    val validFrom: String,
    @SerializedName("valid_to")
    val validTo: String,
    @SerializedName("encrypted_private_key")
    val encryptedPrivateKey: String,
    @SerializedName("iv")
    val iv: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them. The non-null assertion throws if a
     * null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        parcel.writeString(encryptedPrivateKey)
        parcel.writeString(iv)
    }

    /**
     * Returns 0 because no field carries special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivateKey> {
        override fun createFromParcel(parcel: Parcel): PrivateKey {
            return PrivateKey(parcel)
        }

        override fun newArray(size: Int): Array<PrivateKey?> {
            return arrayOfNulls(size)
        }
    }
}
