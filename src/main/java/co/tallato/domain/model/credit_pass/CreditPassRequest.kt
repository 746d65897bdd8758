/*
 * Builds a credit pass request from a list of item entries and two optional flags, serialized to
 * JSON by Gson names and to a Parcel by hand. writeToParcel and createFromParcel must agree on one
 * fixed sequence: a list presence flag, the count, each item in CreditPassItemData's own format,
 * then a presence flag and a value for each boolean.
 */
package co.tallato.domain.model.credit_pass

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditPassRequest(@SerializedName(value = "items") val items: MutableList<CreditPassItemData>? = mutableListOf(),
                             @SerializedName(value = "save_to_device") val saveToDevice: Boolean?,
                             @SerializedName(value = "deep_link_credit_enabled") val deeplinkCreditEnabled: Boolean?,) :

        Parcelable {

        /**
         * Each nullable field gets a 0/1 presence int first, so two items with saveToDevice true
         * and deeplink null write 1, 2, item, item, 1, 1, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (items == null) 0 else 1)
                items?.run {
                        // The count comes before the items so the reader knows how many to read,
                        // and an empty list writes 1 then 0.
                        parcel.writeInt(size)
                        forEach {
                                it.writeToParcel(parcel, flags)
                        }
                }
                parcel.writeInt(if (saveToDevice == null) 0 else 1)
                saveToDevice?.run {
                        // The boolean is stored as an int, 1 for true and 0 for false.
                        parcel.writeInt(if (this) 1 else 0)
                }
                        parcel.writeInt(if (deeplinkCreditEnabled == null) 0 else 1)
                        deeplinkCreditEnabled?.run {
                                parcel.writeInt(if (this) 1 else 0)
                        }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CreditPassRequest> {
                override fun createFromParcel(parcel: Parcel): CreditPassRequest {
                        // The arguments are read left to right, in the same order they are
                        // written: items, saveToDevice, then deeplinkCreditEnabled.
                        return CreditPassRequest(if (parcel.readInt() == 0) null else (mutableListOf<CreditPassItemData>().apply {
                                repeat(parcel.readInt()) {
                                        // Each item reads its string, flag and optional quantity
                                        // from the shared parcel before the next one starts.
                                        CreditPassItemData.CREATOR.createFromParcel(parcel).also { add(it) }
                                }
                        }), if (parcel.readInt() == 0) null else (parcel.readInt() != 0),if (parcel.readInt() == 0) null else (parcel.readInt() != 0))
                }

                override fun newArray(size: Int) = arrayOfNulls<CreditPassRequest?>(size)
        }
}
