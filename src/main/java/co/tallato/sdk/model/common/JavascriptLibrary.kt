/*
 * Holds one JavaScript library record whose four string fields Gson fills from the JSON keys in
 * @SerializedName, and passes it through an Android Parcel as four strings. writeToParcel writes
 * uuid, filename, url and source in that order, and createFromParcel must read them in the same
 * order.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JavascriptLibrary(
    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("filename")
    var filename: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("source")
    var source: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(filename)
        dest.writeString(url)
        dest.writeString(source)
    }

    companion object CREATOR : Parcelable.Creator<JavascriptLibrary> {
        override fun createFromParcel(parcel: Parcel): JavascriptLibrary {
            // The constructor takes its arguments by position, so the reads must follow the write
            // order, and each !! throws NullPointerException if a read gives null.
            return JavascriptLibrary(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<JavascriptLibrary?> {
            return arrayOfNulls(size)
        }
    }
}
