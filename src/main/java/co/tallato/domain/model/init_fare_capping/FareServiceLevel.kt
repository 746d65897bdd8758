/*
 * Models one fare service-level event by name, uuid and a mutable checked flag, parsed from JSON
 * and sent through a Parcel; the constructor reads fields in the order writeToParcel writes them.
 */
package co.tallato.domain.model.init_fare_capping

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FareServiceLevel (

    @SerializedName("event_name")
    val eventName: String? = null,

    @SerializedName("event_uuid")
    val eventUuid: String? = null,

    @SerializedName("checked")
    var checked: Boolean? = false

) : Parcelable {
    /**
     * The value int is read only after a nonzero flag, so a null checked takes one int and a set
     * value takes two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0 )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(eventUuid)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes just 0.
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (checked!!) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FareServiceLevel> {
        override fun createFromParcel(parcel: Parcel): FareServiceLevel {
            return FareServiceLevel(parcel)
        }

        override fun newArray(size: Int): Array<FareServiceLevel?> {
            return arrayOfNulls(size)
        }
    }
}
