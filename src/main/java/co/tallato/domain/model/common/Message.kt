/*
 * Pairs a message code with its text, read by Gson from snake_case keys and passed between Android
 * components as a Parcelable.
 */
package co.tallato.domain.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Message(
        @SerializedName("message_code") val messageCode: String,
        @SerializedName("message_text") val messageText: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Code is written before text; createFromParcel reads in that same order, because Parcel
     * values are positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageCode)
        out.writeString(messageText)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                // Both reads are non-null asserted, so a null string in the parcel throws here.
                return Message(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Message?> {
                return arrayOfNulls(size)
            }
        }
    }
}
