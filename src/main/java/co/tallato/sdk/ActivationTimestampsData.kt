/*
 * Carries a record id and version as a data class that Gson maps from record_id and record_version
 * and that Android can pass as a Parcelable.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivationTimestampsData(@SerializedName("record_id")
                                    val recordId: String,
                                    @SerializedName("record_version")
                                    val recordVersion: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationTimestampsData> = object : Parcelable.Creator<ActivationTimestampsData> {
            override fun createFromParcel(parcel: Parcel): ActivationTimestampsData = with(parcel) {
                // Reads the two strings in write order; !! throws if either comes back null.
                return ActivationTimestampsData(readString()!!, readString()!!)
            }

            override fun newArray(size: Int): Array<ActivationTimestampsData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(recordId)
        writeString(recordVersion)
    }
}
