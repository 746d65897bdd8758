/*
 * Holds one language and name pair, which Gson maps from the "language" and "name" keys and which
 * can be passed between Android components as a Parcelable. The nested Creator reads the two
 * strings back in the order writeToParcel wrote them.
 */
package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TranslatedProductLabelNames(

        @SerializedName("language")
        var language: String? = null,

        @SerializedName("name")
        var name: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslatedProductLabelNames> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(language)
        out.writeString(name)
    }

    override fun describeContents() = 0

    class  Creator: Parcelable.Creator<TranslatedProductLabelNames> {
        /**
         * Either field may come back null, because writeString accepts null and the constructor
         * takes nullable values.
         */
        override fun createFromParcel(source: Parcel): TranslatedProductLabelNames {
            return TranslatedProductLabelNames(
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<TranslatedProductLabelNames?> {
            return arrayOfNulls(size)
        }
    }
}
