/*
 * Carries the app rating prompt settings, which Gson reads from JSON and which pass between
 * components as a Parcelable. writeToParcel writes the four int counters and then the two optional
 * strings. Creator reads them back by position in that same order, so reordering either side would
 * put values into the wrong fields.
 */
package co.tallato.sdk.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppRatingConfig(
        @Expose @SerializedName("no_of_sessions_to_complete") var sessions: Int = 0,
        @Expose @SerializedName("no_of_pop_ups") var noOfPopUps: Int = 0,
        @Expose @SerializedName("delay_for_each_pop_up_minutes") var delayForEachPopUpMinutes: Int = 0,
        @Expose @SerializedName("reset_the_count_minutes") var resetTheCountMinutes: Int = 0,
        @Expose @SerializedName("feed_back_email") var feedBackEmail: String? = null,
        @Expose @SerializedName("play_store_link") var playStoreLink: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.sessions)
        parcel.writeInt(this.noOfPopUps)
        parcel.writeInt(this.delayForEachPopUpMinutes)
        parcel.writeInt(this.resetTheCountMinutes)
        // writeString accepts null, so an unset email or link comes back as null.
        parcel.writeString(this.feedBackEmail)
        parcel.writeString(this.playStoreLink)
    }

    class Creator : Parcelable.Creator<AppRatingConfig> {
        override fun createFromParcel(parcel: Parcel): AppRatingConfig {
            // Kotlin evaluates arguments left to right, so the reads fill sessions, noOfPopUps,
            // delayForEachPopUpMinutes, resetTheCountMinutes, feedBackEmail and playStoreLink in
            // turn.
            return AppRatingConfig(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AppRatingConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppRatingConfig> = Creator()
    }
}
