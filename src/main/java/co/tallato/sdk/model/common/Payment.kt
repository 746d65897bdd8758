/*
 * Holds one payment record whose fields Gson maps from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. The secondary constructor and writeToParcel must
 * handle the same fields in the same order, because a Parcel stores values by position, not by
 * name. The nullable coordinates are written with an int marker ahead of them, and the other
 * nullable strings rely on Parcel's own null handling. The CREATOR field in the companion object
 * is the entry point that turns a Parcel back into a Payment.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("gateway_activity_uuid")
        val gatewayActivityUuid: String?,
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("card_type")
        val cardType: String,
        @SerializedName("card_last_four")
        val cardLastFour: String?,
        @SerializedName("lat")
        val lat: Double?,
        @SerializedName("lon")
        val lon: Double?,
        @SerializedName("user_agent")
        val userAgent: String?,
        @SerializedName("ip_address")
        val ipAddress: String?,
        @SerializedName("status_name")
        val statusName: String,
        @SerializedName("authorization_code")
        val authorizationCode: String?,
        @SerializedName("sender_uuid")
        val senderUuid: String,
        @SerializedName("receiver_uuid")
        val receiverUuid: String,
        @SerializedName("address")
        val address: String?,
        @SerializedName("time_created")
        val timeCreated: String,
        @SerializedName("time_modified")
        val timeModified: String

) : Parcelable {
    /**
     * Reads each value in the exact sequence writeToParcel wrote it. The `!!` on non-null fields
     * throws NullPointerException if the parcel holds a null string at that position, so a Payment
     * is never built with null in a non-null property.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString(), source.readInt(), source.readString()!!, source.readString(),
            kotlin.run {
                // A marker of 0 means no double follows. Reading a double here anyway would shift
                // every later field by one position.
                if (source.readInt() == 0) null else source.readDouble()
            }, kotlin.run {
        if (source.readInt() == 0) null else source.readDouble()
    }, source.readString(), source.readString(), source.readString()!!, source.readString(), source.readString()!!, source.readString()!!,
            source.readString(), source.readString()!!, source.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(uuid)
        writeString(gatewayActivityUuid)
        writeInt(amount)
        writeString(cardType)
        writeString(cardLastFour)
        // For example, lat = 4.6 writes 1 then 4.6, while lat = null writes only 0. That lets the
        // constructor restore null rather than a default coordinate.
        if (lat == null) writeInt(0) else {
            writeInt(1)
            writeDouble(lat)
        }
        if (lon == null) writeInt(0) else {
            writeInt(1)
            writeDouble(lon)
        }
        writeString(userAgent)
        writeString(ipAddress)
        writeString(statusName)
        writeString(authorizationCode)
        writeString(senderUuid)
        writeString(receiverUuid)
        writeString(address)
        writeString(timeCreated)
        writeString(timeModified)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Payment> {
        override fun createFromParcel(source: Parcel): Payment = Payment(source)
        override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = Creator()
    }
}
