/*
 * Holds four string identifiers of a QR code payload, filled by Gson from the annotated JSON keys
 * and sent between Android components as a Parcelable.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QrCodeData(
    @SerializedName("unique_message_id")
    val uniqueMessageId: String,
    @SerializedName("message_type_version")
    val messageTypeVersion: String,
    @SerializedName("rics_code")
    val ricsCode: String,
    @SerializedName("signature_id")
    val signatureId: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: uniqueMessageId, messageTypeVersion, ricsCode,
     * signatureId. Swapping two writes would silently swap the values, and a null slot makes !!
     * throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uniqueMessageId)
        out.writeString(messageTypeVersion)
        out.writeString(ricsCode)
        out.writeString(signatureId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeData> = object : Parcelable.Creator<QrCodeData> {
            override fun createFromParcel(parcel: Parcel) = QrCodeData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<QrCodeData>(size)
        }
    }
}
