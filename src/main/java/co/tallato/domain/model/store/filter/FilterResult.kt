/*
 * Holds one product or filter entry built by Gson from JSON, and lets Android components pass it
 * between each other as a Parcelable. The fields cover two kinds of payload: product data (prices,
 * descriptions, images, subscription) and a filter definition (field type, field values,
 * selectable values and applied filters). writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two sequences must change
 * together. Equality and hashing look only at uuid, so copies of one entry compare equal even when
 * their other fields differ.
 */
package co.tallato.domain.model.store.filter

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.model.common.Attributes
import co.tallato.sdk.model.product_search.entity.BaseProduct
import co.tallato.sdk.model.product_search.entity.LegacyProduct
import co.tallato.sdk.model.product_search.entity.Organization
import co.tallato.sdk.model.product_search.entity.Theme
import co.tallato.sdk.model.product_search.filter.FieldValue
import co.tallato.sdk.model.product_search.filter.Format
import co.tallato.sdk.model.subscriptions.InputFields
import co.tallato.sdk.model.subscriptions.ProductSubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterResult(@Expose @SerializedName("uuid") var uuid: String?,
                        @Expose @SerializedName("organization") var organization: Organization?,
                        @Expose @SerializedName("cost_price") var costPrice: Int,
                        @Expose @SerializedName("list_price") var listPrice: Int,
                        @Expose @SerializedName("alert_message") var alertMessage: String?,
                        @Expose @SerializedName("sale_price") var salePrice: Int,
                        @Expose @SerializedName("name") var name: String?,
                        @Expose @SerializedName("short_description") var shortDescription: String?,
                        @Expose @SerializedName("long_description") var longDescription: String?,
                        @Expose @SerializedName("sku") var sku: String?,
                        @Expose @SerializedName("status") var status: Int,
                        @Expose @SerializedName("time_created") var timeCreated: String?,
                        @Expose @SerializedName("time_modified") var timeModified: String?,
                        @Expose @SerializedName("base_product") var baseProduct: BaseProduct?,
                        @Expose @SerializedName("theme") var theme: Theme?,
                        @Expose @SerializedName("attributes") var attributes: MutableList<Attributes>? = mutableListOf(),
                        @Expose @SerializedName("legacy_product") var legacyProduct: LegacyProduct?,
                        @Expose @SerializedName("type") var type: String?,
                        @Expose @SerializedName("data_type") var dataType: String?,
                        @Expose @SerializedName("display_name") var displayName: String?,
                        @Expose @SerializedName("placeholder_text") var placeholderText: String?,
                        @Expose @SerializedName("target_entity") var targetEntity: String?,
                        @Expose @SerializedName("required") var required: Boolean,
                        @Expose @SerializedName("format") var format: Format?,
                        @Expose @SerializedName("field_keyname") var fieldKeyname: String?,
                        @Expose @SerializedName("field_values") var fieldValues: MutableList<FieldValue>? = mutableListOf(),
                        @Expose @SerializedName("label_name") var labelName: String?,
                        @Expose @SerializedName("filter_type") var filterType: String?,
                        @Expose @SerializedName("values") var values: MutableList<Value>? = mutableListOf(),
                        @Expose @SerializedName("applied") var appliedFilters: MutableList<AppliedFilter>? = mutableListOf(),
                        @Expose @SerializedName("product_image_path") var productImagePath: String? = null,
                        @Expose @SerializedName("subscription") var subscription: ProductSubscription?,
                        @Expose @SerializedName("create_subscription") var isCreateSubscription: Boolean = false,
                        @Expose @SerializedName("input_field_required") var inputFieldRequired: List<String>?,
                        var inputFields: InputFields = InputFields(),
                        var quantity: Int) : Parcelable {

    companion object {
        const val DROPDOWN = "dropdown"
        const val LIST = "list"
        const val CATEGORY = "category"
        @JvmField
        val CREATOR: Parcelable.Creator<FilterResult> = Creator()
    }

    class Creator : Parcelable.Creator<FilterResult> {
        /**
         * Each read fills the constructor parameter at the same position, in the order
         * writeToParcel writes them. One class loader serves every nested Parcelable. Booleans
         * come back from ints, where any nonzero value means true. Attributes and FieldValue items
         * go through readParcelable because they were written with writeParcelable, which stores
         * their class name. Value and AppliedFilter items call their CREATOR directly because
         * their own writeToParcel stored no class name.
         */
        override fun createFromParcel(parcel: Parcel): FilterResult {
            val classLoader = FilterResult::class.java.classLoader
            return FilterResult(
                    parcel.readString(),
                    parcel.readParcelable(classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(classLoader),
                    parcel.readParcelable(classLoader),
                    parcel.readNullableList<Attributes> { readParcelable<Attributes>(classLoader) },
                    parcel.readParcelable(classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readParcelable(classLoader),
                    parcel.readString(),
                    parcel.readNullableList<FieldValue> { readParcelable<FieldValue>(classLoader) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readNullableList<Value> { Value.CREATOR.createFromParcel(this) },
                    parcel.readNullableList<AppliedFilter> { AppliedFilter.CREATOR.createFromParcel(this) },
                    parcel.readString(),
                    parcel.readParcelable(classLoader),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList(),
                    parcel.readParcelable<InputFields>(classLoader) ?: InputFields(),
                    parcel.readInt())
        }

        /**
         * Android calls this to allocate an array of the requested size; every slot starts null.
         */
        override fun newArray(size: Int): Array<FilterResult?> = arrayOfNulls(size)

        // Reads a list written as a presence flag, then its size, then its items.
        @Suppress("UNCHECKED_CAST")
        private inline fun <T> Parcel.readNullableList(readItem: Parcel.() -> Any?): MutableList<T>? =
                if (readInt() == 0) null else MutableList(readInt()) { readItem() as T }
    }

    // Returns 0, so this object reports no special contents such as file descriptors.
    override fun describeContents() = 0

    // The write order below is the parcel format that createFromParcel expects; inserting,
    // removing or reordering a step here without the same change in the reader shifts every later
    // field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(uuid)
            writeParcelable(organization, flags)
            writeInt(costPrice)
            writeInt(listPrice)
            writeString(alertMessage)
            writeInt(salePrice)
            writeString(name)
            writeString(shortDescription)
            writeString(longDescription)
            writeString(sku)
            writeInt(status)
            writeString(timeCreated)
            writeString(timeModified)
            writeParcelable(baseProduct, flags)
            writeParcelable(theme, flags)
            // A null list writes only the flag 0. A list writes 1, then its size, then each item.
            // An empty list therefore writes 1 followed by 0, and the reader turns this back into
            // an empty list rather than null.
            attributes.apply {
                if (this == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(size)
                    forEach {
                        writeParcelable(it, flags)
                    }
                }
            }
            writeParcelable(legacyProduct, flags)
            writeString(type)
            writeString(dataType)
            writeString(displayName)
            writeString(placeholderText)
            writeString(targetEntity)
            // The reader treats any nonzero int as true, so only 1 and 0 are written.
            writeInt(if (required) 1 else 0)
            writeParcelable(format, flags)
            writeString(fieldKeyname)
            fieldValues.apply {
                if (this == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(size)
                    forEach {
                        writeParcelable(it, flags)
                    }
                }
            }
            writeString(labelName)
            writeString(filterType)
            // Values are written through their own writeToParcel without a class-name prefix, so
            // the reader must use Value.CREATOR. Switching this to writeParcelable without
            // changing the reader would misalign the parcel.
            values.apply {
                if (this == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(size)
                    forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
            // Written the same way as values, and read back through AppliedFilter.CREATOR.
            appliedFilters.apply {
                if (this == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(size)
                    forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
            }
            writeString(productImagePath)
            writeParcelable(subscription, flags)
            writeInt(if (isCreateSubscription) 1 else 0)
            // Parcel.writeStringList writes -1 for a null list, and createStringArrayList then
            // returns null, so nullness survives the round trip.
            writeStringList(inputFieldRequired)
            // The reader falls back to a new InputFields if null was written, which happens when
            // Gson built the object without running the constructor.
            writeParcelable(inputFields, flags)
            // Last field written, and so the last argument the reader passes to the constructor.
            writeInt(quantity)
        }
    }

    // Only uuid decides equality, replacing the data-class comparison of all fields. Two entries
    // whose uuids are both null count as equal. Entries that share a uuid but differ in prices or
    // quantity also count as equal, which affects sets, maps and list lookups.
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || FilterResult::class.java != other::class.java -> 
                false
            else -> uuid == (other as FilterResult).uuid
        }
    }

    // Matches equals by hashing uuid alone, and a null uuid hashes to 0, so objects that are equal
    // always share a hash.
    override fun hashCode(): Int {
        return uuid?.hashCode() ?: 0
    }

}
