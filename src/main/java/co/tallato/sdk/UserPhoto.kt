/*
 * Describes a user photo with its review state, filled by Gson and carried as a Parcelable.
 * writeToParcel and Creator.createFromParcel must agree field for field: four strings, a 0/1
 * reviewer flag that is followed by the Reviewer's own data when it is 1, and then the review
 * time.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPhoto(
        var uuid: String,
        var data: String,

        @SerializedName("time_created")
        var timeCreated: String?,

        var status: String,

        var reviewer: Reviewer?,

        @SerializedName("time_reviewed")
        var timeReviewed: String?

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPhoto> = Creator()
    }

    class Creator : Parcelable.Creator<UserPhoto> {
        /**
         * A null uuid, data or status in the parcel throws NullPointerException at the !!
         * assertions.
         */
        override fun createFromParcel(parcel: Parcel): UserPhoto = UserPhoto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                with(parcel) {
                    readInt().let {
                        if (it == 0)
                            null
                        else
                            Reviewer.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString()
        )

        override fun newArray(size: Int): Array<UserPhoto?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(data)
        dest.writeString(timeCreated)
        dest.writeString(status)
        // The flag tells the reader whether to call Reviewer.CREATOR; without it, a missing
        // reviewer would shift every later read.
        reviewer.let {
            if(it == null){
                dest.writeInt(0)
            }else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(timeReviewed)
    }
}
