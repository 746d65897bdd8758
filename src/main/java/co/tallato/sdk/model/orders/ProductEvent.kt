/*
 * Holds one product-event record whose JSON keys for Gson are set by the SerializedName
 * annotations, and flattens it into an Android Parcel and back. A Parcel is read sequentially with
 * no field names, so writeToParcel and CREATOR.createFromParcel must handle the nine fields in
 * exactly the same order and types.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductEvent(@SerializedName("id") val id: Long,
                   @SerializedName("allowed_uses") val allowedUses: String,
                   @SerializedName("event_uuid") val eventUuid: String,
                   @SerializedName("event_name") val eventName: String,
                   @SerializedName("duration_rule_name") val durationRuleName: String,
                   @SerializedName("duration_uuid") val durationUuid: String,
                   @SerializedName("weight") val weight: Int,
                   @SerializedName("time_created") val timeCreated: String,
                   @SerializedName("time_modified") val timeModified: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(allowedUses)
        out.writeString(eventUuid)
        out.writeString(eventName)
        out.writeString(durationRuleName)
        out.writeString(durationUuid)
        out.writeInt(weight)
        out.writeString(timeCreated)
        out.writeString(timeModified)
    }

    companion object CREATOR : Parcelable.Creator<ProductEvent> {
        override fun createFromParcel(parcel: Parcel): ProductEvent {
            // Each string read is asserted non-null with !!, so a parcel written with a null
            // string field throws here. Reordering either this argument list or writeToParcel
            // alone would shift every later value into the wrong field.
            return ProductEvent(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductEvent?> {
            return arrayOfNulls(size)
        }
    }

}
