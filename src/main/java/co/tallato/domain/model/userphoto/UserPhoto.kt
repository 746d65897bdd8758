/*
 * Holds a user photo record with an optional nested Reviewer, which Gson maps from JSON and which
 * can be passed through an Android Parcel. Equality and hashing use uuid only, as in Reviewer.
 * When the photo is parcelled, a presence int comes before the reviewer. The Reviewer's own
 * writeToParcel writes its fields inline, and its CREATOR reads them back, so the field orders of
 * both classes must stay in step.
 */
package co.tallato.domain.model.userphoto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPhoto(

    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,

    @Expose
    @SerializedName("data")
    var data: String? = null,

    @Expose
    @SerializedName("time_created")
    var timeCreated: String? = null,

    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("reviewer")
    var reviewer: Reviewer? = null,

    @Expose
    @SerializedName("time_reviewed")
    var timeReviewed: String? = null

) : Parcelable {

    /**
     * Photos with the same uuid are equal whatever their data, status or reviewer, and null uuids
     * match each other.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || UserPhoto::class.java != o.javaClass) return false
        val photo = o as UserPhoto
        return uuid == photo.uuid
    }

    override fun hashCode(): Int {
        return uuid?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserPhoto(uuid=$uuid, data=$data, timeCreated=$timeCreated, " +
                "status=$status, reviewer=$reviewer, timeReviewed=$timeReviewed)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(data)
        out.writeString(timeCreated)
        out.writeString(status)
        var reviewerExists = 0
        reviewer?.run {
            reviewerExists = 1
            out.writeInt(reviewerExists)
            // Inside run the receiver is the Reviewer, so this call writes the reviewer's fields
            // right after the 1 flag.
            writeToParcel(out, flags)
        }
        // A null reviewer skips the run block, so only the 0 flag is written and the reader takes
        // null without reading any reviewer fields.
        if (reviewerExists == 0) {
            out.writeInt(reviewerExists)
        }
        out.writeString(timeReviewed)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserPhoto> = object : Parcelable.Creator<UserPhoto> {
            override fun createFromParcel(parcel: Parcel): UserPhoto {
                return UserPhoto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Reviewer.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserPhoto?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * String constants kept beside the status field; nothing in this class compares status
         * against them.
         */
        const val MISSING: String = "MISSING"
        const val ACCEPTED: String = "ACCEPTED"
        const val REJECTED: String = "REJECTED"
        const val PENDING: String = "PENDING"
    }
}
