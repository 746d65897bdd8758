/*
 * Tracks a session count, a start date, when a rating pop-up was last shown and how many times it
 * has been shown, as Gson-mapped fields that can also travel through a Parcel. The Creator
 * rebuilds the object by reading int, string, string, int in exactly the order writeToParcel
 * writes them.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppRatingAndFeedBack(
    @SerializedName("sessions") @Expose var sessions: Int = 0,
    @SerializedName("startDate") @Expose var startDate: String? = null,
    @SerializedName("popUpLastShownDate") @Expose var popUpLastShownDate: String? = null,
    @SerializedName("noOfPopUpShown") @Expose var noOfPopUpShown: Int = 0
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Both counts are non-null Ints, so writeInt needs no null marker. Only the two date strings
    // may be null.
    parcel.writeInt(sessions)
    parcel.writeString(startDate)
    parcel.writeString(popUpLastShownDate)
    parcel.writeInt(noOfPopUpShown)
  }

  class Creator : Parcelable.Creator<AppRatingAndFeedBack> {
    override fun createFromParcel(parcel: Parcel): AppRatingAndFeedBack {
      return AppRatingAndFeedBack(
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<AppRatingAndFeedBack?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppRatingAndFeedBack> = Creator()
  }
}
