package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Representation of a Tallato error.
 *
 * @property code Error code returned by the API or by the SDK
 * @property message Error message returned by the API or by the SDK
 */
data class BMError(
        @SerializedName("code") var code: Int = 0,
        @SerializedName("message") var message: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written code first, then message; Creator reads them back in that same order, so
     * both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(message)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BMError> = Creator()
    }

    class Creator : Parcelable.Creator<BMError> {
        override fun createFromParcel(parcel: Parcel): BMError {
            // A null message survives the round trip because readString returns null for a string
            // written as null.
            return BMError(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BMError?> {
            return arrayOfNulls(size)
        }
    }
}
