package co.tallato.sdk.post_body

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod
import co.tallato.sdk.model.payment_methods.Issuer

import com.google.gson.annotations.SerializedName

data class Ideal(
    @SerializedName("processor") val processor: String?,
    @SerializedName("issuer_id") val issuerId: String?,
    @SerializedName("issuers") val issuers: List<Issuer?>? = arrayListOf(),
    @SerializedName("uuid") val uuid: String? = null,
) : AbstractPaymentMethod() {

    /**
     * Builds an Ideal with an empty processor and the default null uuid and empty issuer list.
     */
    constructor(issuerId: String) : this("", issuerId)


    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here must match the reads in Creator.createFromParcel exactly, or later
        // fields are read from the wrong offsets.
        out.writeString(processor)
        out.writeString(issuerId)
        // Writes 1 then the size for a present list, 0 for a null one; an empty list is written as
        // 1, 0.
        if (issuers != null) {
            out.writeInt(1)
            out.writeInt(issuers.size)
            for (issuer: Issuer? in issuers) {
                // Each entry carries its own 0/1 presence flag, so null issuers survive the round
                // trip.
                if (issuer == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    issuer.writeToParcel(out, flags)
                }
            }
        } else {
            out.writeInt(0)
        }
        out.writeString(uuid)
    }

    class Creator : Parcelable.Creator<Ideal> {
        override fun createFromParcel(parcel: Parcel): Ideal {
            val processor = parcel.readString()
            val issuerId = parcel.readString()
            // A leading 0 marks a null issuer list; otherwise the size and each entry follow
            val issuerList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Issuer?>(size)
                for (i in 0 until size) {
                    // Issuer.CREATOR must read exactly what Issuer.writeToParcel wrote, or the
                    // following entries and uuid are misread.
                    list.add(if (parcel.readInt() == 0) null else Issuer.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val uuid = parcel.readString()
            return Ideal(processor, issuerId, issuerList, uuid)
        }

        override fun newArray(size: Int): Array<Ideal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ideal> = Creator()
    }
}
