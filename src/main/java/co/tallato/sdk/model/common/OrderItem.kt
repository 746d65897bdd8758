/*
 * OrderItem models one line of an order: Gson fills it through the SerializedName keys, a
 * secondary constructor fills a few fields from a JSONObject, and Parcelable support lets it pass
 * between Android components. writeToParcel and CREATOR.createFromParcel must stay exact mirrors,
 * reading and writing the same values in the same order. Nullable nested objects and the nullable
 * split use a leading 0/1 presence int. Lists are prefixed with their size. A credited item nests
 * a whole OrderItem in the same format, so the encoding recurses until a null creditedOrderItem
 * ends the chain.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.orders.Event
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * Every constructor parameter has a default, so this also gives the no-argument constructor that
 * the JSONObject constructor delegates to before overwriting fields.
 */
data class OrderItem(
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("order_reference_number")
    var orderReferenceNumber: String? = null,
    @SerializedName("split")
    var split: Int? = 0,
    @SerializedName("order_card")
    var orderCard: String? = null,
    @SerializedName("order_time_purchased")
    var orderTimePurchased: String? = null,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("translated_label_name")
    var translatedLabelName: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("original_price")
    var originalPrice: Int = 0,
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("price_is_overridden")
    var priceIsOverridden: Boolean = false,
    @SerializedName("override_description")
    var overrideDescription: String? = null,
    @SerializedName("tax")
    var tax: Int = 0,
    @SerializedName("voucher_code")
    var voucherCode: String? = null,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("status_name")
    var statusName: String? = null,
    @SerializedName("removed")
    var removed: Boolean = false,
    @SerializedName("is_upsell_order_item")
    var isUpsellOrderItem: Boolean = false,
    @SerializedName("order_uuid")
    var orderUuid: String? = null,
    @SerializedName("end_user")
    var user: User? = null,
    @SerializedName("time_purchased")
    var timePurchased: String? = null,
    @SerializedName("time_fulfilled")
    var timeFulfilled: String? = null,
    @SerializedName("product")
    var product: Product? = null,
    @SerializedName("attributes")
    var attributes: List<Attributes> = ArrayList(),
    @SerializedName("filter_attributes")
    var filterAttributes: FilterAttributes? = null,
    @SerializedName("passes")
    var passes: List<Pass> = ArrayList(),
    @SerializedName("events")
    var events: List<Event> = ArrayList(),
    @SerializedName("time_created")
    var timeCreated: String? = null,
    @SerializedName("time_modified")
    var timeModified: String? = null,
    @SerializedName("discount")
    var discount: Int = 0,
    @SerializedName("credited_order_item")
    var creditedOrderItem: OrderItem? = null
) : Parcelable {
    // Only seven fields are copied here; all others keep their defaults. org.json's optString and
    // optInt return an empty string or 0 for a missing key, so a missing split becomes 0 rather
    // than null.
    constructor(jsonObject: JSONObject) : this() {
        uuid = jsonObject.optString("uuid")
        orderUuid = jsonObject.optString("order_uuid")
        orderReferenceNumber = jsonObject.optString("order_reference_number")
        price = jsonObject.optInt("price")
        split = jsonObject.optInt("split")
        orderCard = jsonObject.optString("order_card")
        orderTimePurchased = jsonObject.optString("order_time_purchased")
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // Adding, removing or reordering a write here needs the matching change at the same position
    // in createFromParcel, or every later read gets shifted and misreads its value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(orderReferenceNumber)
        // The presence flag keeps null distinct from a real value. For example, split = 3 writes 1
        // then 3, while null writes only 0, and the reader reads the flag before deciding whether
        // to read a second int.
        if (split == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(split!!)
        }
        out.writeString(orderCard)
        out.writeString(orderTimePurchased)
        out.writeString(sku)
        out.writeString(name)
        out.writeString(translatedLabelName)
        out.writeString(description)
        out.writeInt(originalPrice)
        out.writeInt(price)
        // Booleans are stored as 1 or 0, and the reader maps any non-zero int back to true.
        out.writeInt(if (priceIsOverridden) 1 else 0)
        out.writeString(overrideDescription)
        out.writeInt(tax)
        out.writeString(voucherCode)
        out.writeInt(total)
        out.writeString(statusName)
        out.writeInt(if (removed) 1 else 0)
        out.writeInt(if (isUpsellOrderItem) 1 else 0)
        out.writeString(orderUuid)
        // The nested object is written inline after its flag rather than as a tagged Parcelable,
        // so the reader must call that type's CREATOR directly, in this same position.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user!!.writeToParcel(out, flags)
        }
        out.writeString(timePurchased)
        out.writeString(timeFulfilled)
        if (product == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            product!!.writeToParcel(out, flags)
        }
        // The count comes first so the reader knows how many records follow. Two attributes write
        // 2 and then two attribute records, while an empty list writes just 0.
        out.writeInt(attributes.size)
        for (attribute in attributes) {
            attribute.writeToParcel(out, flags)
        }
        if (filterAttributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filterAttributes!!.writeToParcel(out, flags)
        }
        out.writeInt(passes.size)
        for (pass in passes) {
            pass.writeToParcel(out, flags)
        }
        out.writeInt(events.size)
        for (event in events) {
            event.writeToParcel(out, flags)
        }
        out.writeString(timeCreated)
        out.writeString(timeModified)
        out.writeInt(discount)
        // Writing the credited item recurses into this same method, so its full record is embedded
        // here.
        if (creditedOrderItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creditedOrderItem!!.writeToParcel(out, flags)
        }
    }

    // Android locates the creator through the static field named CREATOR, which this named
    // companion object provides.
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            // The non-null assertion relies on writeToParcel always writing uuid, whose type is
            // non-nullable String.
            val uuid = parcel.readString()!!
            val orderReferenceNumber = parcel.readString()
            // The flag is read first, and the second readInt runs only when the flag is non-zero,
            // mirroring the split write.
            val split = if (parcel.readInt() == 0) null else parcel.readInt()
            val orderCard = parcel.readString()
            val orderTimePurchased = parcel.readString()
            val sku = parcel.readString()
            val name = parcel.readString()
            val translatedLabelName = parcel.readString()
            val description = parcel.readString()
            val originalPrice = parcel.readInt()
            val price = parcel.readInt()
            val priceIsOverridden = parcel.readInt() != 0
            val overrideDescription = parcel.readString()
            val tax = parcel.readInt()
            val voucherCode = parcel.readString()
            val total = parcel.readInt()
            val statusName = parcel.readString()
            val removed = parcel.readInt() != 0
            val isUpsellOrderItem = parcel.readInt() != 0
            val orderUuid = parcel.readString()
            // A zero flag means no record follows, so nothing more is read for user. Otherwise
            // User's CREATOR consumes exactly what user.writeToParcel wrote.
            val user = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            val timePurchased = parcel.readString()
            val timeFulfilled = parcel.readString()
            val product = if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
            val orderAttributesSize = parcel.readInt()
            // The list is pre-sized from the count, and repeat reads that many records in order. A
            // count of 0 yields an empty list.
            val orderAttributes = ArrayList<Attributes>(orderAttributesSize).apply {
                repeat(orderAttributesSize) {
                    add(Attributes.CREATOR.createFromParcel(parcel))
                }
            }
            val filterAttributes = if (parcel.readInt() == 0) null else FilterAttributes.CREATOR.createFromParcel(parcel)
            val passesSize = parcel.readInt()
            val passes = ArrayList<Pass>(passesSize).apply {
                repeat(passesSize) {
                    add(Pass.CREATOR.createFromParcel(parcel))
                }
            }
            val eventsSize = parcel.readInt()
            val orderEvents = ArrayList<Event>(eventsSize).apply {
                repeat(eventsSize) {
                    add(Event.CREATOR.createFromParcel(parcel))
                }
            }
            val timeCreated = parcel.readString()
            val timeModified = parcel.readString()
            val discount = parcel.readInt()
            // This recurses through the companion's own createFromParcel and stops at the first
            // zero flag.
            val creditedOrderItem = if (parcel.readInt() == 0) null else OrderItem.createFromParcel(parcel)

            // The arguments are positional and must follow the primary constructor's parameter
            // order. Here orderAttributes fills attributes and orderEvents fills events.
            return OrderItem(
                uuid,
                orderReferenceNumber,
                split,
                orderCard,
                orderTimePurchased,
                sku,
                name,
                translatedLabelName,
                description,
                originalPrice,
                price,
                priceIsOverridden,
                overrideDescription,
                tax,
                voucherCode,
                total,
                statusName,
                removed,
                isUpsellOrderItem,
                orderUuid,
                user,
                timePurchased,
                timeFulfilled,
                product,
                orderAttributes,
                filterAttributes,
                passes,
                orderEvents,
                timeCreated,
                timeModified,
                discount,
                creditedOrderItem
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
}
