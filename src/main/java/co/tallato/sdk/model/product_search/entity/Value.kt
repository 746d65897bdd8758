/*
 * Pairs a uuid with a string value, both nullable, filled by Gson under the same names.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("value")
    val value: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is itself the CREATOR that Parcelable looks up. It reads uuid and then
     * value, matching writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
