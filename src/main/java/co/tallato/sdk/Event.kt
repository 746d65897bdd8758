package co.tallato.sdk

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.Api.ApiUtility
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import org.json.JSONObject

/**
 * A class representing a TallatoSDK Event.
 * `uuid`                          The unique id of the event
 * `name`                          The name of the event
 * `short_name`                    The short name of the event
 * `type`                          The type of the event
 * `description`                   An event description
 * `image_url`                     An image url for the event
 * `start_date`                    A String representing the [Event] start date
 * `end_date`                      A String representing the [Event] end date
 * `startDateCalendarObj`          A Calendar Object representing the [Event] start date
 * `endDateCalendarObj`            A Calendar Object representing the [Event] end date
 * `organization_full_name`        The full organization name that owns this event
 * `venue_name`                    The venue name where this event takes place
 * `venue_url`                     An url for the event's venue
 * `v3_enabled`                    The boolean value representing if V3 features are turned on or off
 * `v3`                            An array list of V3 objects
 * `v3_templates`                  An array list of V3 template objects
 * `pass_uses`                     An array list of pass use objects of the current event
 * `default_active_ticket_screen`  The default active ticket screen of the event
 */
data class Event(val start_date:String?,
                 val end_date:String?,
                 var uuid:String,
                 var name:String ,
                 @SerializedName("short_name")
                 var shortName:String,
                 var type:String,
                 var description:String?,
                 @SerializedName("image_url")
                 var imageUrl:String? = null,
                 var startDateCalendarObj: Calendar?,
                 var endDateCalendarObj: Calendar?,
                 @SerializedName("organization_full_name")
                 var organizationFullName:String?,
                 @SerializedName("venue_name")
                 var venueName:String? ,
                 @SerializedName("venue_url")
                 var venueUrl:String? ,
                 @SerializedName("v3_enabled")
                 var v3Enabled:Boolean?,
                 var v3: ArrayList<V3> = arrayListOf(),
                 @SerializedName("v3_templates")
                 var v3Templates: ArrayList<V3Template> =  arrayListOf(),
                 @SerializedName("pass_uses")
                 var passUses: ArrayList<PassUse> = arrayListOf(),
                 @SerializedName("default_active_ticket_screen")
                 var defaultActiveTicketScreen:String?=null):Parcelable {


    /**
     * Every field is first given a placeholder and then overwritten from the JSON. The getString
     * and getBoolean calls throw JSONException when their key is absent, so uuid, name,
     * short_name, type, description, dates, organization_full_name, venue_name and v3_enabled are
     * required keys.
     */
    constructor(jsonEventObj: JSONObject): this(
        start_date = "",
        end_date = "",
        uuid = "",
        name = "",
        shortName = "",
        type = "",
        description = "",
        imageUrl = "",
        startDateCalendarObj = null,
        endDateCalendarObj = null,
        organizationFullName = "",
        venueName = "",
        venueUrl = "",
        v3Enabled = true,
        v3 = arrayListOf(),
        v3Templates = arrayListOf(),
        passUses = arrayListOf()
    ){
        this.uuid = jsonEventObj.getString("uuid")
        this.name = jsonEventObj.getString("name")
        this.shortName = jsonEventObj.getString("short_name")
        this.type = jsonEventObj.getString("type")
        this.description = jsonEventObj.getString("description")
        // optString returns an empty string, not null, when image_url is missing.
        this.imageUrl = jsonEventObj.optString("image_url")
        // The raw start_date and end_date strings are only parsed into Calendar objects. The
        // start_date and end_date properties keep the empty placeholder.
        this.startDateCalendarObj = ApiUtility.getCalendarFromS(jsonEventObj.getString("start_date"))
        this.endDateCalendarObj = ApiUtility.getCalendarFromS(jsonEventObj.getString("end_date"))
        this.organizationFullName = jsonEventObj.getString("organization_full_name")
        this.venueName = jsonEventObj.getString("venue_name")
        // venue_url is optional; when absent venueUrl keeps the empty placeholder rather than
        // null.
        if(jsonEventObj.has("venue_url")) {
            this.venueUrl = jsonEventObj.getString("venue_url")
        }
        this.v3Enabled = jsonEventObj.getBoolean("v3_enabled")

        // The lists are replaced only when their key is present. Otherwise they stay empty, never
        // null.
        if (jsonEventObj.has("v3")) this.v3 = V3.createListFromJson(jsonEventObj.optJSONArray("v3"))
        if (jsonEventObj.has("v3_templates")) this.v3Templates = V3Template.createListFromJson(jsonEventObj.optJSONArray("v3_templates"))
        if (jsonEventObj.has("pass_uses")){ this.passUses = PassUse.createListFromJson(jsonEventObj.optJSONArray("pass_uses"))}
        // A missing key gives an empty string here, while the primary constructor's default is
        // null.
        this.defaultActiveTicketScreen = jsonEventObj.optString("default_active_ticket_screen")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly. Adding, removing
     * or reordering a field on one side corrupts every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(start_date)
        out.writeString(end_date)
        out.writeString(uuid)
        out.writeString(name)
        out.writeString(shortName)
        out.writeString(type)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeSerializable(startDateCalendarObj)
        out.writeSerializable(endDateCalendarObj)
        out.writeString(organizationFullName)
        out.writeString(venueName)
        out.writeString(venueUrl)
        // A nullable Boolean is written as a presence flag followed by its value
        val enabled = v3Enabled
        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (enabled) 1 else 0)
        }
        // Each list is written as its size followed by its items, so the reader knows how many
        // items to read back.
        out.writeInt(v3.size)
        for (item in v3) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(v3Templates.size)
        for (template in v3Templates) {
            template.writeToParcel(out, flags)
        }
        out.writeInt(passUses.size)
        for (use in passUses) {
            use.writeToParcel(out, flags)
        }
        out.writeString(defaultActiveTicketScreen)
    }

    /**
     * A null argument is ignored. Duplicates are not checked and are appended again.
     */
    fun addPassUse(passUses: PassUse?){
        if (passUses != null) {
            this.passUses.add(passUses)
        }
    }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            // These four fields are non-null in the class. The !! throws if a parcel carries null
            // for them.
            val uuid = parcel.readString()!!
            val name = parcel.readString()!!
            val shortname = parcel.readString()!!
            val type = parcel.readString()!!
            val description = parcel.readString()
            val imageUrl = parcel.readString()
            val startDateObj = parcel.readSerializable() as Calendar?
            val endDateObj = parcel.readSerializable() as Calendar?
            val orgName = parcel.readString()
            val venueName = parcel.readString()
            val venueUrl = parcel.readString()
            // The presence flag is read first; the value int is read only when the flag is
            // nonzero, mirroring writeToParcel. For example, 1 then 0 reads as false, and a lone 0
            // reads as null.
            val v3Enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val v3Size = parcel.readInt()
            // Pre-sizing uses the count just read, which must be the size written by
            // writeToParcel.
            val v3 = ArrayList<V3>(v3Size)
            for (i in 0 until v3Size) {
                v3.add(V3.CREATOR.createFromParcel(parcel))
            }
            val v3TemplatesSize = parcel.readInt()
            val v3Templates = ArrayList<V3Template>(v3TemplatesSize)
            for (i in 0 until v3TemplatesSize) {
                v3Templates.add(V3Template.CREATOR.createFromParcel(parcel))
            }
            val passUsesSize = parcel.readInt()
            val passUses = ArrayList<PassUse>(passUsesSize)
            for (i in 0 until passUsesSize) {
                passUses.add(PassUse.CREATOR.createFromParcel(parcel))
            }
            val defaultActiveScreen = parcel.readString()
            return Event(startDate,
                    endDate,
                    uuid,
                    name,
                    shortname,
                    type,
                    description,
                    imageUrl,
                    startDateObj,
                    endDateObj,
                    orgName,
                    venueName,
                    venueUrl,
                    v3Enabled,
                    v3,
                    v3Templates,
                    passUses,
                    defaultActiveScreen
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}
