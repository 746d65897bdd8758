/*
 * Holds stored wallets with an optional consolidated amount and a currency code. writeToParcel
 * writes them in the exact order that CREATOR reads them: amount flag and value, wallet count and
 * wallets, then currency.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoredWallets(

        @SerializedName("consolidated_amount")
        val consolidatedAmount: Int? = null,

        @SerializedName("wallets")
        val wallets: MutableList<Wallet> = ArrayList(),

        @SerializedName("currency_code")
        val currencyCode: String? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, an amount of 500 with one wallet writes 1, 500, 1, then the wallet's data;
        // a null amount writes only 0.
        consolidatedAmount?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // wallets is never null, so its count goes out with no presence flag; an empty list writes
        // 0 and no wallet data.
        writeInt(wallets.size)
        for (wallet in wallets) {
            wallet.writeToParcel(this, flags)
        }
        // writeString stores null itself, so currencyCode needs no flag.
        writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoredWallets> = object : Parcelable.Creator<StoredWallets> {
            override fun createFromParcel(source: Parcel): StoredWallets {
                val consolidatedAmount = if (source.readInt() == 0) null else source.readInt()
                val size = source.readInt()
                val wallets = ArrayList<Wallet>(size)
                for (index in 0 until size) {
                    wallets.add(Wallet.CREATOR.createFromParcel(source))
                }
                // currencyCode is read last, after the loop has consumed every wallet record.
                return StoredWallets(consolidatedAmount, wallets, source.readString())
            }

            override fun newArray(size: Int): Array<StoredWallets?> = arrayOfNulls(size)
        }
    }
}
