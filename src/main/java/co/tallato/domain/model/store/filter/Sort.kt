/*
 * Holds a sort key name and order parsed by Gson and carries them between Android components as a
 * Parcelable, rebuilt through the nested Creator.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Sort(
    @SerializedName("key_name")
    val keyName: String,
    @SerializedName("order")
    val order: String
) : Parcelable {

    /**
     * The key name is written before the order, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(keyName)
        out.writeString(order)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Sort> {
        override fun createFromParcel(parcel: Parcel): Sort =
            Sort(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Sort?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is what Android needs to rebuild a Sort.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Sort> = Creator()
    }
}
