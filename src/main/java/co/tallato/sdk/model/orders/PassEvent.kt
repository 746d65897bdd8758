/*
 * Represents a pass event that Gson builds from JSON and that travels through Parcel together with
 * its nested parcelable parts. writeToParcel flattens the nested ExpirationRule, DurationRule,
 * Event and each Attributes entry into the same parcel by calling their own writeToParcel. Creator
 * rebuilds them with each type's CREATOR in the same order. The attribute list is written as a
 * count followed by its elements, so the reader knows how many to read.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Attributes

import com.google.gson.annotations.SerializedName

data class PassEvent(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("attributes")
        val attributes: List<Attributes> = mutableListOf(),
        @SerializedName("expiration_rule")
        val expirationRule: ExpirationRule,
        @SerializedName("expiration")
        val expiration: String,
        @SerializedName("duration_rule")
        val durationRule: DurationRule,
        @SerializedName("weight")
        val weight: Int,
        @SerializedName("time_modified")
        val timeModified: String,
        @SerializedName("duration_expiration")
        val durationExpiration: String,
        @SerializedName("event")
        val event: Event
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        // This writes a count prefix. For a list of 3 attributes it writes 3 and then three
        // attribute payloads, and an empty list writes only 0.
        out.writeInt(attributes.size)
        attributes.forEach { attribute ->
            attribute.writeToParcel(out, flags)
        }
        expirationRule.writeToParcel(out, flags)
        out.writeString(expiration)
        durationRule.writeToParcel(out, flags)
        out.writeInt(weight)
        out.writeString(timeModified)
        out.writeString(durationExpiration)
        event.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PassEvent> {
        override fun createFromParcel(source: Parcel): PassEvent {
            val uuid = source.readString()!!
            // The size read here drives the loop below. With 0 the loop body never runs and
            // attributes stays empty.
            val size = source.readInt()
            val attributes: MutableList<Attributes> = mutableListOf()
            (0 until size).forEach {
                attributes.add(Attributes.CREATOR.createFromParcel(source))
            }
            val expirationRule = ExpirationRule.CREATOR.createFromParcel(source)
            val expiration = source.readString()!!
            val durationRule = DurationRule.CREATOR.createFromParcel(source)
            val weight = source.readInt()
            val timeModified = source.readString()!!
            // This value is passed as durationExpiration. The local name differs, but its position
            // matches the write of durationExpiration.
            val durationExpireTime = source.readString()!!
            val event = Event.CREATOR.createFromParcel(source)
            return PassEvent(uuid, attributes, expirationRule, expiration, durationRule, weight, timeModified, durationExpireTime, event)
        }

        override fun newArray(size: Int): Array<PassEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PassEvent> = Creator()
    }
}
