/*
 * Immutable uuid, key and value triple that Android can pass between components as a Parcelable.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

data class Attribute(val uuid: String, val key: String, val value: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(key)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attribute> = object : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel): Attribute = with(parcel) {
                // Strings are read in the same order writeToParcel writes them, uuid, key, value,
                // and !! throws if any read returns null.
                return Attribute(readString()!!, readString()!!, readString()!!)
            }

            override fun newArray(size: Int): Array<Attribute?> = arrayOfNulls(size)
        }
    }

}
