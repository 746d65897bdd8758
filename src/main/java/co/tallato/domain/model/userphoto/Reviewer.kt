/*
 * Holds a reviewer record that Gson fills from JSON keys through the SerializedName annotations
 * and that can be passed through an Android Parcel. Every field is private, nullable and defaults
 * to null, so a partial JSON object still builds. Identity rests on uuid alone through the
 * overridden equals and hashCode, while toString prints every field. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, or later fields shift and
 * take the wrong values.
 */
package co.tallato.domain.model.userphoto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Reviewer(

    @Expose
    @SerializedName("uuid")
    private val uuid: String? = null,

    @Expose
    @SerializedName("username")
    private val username: String? = null,

    @Expose
    @SerializedName("email")
    private val email: String? = null,

    @Expose
    @SerializedName("full_name")
    private val fullName: String? = null,

    @Expose
    @SerializedName("last_login_time")
    private val lastLoginTime: String? = null,

    @Expose
    @SerializedName("mobile")
    private val mobile: String? = null,

    @Expose
    @SerializedName("total_logins")
    private val totalLogins: Int? = null,

    @Expose
    @SerializedName("timezone")
    private val timezone: String? = null,

    @Expose
    @SerializedName("url")
    private val url: String? = null,

    @Expose
    @SerializedName("class_type")
    private val classType: String? = null,

    @Expose
    @SerializedName("status")
    private val status: String? = null,

    @Expose
    @SerializedName("type")
    private val type: String? = null,

    @Expose
    @SerializedName("time_created")
    private val timeCreated: String? = null,

    @Expose
    @SerializedName("time_modified")
    private val timeModified: String? = null

) : Parcelable {

    /**
     * Two reviewers with the same uuid are equal even when every other field differs, and two with
     * null uuids are also equal; the exact class check rejects any other type.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || Reviewer::class.java != o.javaClass) return false
        val reviewer = o as Reviewer
        return uuid == reviewer.uuid
    }

    /**
     * Matches equals by hashing only uuid, with 0 for a null uuid, so equal reviewers get equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return uuid?.hashCode() ?: 0
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Reviewer(uuid=$uuid, username=$username, email=$email, " +
                "fullName=$fullName, lastLoginTime=$lastLoginTime, " +
                "mobile=$mobile, totalLogins=$totalLogins, timezone=$timezone, " +
                "url=$url, classType=$classType, status=$status, type=$type, " +
                "timeCreated=$timeCreated, timeModified=$timeModified)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(username)
        out.writeString(email)
        out.writeString(fullName)
        out.writeString(lastLoginTime)
        out.writeString(mobile)
        // A null count is written as a single 0; otherwise a 1 marker precedes the value
        var totalLoginsValue = 0
        // For example, a count of 5 writes 1 then 5, and createFromParcel sees the 1 and reads 5;
        // a null count writes just 0, and the reader returns null without a second read.
        totalLogins?.run {
            out.writeInt(1)
            totalLoginsValue = this
        }
        out.writeInt(totalLoginsValue)
        out.writeString(timezone)
        out.writeString(url)
        out.writeString(classType)
        out.writeString(status)
        out.writeString(type)
        out.writeString(timeCreated)
        out.writeString(timeModified)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviewer> = object : Parcelable.Creator<Reviewer> {
            // Reads in the order writeToParcel writes; the seventh argument consumes the marker
            // int and, only when that marker is nonzero, the count int.
            override fun createFromParcel(parcel: Parcel): Reviewer {
                return Reviewer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Reviewer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
