/*
 * Carries an optional latitude and longitude pair and copies it through an Android Parcel, writing
 * an int flag before each value so that nulls survive the round trip.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Coordinates(
    @Expose
    @SerializedName("latitude")
    val latitude: Double?,
    @Expose
    @SerializedName("longitude")
    val longitude: Double?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * writeDouble cannot express null, so 0 means absent and 1 means a double follows; for
     * latitude 12.5 and longitude null the parcel holds 1, 12.5, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }

        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coordinates> {

            // Arguments evaluate left to right, so these reads follow the write order.
            override fun createFromParcel(parcel: Parcel) = Coordinates(
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() == 0) null else parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<Coordinates>(size)
        }
    }

}
