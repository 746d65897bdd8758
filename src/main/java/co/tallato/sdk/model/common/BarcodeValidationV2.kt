/*
 * Adds a media scheme, a media type and an optional expiration to BarcodeValidation, and is
 * parceled through its own Creator.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// V2
data class BarcodeValidationV2(
    @SerializedName("media_scheme") var mediaScheme: String? = null,
    @SerializedName("media_type") var mediaType: String? = null,
    @SerializedName("barcode_expiration") var barcodeExpiration: Long? = 0
) : BarcodeValidation() {

    /**
     * A nullable Long has no direct Parcel form, so an int flag is written first. A flag of 0
     * means null and nothing follows; a flag of 1 means a long follows. For example, the default
     * barcodeExpiration = 0 is stored as 1 followed by 0L.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaScheme)
        parcel.writeString(mediaType)
        if (barcodeExpiration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(barcodeExpiration!!)
        }
    }

    class Creator : Parcelable.Creator<BarcodeValidationV2> {
        /**
         * This reads the flag first and reads the long only when the flag is not 0, mirroring the
         * order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): BarcodeValidationV2 {
            return BarcodeValidationV2(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BarcodeValidationV2?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeValidationV2> = BarcodeValidationV2.Creator()
    }
}
