/*
 * A wallet record that Gson fills from JSON keys and that Android can pass between components as a
 * Parcelable payment method. writeToParcel writes the fields in a fixed order, and Creator reads
 * them back in exactly that order, so the two must be changed together. Each nullable Int or
 * Boolean gets a presence flag int first.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * User wallet details
 */
data class Wallet(
        @SerializedName("nick_name")
        var nickName: String? = null,

        @SerializedName("wallet_nick_name")
        var walletNickName: String? = null,

        @SerializedName("wallet_type")
        val walletType: String? = null,

        @SerializedName("merchant_gid")
        var merchantGid: String? = null,

        @SerializedName("available_amount")
        val availableAmount: Int = 0,

        @SerializedName("pre_tax_balance")
        var preTaxBalance: Int? = 0,

        @SerializedName("post_tax_balance")
        var postTaxBalance: Int? = 0,

        @SerializedName("uuid")
        val uuid: String? = null,

        @SerializedName("is_load_money_allowed")
        val isLoadingMoneyAllowed: Boolean? = false,

        @SerializedName("is_autoload_subscribed")
        val isAutoloadSubscribed: Boolean? = false,

        @SerializedName("organization_uuid")
        val organizationUuid: String? = null
) : AbstractPaymentMethod() {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
        out.writeString(walletNickName)
        out.writeString(walletType)
        out.writeString(merchantGid)
        out.writeInt(availableAmount)

        // A flag of 0 marks null and nothing else follows. A flag of 1 is followed by the value,
        // so 250 is written as 1 and then 250. The !! is needed because preTaxBalance is a var,
        // which blocks the smart cast.
        if (preTaxBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(preTaxBalance!!)
        }

        if (postTaxBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(postTaxBalance!!)
        }

        out.writeString(uuid)

        if (isLoadingMoneyAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Booleans go out as 1 or 0 after the flag. A smart cast works here because the
            // property is a val.
            out.writeInt(if (isLoadingMoneyAllowed) 1 else 0)
        }

        if (isAutoloadSubscribed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAutoloadSubscribed) 1 else 0)
        }

        out.writeString(organizationUuid)
    }

    class Creator : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            // Kotlin evaluates these arguments left to right, which keeps the read order identical
            // to the write order. Each conditional consumes a flag and reads a value only when the
            // flag is nonzero.
            return Wallet(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        /**
         * Gives the sized, null-filled array that the Parcelable contract requires for bulk reads.
         */
        override fun newArray(size: Int): Array<Wallet?> = kotlin.arrayOfNulls(size)

    }
}
