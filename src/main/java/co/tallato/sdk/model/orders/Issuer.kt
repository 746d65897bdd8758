/*
 * Carries an issuer's user UUID and full name, mapped from JSON by Gson and written to a Parcel as
 * two strings in that order.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Issuer(@SerializedName("user_uuid")
                  val userUuid: String,
                  @SerializedName("full_name")
                  val fullName: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userUuid)
        out.writeString(fullName)
    }

    class Creator : Parcelable.Creator<Issuer> {
        override fun createFromParcel(parcel: Parcel): Issuer {
            // Reads in the order writeToParcel wrote, and the !! throws NullPointerException if
            // either string comes back null.
            return Issuer(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Issuer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Issuer> = Creator()
    }
}
