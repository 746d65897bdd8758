/*
 * Holds optional license plate and spot number values, mapped by Gson from snake_case keys and
 * parcelled as two nullable strings in that order.
 */
package co.tallato.sdk.model.subscriptions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InputFields (
        @SerializedName("license_plate_number")
        var licensePlateNumber: String? = null,
        @SerializedName("spot_number")
        var spotNumber: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(licensePlateNumber)
        dest.writeString(spotNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputFields> {
            override fun createFromParcel(parcel: Parcel): InputFields {
                // Reads both strings in write order; a null written by writeToParcel comes back as
                // null, so unset fields survive the round trip.
                return InputFields(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<InputFields?> {
                return arrayOfNulls(size)
            }
        }
    }
}
