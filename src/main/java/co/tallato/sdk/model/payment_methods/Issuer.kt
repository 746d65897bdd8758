/*
 * Holds a payment issuer's id and name, which Gson fills from the issuer_id and name JSON keys,
 * and implements Parcelable so an instance can pass between Android components.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Issuer(

    @SerializedName("issuer_id")
    val issuerId: String,

    @SerializedName("name")
    val name: String) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, issuerId first; a null read
     * makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issuerId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Issuer> = object : Parcelable.Creator<Issuer> {
            override fun createFromParcel(parcel: Parcel): Issuer {
                return Issuer(parcel)
            }

            override fun newArray(size: Int): Array<Issuer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
