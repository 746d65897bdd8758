/*
 * Describes a fare category by its id, stored in fareMediaId, its name and a default flag. It is
 * parsed by Gson and carried between Android components as a Parcelable, with the nullable Boolean
 * written as one or two ints so that a null survives the round trip.
 */
package co.tallato.domain.model.manage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FareCategory(
    @SerializedName("farecategory_id")
    val fareMediaId: String? = null,
    @SerializedName("farecategory_name")
    val fareCategoryName: String? = null,
    @SerializedName("is_default")
    var isDefault: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A presence flag precedes the value; 0 means null
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fareMediaId)
        parcel.writeString(fareCategoryName)
        // A non-null value writes 1 and then 1 or 0, so true becomes 1,1 and false becomes 1,0. A
        // null writes a single 0, and the reader then reads no second int.
        isDefault?.let { isDefault ->
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FareCategory> {
        override fun createFromParcel(parcel: Parcel): FareCategory {
            return FareCategory(parcel)
        }

        override fun newArray(size: Int): Array<FareCategory?> {
            return arrayOfNulls(size)
        }
    }


}
