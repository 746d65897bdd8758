/*
 * Pairs an optional description with a nested TokenizationData so the pair can travel as a
 * Parcelable. The nested object is flattened into the same Parcel, directly after the description
 * string.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethodData (
        @SerializedName("description") val description: String? = "",
        @SerializedName("tokenizationData") val tokenizationData: TokenizationData
) : Parcelable {
    /**
     * An absent description reads back as null rather than the "" default. The nested object is
     * then rebuilt from the parcel's current read position.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            TokenizationData.CREATOR.createFromParcel(source)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // Writing inline, not through writeParcelable, stores no class name, so the constructor
        // must call TokenizationData's CREATOR directly.
        tokenizationData.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PaymentMethodData> {
        override fun createFromParcel(source: Parcel): PaymentMethodData = PaymentMethodData(source)
        override fun newArray(size: Int): Array<PaymentMethodData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodData> = Creator()
    }
}
