/*
 * Wraps the success flag of an autoload deletion reply so it can travel in a Parcel, stored as a
 * single Int.
 */
package co.tallato.domain.model.autoload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class DeleteAutoload(@field:SerializedName("success") var isAutoloadDeleted: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(isAutoloadDeleted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeleteAutoload> {
        override fun createFromParcel(parcel: Parcel): DeleteAutoload {
            // Any non-zero Int reads back as true, mirroring the 1 or 0 written in writeToParcel.
            return DeleteAutoload(parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<DeleteAutoload?> {
            return arrayOfNulls(size)
        }
    }
}
