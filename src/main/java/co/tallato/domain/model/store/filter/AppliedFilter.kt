/*
 * Models one applied store filter. Gson maps its eight string fields to JSON keys, and it can be
 * written to and rebuilt from an Android Parcel. A Parcel stores values without names, so the
 * Parcel constructor and writeToParcel must list the fields in the same order. Filter relies on
 * this by writing and reading each AppliedFilter inline.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppliedFilter(
        @SerializedName("filter_uuid") val filterUuid: String,
        @SerializedName("filter_value") val filterValue: String,
        @SerializedName("uuid") val uuid: String,
        @SerializedName("value") val value: String,
        @SerializedName("type") val type: String,
        @SerializedName("short_name") val shortName: String,
        @SerializedName("long_name") val longName: String,
        @SerializedName("key") val key: String) : Parcelable {
        /**
         * Reads the eight strings back in write order. Any field read as null makes the non-null
         * assertion throw.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        /**
         * Writes no class name or marker before the fields, so a reader must call
         * CREATOR.createFromParcel directly at this position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(filterUuid)
                parcel.writeString(filterValue)
                parcel.writeString(uuid)
                parcel.writeString(value)
                parcel.writeString(type)
                parcel.writeString(shortName)
                parcel.writeString(longName)
                parcel.writeString(key)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AppliedFilter> {
                override fun createFromParcel(parcel: Parcel): AppliedFilter {
                        return AppliedFilter(parcel)
                }

                override fun newArray(size: Int): Array<AppliedFilter?> {
                        return arrayOfNulls(size)
                }
        }
}
