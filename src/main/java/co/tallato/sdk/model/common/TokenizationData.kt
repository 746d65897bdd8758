/*
 * Carries an optional token from JSON key "token" and passes it through an Android Parcel as one
 * string.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TokenizationData(

        @SerializedName("token")
        val token: String?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token);
    }

    class Creator : Parcelable.Creator<TokenizationData> {
        /**
         * The token is nullable and is read without !!, unlike the other models here. A null token
         * therefore survives the parcel round trip instead of throwing.
         */
        override fun createFromParcel(parcel: Parcel) = TokenizationData(
                token = parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<TokenizationData>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TokenizationData> = TokenizationData.Creator()
    }

}
