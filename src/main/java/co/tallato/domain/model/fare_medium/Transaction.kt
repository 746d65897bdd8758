/*
 * Models one fare medium history row from Gson and moves it across Parcels; strings use plain
 * writeString and readString, while the two nullable ints use a presence-flag helper on each side.
 */
package co.tallato.domain.model.fare_medium

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One card history row. Amounts and balance are in minor units; null ints are parcelled behind a
 * presence flag.
 */
data class Transaction(
    @SerializedName("transaction_id")
    val transactionId: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("transaction_type")
    val transactionType: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("balance")
    val balance: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(time)
        parcel.writeString(description)
        parcel.writeString(transactionType)
        parcel.writeString(location)
        writeNullableInt(parcel, amount)
        writeNullableInt(parcel, balance)
    }

    /**
     * Writes 0 for null, or 1 and then the value; for example 250 becomes 1, 250 and null becomes
     * just 0.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Read order must match writeToParcel: five strings, then amount, then balance.
            return Transaction(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                readNullableInt(parcel),
                readNullableInt(parcel)
            )
        }

        /**
         * Reads the flag first and the value only when the flag is not 0, so a null uses one int
         * and a value uses two.
         */
        private fun readNullableInt(parcel: Parcel): Int? = if (parcel.readInt() == 0) null else parcel.readInt()

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
