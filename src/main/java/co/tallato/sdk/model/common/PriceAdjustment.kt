/*
 * PriceAdjustment is a price adjustment record that Gson maps from snake_case JSON keys and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order, so the two must always change
 * together. Strings are written directly. Every other nullable value is preceded by an int
 * presence flag, where 0 means null and 1 means a value follows. The nested TimeCreated and
 * TimeModified objects write and read their own contents through their own writeToParcel and
 * CREATOR.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * CREATOR passes values to this constructor by position, so reordering or inserting a property
 * means editing CREATOR's argument list to match.
 */
data class PriceAdjustment(
        @SerializedName("uuid")
        val uuid: String?,

        @SerializedName("reselling_organization_name")
        val resellingOrganizationName: String?,

        @SerializedName("reselling_organization_uuid")
        val resellingOrganizationUuid: Int? = 0,

        @SerializedName("percentage_adjustment")
        val percentageAdjustment: Boolean?,

        @SerializedName("adjusted_percentage")
        val adjustedPercentage: Double?,

        @SerializedName("product_name")
        val productName: String?,

        @SerializedName("product_uuid")
        val productUuid: String?,

        @SerializedName("product_type")
        val productType: String?,

        @SerializedName("product_sub_type")
        val productSubType: String?,

        @SerializedName("generated_label")
        val generatedLabel: String?,

        @SerializedName("adjustment_description")
        val adjustmentDescription: String?,

        @SerializedName("list_price")
        val listPrice: Int?,

        @SerializedName("contract_price")
        val contractPrice: Int?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("statement_trigger")
        val statementTrigger: String?,

        @SerializedName("time_created")
        val timeCreated: TimeCreated? = null,

        @SerializedName("time_modified")
        val timeModified: TimeModified? = null
): Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    /**
     * Strings need no flag here because Parcel.writeString records null itself, but primitives
     * like Int and Double cannot hold null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(resellingOrganizationName)
        // For example, a null resellingOrganizationUuid writes only 0, while 42 writes 1 and then
        // 42, so the reader can tell how many ints to consume.
        if (resellingOrganizationUuid == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(resellingOrganizationUuid)
        }
        if (percentageAdjustment == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // A Boolean goes out as an int after its flag, so a non-null false becomes 1 then 0
            // and reads back as false through the != 0 test.
            out.writeInt(if(percentageAdjustment) 1 else 0)
        }
        if (adjustedPercentage == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(adjustedPercentage)
        }
        out.writeString(productName)
        out.writeString(productUuid)
        out.writeString(productType)
        out.writeString(productSubType)
        out.writeString(generatedLabel)
        out.writeString(adjustmentDescription)
        if (listPrice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(listPrice)
        }
        if (contractPrice == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(contractPrice)
        }
        out.writeString(status)
        out.writeString(statementTrigger)
        // Nested objects use the same flag, and their own writeToParcel must write exactly what
        // their CREATOR later reads, or every field after them is misaligned.
        if (timeCreated == null) out.writeInt(0)
        else {
            out.writeInt(1)
            timeCreated.writeToParcel(out, flags)
        }
        if (timeModified == null) out.writeInt(0)
        else {
            out.writeInt(1)
            timeModified.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceAdjustment> = object : Parcelable.Creator<PriceAdjustment> {
            // Each conditional argument reads its flag before its value, which relies on Kotlin
            // evaluating arguments left to right in the same order writeToParcel used.
            override fun createFromParcel(parcel: Parcel): PriceAdjustment {
                return PriceAdjustment(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else TimeCreated.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TimeModified.CREATOR.createFromParcel(parcel)
                )
            }

            // Parcel uses this to allocate an array of the right size, with every slot starting as
            // null, when it reads a whole array of this type.
            override fun newArray(size: Int): Array<PriceAdjustment?> {
                return arrayOfNulls(size)
            }
        }
    }

}
