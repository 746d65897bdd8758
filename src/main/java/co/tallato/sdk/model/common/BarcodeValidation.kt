/*
 * Describes a 2D barcode setting as four nullable Gson-mapped strings: type, payload type, refresh
 * rate and payload data. The object can also be sent through a Parcel. The class is open so that
 * BarcodeValidationV2 can extend it, and that subclass overrides writeToParcel and declares its
 * own Creator and CREATOR.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// V1
open class BarcodeValidation(
    @SerializedName("2d_barcode_type") var barcodeType: String? = null,
    @SerializedName("payload_type") var payloadType: String? = null,
    @SerializedName("refresh_rate") var refreshRate: String? = null,
    @SerializedName("payload_data") var payloadData: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator reads the four strings back in this exact order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcodeType)
        parcel.writeString(payloadType)
        parcel.writeString(refreshRate)
        parcel.writeString(payloadData)
    }

    class Creator : Parcelable.Creator<BarcodeValidation> {
        override fun createFromParcel(parcel: Parcel): BarcodeValidation {
            return BarcodeValidation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BarcodeValidation?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeValidation> = BarcodeValidation.Creator()
    }
}
