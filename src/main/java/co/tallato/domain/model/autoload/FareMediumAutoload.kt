/*
 * Wraps an optional Autoload from a fare-medium reply and parcels it by delegating to Autoload's
 * own write and read routines.
 */
package co.tallato.domain.model.autoload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FareMediumAutoload(@field:SerializedName("autoload") val autoload: Autoload?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing autoload; otherwise 1 is followed by Autoload's fields,
        // which createFromParcel reads back through Autoload.CREATOR.
        if(autoload == null)
            dest.writeInt(0) else {
            dest.writeInt(1)
            autoload.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FareMediumAutoload> {
        override fun createFromParcel(parcel: Parcel): FareMediumAutoload {
            return FareMediumAutoload(if (parcel.readInt() == 0) null else Autoload.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<FareMediumAutoload?> {
            return arrayOfNulls(size)
        }
    }
}
