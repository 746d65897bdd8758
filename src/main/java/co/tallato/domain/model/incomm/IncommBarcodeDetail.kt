/*
 * Holds an account number, icon URL and organisation name parsed from JSON by Gson, and passes
 * them through an Android Parcel as three nullable strings.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IncommBarcodeDetail(
    @SerializedName("account_number")
    val accountNumber: String?,
    @SerializedName("icon_url")
    val iconUrl: String?,
    @SerializedName("org_name")
    val orgName: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * createFromParcel reads the strings by position, so this order of account number, icon URL,
     * then organisation name must match on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountNumber)
        out.writeString(iconUrl)
        out.writeString(orgName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IncommBarcodeDetail> {

            override fun createFromParcel(parcel: Parcel) = IncommBarcodeDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<IncommBarcodeDetail>(size)
        }
    }

}
