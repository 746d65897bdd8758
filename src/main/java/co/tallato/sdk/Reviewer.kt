/*
 * Models a user account record with thirteen string fields and one integer login count. Gson
 * deserializes it from the annotated JSON keys, and it is flattened into a Parcel for passing
 * between Android components. The private Parcel constructor, called by CREATOR, must read the
 * fields in exactly the order writeToParcel writes them.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviewer(
    @SerializedName("uuid")val uuid: String,
    @SerializedName("username")val username: String,
    @SerializedName("email")val email: String,
    @SerializedName("full_name")val fullName: String,
    @SerializedName("last_login_time")val last_login_time: String,
    @SerializedName("mobile")val mobile: String,
    @SerializedName("total_logins")val totalLogins: Int,
    @SerializedName("timezone")val timezone: String,
    @SerializedName("url")val url: String,
    @SerializedName("class_type")val classType: String,
    @SerializedName("status")val status: String,
    @SerializedName("type")val type: String,
    @SerializedName("time_created")val timeCreated: String,
    @SerializedName("time_modified")val timeModified: String
) : Parcelable {

    /**
     * The seventh read is readInt for totalLogins, matching the writeInt between mobile and
     * timezone. Changing one list without the other shifts every later field, and any null string
     * slot makes !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(username)
        out.writeString(email)
        out.writeString(fullName)
        out.writeString(last_login_time)
        out.writeString(mobile)
        out.writeInt(totalLogins)
        out.writeString(timezone)
        out.writeString(url)
        out.writeString(classType)
        out.writeString(status)
        out.writeString(type)
        out.writeString(timeCreated)
        out.writeString(timeModified)
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviewer> = object : Parcelable.Creator<Reviewer> {
            override fun createFromParcel(parcel: Parcel) = Reviewer(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Reviewer>(size)
        }
    }
}
