/*
 * Carries a timed record with a name, colors, animation directions and images, a nested
 * VisualPassSpecificationCalendar and a template uuid, and writes it to and reads it from a Parcel
 * field by field. The read order in createFromParcel must match the write order in writeToParcel,
 * including the nested calendar, which is handled inline at the same position in the parcel.
 */
package co.tallato.sdk.model.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class V3(@SerializedName("uuid") val uuid: String,
         @SerializedName("time_start") val timeStart: String,
         @SerializedName("time_end") val timeEnd: String,
         @SerializedName("name") val name: String,
         @SerializedName("colors") val colors: List<String> = ArrayList(),
         @SerializedName("animation_directions") val animationDirections: List<Int> = ArrayList(),
         @SerializedName("animation_images") val animationImages: List<String> = ArrayList(),
         @SerializedName("visual_pass_specification_calendar") val visualPassSpecificationCalendar: VisualPassSpecificationCalendar,
         @SerializedName("template_uuid") val templateUuid: String): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(timeStart)
        out.writeString(timeEnd)
        out.writeString(name)
        out.writeStringList(colors)
        // The Int list is written as a length followed by each element, so the reader knows how
        // many ints follow; for example [1, 3] is written as 2, 1, 3.
        out.writeInt(animationDirections.size)
        animationDirections.forEach { out.writeInt(it) }
        out.writeStringList(animationImages)
        // The calendar writes into the same parcel rather than as a separate object, so its
        // createFromParcel must be called at this exact point when reading.
        visualPassSpecificationCalendar.writeToParcel(out, flags)
        out.writeString(templateUuid)
    }

    companion object CREATOR: Parcelable.Creator<V3> {
        override fun createFromParcel(parcel: Parcel): V3 {
            return V3(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    kotlin.run {
                        // This reads the count written before the ints; for size 0 the range 0..-1
                        // is empty, so an empty list results.
                        val size = parcel.readInt()
                        val list = ArrayList<Int>(size)
                        for (i in 0..size - 1) {
                            list.add(parcel.readInt())
                        }
                        list
                    },
                    parcel.createStringArrayList()!!,
                    VisualPassSpecificationCalendar.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<V3?> {
           return arrayOfNulls(size)
        }

    }

}
