/*
 * Holds a duration rule that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it travel in an Android Parcel. writeToParcel writes the eleven fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so the two
 * must change together. CREATOR is the static field through which Android finds the Creator to
 * rebuild instances.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DurationRule(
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

) : Parcelable {
  override fun describeContents() = 0

  /**
   * The order of writes is the wire format: two strings, eight ints, then the timezone string.
   * Adding or reordering a field needs a matching change in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    dest.writeString(name)
    dest.writeInt(afterValue)
    dest.writeInt(afterUnit)
    dest.writeInt(atYear)
    dest.writeInt(atMonth)
    dest.writeInt(atDay)
    dest.writeInt(atHour)
    dest.writeInt(atMinute)
    dest.writeInt(atSecond)
    dest.writeString(atTimezone)
  }

  class Creator : Parcelable.Creator<DurationRule> {
    /**
     * Reads are positional, so each read must line up with the write at the same index; one
     * mismatch shifts every later value into the wrong field.
     */
    override fun createFromParcel(source: Parcel): DurationRule {
      return DurationRule(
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

    override fun newArray(size: Int): Array<DurationRule?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DurationRule> = Creator()
  }
}
