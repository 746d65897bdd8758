/*
 * Holds a fare medium's stored value, its list of Fare entries, a transfer time and an optional
 * active fare, filled from JSON by Gson and passed between Android components through a Parcel.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. Each
 * nullable object or flag is preceded by a 0/1 presence int.
 */
package co.tallato.domain.model.fare_medium.fare_contents

import android.os.Parcel
import android.os.Parcelable
import co.tallato.domain.model.fare_medium.ActiveFare
import co.tallato.domain.model.fare_medium.fares.Fare
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FareMediumContents(
    @SerializedName("stored_value")
    var storedValue: String?,
    @SerializedName("fares")
    var fares: MutableList<Fare> = mutableListOf(),
    @SerializedName("transfer_time")
    var transferTime: String?,
    @SerializedName("active_fare")
    var activeFare: ActiveFare? = null,
    @Transient
    var isFromLocal: Boolean? = false
) : Parcelable {
    /**
     * The fare list is rebuilt from a count followed by that many Fare payloads, so two fares
     * arrive as 2, then two Fare records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        ArrayList<Fare>().apply {
            repeat(parcel.readInt()) {
                add(Fare.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        when(parcel.readInt()) {
            0 -> null
            else -> ActiveFare.CREATOR.createFromParcel(parcel)
        },
        when(parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storedValue)
        parcel.writeInt(fares.size)
        fares.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(transferTime)
        // The 1 marker tells the reader to call ActiveFare.CREATOR; 0 means nothing follows.
        when(activeFare) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                activeFare?.writeToParcel(parcel, flags)
            }
        }

        // Written as two ints, the presence flag and then the value, so false becomes 1 then 0.
        when(isFromLocal) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(
                    when(isFromLocal) {
                        true -> 1
                        else -> 0
                    }
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FareMediumContents> {
        override fun createFromParcel(parcel: Parcel): FareMediumContents {
            return FareMediumContents(parcel)
        }

        override fun newArray(size: Int): Array<FareMediumContents?> {
            return arrayOfNulls(size)
        }
    }
}
