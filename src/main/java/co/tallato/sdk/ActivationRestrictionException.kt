package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlin.jvm.JvmField

/**
 * An exception to an activation restriction that reuses the start and stop cutoff fields of
 * ActivationRestrictionV2. It passes "" as the base UUID and keeps its own UUID, which is also the
 * first value written to the parcel.
 */
class ActivationRestrictionException(
        /**
         * Returns the UUID of the activation restriction.
         * @return the UUID of the activation restriction.
         */
        @SerializedName("activation_restriction_uuid")
        private val activationRestrictionUuid: String,
            
        /**
         * Returns the start cutoff year.
         * @return the start cutoff year.
         */
        private val _startCutoffYear: Int,
            
        /**
         * Returns the start cutoff month.
         * @return the start cutoff month.
         */
        private val _startCutoffMonth: Int,
            
        /**
         * Returns the start cutoff day.
         * @return the start cutoff day.
         */
        private val _startCutoffDay: Int,
            
        /**
         * Returns the start cutoff day of week.
         * @return the start cutoff day of week.
         */
        private val _startCutoffDayOfWeek: Int,
            
        /**
         * Returns the start cutoff hour.
         * @return the start cutoff hour.
         */
        private val _startCutoffHour: Int,
            
        /**
         * Returns the start cutoff minute.
         * @return the start cutoff minute.
         */
        private val _startCutoffMinute: Int,
            
        /**
         * Returns the start cutoff second.
         * @return the start cutoff second.
         */
        private val _startCutoffSecond: Int,
    
        /**
         * Returns the stop cutoff year.
         * @return the stop cutoff year.
         */
        private val _stopCutoffYear: Int,
            
        /**
         * Returns the stop cutoff month.
         * @return the stop cutoff month.
         */
        private val _stopCutoffMonth: Int,
            
        /**
         * Returns the stop cutoff day.
         * @return the stop cutoff day.
         */
        private val _stopCutoffDay: Int,
            
        /**
         * Returns the stop cutoff day of week.
         * @return the stop cutoff day of week.
         */
        private val _stopCutoffDayOfWeek: Int,
            
        /**
         * Returns the stop cutoff hour.
         * @return the stop cutoff hour.
         */
        private val _stopCutoffHour: Int,
            
        /**
         * Returns the stop cutoff minute.
         * @return the stop cutoff minute.
         */
        private val _stopCutoffMinute: Int,
            
        /**
         * Returns the stop cutoff second.
         * @return the stop cutoff second.
         */
        private val _stopCutoffSecond: Int,
        
        /**
         * Returns the cutoff timezone.
         */
        private val _cutoffTimezone: String?,
        
        /**
         * Returns a boolean to signify the first activation only.
         */
        private val _firstActivationOnly: Boolean?,
        
        /**
         * List of ActivationRestrictionException objects.
         */
        private val _activationRestrictionExceptions: ArrayList<ActivationRestrictionException>
    ) : ActivationRestrictionV2("", _startCutoffYear, 
    _startCutoffMonth, 
    _startCutoffDay, 
    _startCutoffDayOfWeek, 
    _startCutoffHour, 
    _startCutoffMinute, 
    _startCutoffSecond, 
    _stopCutoffYear, 
    _stopCutoffMonth, 
    _stopCutoffDay, 
    _stopCutoffDayOfWeek, 
    _stopCutoffHour, 
    _stopCutoffMinute, 
    _stopCutoffSecond, 
    _cutoffTimezone,
    _firstActivationOnly,
    _activationRestrictionExceptions) {

    /**
     * The write order must match Creator.createFromParcel exactly: UUID, seven start ints, seven
     * stop ints, timezone, the optional flag, and then the nested list.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
       out.writeString(activationRestrictionUuid)
       out.writeInt(startCutoffYear)
       out.writeInt(startCutoffMonth)
       out.writeInt(startCutoffDay)
       out.writeInt(startCutoffDayOfWeek)
       out.writeInt(startCutoffHour)
       out.writeInt(startCutoffMinute)
       out.writeInt(startCutoffSecond)
       out.writeInt(stopCutoffYear)
       out.writeInt(stopCutoffMonth)
       out.writeInt(stopCutoffDay)
       out.writeInt(stopCutoffDayOfWeek)
       out.writeInt(stopCutoffHour)
       out.writeInt(stopCutoffMinute)
       out.writeInt(stopCutoffSecond)
       // writeString accepts null, and readString returns it as null, so a missing timezone
       // survives the round trip.
       out.writeString(cutoffTimezone)
       // The nullable Boolean is written as a presence marker followed by the value, for example
       // null becomes [0], true becomes [1,1] and false becomes [1,0]. This lets the reader tell
       // null apart from false.
       firstActivationOnly?.let {
          out.writeInt(1)
          out.writeInt(if (it) 1 else 0)
       } ?: out.writeInt(0)
       // The size is written first so the reader knows how many nested entries follow. A list
       // that Gson left null, because the JSON had no such key, is written as empty.
       out.writeInt(activationRestrictionExceptions?.size ?: 0)
       // Nested exceptions are written recursively into the same parcel, each one carrying its own
       // nested list. The structure must be a tree, because a cycle would never end.
       activationRestrictionExceptions?.forEach { it.writeToParcel(out, flags) }
    }
    
    fun getActivationRestrictionUuid(): String {
        return activationRestrictionUuid
    }
 
    class Creator : Parcelable.Creator<ActivationRestrictionException> {
       override fun createFromParcel(parcel: Parcel) = ActivationRestrictionException(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<ActivationRestrictionException>(size).apply {
                        // Each nested entry is rebuilt by the same Creator in order, consuming
                        // exactly the bytes that its own writeToParcel produced.
                        repeat(size) { add(Companion.CREATOR.createFromParcel(parcel)) }
                    }
                }
       )
 
       override fun newArray(size: Int): Array<ActivationRestrictionException?> {
          return arrayOfNulls(size)
       }
    }
 
    companion object {
       @JvmField
       val CREATOR: Parcelable.Creator<ActivationRestrictionException> = Creator()
    }
}
