/*
 * Describes a store filter request made of applied filters, sort entries and a client id. Gson
 * maps it to JSON, and it passes between components as a Parcelable. Each list goes into the
 * parcel as its size followed by its items, and the Parcel constructor reads the same layout back.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Filter(
        @SerializedName("return") val _return: String,
        @SerializedName("applied_filters") val appliedFilters: MutableList<AppliedFilter> = ArrayList(),
        @SerializedName("client_id") val clientId: String,
        @SerializedName("sort") private var sort: MutableList<Sort> = ArrayList()) : Parcelable {

        /**
         * For each list, the size is read first, then that many items are built through the nested
         * CREATOR. Field order here must match writeToParcel. Example: two applied filters and no
         * sort entries give _return, 2, sixteen strings, clientId, 0.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                MutableList<AppliedFilter>(parcel.readInt()) {
                        AppliedFilter.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                MutableList<Sort>(parcel.readInt()) {
                        Sort.CREATOR.createFromParcel(parcel)
                }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(_return)
                val appliedFiltersSize = appliedFilters.size
                parcel.writeInt(appliedFiltersSize)
                appliedFilters.forEach {
                        it.writeToParcel(parcel, flags)
                }
                parcel.writeString(clientId)
                val sortSize = sort.size
                parcel.writeInt(sortSize)
                sort.forEach {sort ->
                        sort.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Filter> {
                override fun createFromParcel(parcel: Parcel): Filter {
                        return Filter(parcel)
                }

                override fun newArray(size: Int): Array<Filter?> {
                        return arrayOfNulls(size)
                }
        }
}
