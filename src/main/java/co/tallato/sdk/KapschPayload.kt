/*
 * Holds optional fare, activation-timestamp and QR-code parts, whose JSON keys are set by Gson
 * annotations. It writes them into an Android Parcel and reads them back. Writing and reading must
 * keep the same order: fare, then timestamps, then QR code.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KapschPayload(
        @SerializedName("fare_data") var fareData: FareData?,
        @SerializedName("activation_timestamps_data") var activationTimestampsData: ActivationTimestampsData?,
        @SerializedName("qr_code_data") var qrCodeData: QrCodeData?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable part is preceded by a presence flag (1 = present, 0 = null)
        if (fareData != null) {
            out.writeInt(1)
            // Each nested part writes its fields straight into this parcel with no length prefix,
            // so its CREATOR must read back exactly what it wrote or every later field shifts.
            fareData!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (activationTimestampsData != null) {
            out.writeInt(1)
            activationTimestampsData!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (qrCodeData != null) {
            out.writeInt(1)
            qrCodeData!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KapschPayload> {
        override fun createFromParcel(parcel: Parcel): KapschPayload {
            // Kotlin evaluates arguments left to right, so each flag is read just before the part
            // it guards; for example, flags 1, 0, 1 give a fare and a QR code with null
            // timestamps.
            return KapschPayload(
                    if (parcel.readInt() == 0) null else FareData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ActivationTimestampsData.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else QrCodeData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<KapschPayload?> {
            return arrayOfNulls(size)
        }
    }
}
