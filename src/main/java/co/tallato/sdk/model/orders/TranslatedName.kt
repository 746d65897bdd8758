/*
 * Pairs a language with a name, both nullable, and parcels them as two strings in a fixed order
 * that createFromParcel reads back.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TranslatedName(@SerializedName("language") val language: String?,
                          @SerializedName("name") val name: String?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(language)
        out.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<TranslatedName> {
        override fun createFromParcel(parcel: Parcel): TranslatedName {
            // There is no !! here, so a null language or name written out comes back as null.
            return TranslatedName(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<out TranslatedName?> {
            return arrayOfNulls(size)
        }

    }

}
