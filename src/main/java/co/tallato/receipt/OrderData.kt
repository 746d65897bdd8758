package co.tallato.receipt

import co.tallato.sdk.model.common.Payment
import co.tallato.widgets.util.ConsolidatedTicket

/**
 * @property orderItemList a list of [ConsolidatedTicket] that are in the receipt
 * @property payments a list of [Payment]
 * @property dateTime represents the created date/time for the receipt
 * @property total order total
 * @property subTotal is the total, before discount
 * @property discount total discount applied to the order
 * @property type is SALE or REFUND
 * @property paymentStatus is actually for incomm
 */
data class OrderData(
        val type: Int,
        var dateTime:String? = null,
        val payments: MutableList<Payment> = mutableListOf(),
        val orderItemList: MutableList<ConsolidatedTicket> = mutableListOf(),
        var discount: Int = 0,
        var subTotal: Int = 0,
        var total: Int = 0,
        val paymentStatus: String?
)
