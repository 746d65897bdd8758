/*
 * Holds six string fields of a key record. Gson fills them from the JSON keys named in the
 * annotations, and the class is passed between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and the private Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists must change together.
 */
package co.tallato.sdk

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
        val iv: String,
        @SerializedName("signature_key_version")
        val signatureKeyVersion: String
) : Parcelable {
    /**
     * Each readString()!! throws if the parcel holds null at that slot. writeToParcel only writes
     * non-null properties, so a round trip always gives back strings.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(validFrom)
        out.writeString(validTo)
        out.writeString(encryptedPrivateKey)
        out.writeString(iv)
        out.writeString(signatureKeyVersion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateKey> = object : Parcelable.Creator<PrivateKey> {
            override fun createFromParcel(parcel: Parcel) = PrivateKey(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PrivateKey>(size)
        }
    }
}
