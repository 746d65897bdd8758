/*
 * Holds a customer's uuid, name, email and phone. Gson fills it through the serialized names, the
 * JSONObject constructor builds it from JSON, or Creator rebuilds it from a Parcel.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class Customer(
        @SerializedName("user_uuid") var userUuid: String?,
        @SerializedName("full_name") var fullName: String?,
        @SerializedName("email") var email: String?,
        @SerializedName("phone") var phone: String?
) : Parcelable {

    /**
     * optString returns an empty string for an absent key, so fields built here are empty rather
     * than null when a key is missing.
     */
    constructor(jsonObject: JSONObject) : this(
            jsonObject.optString("user_uuid"),
            jsonObject.optString("full_name"),
            jsonObject.optString("email"),
            jsonObject.optString("phone")
    )

    override fun describeContents() = 0

    /**
     * The four strings are written in this order, and Creator reads them back in the same order.
     * Changing only one side swaps the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userUuid)
        out.writeString(fullName)
        out.writeString(email)
        out.writeString(phone)
    }

    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel) = Customer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Customer>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
