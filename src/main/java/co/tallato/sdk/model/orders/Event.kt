/*
 * Carries an event record filled by Gson and makes it Parcelable. writeToParcel flattens eleven
 * strings, a flag stored as an int, two count-prefixed lists whose items write themselves, and a
 * final string. createFromParcel consumes the same sequence in the same order. Items of both lists
 * are rebuilt through V3.CREATOR and V3Template.CREATOR, so those types' parcel formats must stay
 * in step with this one.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Event(

        @SerializedName("key")
        val key: String,

        @SerializedName("short_name")
        val shortName: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("type")
        val type: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("image_url")
        val imageUrl: String,

        @SerializedName("start_date")
        val startDate: String,

        @SerializedName("end_date")
        val endDate: String,

        @SerializedName("organization_full_name")
        val organizationFullName: String,

        @SerializedName("venue_name")
        val venueName: String,

        @SerializedName("venue_url")
        val venueUrl: String,

        @SerializedName("v3_enabled")
        val v3Enabled: Boolean,

        @SerializedName("v3")
        val v3: List<V3> = ArrayList(),

        @SerializedName("v3_templates")
        val v3Templates: List<V3Template> = ArrayList(),

        @SerializedName("default_active_ticket_screen")
        val defaultActiveTicketScreen: String

) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {

    dest.writeString(
            key
    )

    dest.writeString(shortName)

    dest.writeString(
            name
    )

    dest.writeString(
            type
    )

    dest.writeString(
            description
    )

    dest.writeString(
            imageUrl
    )

    dest.writeString(
            startDate
    )

    dest.writeString(
            endDate
    )

    dest.writeString(
            organizationFullName
    )

    dest.writeString(
            venueName
    )

    dest.writeString(
            venueUrl
    )

    // The flag is stored as 1 or 0, and createFromParcel maps any non-zero int back to true.
    dest.writeInt(
            if (v3Enabled) 1 else 0
    )

    // The count goes before the items so the reader knows how many to consume; for two items the
    // stream holds 2 followed by each item's own fields.
    dest.writeInt(
            v3.size
    )

    v3.forEach {
      it.writeToParcel(dest, flags)
    }

    dest.writeInt(
            v3Templates.size
    )

    v3Templates.forEach {
      it.writeToParcel(dest, flags)
    }

    // Written last, after both lists, so the reader must finish both lists before it can reach
    // this string.
    dest.writeString(
            defaultActiveTicketScreen
    )
  }

  class Creator : Parcelable.Creator<Event> {
    override fun createFromParcel(source: Parcel): Event {
      return Event(
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readString(),
              source.readInt() != 0,
              ArrayList<V3>().apply {
                // repeat runs once per count read just before it; a count of 0 leaves the list
                // empty. Each item is fully read before the next count, matching the write order.
                repeat(source.readInt()) { i ->
                  this.add(i, V3.CREATOR.createFromParcel(source))
                }
              },
              ArrayList<V3Template>().apply {
                repeat(source.readInt()) { i ->
                  this.add(i, V3Template.CREATOR.createFromParcel(source))
                }
              },
              source.readString()
      )
    }

    override fun newArray(size: Int): Array<Event?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Event> = Creator()
  }
}
