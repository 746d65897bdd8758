/*
 * Holds one payment record that Gson parses from JSON using the SerializedName keys, and that
 * Android components pass around as a Parcelable. writeToParcel writes the eleven fields in
 * declaration order, and Creator.createFromParcel reads them back in that same order, so both must
 * change together.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Payment(
    @field:SerializedName("uuid")
    val uuid: String,

    @field:SerializedName("gateway_activity_uuid")
    val gatewayActivityUuid: String,

    @field:SerializedName("amount")
    val amount: Int,

    @field:SerializedName("card_type")
    val cardType: String,

    @field:SerializedName("card_last_four")
    val cardLastFour: String,

    @field:SerializedName("status_name")
    val statusName: String,

    @field:SerializedName("authorization_code")
    val authorizationCode: String?,

    @field:SerializedName("sender_uuid")
    val senderUuid: String,

    @field:SerializedName("receiver_uuid")
    val receiverUuid: String,

    @field:SerializedName("time_created")
    val timeCreated: String,

    @field:SerializedName("time_modified")
    val timeModified: String

) : Parcelable {
    class Creator : Parcelable.Creator<Payment> {
        /**
         * Reads follow the writeToParcel order. Every string except authorizationCode is asserted
         * non-null, so a null there throws.
         */
        override fun createFromParcel(parcel: Parcel) = Payment(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * The array starts filled with nulls, and the caller fills in the elements.
         */
        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(uuid)
        writeString(gatewayActivityUuid)
        writeInt(amount)
        writeString(cardType)
        writeString(cardLastFour)
        writeString(statusName)
        // authorizationCode is the only nullable field, and its matching read has no non-null
        // assertion.
        writeString(authorizationCode)
        writeString(senderUuid)
        writeString(receiverUuid)
        writeString(timeCreated)
        writeString(timeModified)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = Creator()
    }
}
