/*
 * Holds an expiration rule that Gson fills from the JSON keys named in the annotations, and
 * carries it between Android components through Parcel. writeToParcel writes all eleven fields in
 * declaration order. The nested Creator reads them back in that same order and passes them to the
 * primary constructor. The static CREATOR field exposes that Creator to the platform.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpirationRule(

        @SerializedName("key")
        var key: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("after_value")
        var afterValue: Int,
        @SerializedName("after_unit")
        var afterUnit: Int,
        @SerializedName("at_year")
        var atYear: Int,
        @SerializedName("at_month")
        var atMonth: Int,
        @SerializedName("at_day")
        var atDay: Int,
        @SerializedName("at_hour")
        var atHour: Int,
        @SerializedName("at_minute")
        var atMinute: Int,
        @SerializedName("at_second")
        var atSecond: Int,
        @SerializedName("at_timezone")
        var atTimezone: String

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout. Values are read back by position, so
     * reordering, adding or removing a write without the same change in createFromParcel shifts
     * every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
        out.writeInt(afterValue)
        out.writeInt(afterUnit)
        out.writeInt(atYear)
        out.writeInt(atMonth)
        out.writeInt(atDay)
        out.writeInt(atHour)
        out.writeInt(atMinute)
        out.writeInt(atSecond)
        out.writeString(atTimezone)
    }

    class Creator : Parcelable.Creator<ExpirationRule> {
        override fun createFromParcel(source: Parcel): ExpirationRule {
            // Arguments map by position to the constructor parameters and match writeToParcel: two
            // strings, then eight ints from afterValue through atSecond, then atTimezone.
            return ExpirationRule(
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpirationRule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExpirationRule> = Creator()
    }
}
