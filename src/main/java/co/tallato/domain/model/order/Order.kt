/*
 * Holds one order as Gson maps it from JSON by the serialized names, and lets it be passed inside
 * Android Parcels. writeToParcel writes the fields in a fixed sequence, and the CREATOR companion
 * reads them back in that same sequence. Adding, removing or reordering a field on one side alone
 * shifts every later read. The nested customer, client and payment objects are written by their
 * own writeToParcel and read back by their own creators, so those formats must stay paired too.
 */
package co.tallato.domain.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The money amounts are plain Ints, and nothing here scales them; merchantCurrency is a separate
 * string. The four Any? fields hold whatever Gson builds for those JSON values.
 */
data class Order(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("reference_number")
    val referenceNumber: String,

    @SerializedName("time_purchased")
    val timePurchased: String,

    @SerializedName("time_paid")
    val timePaid: String,

    @SerializedName("time_fulfilled")
    val timeFulfilled: String,

    @SerializedName("time_created")
    val timeCreated: String,

    @SerializedName("time_modified")
    val timeModified: String,

    @SerializedName("notes")
    val notes: String,

    @SerializedName("subtotal")
    val subtotal: Int,

    @SerializedName("tax")
    val tax: Int,

    @SerializedName("total")
    val total: Int,

    @SerializedName("original_total")
    val originalTotal: Int,

    @SerializedName("total_overridden")
    val totalOverridden: Boolean,

    @SerializedName("total_override_description")
    var totalOverrideDescription: Any? = null,

    @SerializedName("customer")
    val customer: Customer,

    @SerializedName("client")
    val client: Client,

    @SerializedName("merchant_uuid")
    val merchantUuid: String,

    @SerializedName("merchant_name")
    val merchantName: String,

    @SerializedName("merchant_currency")
    val merchantCurrency: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("billing_address")
    val billingAddress: Any? = null,

    @SerializedName("shipping_address")
    val shippingAddress: Any? = null,

    @SerializedName("shipping_method")
    val shippingMethod: Any? = null,

    @SerializedName("delivery_method")
    val deliveryMethod: String,

    @SerializedName("order_items_count")
    val orderItemsCount: Int,

    @SerializedName("payment_total")
    val paymentTotal: Int,

    @SerializedName("payments")
    var payments: List<Payment> = mutableListOf()
) : Parcelable {

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(referenceNumber)
        dest.writeString(timePurchased)
        dest.writeString(timePaid)
        dest.writeString(timeFulfilled)
        dest.writeString(timeCreated)
        dest.writeString(timeModified)
        dest.writeString(notes)
        dest.writeInt(subtotal)
        dest.writeInt(tax)
        dest.writeInt(total)
        dest.writeInt(originalTotal)
        // The flag is written as 1 or 0, and createFromParcel reads any non-zero int back as true.
        dest.writeInt(if (totalOverridden) 1 else 0)
        // writeValue tags the value with its type, so null and any type Parcel supports can be
        // read back by readValue; an unsupported type makes writeValue throw.
        dest.writeValue(totalOverrideDescription)
        // Customer and client are written inline with no null marker, so both must be present and
        // must be read back at exactly this point.
        customer.writeToParcel(dest, flags)
        client.writeToParcel(dest, flags)
        dest.writeString(merchantUuid)
        dest.writeString(merchantName)
        dest.writeString(merchantCurrency)
        dest.writeString(status)
        dest.writeValue(billingAddress)
        dest.writeValue(shippingAddress)
        dest.writeValue(shippingMethod)
        dest.writeString(deliveryMethod)
        dest.writeInt(orderItemsCount)
        dest.writeInt(paymentTotal)
        // The count goes first so the reader knows how many Payment records follow: two payments
        // write 2 and then two records, and an empty list writes only 0.
        dest.writeInt(payments.size)
        payments.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * The !! assertions rely on these strings having been written from non-null properties by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            val uuid = parcel.readString()!!
            val referenceNumber = parcel.readString()!!
            val timePurchased = parcel.readString()!!
            val timePaid = parcel.readString()!!
            val timeFulfilled = parcel.readString()!!
            val timeCreated = parcel.readString()!!
            val timeModified = parcel.readString()!!
            val notes = parcel.readString()!!
            val subtotal = parcel.readInt()
            val tax = parcel.readInt()
            val total = parcel.readInt()
            val originalTotal = parcel.readInt()
            val totalOverridden = parcel.readInt() != 0
            // Order's class loader resolves any custom types stored in the untyped fields.
            val totalOverrideDescription = parcel.readValue(Order::class.java.classLoader)
            val customer = parcelableCreator<Customer>().createFromParcel(parcel)
            val client = parcelableCreator<Client>().createFromParcel(parcel)
            val merchantUuid = parcel.readString()!!
            val merchantName = parcel.readString()!!
            val merchantCurrency = parcel.readString()!!
            val status = parcel.readString()!!
            val billingAddress = parcel.readValue(Order::class.java.classLoader)
            val shippingAddress = parcel.readValue(Order::class.java.classLoader)
            val shippingMethod = parcel.readValue(Order::class.java.classLoader)
            val deliveryMethod = parcel.readString()!!
            val orderItemsCount = parcel.readInt()
            val paymentTotal = parcel.readInt()
            // repeat reads the count written before the payments and decodes that many records, so
            // a count of 0 gives an empty list.
            val payments = mutableListOf<Payment>().apply {
                repeat(parcel.readInt()) {
                    add(Payment.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments are positional, so they must follow the constructor's declaration
            // order.
            return Order(
                uuid, referenceNumber, timePurchased, timePaid, timeFulfilled, timeCreated, timeModified,
                notes, subtotal, tax, total, originalTotal, totalOverridden,
                totalOverrideDescription, customer, client, merchantUuid, merchantName, merchantCurrency,
                status, billingAddress, shippingAddress, shippingMethod, deliveryMethod, orderItemsCount,
                paymentTotal, payments
            )
        }

        /**
         * Parcel uses this when it reads arrays of orders; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
