/*
 * Holds an offer's configuration as read from JSON through Gson's snake_case key mappings, and
 * copies it across Android Parcels by hand. writeToParcel writes the fields in constructor order,
 * and CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * reordering a field means changing both sides together. Nullable objects and lists start with an
 * int flag, 0 for null and 1 for present, and lists then carry their size before the elements.
 */
package co.tallato.domain.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferConfig(
    @SerializedName("time_modified")
    val timeModified: String? = null,

    @SerializedName("offer_codes")
    val offerCodes: List<OfferCode?>? = null,

    @SerializedName("usage_type")
    val usageType: String? = null,

    @SerializedName("price_adjustment")
    val priceAdjustment: PriceAdjustment? = null,

    @SerializedName("price_adjustments")
    val priceAdjustments: List<PriceAdjustment>? = null,

    @SerializedName("time_created")
    val timeCreated: String? = null,

    @SerializedName("discount_type")
    val discountType: String? = null,

    @SerializedName("uuid")
    val uuid: String? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OfferConfig> = object : Parcelable.Creator<OfferConfig> {
      // Each argument reads the next values from the parcel in turn, so argument order is the
      // parcel order; any mismatch with writeToParcel shifts every later read.
      override fun createFromParcel(parcel: Parcel): OfferConfig =
          OfferConfig(
              parcel.readString(),
              parcel.readInt().let {
                // Flag 0 means the list was null; otherwise the next int is the element count.
                // Each element has its own flag, so [codeA, null] arrives as 1, 2, 1, codeA's
                // fields, 0. A size of 0 gives an empty list, not null.
                if (it == 0) null else parcel.readInt().let { size ->
                  ArrayList<OfferCode?>(size).apply {
                    (0..size - 1).forEach {
                      add(if (parcel.readInt() == 0) null else parcelableCreator<OfferCode>().createFromParcel(parcel))
                    }
                  }
                }
              },
              parcel.readString(),
              if (parcel.readInt() == 0) null else PriceAdjustment.CREATOR.createFromParcel(parcel),
              parcel.readInt().let {
                // Unlike offerCodes, these elements carry no per-item flag, because writeToParcel
                // writes each one directly.
                if (it == 0) null else parcel.readInt().let { size ->
                  ArrayList<PriceAdjustment>(size).apply {
                    (0..size - 1).forEach {
                      add(PriceAdjustment.CREATOR.createFromParcel(parcel))
                    }
                  }
                }
              },
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString())

      override fun newArray(size: Int): Array<OfferConfig?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeString(timeModified)
    offerCodes.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(it.size)
        it.forEach {
          if (it == null) {
            writeInt(0)
          } else {
            writeInt(1)
            it.writeToParcel(this, flags)
          }
        }
      }
    }
    writeString(usageType)
    priceAdjustment.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        it.writeToParcel(this, flags)
      }
    }
    priceAdjustments.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(it.size)
        it.forEach {
          it.writeToParcel(this, flags)
        }
      }
    }
    writeString(timeCreated)
    writeString(discountType)
    writeString(uuid)
    writeString(status)
  }
}
