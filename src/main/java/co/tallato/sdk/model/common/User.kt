/*
 * Holds a user account record whose JSON keys Gson maps through the annotations and which Android
 * passes between components by flattening it into a Parcel. writeToParcel writes every field in a
 * fixed order, and the nested Creator's createFromParcel reads them back in that same order and
 * with the same types. Nullable Int, Boolean and list fields are preceded by a 0/1 presence flag,
 * so a null survives the round trip. The companion CREATOR hands the Creator to the platform.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * User account data, converted between JSON and this object by Gson
 * and passed between components as a Parcelable.
 */
data class User(
        @SerializedName("uuid") @Expose
        var uuid: String?,
        @SerializedName("username") @Expose
        var username: String?,
        @SerializedName("email") @Expose
        var email: String?,
        @SerializedName("full_name") @Expose
        var fullName: String?,
        @SerializedName("last_login_time") @Expose
        var lastLoginTime: String?,
        @SerializedName("mobile") @Expose
        var mobile: String?,
        @SerializedName("total_logins") @Expose
        var totalLogins: Int?,
        @SerializedName("timezone") @Expose
        var timezone: String?,
        @SerializedName("url") @Expose
        var url: String?,
        @SerializedName("class_type") @Expose
        var classType: String?,
        @SerializedName("status") @Expose
        var status: String?,
        @SerializedName("type") @Expose
        var type: String?,
        @SerializedName("time_created") @Expose
        var timeCreated: String?,
        @SerializedName("time_modified") @Expose
        var timeModified: String?,
        @SerializedName("first_name") @Expose
        var firstName: String?,
        @SerializedName("last_name") @Expose
        var lastName: String?,
        @SerializedName("addresses") @Expose
        var addresses: MutableList<Address>? = mutableListOf(),
        @SerializedName("email_confirmed") @Expose
        var isEmailVerified: Boolean? = false,
        @SerializedName("elerts_token")
        var elertsToken: String? = "",
        var mfaEnrollmentStatus: Int,
        var locale:String?,
        @SerializedName("company_name") @Expose
        var companyName: String? = "",
        @SerializedName("gender") @Expose
        var gender:String?=  "",
        @SerializedName("race") @Expose
        var race: String? =  "",
        @SerializedName("date_of_birth") @Expose
        var dateOfBirth:String? = "",
        @SerializedName("occupation") @Expose
        var occupation: String? = ""
) : Parcelable {

    // Returning 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(uuid)
            writeString(username)
            writeString(email)
            writeString(fullName)
            writeString(lastLoginTime)
            writeString(mobile)
            // The flag tells the reader whether a value follows, so null writes just 0, and 42
            // writes 1 then 42.
            if (totalLogins == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalLogins!!)
            }
            writeString(timezone)
            writeString(url)
            writeString(classType)
            writeString(status)
            writeString(type)
            writeString(timeCreated)
            writeString(timeModified)
            writeString(firstName)
            writeString(lastName)

            // The list is written as a flag, a count, then each Address in order. An empty list
            // writes 1, 0 and comes back as an empty list rather than null. This relies on
            // Address.CREATOR reading exactly what Address.writeToParcel writes.
            if (addresses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addresses!!.size)
                for (address in addresses!!) {
                    address.writeToParcel(out, flags)
                }
            }

            // Parcel has no nullable boolean, so the value is stored as a flag plus 1 or 0. For
            // example, false writes 1 then 0, and null writes only 0.
            if (isEmailVerified == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEmailVerified!!) 1 else 0)
            }

            writeString(elertsToken)
            // This field is a non-null Int, so it is written with no presence flag and read back
            // directly.
            writeInt(mfaEnrollmentStatus)
            writeString(locale)
            writeString(companyName)
            writeString(gender)
            writeString(race)
            writeString(dateOfBirth)
            writeString(occupation)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = User.Creator()
    }

    class Creator : Parcelable.Creator<User> {

        /**
         * Reads must mirror writeToParcel exactly. Moving or dropping one read shifts every later
         * value onto the wrong field.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val uuid = readString()
            val username = readString()
            val email = readString()
            val fullName = readString()
            val lastLoginTime = readString()
            val mobile = readString()
            // The second readInt runs only when the flag is nonzero, so the value is consumed only
            // when one was written.
            val totalLogins = if (readInt() == 0) null else readInt()
            val timezone = readString()
            val url = readString()
            val classType = readString()
            val status = readString()
            val type = readString()
            val timeCreated = readString()
            val timeModified = readString()
            val firstName = readString()
            val lastName = readString()
            val addresses: MutableList<Address>? = if (readInt() == 0) null else {
                val size = readInt()
                // Each Address is built in turn from the same parcel, continuing from wherever the
                // previous one stopped reading.
                Array(size) { _ -> Address.CREATOR.createFromParcel(this) }.toMutableList()
            }
            // A flag of 1 followed by 0 yields false. A flag of 0 yields null without reading a
            // second int.
            val isEmailVerified: Boolean? = if (readInt() == 0) null else readInt() != 0
            val elertsToken = readString()
            val mfaEnrollmentStatus = readInt()
            val locale = readString()
            val companyName = readString()
            val gender = readString()
            val race = readString()
            val dateOfBirth = readString()
            val occupation = readString()

            // Arguments are positional in constructor order. Fields that have defaults are still
            // passed, so parcel values, including null, replace those defaults.
            User(uuid, username, email, fullName, lastLoginTime,
                    mobile, totalLogins, timezone, url, classType, status,
                    type, timeCreated, timeModified, firstName, lastName,
                    addresses, isEmailVerified, elertsToken, mfaEnrollmentStatus, locale, companyName, gender
                    , race, dateOfBirth, occupation)
        }

        /**
         * Supplies an array of the requested length, filled with nulls, for parceling arrays of
         * User.
         */
        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
}
