/*
 * Models one product search result that also carries filter and input-field data; Gson builds it
 * from JSON and it moves between Android components as a Parcelable. The helper methods answer UI
 * questions from the parsed data: which input fields a purchase needs, whether subscriptions are
 * allowed, and the label of an applied filter. writeToParcel and the hand-written CREATOR must
 * walk the same fields in the same order. Nested objects are inlined, lists carry a leading count,
 * and nullable values carry a 0/1 marker, so changing any field means editing both sides in step.
 */
package co.tallato.sdk.model.product_search.entity

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.common.Attributes
import co.tallato.sdk.model.product_search.filter.FieldValue
import co.tallato.sdk.model.product_search.filter.Format
import co.tallato.sdk.model.subscriptions.InputFields
import co.tallato.sdk.model.subscriptions.ProductSubscription
import co.tallato.sdk.post_body.AppliedFilter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * These keys hold the same strings that isLicenseEnabled and isSpotNumberEnabled look for in
 * inputFieldRequired.
 */
const val SPOT_NUMBER: String = "spot_number"
const val LICENSE_PLATE_NUMBER: String = "license_plate_number"

data class EntityResult(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("organization")
    val organization: Organization,
    @SerializedName("cost_price")
    val costPrice: Int,
    @SerializedName("list_price")
    val listPrice: Int,
    @SerializedName("alert_message")
    val alertMessage: String,
    @SerializedName("sale_price")
    val salePrice: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("short_description")
    val shortDescription: String,
    @SerializedName("long_description")
    val longDescription: String,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("time_created")
    val timeCreated: String,
    @SerializedName("time_modified")
    val timeModified: String,
    @SerializedName("base_product")
    val baseProduct: BaseProduct,
    @SerializedName("theme")
    val theme: Theme,
    @SerializedName("attributes")
    val attributes: MutableList<Attributes> = mutableListOf(),
    @SerializedName("legacy_product")
    val legacyProduct: LegacyProduct,
    @SerializedName("type")
    val type: String,
    @SerializedName("data_type")
    val dataType: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("placeholder_text")
    val placeholderText: String,
    @SerializedName("target_entity")
    val targetEntity: String,
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("format")
    val format: Format,
    @SerializedName("field_keyname")
    val fieldKeyname: String,
    @SerializedName("field_values")
    val fieldValues: MutableList<FieldValue> = mutableListOf(),
    @SerializedName("label_name")
    val labelName: String,
    @SerializedName("filter_type")
    val filterType: String,
    @SerializedName("values")
    var values: MutableList<Value> = mutableListOf(),
    @SerializedName("applied")
    var appliedFilters: MutableList<AppliedFilter>? = mutableListOf(),
    @SerializedName("product_image_path")
    val productImagePath: String,
    @SerializedName("subscription")
    val subscription: ProductSubscription?,
    @SerializedName("create_subscription")
    var createSubscription: Boolean = false,
    @SerializedName("input_field_required")
    val inputFieldRequired: List<String> = mutableListOf(),
    @SerializedName("max_quantity_for_purchase")
    val maxQuantityForPurchase: Int = 0,
    var inputFields: InputFields = InputFields(),
    var quantity: Int,
    var promoCodeFromDeeplink: String? = null,
    var IsAnimationContentDescriptionToBeDone: Boolean = false // To track whether we have already done the animation content
) : Parcelable {

    // Returns true when inputFieldRequired lists at least one key; an empty list gives false.
    fun hasInputFields(): Boolean {
        return inputFieldRequired != null && inputFieldRequired.isNotEmpty()
    }

    // Returns true only when inputFieldRequired contains exactly "license_plate_number". The match
    // is case-sensitive because List.contains uses equals.
    fun isLicenseEnabled(): Boolean {
        var isEnabled = false
        if (inputFieldRequired != null && inputFieldRequired.isNotEmpty()) {
            if (inputFieldRequired != null && inputFieldRequired.contains("license_plate_number")) {
                isEnabled = true
            }
        }
        return isEnabled
    }

    // Same check as isLicenseEnabled, but for the "spot_number" key.
    fun isSpotNumberEnabled(): Boolean {
        var isEnabled = false
        if (inputFieldRequired != null && inputFieldRequired.isNotEmpty()) {
            if (inputFieldRequired != null && inputFieldRequired.contains("spot_number")) {
                isEnabled = true
            }
        }
        return isEnabled
    }

    // Returns the subscription's subscription_allowed flag, or false when the product has no
    // subscription object.
    fun isSubscriptionEnabled(): Boolean {
        var isEnabled = false
        if (subscription != null) {
            isEnabled = subscription.subscription_allowed
        }
        return isEnabled
    }

    // Scans appliedFilters in order and returns a name from the first filter whose type matches
    // ignoring case and that has a usable name. With isLongNamePreferred the long name wins when
    // present; otherwise the short name is used. A matching filter with neither name is skipped
    // and the scan goes on. Example: [{type "Zone", short "Z1", long null}] queried with "zone"
    // and true returns "Z1". A null or empty list, or no match, gives null.
    fun getAppliedFilters(type: String, isLongNamePreferred: Boolean): String? {
        var appliedFilterList: MutableList<AppliedFilter>? = appliedFilters
        if (appliedFilterList != null && appliedFilterList.size > 0) {
            for (appliedFilter in appliedFilterList) {
                if (appliedFilter.type != null && appliedFilter.type.equals(type, ignoreCase = true)) {
                    if (isLongNamePreferred && appliedFilter.longName != null) {
                        return appliedFilter.longName
                    }
                    if (appliedFilter.shortName != null) {
                        return appliedFilter.shortName
                    }
                }
            }
        }
        return null
    }

    // everything below is used for parcelable implementation

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityResult> = object : Parcelable.Creator<EntityResult> {
            override fun createFromParcel(source: Parcel): EntityResult {
                // The reading order must mirror writeToParcel exactly. One field out of place
                // shifts every later read onto the wrong bytes.
                val uuid = source.readString()!!
                // Nested objects are read inline through their own CREATOR rather than
                // readParcelable, so no class name precedes them. Only subscription, which a
                // product may lack, carries a null marker; the others can never come back null.
                val organization = Organization.CREATOR.createFromParcel(source)
                val costPrice = source.readInt()
                val listPrice = source.readInt()
                val alertMessage = source.readString()!!
                val salePrice = source.readInt()
                val name = source.readString()!!
                val shortDescription = source.readString()!!
                val longDescription = source.readString()!!
                val sku = source.readString()!!
                val status = source.readInt()
                val timeCreated = source.readString()!!
                val timeModified = source.readString()!!
                val baseProduct = BaseProduct.CREATOR.createFromParcel(source)
                val theme = Theme.CREATOR.createFromParcel(source)
                // Each list is prefixed by its count, and a count of 0 leaves the list empty.
                var attributes: MutableList<Attributes> =
                    mutableListOf<Attributes>()
                val attributesCount = source.readInt()
                for (i in 0 until attributesCount) {
                    val attribute = Attributes.CREATOR.createFromParcel(source)
                    attributes.add(attribute)
                }
                val legacyProduct = LegacyProduct.CREATOR.createFromParcel(source)
                val type = source.readString()!!
                val dataType = source.readString()!!
                val displayName = source.readString()!!
                val placeholderText = source.readString()!!
                val targetEntity = source.readString()!!
                // Booleans are ints in the parcel, and any non-zero value means true.
                val required = source.readInt() != 0
                // Format, FieldValue and AppliedFilter are read through the creator that
                // parcelableCreator finds for each type. This matches the direct writeToParcel
                // calls used on the write side.
                val format = parcelableCreator<Format>().createFromParcel(source)
                val fieldKeyname = source.readString()!!
                val fieldValuesCount = source.readInt()
                val fieldValues: MutableList<FieldValue> =
                    mutableListOf<FieldValue>()
                for (i in 0 until fieldValuesCount) {
                    val new_FieldValue = parcelableCreator<FieldValue>().createFromParcel(source)
                    fieldValues.add(new_FieldValue)
                }
                val labelName = source.readString()!!
                val filterType = source.readString()!!
                val valuesCount = source.readInt()
                val values =
                    mutableListOf<Value>()
                for (i in 0 until valuesCount) {
                    val value = Value.CREATOR.createFromParcel(source)
                    values.add(value)
                }
                // A leading 0 means the writer had a null list; a 1 means a count and that many
                // filters follow. This keeps null apart from empty: null writes 0 and reads back
                // as null, while an empty list writes 1, 0 and reads back as an empty list.
                var appliedFilters: MutableList<AppliedFilter>? = null
                if (source.readInt() != 0) {
                    appliedFilters = mutableListOf()
                    val appliedFiltersCount = source.readInt()
                    for (i in 0 until appliedFiltersCount) {
                        val appliedFilter = parcelableCreator<AppliedFilter>().createFromParcel(source)
                        appliedFilters.add(appliedFilter)
                    }
                }
                val productImagePath = source.readString()!!
                // A 0 here skips the subscription read entirely, so none of its fields are taken
                // from the parcel.
                val subscription = if (source.readInt() == 0) null else ProductSubscription.CREATOR.createFromParcel(source)
                val createSubscription = source.readInt() != 0
                // createStringArrayList reads the count-prefixed list that writeStringList
                // produced. It yields null only for a null list, which this non-nullable property
                // never holds, so the !! is met.
                val inputFieldRequired = source.createStringArrayList()!!
                val maxQuantityForPurchase = source.readInt()
                val inputFields = InputFields.CREATOR.createFromParcel(source)
                val quantity = source.readInt()
                // Unlike the other strings this one may be null, so it is read without !!.
                val promoCodeFromDeeplink = source.readString()
                val IsAnimationContentDescriptionToBeDone = source.readInt() != 0
                // Arguments are passed by position, so their order must follow the constructor's
                // parameter list.
                return EntityResult(
                    uuid,
                    organization,
                    costPrice,
                    listPrice,
                    alertMessage,
                    salePrice,
                    name,
                    shortDescription,
                    longDescription,
                    sku,
                    status,
                    timeCreated,
                    timeModified,
                    baseProduct,
                    theme,
                    attributes,
                    legacyProduct,
                    type,
                    dataType,
                    displayName,
                    placeholderText,
                    targetEntity,
                    required,
                    format,
                    fieldKeyname,
                    fieldValues,
                    labelName,
                    filterType,
                    values,
                    appliedFilters,
                    productImagePath,
                    subscription,
                    createSubscription,
                    inputFieldRequired,
                    maxQuantityForPurchase,
                    inputFields,
                    quantity,
                    promoCodeFromDeeplink,
                    IsAnimationContentDescriptionToBeDone
                )
            }

            // Gives the framework an empty typed array to fill when it unparcels arrays of
            // results.
            override fun newArray(size: Int): Array<EntityResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 declares that the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Each write here has a matching read in CREATOR at the same position, so add or move
        // fields on both sides together.
        parcel.writeString(uuid)
        // Nested objects write their fields straight into this parcel with no type header, which
        // is why CREATOR reads each one back through that type's own creator.
        organization.writeToParcel(parcel, flags)
        parcel.writeInt(costPrice)
        parcel.writeInt(listPrice)
        parcel.writeString(alertMessage)
        parcel.writeInt(salePrice)
        parcel.writeString(name)
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        parcel.writeString(sku)
        parcel.writeInt(status)
        parcel.writeString(timeCreated)
        parcel.writeString(timeModified)
        baseProduct.writeToParcel(parcel, flags)
        theme.writeToParcel(parcel, flags)
        parcel.writeInt(attributes.size)
        for (attribute in attributes) {
            attribute.writeToParcel(parcel, flags)
        }
        legacyProduct.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(dataType)
        parcel.writeString(displayName)
        parcel.writeString(placeholderText)
        parcel.writeString(targetEntity)
        parcel.writeInt(if (required) 1 else 0)
        format.writeToParcel(parcel, flags)
        parcel.writeString(fieldKeyname)
        parcel.writeInt(fieldValues.size)
        for (field_value in fieldValues) {
            field_value.writeToParcel(parcel, flags)
        }
        parcel.writeString(labelName)
        parcel.writeString(filterType)
        parcel.writeInt(values.size)
        for (value in values) {
            value.writeToParcel(parcel, flags)
        }
        // Writes the 0/1 null marker before the count so the reader can tell a null list from an
        // empty one.
        if (appliedFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1) // mark as not null
            parcel.writeInt(appliedFilters!!.size)
            for (appliedFilter in appliedFilters!!) {
                appliedFilter.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(productImagePath)
        if (subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscription.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (createSubscription) 1 else 0)
        // writeStringList stores the size and then each string, and createStringArrayList reverses
        // this.
        parcel.writeStringList(inputFieldRequired)
        parcel.writeInt(maxQuantityForPurchase)
        inputFields.writeToParcel(parcel, flags)
        parcel.writeInt(quantity)
        // writeString accepts null here, and readString on the other side returns it as null.
        parcel.writeString(promoCodeFromDeeplink)
        parcel.writeInt(if (IsAnimationContentDescriptionToBeDone) 1 else 0)
    }
}
