/*
 * Describes a merchant by id, name and optional logo and icon URLs, parsed from JSON and passed
 * between Android components as a Parcel that is read back in write order.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Merchant(
		@Expose @SerializedName("id")	val id:String,

		@Expose @SerializedName("name") val name:String,

		@Expose @SerializedName("logo_url") val logoUrl:String?,

		@Expose @SerializedName("icon_url") val iconUrl:String?

):Parcelable
{
	// A null id or name in the parcel makes the !! calls throw, so only the two URLs may be
	// absent.
	constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(logoUrl)
		parcel.writeString(iconUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Merchant> {
		override fun createFromParcel(parcel: Parcel): Merchant {
			return Merchant(parcel)
		}

		override fun newArray(size: Int): Array<Merchant?> {
			return arrayOfNulls(size)
		}
	}

}
