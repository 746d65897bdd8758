/*
 * PriceAdjustment holds one price adjustment record that Gson fills from the JSON keys named in
 * each SerializedName annotation, and that Android passes between components as a Parcelable.
 * writeToParcel writes every field in constructor order, and CREATOR.createFromParcel reads the
 * values back by position in that same order. The two sequences must change together, because a
 * parcel carries no field names.
 */
package co.tallato.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a source may omit any key and the missing field stays null;
 * as a data class it also gets equals, hashCode and copy.
 */
data class PriceAdjustment(
        @SerializedName("full_label") val fullLabel: String? = null,
        @SerializedName("adjustment_description") val adjustmentDescription: String? = null,
        @SerializedName("statement_trigger") val statementTrigger: String? = null,
        @SerializedName("reselling_organization_name") val resellingOrganizationName: String? = null,
        @SerializedName("percentage_adjustment") val percentageAdjustment: Boolean? = null,
        @SerializedName("list_price") val listPrice: Int? = null,
        @SerializedName("contract_price") val contractPrice: Int? = null,
        @SerializedName("adjusted_price") val adjustedPrice: Int? = null,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("product_name") val productName: String? = null,
        @SerializedName("reselling_organization_uuid") val resellingOrganizationUuid: String? = null,
        @SerializedName("product_sub_type") val productSubType: String? = null,
        @SerializedName("product_uuid") val productUuid: String? = null,
        @SerializedName("product_type") val productType: String? = null,
        @SerializedName("adjusted_percentage") val adjustedPercentage: Double? = null,
        @SerializedName("generated_label") val generatedLabel: String? = null,
        @SerializedName("status") val status: String? = null
) : Parcelable {

    // Each nullable non-string value is preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null itself, so string fields need no presence flag.
        parcel.writeString(fullLabel)
        parcel.writeString(adjustmentDescription)
        parcel.writeString(statementTrigger)
        parcel.writeString(resellingOrganizationName)
        if (percentageAdjustment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int, with true as 1 and false as 0, so a false value writes 1
            // and then 0.
            parcel.writeInt(if (percentageAdjustment!!) 1 else 0)
        }
        if (listPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listPrice!!)
        }
        if (contractPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contractPrice!!)
        }
        if (adjustedPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adjustedPrice!!)
        }
        // String fields resume here, after the four flagged values, and their order must match the
        // reads in createFromParcel.
        parcel.writeString(uuid)
        parcel.writeString(productName)
        parcel.writeString(resellingOrganizationUuid)
        parcel.writeString(productSubType)
        parcel.writeString(productUuid)
        parcel.writeString(productType)
        if (adjustedPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, 12.5 writes the int 1 and then the double 12.5, while null writes only
            // the int 0.
            parcel.writeDouble(adjustedPercentage!!)
        }
        parcel.writeString(generatedLabel)
        parcel.writeString(status)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks for a static field with that
     * name to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<PriceAdjustment> {
        /**
         * Each conditional reads the flag first and reads the value only when the flag is nonzero.
         * For example, the ints 1 and 0 rebuild percentageAdjustment as false.
         */
        override fun createFromParcel(parcel: Parcel): PriceAdjustment {
            return PriceAdjustment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * The framework calls this to size typed arrays, and the slots start null.
         */
        override fun newArray(size: Int): Array<PriceAdjustment?> {
            return arrayOfNulls(size)
        }
    }
}
