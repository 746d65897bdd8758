/*
 * Holds the four colour strings of a fare medium's visual validation, filled by Gson and passed
 * between screens as a Parcelable; writeToParcel and CREATOR move them in one fixed order and must
 * change together.
 */
package co.tallato.domain.model.fare_medium

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Colours of the fare medium's visual validation, each a colour string; the check needs all four.
 */
data class FareMediumVisualValidation(
    @SerializedName("background_primary_colour")
    val backgroundPrimaryColour: String?,
    @SerializedName("background_secondary_colour")
    val backgroundSecondaryColour: String?,
    @SerializedName("glow_primary_colour")
    val glowPrimaryColour: String?,
    @SerializedName("glow_secondary_colour")
    val glowSecondaryColour: String?
) : Parcelable {

    /**
     * Order here is the constructor order; swapping two writes would swap those colours on the
     * reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundPrimaryColour)
        parcel.writeString(backgroundSecondaryColour)
        parcel.writeString(glowPrimaryColour)
        parcel.writeString(glowSecondaryColour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FareMediumVisualValidation> {
        override fun createFromParcel(parcel: Parcel): FareMediumVisualValidation {
            // Arguments are evaluated left to right, so the four reads line up with the four
            // writes; nulls come back as nulls.
            return FareMediumVisualValidation(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FareMediumVisualValidation?> {
            return arrayOfNulls(size)
        }
    }
}
