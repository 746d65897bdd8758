/*
 * Holds one order as decoded by Gson, which maps each JSON key named in @SerializedName onto a
 * constructor property, and carries it between Android components as a Parcelable. writeToParcel
 * flattens the fields into the Parcel in one fixed sequence, and Creator.createFromParcel reads
 * them back in that same sequence to rebuild the order. Each nullable nested object is preceded by
 * an int marker (0 for null, 1 for present), and each list also carries an element count. Adding,
 * removing or reordering a field means changing both methods in the same way, or every later read
 * is shifted onto the wrong bytes.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable
import co.tallato.sdk.model.config.Client

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Money amounts and counts are non-null Ints. Strings and nested objects may be null. Only
 * paymentStatus, merchantName, orderItems and payments have defaults, so a direct constructor call
 * must supply every other argument.
 */
data class Order(
        @Expose @SerializedName("uuid") var uuid: String?,
        @Expose @SerializedName("fare_medium") var fareMediumReceipt: FareMediumReceipt?,
        @Expose @SerializedName("reference_number") var referenceNumber: String?,
        @Expose @SerializedName("time_purchased") var timePurchased: String?,
        @Expose @SerializedName("time_paid") var timePaid: String?,
        @Expose @SerializedName("time_fulfilled") var timeFulfilled: String?,
        @Expose @SerializedName("time_created") var timeCreated: String?,
        @Expose @SerializedName("time_modified") var timeModified: String?,
        @Expose @SerializedName("notes") var notes: String?,
        @Expose @SerializedName("subtotal") var subtotal: Int,
        @Expose @SerializedName("tax") var tax: Int,
        @Expose @SerializedName("total") var total: Int,
        @Expose @SerializedName("original_total") var originalTotal: Int,
        @Expose @SerializedName("total_overridden") var totalOverridden: Boolean,
        @Expose @SerializedName("total_override_description") var totalOverrideDescription: String?,
        @Expose @SerializedName("customer") var customer: Customer?,
        @Expose @SerializedName("client") var client: Client?,
        @Expose @SerializedName("merchant_uuid") var merchantUuid: String?,
        @Expose @SerializedName("status_name") var paymentStatus: String? = null,
        @Expose @SerializedName("merchant_name") var merchantName: String? = null,
        @Expose @SerializedName("merchant_currency") var merchantCurrency: String?,
        @Expose @SerializedName("status") var status: String?,
        @Expose @SerializedName("billing_address") var billingAddress: String?,
        @Expose @SerializedName("shipping_address") var shippingAddress: String?,
        @Expose @SerializedName("shipping_method") var shippingMethod: String?,
        @Expose @SerializedName("delivery_method") var deliveryMethod: String?,
        @Expose @SerializedName("order_items") var orderItems: List<OrderItem>? = ArrayList(),
        @Expose @SerializedName("order_items_count") var orderItemsCount: Int,
        @Expose @SerializedName("payment_total") var paymentTotal: Int,
        @Expose @SerializedName("payments") var payments: List<Payment>? = ArrayList(),
        @Expose @SerializedName("payment_type") var paymentType: String?,
        @Expose @SerializedName("total_order_discount") var totalOrderDiscount: Int,
        @Expose @SerializedName("refunds") var refund: Int
) : Parcelable {

    // Returns 0 because the parcel holds no file descriptors, so the CONTENTS_FILE_DESCRIPTOR bit
    // stays clear.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here is matched, position for position, by a read in Creator.createFromParcel.
    // Nested objects are written inline with the same flags, so their own write and create methods
    // must agree with each other as well.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        // The marker lets the reader tell whether to call FareMediumReceipt.CREATOR. A null
        // receipt writes only 0. A present one writes 1 followed by whatever the receipt's own
        // writeToParcel emits.
        if (fareMediumReceipt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fareMediumReceipt!!.writeToParcel(out, flags)
        }
        out.writeString(referenceNumber)
        out.writeString(timePurchased)
        out.writeString(timePaid)
        out.writeString(timeFulfilled)
        out.writeString(timeCreated)
        out.writeString(timeModified)
        out.writeString(notes)
        out.writeInt(subtotal)
        out.writeInt(tax)
        out.writeInt(total)
        out.writeInt(originalTotal)
        // Parcel has no Boolean write here, so the flag is stored as 1 or 0. The reader turns any
        // nonzero int into true.
        out.writeInt(if (totalOverridden) 1 else 0)
        out.writeString(totalOverrideDescription)
        // Customer and client use the same 0/1 presence marker as the fare medium receipt,
        // followed by each object's own parcel data.
        if (customer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customer!!.writeToParcel(out, flags)
        }
        if (client == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            client!!.writeToParcel(out, flags)
        }
        out.writeString(merchantUuid)
        out.writeString(paymentStatus)
        out.writeString(merchantName)
        out.writeString(merchantCurrency)
        out.writeString(status)
        out.writeString(billingAddress)
        out.writeString(shippingAddress)
        out.writeString(shippingMethod)
        out.writeString(deliveryMethod)
        // List layout is marker, size, then elements. Two items give 1, 2, item, item. A null list
        // gives only 0. An empty list gives 1, 0, so after a round trip an empty list stays empty
        // and does not turn into null.
        if (orderItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(orderItems!!.size)
            for (i in orderItems!!) {
                i.writeToParcel(out, flags)
            }
        }
        // orderItemsCount is stored on its own and is never compared with the actual orderItems
        // size.
        out.writeInt(orderItemsCount)
        out.writeInt(paymentTotal)
        // Payments follow the same marker, size and elements layout as orderItems.
        if (payments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(payments!!.size)
            for (i in payments!!) {
                i.writeToParcel(out, flags)
            }
        }
        out.writeString(paymentType)
        out.writeInt(totalOrderDiscount)
        out.writeInt(refund)
    }

    // Rebuilds an Order from a Parcel written by writeToParcel, reading every value in the order
    // it was written.
    class Creator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this argument list is the read sequence itself. Moving an argument line changes
            // which Parcel value it receives.
            return Order(
                    uuid = parcel.readString(),
                    fareMediumReceipt = if (parcel.readInt() == 0) null else FareMediumReceipt.CREATOR.createFromParcel(parcel),
                    referenceNumber = parcel.readString(),
                    timePurchased = parcel.readString(),
                    timePaid = parcel.readString(),
                    timeFulfilled = parcel.readString(),
                    timeCreated = parcel.readString(),
                    timeModified = parcel.readString(),
                    notes = parcel.readString(),
                    subtotal = parcel.readInt(),
                    tax = parcel.readInt(),
                    total = parcel.readInt(),
                    originalTotal = parcel.readInt(),
                    totalOverridden = parcel.readInt() != 0,
                    totalOverrideDescription = parcel.readString(),
                    customer = if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel),
                    client = if (parcel.readInt() == 0) null else Client.CREATOR.createFromParcel(parcel),
                    merchantUuid = parcel.readString(),
                    paymentStatus = parcel.readString(),
                    merchantName = parcel.readString(),
                    merchantCurrency = parcel.readString(),
                    status = parcel.readString(),
                    billingAddress = parcel.readString(),
                    shippingAddress = parcel.readString(),
                    shippingMethod = parcel.readString(),
                    deliveryMethod = parcel.readString(),
                    orderItems = if (parcel.readInt() == 0) null else {
                        // The size was written right after the presence marker, and the loop then
                        // consumes exactly that many OrderItem records. A count of 0 yields an
                        // empty list.
                        val count = parcel.readInt()
                        val items = ArrayList<OrderItem>(count)
                        for (i in 0 until count) {
                            items.add(OrderItem.CREATOR.createFromParcel(parcel))
                        }
                        items
                    },
                    orderItemsCount = parcel.readInt(),
                    paymentTotal = parcel.readInt(),
                    payments = if (parcel.readInt() == 0) null else {
                        // Reads the payment count and then that many Payment records, mirroring
                        // the payments block in writeToParcel.
                        val count = parcel.readInt()
                        val items = ArrayList<Payment>(count)
                        for (i in 0 until count) {
                            items.add(Payment.CREATOR.createFromParcel(parcel))
                        }
                        items
                    },
                    paymentType = parcel.readString(),
                    totalOrderDiscount = parcel.readInt(),
                    refund = parcel.readInt()
            )
        }

        /**
         * Used by the Parcel framework to allocate arrays of Orders. The slots start as null and
         * are filled later.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }
}
