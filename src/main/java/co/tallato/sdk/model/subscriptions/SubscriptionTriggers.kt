/*
 * Holds optional remaining-use and remaining-time values, mapped by Gson and parcelled with a
 * presence flag before each nullable Int so that null survives the round trip.
 */
package co.tallato.sdk.model.subscriptions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubscriptionTriggers (@Expose @SerializedName("uses_remaining") var usesRemaining: Int?,
                                 @Expose @SerializedName("time_remaining_unit") var timeRemainingUnit: String?,
                                 @Expose @SerializedName("time_remaining_value") var timeRemainingValue: Int?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Int is written as a single 0, and a value as 1 followed by the value, so
        // usesRemaining 3 writes 1, 3.
        if (usesRemaining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(usesRemaining as Int)
        }
        dest.writeString(timeRemainingUnit)
        if (timeRemainingValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeRemainingValue as Int)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionTriggers> {
            override fun createFromParcel(parcel: Parcel): SubscriptionTriggers {
                // Arguments are evaluated left to right, so each flag is read before its value; a
                // 0 flag skips the value read, matching the single int written for null.
                return SubscriptionTriggers(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<SubscriptionTriggers?> {
                return arrayOfNulls(size)
            }
        }
    }

}
