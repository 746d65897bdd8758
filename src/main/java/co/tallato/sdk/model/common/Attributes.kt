/*
 * Carries one key/value attribute with its own uuid and an optional event_uuid. It is parceled as
 * four strings in field order and read back in that same order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attributes(
  @SerializedName("uuid") val uuid: String,
  @SerializedName("key") val key: String,
  @SerializedName("value") val value: String,
  @SerializedName("event_uuid") val eventUuid: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uuid)
    parcel.writeString(key)
    parcel.writeString(value)
    parcel.writeString(eventUuid)
  }

  class Creator : Parcelable.Creator<Attributes> {
    override fun createFromParcel(parcel: Parcel): Attributes {
      // The first three reads are forced non-null with !!, so a parcel holding null for uuid, key
      // or value makes this throw a NullPointerException. Only eventUuid may come back null.
      return Attributes(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Attributes?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Attributes> = Attributes.Creator()
  }
}
