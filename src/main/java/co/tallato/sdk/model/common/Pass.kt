/*
 * Holds one pass record whose properties are mapped from JSON keys by Gson's SerializedName
 * annotations, and copies it into an Android Parcel and back. writeToParcel writes every property
 * in one fixed order, and CREATOR.createFromParcel reads them back positionally in that same
 * order. The two methods must therefore always change together. Nullable nested objects and
 * nullable lists are preceded by an int presence flag, and lists also carry their size.
 * getAttribute is a plain lookup over the attributes list and does not touch the parcel code.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.TranslatedProductLabelNames
import co.tallato.sdk.model.orders.ExpirationRule
import co.tallato.sdk.model.orders.Issuer
import co.tallato.sdk.model.orders.PassEvent
import co.tallato.sdk.model.orders.TranslatedName
import co.tallato.sdk.model.product_search.entity.Theme
import co.tallato.sdk.model.subscriptions.InputFields

import com.google.gson.annotations.SerializedName

/**
 * uuid, token, serial, labelId and labelName are non-null Strings, and createFromParcel reads them
 * back with a non-null assertion. attributes is the only list that cannot be null, so its parcel
 * form has no presence flag. The empty-list defaults only apply when the constructor is called
 * without those arguments; createFromParcel passes every argument explicitly.
 */
data class Pass(

        @SerializedName("uuid") val uuid: String,
        @SerializedName("token") val token: String,
        @SerializedName("serial") val serial: String,
        @SerializedName("encrypted_payload") val encryptedPayload: String?,

        @SerializedName("iata_payload") val iataPayload: String?,

        @SerializedName("status") val status: String?,

        @SerializedName("type") val type: String?,

        @SerializedName("locked_to_device") val lockedToDevice: String?,
        @SerializedName("locked_to_device_model") val lockedToDeviceModel: String?,
        @SerializedName("locked_to_device_nickname") val lockedToDeviceNickname: String?,
        @SerializedName("locked_to_device_expiration_time") val lockedToDeviceExpirationTime: String?,
        @SerializedName("locked_to_device_app_installation_uuid") val lockedToDeviceAppInstallationUuid: String?,
        @SerializedName("locked_for_status_using") val lockedForStatusUsing: String?,

        @SerializedName("label_id") val labelId: String,
        @SerializedName("label_short_name") val labelShortName: String?,
        @SerializedName("label_name") val labelName: String,
        @SerializedName("translated_label_names") val translatedLabelNames: List<TranslatedName>? = ArrayList(),

        @SerializedName("parent_label_id") val parentLabelId: String?,
        @SerializedName("parent_label_short_name") val parentLabelShortName: String?,
        @SerializedName("parent_label_name") val parentLabelName: String?,

        @SerializedName("uses_count") val usesCount: Int,
        @SerializedName("allowed_uses") val allowedUses: Int,
        @SerializedName("first_use") val firstUse: String?,
        @SerializedName("expiration") val expiration: String?,
        @SerializedName("time_created") val timeCreated: String?,
        @SerializedName("time_modified") val timeModified: String?,

        @SerializedName("expiration_rule") val expirationRule: ExpirationRule?,

        @SerializedName("product_uuid") val productUuid: String?,
        @SerializedName("product_label_name") val productLabelName: String?,

        @SerializedName("filter_attributes") val filterAttributes: FilterAttributes?,
        @SerializedName("translated_product_label_names") val translatedProductLabelNames: List<TranslatedProductLabelNames>? = ArrayList(),
        @SerializedName("product_enablers") val productEnablers: List<String>? = ArrayList(),
        @SerializedName("activation_restrictions") val activationRestrictions: List<ActivationRestriction>? = ArrayList(),
        @SerializedName("product_activation_restrictions") val productActivationRestrictions: List<ProductActivationRestriction>? = ArrayList(),
        @SerializedName("product_requires_photo_status") val productRequiresPhotoStatus: List<String>? = ArrayList(),


        @SerializedName("requires_name") val requiresName: Boolean?,
        @SerializedName("requires_id") val requiresId: Boolean?,

        @SerializedName("theme") val theme: Theme?,
        @SerializedName("attributes") val attributes: List<Attributes> = ArrayList(),
        @SerializedName("merchant_currency") val merchantCurrency: String?,
        @SerializedName("merchant_product_selection_method") val merchantProductSelectionMethod: String?,
        @SerializedName("inventory_item_status") val inventoryItemStatus: String?,

        @SerializedName("order_item") val orderItem: OrderItem?,
        @SerializedName("issuer") val issuer: Issuer?,
        @SerializedName("customer") val customer: Customer?,
        @SerializedName("pass_events") val passEvents: List<PassEvent>? = ArrayList(),
        @SerializedName("input_fields") val inputFields: InputFields?

) : Parcelable {
    /**
     * Helper to get an attribute on a [Pass] by its key (Search the pass attributes list for the current key and return its value)
     * @param [key] The key to find
     * @return [String] value of the attribute, or null
     */
    fun getAttribute(key: String): String? {
        // Linear scan in list order, so the first matching key wins. With attributes [a=1, a=2],
        // getAttribute("a") returns "1". An empty list or a missing key falls through to null.
        attributes.forEach {
            if (it.key == key) {
                return it.value
            }
        }
        return null
    }

    // The order of these writes is the wire format; createFromParcel reads by position, so
    // reordering, adding or removing a write here without the same change there shifts every later
    // field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(token)
        parcel.writeString(serial)
        parcel.writeString(encryptedPayload)
        parcel.writeString(iataPayload)
        parcel.writeString(status)
        parcel.writeString(type)
        parcel.writeString(lockedToDevice)
        parcel.writeString(lockedToDeviceModel)
        parcel.writeString(lockedToDeviceNickname)
        parcel.writeString(lockedToDeviceExpirationTime)
        parcel.writeString(lockedToDeviceAppInstallationUuid)
        parcel.writeString(lockedForStatusUsing)
        parcel.writeString(labelId)
        parcel.writeString(labelShortName)
        parcel.writeString(labelName)
        // Nullable lists use a three-part layout: 0 for null, otherwise 1, then the size, then
        // each element's own parcel form. A two-element list writes 1, 2 and then two entries,
        // while an empty list writes 1, 0 and reads back as an empty list rather than null.
        if (translatedLabelNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(translatedLabelNames.size)
            translatedLabelNames.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(parentLabelId)
        parcel.writeString(parentLabelShortName)
        parcel.writeString(parentLabelName)
        // Plain Ints are never null, so they are written bare with no presence flag.
        parcel.writeInt(usesCount)
        parcel.writeInt(allowedUses)
        parcel.writeString(firstUse)
        parcel.writeString(expiration)
        parcel.writeString(timeCreated)
        parcel.writeString(timeModified)
        // Nullable single objects write a 0 flag for null, or a 1 flag followed by the object's
        // own writeToParcel output, which its CREATOR must consume exactly.
        if (expirationRule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expirationRule.writeToParcel(parcel, flags)
        }
        parcel.writeString(productUuid)
        parcel.writeString(productLabelName)
        if (filterAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterAttributes.writeToParcel(parcel, flags)
        }
        if (translatedProductLabelNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(translatedProductLabelNames.size)
            translatedProductLabelNames.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // writeStringList records a null list by itself, so no separate flag is written here. The
        // matching createStringArrayList call on the read side returns null for that case.
        parcel.writeStringList(productEnablers)
        if (activationRestrictions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activationRestrictions.size)
            activationRestrictions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (productActivationRestrictions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productActivationRestrictions.size)
            productActivationRestrictions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeStringList(productRequiresPhotoStatus)
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1,1 and false
        // writes 1,0. The reader turns the second int back into a Boolean with != 0.
        if (requiresName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresName) 1 else 0)
        }
        if (requiresId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresId) 1 else 0)
        }
        if (theme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            theme.writeToParcel(parcel, flags)
        }
        // attributes is non-nullable, so only its size and then its entries are written. The
        // reader builds the list straight from this size, with no presence flag before it.
        parcel.writeInt(attributes.size)
        attributes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(merchantCurrency)
        parcel.writeString(merchantProductSelectionMethod)
        parcel.writeString(inventoryItemStatus)
        if (orderItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderItem.writeToParcel(parcel, flags)
        }
        if (issuer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issuer.writeToParcel(parcel, flags)
        }
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        if (passEvents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(passEvents.size)
            passEvents.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // inputFields is the last value in the layout; a new property appended after it must also
        // be read last in createFromParcel.
        if (inputFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inputFields.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because none of the written values are marked as needing special handling such as
    // file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the unmarshaller through a static field named CREATOR, which the companion
    // object name provides.
    companion object CREATOR : Parcelable.Creator<Pass> {
        // Reads the fields in the order written by writeToParcel; a leading 0 marks a null value
        override fun createFromParcel(parcel: Parcel): Pass {
            // Arguments are passed by position in constructor declaration order, and Kotlin
            // evaluates them left to right, so each read consumes the next value the writer
            // produced. For a list, the reader first reads the flag, then the size n, then calls
            // the element CREATOR n times through MutableList(n). A null read for uuid, token,
            // serial, labelId or labelName fails the !! assertion with a NullPointerException.
            return Pass(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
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
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { TranslatedName.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ExpirationRule.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else FilterAttributes.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { TranslatedProductLabelNames.CREATOR.createFromParcel(parcel) },
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { ActivationRestriction.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { ProductActivationRestriction.CREATOR.createFromParcel(parcel) },
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Theme.CREATOR.createFromParcel(parcel),
                    MutableList(parcel.readInt()) { Attributes.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OrderItem.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Issuer.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { PassEvent.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else InputFields.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays of Pass; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<Pass?> {
            return arrayOfNulls(size)
        }
    }
}
