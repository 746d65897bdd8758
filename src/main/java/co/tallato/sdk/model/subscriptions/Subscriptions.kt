/*
 * Holds one subscription, mapped from JSON by Gson and passed between Android components as a
 * Parcelable. The secondary constructor and writeToParcel must use the same field order, since a
 * Parcel has no field names. Each nullable nested object is written after a 0/1 flag that tells
 * the reader whether an object follows.
 */
package co.tallato.sdk.model.subscriptions

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.BMError
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Subscriptions(
    @Expose @SerializedName("pass_name") var passName: String,
    @Expose @SerializedName("subscription_uuid") var subscriptionUuid: String,
    @Expose @SerializedName("price") var price: Int,
    @Expose @SerializedName("subscription_notification_trigger") var notificationTrigger: SubscriptionTriggers?,
    @Expose @SerializedName("subscription_execution_trigger") var executionTrigger: SubscriptionTriggers?,
    @SerializedName("status") var status: String?,
    @SerializedName("errors") var errors: MutableList<BMError>?,
    @SerializedName("card_uuid") var cardUuid: String?,
    @SerializedName("backup_card_uuid") var backupCardUuid: String?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; the two leading strings are
     * asserted non-null, so a parcel holding null there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else SubscriptionTriggers.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SubscriptionTriggers.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The errors list is laid out as flag, count, then each BMError; two errors give 1, 2,
            // then two error records.
            val errorsArray = parcel.readInt()
            val errors = mutableListOf<BMError>()
            // A count of 0 leaves the loop unrun and yields an empty list, unlike flag 0, which
            // yields null.
            for (i in 0..errorsArray - 1) {
                errors.add(BMError.CREATOR.createFromParcel(parcel))
            }
            errors
        },
        parcel.readString(),
        parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subscriptions> {
            override fun createFromParcel(parcel: Parcel): Subscriptions {
                return Subscriptions(parcel)
            }

            override fun newArray(size: Int): Array<Subscriptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any field added, removed or reordered here must change the same way in the Parcel
     * constructor, or every later field is read from the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passName)
        out.writeString(subscriptionUuid)
        out.writeInt(price)
        if (notificationTrigger == null) out.writeInt(0) else {
            out.writeInt(1)
            notificationTrigger!!.writeToParcel(out, flags)
        }
        if (executionTrigger == null) out.writeInt(0) else {
            out.writeInt(1)
            executionTrigger!!.writeToParcel(out, flags)
        }
        out.writeString(status)

        if (errors == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(errors!!.size)
            errors!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(cardUuid)
        out.writeString(backupCardUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

}
