/*
 * Holds an activation time window, given as separate start and stop cutoff strings from year down
 * to second plus a timezone, along with a first-activation flag and a list of exceptions, all
 * mapped from JSON field names by Gson annotations. The same values move between Android
 * components through a Parcel. writeToParcel writes every field in one fixed order, and
 * CREATOR.createFromParcel reads them back in that order through the constructor. The nullable
 * Boolean and list fields carry a leading presence int so that null survives the round trip.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.orders.ActivationRestrictionException
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class ActivationRestriction(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("start_cutoff_year")
    val startCutoffYear: String?,
    @SerializedName("stop_cutoff_year")
    val stopCutoffYear: String?,
    @SerializedName("start_cutoff_month")
    val startCutoffMonth: String?,
    @SerializedName("stop_cutoff_month")
    val stopCutoffMonth: String?,
    @SerializedName("start_cutoff_day")
    val startCutoffDay: String?,
    @SerializedName("stop_cutoff_day")
    val stopCutoffDay: String?,
    @SerializedName("start_cutoff_day_of_week")
    val startCutoffDayOfWeek: String?,
    @SerializedName("stop_cutoff_day_of_week")
    val stopCutoffDayOfWeek: String?,
    @SerializedName("start_cutoff_hour")
    val startCutoffHour: String?,
    @SerializedName("stop_cutoff_hour")
    val stopCutoffHour: String?,
    @SerializedName("start_cutoff_minute")
    val startCutoffMinute: String?,
    @SerializedName("stop_cutoff_minute")
    val stopCutoffMinute: String?,
    @SerializedName("start_cutoff_second")
    val startCutoffSecond: String?,
    @SerializedName("stop_cutoff_second")
    val stopCutoffSecond: String?,
    @SerializedName("cutoff_timezone")
    val cutoffTimezone: String?,
    @SerializedName("first_activation_only")
    val firstActivationOnly: Boolean?,
    @SerializedName("time_created")
    val timeCreated: String?,
    @SerializedName("time_modified")
    val timeModified: String?,
    @SerializedName("activation_restriction_exceptions")
    val activationRestrictionExceptions: List<ActivationRestrictionException>? = ArrayList()
) : Parcelable {

    // Returns 0 because none of the written fields carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The order of these writes is the parcel layout, because createFromParcel reads by position.
    // Adding, removing or reordering a write without the matching change to the read shifts every
    // later value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(startCutoffYear)
        out.writeString(stopCutoffYear)
        out.writeString(startCutoffMonth)
        out.writeString(stopCutoffMonth)
        out.writeString(startCutoffDay)
        out.writeString(stopCutoffDay)
        out.writeString(startCutoffDayOfWeek)
        out.writeString(stopCutoffDayOfWeek)
        out.writeString(startCutoffHour)
        out.writeString(stopCutoffHour)
        out.writeString(startCutoffMinute)
        out.writeString(stopCutoffMinute)
        out.writeString(startCutoffSecond)
        out.writeString(stopCutoffSecond)
        out.writeString(cutoffTimezone)
        // A null Boolean is written as a single 0. Otherwise a 1 comes first and then the value,
        // so false becomes the ints 1, 0 and true becomes 1, 1.
        if (firstActivationOnly == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (firstActivationOnly) 1 else 0)
        }
        out.writeString(timeCreated)
        out.writeString(timeModified)
        // Uses the same presence flag, followed by the size and then each element. An empty list
        // writes 1, 0 and is read back as an empty list, not null.
        if (activationRestrictionExceptions == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(activationRestrictionExceptions.size)
            for (i in activationRestrictionExceptions) {
                // Each exception writes itself with the same flags, and the reader rebuilds it
                // through its Parcelable creator, so both sides must agree on that class's own
                // layout.
                i.writeToParcel(out, flags)
            }
        }
    }

    // Named CREATOR so the Android Parcelable framework finds it as the class's creator.
    companion object CREATOR : Parcelable.Creator<ActivationRestriction> {
        override fun createFromParcel(parcel: Parcel): ActivationRestriction {
            // The arguments follow constructor order, which matches the write order: sixteen
            // strings, the optional Boolean, two timestamps, then the optional list.
            return ActivationRestriction(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // This is the size written just after the presence flag, and it also presizes
                    // the ArrayList.
                    val count = parcel.readInt()
                    ArrayList<ActivationRestrictionException>(count).also {
                        for (i in 0 until count) {
                            // Reads one element per counted entry, and each read advances the
                            // parcel past that element.
                            it.add(parcelableCreator<ActivationRestrictionException>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ActivationRestriction?> {
            return arrayOfNulls(size)
        }
    }
}
