/*
 * Wraps a single legacy product uuid for Gson parsing and parcelling, written and read as one
 * string.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LegacyProduct(

    @SerializedName("uuid")
    val uuid: String) : Parcelable {

    /**
     * The !! needs the string that writeToParcel wrote. The nested read inside EntityResult
     * depends on this slot holding exactly one string.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LegacyProduct> {
        override fun createFromParcel(parcel: Parcel): LegacyProduct {
            return LegacyProduct(parcel)
        }

        override fun newArray(size: Int): Array<LegacyProduct?> {
            return arrayOfNulls(size)
        }
    }
}
