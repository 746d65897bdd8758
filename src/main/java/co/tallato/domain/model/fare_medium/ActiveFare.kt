/*
 * Carries a fare medium's active-fare expiration string through Gson and across Parcels;
 * writeToParcel and CREATOR each handle just that one string, so any new field must be added to
 * both.
 */
package co.tallato.domain.model.fare_medium

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The fare currently active on a fare medium; expirationTime is a server time string.
 */
data class ActiveFare(
    @SerializedName("expiration_time")
    val expirationTime: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expirationTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveFare> {
        override fun createFromParcel(parcel: Parcel): ActiveFare {
            // A null written by writeToParcel reads back as null.
            return ActiveFare(parcel.readString())
        }

        override fun newArray(size: Int): Array<ActiveFare?> {
            return arrayOfNulls(size)
        }
    }
}
