/*
 * Describes a fare-capping pot with its validity strings, integer amounts, a percentage and two
 * lists of FareServiceLevel entries, parsed from JSON and passed between Android components as a
 * Parcel. The secondary constructor reads fields in exactly the order writeToParcel writes them:
 * four strings, three flagged Ints, the description, a flagged Float, then two flagged lists. Each
 * nullable number carries a 1 or 0 presence int before its value, and each list carries a presence
 * int, a size and its items written inline by FareServiceLevel.
 */
package co.tallato.domain.model.init_fare_capping

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InitFareCapping (

    @SerializedName("pot_id")
    val potId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("valid_from")
    val validFrom: String? = null,

    @SerializedName("valid_to")
    val validTo: String? = null,

    @SerializedName("amount")
    val amount: Int? = null,

    @SerializedName("current_value")
    val currentValue: Int? = null,

    @SerializedName("missing_value")
    val missingValue: Int? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("percentage_value")
    val percentageValue: Float? = null,

    @SerializedName("count_service_level")
    val countingServiceLevel: List<FareServiceLevel>? = null,

    @SerializedName("free_ride_service_level")
    val freeRideServiceLevel: List<FareServiceLevel>? = null

) : Parcelable {
    /**
     * Each conditional readInt consumes the flag first and the value only if the flag is nonzero;
     * reordering any argument shifts every read after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt()==0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { FareServiceLevel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { FareServiceLevel.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(potId)
        parcel.writeString(name)
        parcel.writeString(validFrom)
        parcel.writeString(validTo)
        // Example: amount 500 writes 1 then 500, while a null amount writes only 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount!!)
        }
        if (currentValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentValue!!)
        }
        if (missingValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(missingValue!!)
        }
        parcel.writeString(description)
        if (percentageValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(percentageValue!!)
        }

        // An empty list writes 1 then 0, so it reads back empty rather than null; a list of two
        // writes 1, 2 and then two FareServiceLevel records.
        if(countingServiceLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countingServiceLevel!!.size)
            countingServiceLevel.forEach { fareServiceLevel ->
                fareServiceLevel.writeToParcel(parcel, flags)
            }
        }
        if(freeRideServiceLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeRideServiceLevel!!.size)
            freeRideServiceLevel.forEach { fareServiceLevel ->
                fareServiceLevel.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitFareCapping> {
        override fun createFromParcel(parcel: Parcel): InitFareCapping {
            return InitFareCapping(parcel)
        }

        override fun newArray(size: Int): Array<InitFareCapping?> {
            return arrayOfNulls(size)
        }
    }
}
