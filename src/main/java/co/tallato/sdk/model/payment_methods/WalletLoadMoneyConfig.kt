/*
 * Holds wallet load limits and preset load amounts, which Gson fills from JSON and which pass
 * along as a Parcelable. The writer emits max, then the list length and its elements, then min.
 * The private Parcel constructor reads the same sequence, so both sides must change together.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WalletLoadMoneyConfig(

    @SerializedName("max_wallet_load_value")
    val maxWalletLoadValue: Int = 0,

    @SerializedName("load_values")
    val loadValues: List<Int> = arrayListOf(),

    @SerializedName("min_wallet_load_value")
    val minWalletLoadValue: Int = 0) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            mutableListOf<Int>().apply {
                repeat(parcel.readInt()) {
                    add(parcel.readInt())
                }
            },
            parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(maxWalletLoadValue)

            // Write values
            writeInt(loadValues.size)

            loadValues.forEach {
                writeInt(it)
            }

            writeInt(minWalletLoadValue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<WalletLoadMoneyConfig> {
        override fun createFromParcel(parcel: Parcel): WalletLoadMoneyConfig {
            return WalletLoadMoneyConfig(parcel)
        }

        override fun newArray(size: Int): Array<WalletLoadMoneyConfig?> {
            return arrayOfNulls(size)
        }
    }
}
