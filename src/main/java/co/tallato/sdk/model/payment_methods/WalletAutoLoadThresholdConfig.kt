/*
 * Holds wallet auto-load threshold settings, which Gson fills from JSON and which pass between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order. The
 * private Parcel constructor, reached through CREATOR, reads them back in that same order, so a
 * new field must go into both at the same position.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WalletAutoLoadThresholdConfig(

    @SerializedName("autoload_threshold_values")
    val autoLoadThresholdValues: List<Int> = arrayListOf(),

    @SerializedName("max_autoload_threshold_value")
    val maxAutoLoadThresholdValue: Int = 0,

    @SerializedName("min_autoload_threshold_value")
    val minAutoLoadThresholdValue: Int = 0,

    @SerializedName("disable_autoload_threshold_others")
    val disableAutoloadThresholdOthers: Boolean = false) : Parcelable {

    private constructor(parcel: Parcel) : this(
            mutableListOf<Int>().apply {
                // The list is stored as its size followed by each element. For [100, 200] the
                // parcel holds 2, 100, 200, so repeat consumes exactly two ints before the max
                // value is read.
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(autoLoadThresholdValues.size)

            autoLoadThresholdValues.forEach {
                writeInt(it)
            }

            writeInt(maxAutoLoadThresholdValue)
            writeInt(minAutoLoadThresholdValue)
            // Booleans travel as ints, and the constructor reads any non-zero value back as true.
            writeInt(if (disableAutoloadThresholdOthers) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WalletAutoLoadThresholdConfig> {

            override fun createFromParcel(parcel: Parcel) = WalletAutoLoadThresholdConfig(parcel)

            override fun newArray(size: Int) = arrayOfNulls<WalletAutoLoadThresholdConfig>(size)
        }
    }
}
