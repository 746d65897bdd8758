/*
 * Wraps an OfferConfig with a title and uuid, mapped from JSON by Gson and passed through Parcels
 * in the order offerConfig, title, uuid.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferServe(
    @SerializedName("offer_config")
    val offerConfig: OfferConfig? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OfferServe> = object : Parcelable.Creator<OfferServe> {
      // A leading 0 means there is no config. Otherwise OfferConfig.CREATOR reads its whole nested
      // layout before title and uuid are read, so both classes must keep their read and write
      // orders in step.
      override fun createFromParcel(parcel: Parcel): OfferServe =
          OfferServe(
              if (parcel.readInt() == 0) null else OfferConfig.CREATOR.createFromParcel(parcel),
              parcel.readString(),
              parcel.readString())

      override fun newArray(size: Int): Array<OfferServe?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    offerConfig.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        it.writeToParcel(this, flags)
      }
    }
    writeString(title)
    writeString(uuid)
  }
}
