/*
 * Holds one fare medium as Gson reads it from JSON; fields without a SerializedName key fall back
 * to Gson's field-name mapping. It also answers a few questions about state, barcode data and
 * balance, and implements Parcelable by hand. writeToParcel writes every field in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must always
 * be changed together. Each nullable value that is not a String or a Parcelable is preceded by an
 * int flag, 0 for null and 1 for present.
 */
package co.tallato.domain.model.fare_medium

import android.os.Parcel
import android.os.Parcelable
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.domain.model.manage.FareCategory
import co.tallato.sdk.Theme
import co.tallato.sdk.model.common.BarcodeValidationV2
import com.google.gson.annotations.SerializedName

data class FareMedium(
        @SerializedName("uuid") var uuid: String,
        @SerializedName("name") var name: String?,
        @SerializedName("nickname") var nickname: String?,
        @SerializedName("category") var category: String?,
        @SerializedName("type") var type: Int,
        @SerializedName("faremedia_id") var fareMediumId: String,
        @SerializedName("barcode_payload") var barcodePayload: String? = null,
        @SerializedName("barcode_payload_v2") var barcodePayloadV2: BarcodeValidationV2? = null,
        @SerializedName("is_active_faremedium") var activeFareMedium: Boolean?,
        var lastDownloadTime: Long? = null,
        var fareMediumContents: FareMediumContents? = null,
        @SerializedName("stored_value") var storedValue: Int = 0,
        @SerializedName("transfer_time") var transferTime: String? = null,
        var fares: List<Fare>? = null,
        @SerializedName("printed_card_number") var printedCardNumber: String? = null,
        @SerializedName("state") var state: Int,
        @SerializedName("institution_account_id") var institutionAccountId: String? = null,
        @SerializedName("image_path") var imagePath: String? = null,
        @SerializedName("theme") var theme: Theme? = null,
        @SerializedName("pre_tax_balance") var preTaxBalance: Int = 0,
        @SerializedName("post_tax_balance") var postTaxBalance: Int = 0,
        @SerializedName("remaining_transfer_count") var remainingTransferCount: Int = -1,
        @SerializedName("reset_transfer_in_days") var nextResetInDays: Int = -1,
        @SerializedName("fare_category") var fareCategory: FareCategory? = null,
        @SerializedName("display_message") var displayMessage: String = "",
        @Transient var isPrimaryVisualValidationColor: Boolean? = true
) : Parcelable {

    // The result is true only when mediaType, mediaScheme, payloadData and barcodeType are all
    // non-null and non-empty. When barcodePayloadV2 itself is null, every safe call yields null
    // and isNullOrEmpty is true, so the result is false.
    fun hasValidBarcodeValidationV2(): Boolean {
        return (!barcodePayloadV2?.mediaType.isNullOrEmpty()
                && !barcodePayloadV2?.mediaScheme.isNullOrEmpty()
                && !barcodePayloadV2?.payloadData.isNullOrEmpty()
                && !barcodePayloadV2?.barcodeType.isNullOrEmpty())
    }

    // Only state 1 counts as active. The separate activeFareMedium flag is not consulted here.
    fun isActive(): Boolean {
        return state == 1
    }

    // Post-tax balance when a pre-tax balance exists, otherwise the stored value
    fun getTransferableBalance(): Int = if (preTaxBalance == 0) storedValue else postTaxBalance

    // Returning 0 declares that the written contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Any field added or reordered here must be mirrored at the same position in createFromParcel,
    // or every later read will be shifted.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(name)
        dest.writeString(nickname)
        dest.writeString(category)
        dest.writeInt(type)
        dest.writeString(fareMediumId)
        dest.writeString(barcodePayload)
        dest.writeParcelable(barcodePayloadV2, flags)
        // A Boolean? becomes one or two ints. For example, null writes [0], false writes [1, 0]
        // and true writes [1, 1].
        if (activeFareMedium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (activeFareMedium as Boolean) 1 else 0)
        }
        if (lastDownloadTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lastDownloadTime as Long)
        }
        if (fareMediumContents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written inline, not through writeParcelable, so no class name
            // precedes it. The reader must therefore call FareMediumContents.CREATOR directly.
            fareMediumContents?.writeToParcel(dest, flags)
        }
        dest.writeInt(storedValue)
        dest.writeString(transferTime)
        if (fares == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count precedes the elements so the reader knows how many Fare objects to create.
            // An empty list writes [1, 0], which stays distinct from null's [0].
            dest.writeInt(fares!!.size)
            for (fare in fares!!) {
                fare.writeToParcel(dest, flags)
            }
        }
        dest.writeString(printedCardNumber)
        dest.writeInt(state)
        dest.writeString(institutionAccountId)
        dest.writeString(imagePath)
        // Unlike the inline nested objects, writeParcelable records the class name, which
        // readParcelable resolves with the class loader on the read side.
        dest.writeParcelable(theme, flags)
        dest.writeInt(preTaxBalance)
        dest.writeInt(postTaxBalance)
        dest.writeInt(remainingTransferCount)
        dest.writeInt(nextResetInDays)
        if (fareCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fareCategory?.writeToParcel(dest, flags)
        }
        // displayMessage is non-null, so it takes no flag, and the reader asserts it with !!.
        dest.writeString(displayMessage)
        if (isPrimaryVisualValidationColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPrimaryVisualValidationColor as Boolean) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FareMedium> = object : Parcelable.Creator<FareMedium> {
            override fun createFromParcel(`in`: Parcel): FareMedium {
                // Kotlin evaluates arguments left to right, which is what lets these inline reads
                // line up with the write order. A null uuid or fareMediumId in the Parcel throws
                // at the !! here.
                return FareMedium(`in`.readString()!!,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readString()!!,
                        `in`.readString(), `in`.readParcelable(FareMedium::class.java.classLoader),
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        if (`in`.readInt() == 0) null else `in`.readLong(),
                        if (`in`.readInt() == 0) null else FareMediumContents.CREATOR.createFromParcel(`in`),
                        `in`.readInt(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            // This reads the count written before the list, then rebuilds exactly
                            // that many Fare objects. The ArrayList is presized to that count.
                            val faresSize = `in`.readInt()
                            val fares = ArrayList<Fare>(faresSize)
                            for (i in 0 until faresSize) {
                                fares.add(Fare.CREATOR.createFromParcel(`in`))
                            }
                            fares
                        },
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readParcelable<Theme>(FareMedium::class.java.classLoader),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt(),
                        `in`.readInt(),
                        if (`in`.readInt() == 0) null else FareCategory.CREATOR.createFromParcel(`in`),
                        `in`.readString()!!,
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0
                )
            }

            // Returns an array of nulls of the requested length for the framework to fill.
            override fun newArray(size: Int): Array<FareMedium?> {
                return arrayOfNulls(size)
            }
        }
    }
}
