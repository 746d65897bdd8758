/*
 * Describes an autoload rule: a threshold, a value, an optional config entry and the wallet, card
 * or PayPal identifiers it links to. Gson reads it from JSON, and Android passes it between
 * components as a Parcel. writeToParcel and CREATOR.createFromParcel must stay in exact lockstep,
 * because fields are written and read in constructor order. The one nullable Int is framed by a
 * presence flag.
 */
package co.tallato.domain.model.autoload

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Autoload(@field:SerializedName("id") var id: String?,
                    @field:SerializedName("autoload_thresholdvalue") var autoloadThresholdvalue: Int,
                    @field:SerializedName("autoload_value") var autoloadValue: Int,
                    @field:SerializedName("autoload_config_name") val autoloadConfigName: String?,
                    @field:SerializedName("autoload_config_value_id") val autoloadConfigValueId: Int?,
                    @field:SerializedName("autoload_config_value") val autoloadConfigValue: String?,
                    @field:SerializedName("wallet_uuid") val walletUuid: String?,
                    @field:SerializedName("card_uuid") val cardUuid: String?,
                    @field:SerializedName("paypal_uuid") val paypalUuid: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(autoloadThresholdvalue)
        dest.writeInt(autoloadValue)
        dest.writeString(autoloadConfigName)
        // A Parcel Int cannot be null, so a 0/1 flag goes first; for example, null writes just 0,
        // while 7 writes 1 then 7.
        if(autoloadConfigValueId == null)
            dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(autoloadConfigValueId)
        }
        dest.writeString(autoloadConfigValue)
        dest.writeString(walletUuid)
        dest.writeString(cardUuid)
        dest.writeString(paypalUuid)
    }

    companion object CREATOR : Parcelable.Creator<Autoload> {
        override fun createFromParcel(parcel: Parcel): Autoload {
            // Arguments are evaluated left to right, matching the write order; the flag read
            // consumes one Int, and the value is read only when the flag is non-zero.
            return Autoload(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Autoload?> {
            return arrayOfNulls(size)
        }
    }
}
