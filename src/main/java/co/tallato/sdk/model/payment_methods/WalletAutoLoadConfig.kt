/*
 * Holds wallet autoload limits, preset amounts and the trigger text, mapped from JSON by Gson and
 * parcelled by hand. The two bounds are written as ints, then the list with a length prefix, then
 * the trigger string, and Creator reads them in the same order.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WalletAutoLoadConfig(
        @SerializedName("max_wallet_autoload_value")
        val maxWalletAutoloadValue: Int = 0,

        @SerializedName("min_wallet_autoload_value")
        val minWalletAutoloadValue: Int = 0,

        @SerializedName("autoload_values")
        val autoloadValues: List<Int> = ArrayList(),

        @Expose
        @SerializedName("autoload_triggers_when")
        val autoloadTrigger: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxWalletAutoloadValue)
        out.writeInt(minWalletAutoloadValue)

        // The count prefix tells the reader how many ints follow. For example, [10, 20] is written
        // as 2, 10, 20, and an empty list writes only 0.
        out.writeInt(autoloadValues.size)
        autoloadValues.forEach {
            out.writeInt(it)
        }

        out.writeString(autoloadTrigger)
    }

    class Creator : Parcelable.Creator<WalletAutoLoadConfig> {
        override fun createFromParcel(source: Parcel): WalletAutoLoadConfig {
            return WalletAutoLoadConfig(
                    source.readInt(),
                    source.readInt(),
                    ArrayList<Int>().apply {
                        // The range end is computed once, so the count is read before any element.
                        for (i in 0 until source.readInt()) {
                            add(source.readInt())
                        }
                    },
                    source.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = kotlin.arrayOfNulls<WalletAutoLoadConfig?>(size)


    }
}
