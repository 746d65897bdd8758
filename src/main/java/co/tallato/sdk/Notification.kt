/*
 * Holds one notification record, whose JSON keys are set by Gson annotations, and lets it pass
 * through an Android Parcel. writeToParcel and createFromParcel follow one shared field order.
 * Strings and Calendar values are written in that order with no framing, and only the two Booleans
 * carry presence flags.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class Notification(
        val id: String,
        val body: String,
        val title: String,
        @SerializedName("end_date") val endDate: Calendar?,
        @SerializedName("user_uuid") val userUuid: String,
        @SerializedName("time_created") val timeCreated: Calendar?,
        val teaser: String?,
        val link: String?,
        @SerializedName("time_modified") val timeModified: Calendar?,
        @SerializedName("client_id") val clientId: String,
        val type: String?,
        @SerializedName("start_date") val startDate: Calendar?,
        val read: Boolean?,
        @SerializedName("show_in_tiles") val showInTiles: Boolean?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(body)
        out.writeString(title)
        // Calendar values go through Java serialization, where a null is written as null and read
        // back as null, which suits the nullable date fields.
        out.writeSerializable(endDate)
        out.writeString(userUuid)
        out.writeSerializable(timeCreated)
        out.writeString(teaser)
        out.writeString(link)
        out.writeSerializable(timeModified)
        out.writeString(clientId)
        out.writeString(type)
        out.writeSerializable(startDate)
        // Nullable booleans are written as a presence flag followed by the value
        if (null == read) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flag lets two ints hold three states: null is 0, true is 1 then 1, and false is
            // 1 then 0.
            out.writeInt(if (read) 1 else 0)
        }
        if (null == showInTiles) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showInTiles) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        /**
         * Fields are read in the exact order they were written. The !! on id, body, title,
         * userUuid and clientId throws if the parcel held null in that slot, because those
         * properties are non-null.
         */
        override fun createFromParcel(source: Parcel): Notification {
            // Each of the last two arguments reads its flag first and reads the value only when
            // the flag is nonzero; for example, the ints 1, 0 give false and a lone 0 gives null.
            return Notification(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as Calendar?,
                    source.readString()!!,
                    source.readSerializable() as Calendar?,
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as Calendar?,
                    source.readString()!!,
                    source.readString(),
                    source.readSerializable() as Calendar?,
                    if (0 == source.readInt()) null else 0 != source.readInt(),
                    if (0 == source.readInt()) null else 0 != source.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires, for the platform to fill.
         */
        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
