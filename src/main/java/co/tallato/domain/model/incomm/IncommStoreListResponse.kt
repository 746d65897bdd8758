/*
 * Holds the Incomm entries parsed from the "stores" JSON field and lets the whole list pass
 * between Android components as a Parcel.
 */
package co.tallato.domain.model.incomm

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IncommStoreListResponse(
		@SerializedName("stores") val incommStoreList: MutableList<Incomm>
) : Parcelable {
	/**
	 * Reads the count first, then that many Incomm records in order, matching writeToParcel; a
	 * wrong count would misread every later byte of the parcel.
	 */
	constructor(parcel: Parcel) : this(
			MutableList(parcel.readInt()) { Incomm.CREATOR.createFromParcel(parcel) }) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(incommStoreList.size)
		incommStoreList.forEach { incomm ->
			incomm.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<IncommStoreListResponse> {
		override fun createFromParcel(parcel: Parcel): IncommStoreListResponse {
			return IncommStoreListResponse(parcel)
		}

		override fun newArray(size: Int): Array<IncommStoreListResponse?> {
			return arrayOfNulls(size)
		}
	}
}
