/*
 * Holds four nullable color strings read by Gson, plus a nested properties Theme also mapped from
 * JSON. Only the four colors are passed through a Parcel.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Theme(
    @SerializedName("accent_color")
    val accentColor: String? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("primary_text_color")
    val primaryTextColor: String? = null,
    @SerializedName("secondary_text_color")
    val secondaryTextColor: String? = null
) : Parcelable {
    /**
     * This field is declared in the body, so it is outside the constructor, equals and hashCode,
     * and it is not written to the parcel. A Theme rebuilt from a Parcel always has null
     * properties.
     */
    @SerializedName("properties")
    val properties: Theme? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accentColor)
        out.writeString(backgroundColor)
        out.writeString(primaryTextColor)
        out.writeString(secondaryTextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }
}
