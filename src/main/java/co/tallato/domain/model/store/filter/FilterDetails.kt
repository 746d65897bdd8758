/*
 * Holds one key name and value pair from deep link results, and can be written to and rebuilt from
 * a Parcel.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterDetails(
    @SerializedName("key_name") var keyName: String?,
    @SerializedName("key_value") var keyValue: String?): Parcelable {

    /**
     * Both fields are nullable, so readString results are used as they are. A null written by
     * writeToParcel comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyName)
        parcel.writeString(keyValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterDetails> {
        override fun createFromParcel(parcel: Parcel): FilterDetails {
            return FilterDetails(parcel)
        }

        override fun newArray(size: Int): Array<FilterDetails?> {
            return arrayOfNulls(size)
        }
    }
}
