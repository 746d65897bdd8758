/*
 * Holds three color strings for header, center and footer and carries them through an Android
 * Parcel.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

data class V3TextColor(var header:String, var center:String, var footer:String): Parcelable{

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<V3TextColor> = object : Parcelable.Creator<V3TextColor> {
            // Reads the strings in the same order writeToParcel writes them; a null string in the
            // parcel makes !! throw.
            override fun createFromParcel(source: Parcel): V3TextColor = V3TextColor(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<V3TextColor?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(header)
        out.writeString(center)
        out.writeString(footer)
    }
}
