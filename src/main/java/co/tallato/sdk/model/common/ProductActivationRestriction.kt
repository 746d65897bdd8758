/*
 * Holds a product activation cutoff (year, month, day, hour, minute, second and timezone, plus a
 * uuid and a boolean type) read from JSON through Gson field names, and copies it across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * because the Parcel carries no field names.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductActivationRestriction(
        @SerializedName("uuid")
        val uuid: String?,
        @SerializedName("type")
        val type: Boolean?,
        @SerializedName("cutoff_year")
        val cutoffYear: String?,
        @SerializedName("cutoff_month")
        val cutoffMonth: String?,
        @SerializedName("cutoff_day")
        val cutoffDay: Int?,
        @SerializedName("cutoff_hour")
        val cutoffHour: String?,
        @SerializedName("cutoff_minute")
        val cutoffMinute: String?,
        @SerializedName("cutoff_second")
        val cutoffSecond: String?,
        @SerializedName("cutoff_timezone")
        val cutoffTimezone: String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        // A nullable Boolean goes out as a presence flag and then, only when present, 1 or 0;
        // false writes 1,0 and null writes a single 0.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (type) 1 else 0)
        }
        // Nullable strings are written directly because Parcel.writeString accepts null and
        // readString returns it.
        out.writeString(cutoffYear)
        out.writeString(cutoffMonth)
        // The nullable day uses the same flag scheme, so 15 writes 1,15 and null writes only 0.
        if (cutoffDay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cutoffDay)
        }
        out.writeString(cutoffHour)
        out.writeString(cutoffMinute)
        out.writeString(cutoffSecond)
        out.writeString(cutoffTimezone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductActivationRestriction> = object : Parcelable.Creator<ProductActivationRestriction> {
            override fun createFromParcel(parcel: Parcel): ProductActivationRestriction {
                // Arguments are evaluated left to right, which matches the write order; each flag
                // read decides whether a second int follows.
                return ProductActivationRestriction(
                        parcel.readString(),
                        if ((parcel.readInt() == 0)) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        if ((parcel.readInt() == 0)) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductActivationRestriction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
