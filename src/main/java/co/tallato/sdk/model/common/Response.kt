/*
 * Wraps a server reply made of an error list, a server time string and a Data payload, and copies
 * it through Parcels. Errors are written as a count followed by each BMError inline, then the time
 * and then the payload, and createFromParcel reads them back in that order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.BMError

import com.google.gson.annotations.SerializedName

data class Response(
        @SerializedName("errors")
        var errors: List<BMError> = arrayListOf(),
        @SerializedName("server_time")
        val serverTime: String,
        @SerializedName("data")
        val data: Data
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many BMError records follow; two errors
        // write 2 and then both records.
        out.writeInt(errors.size)
        for (e in errors) {
            e.writeToParcel(out, flags)
        }
        out.writeString(serverTime)
        data.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                // The list is presized to the count, and a count of 0 leaves it empty before the
                // time string is read.
                val errorsLength = parcel.readInt()
                val errors = ArrayList<BMError>(errorsLength)
                for (i in 0 until errorsLength) {
                    errors.add(BMError.CREATOR.createFromParcel(parcel)!!)
                }
                return Response(
                        errors,
                        parcel.readString()!!,
                        Data.CREATOR.createFromParcel(parcel)!!
                )
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
