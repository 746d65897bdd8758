/*
 * Groups order items into ConsolidatedTicket rows, counting the items and summing their totals per
 * group. Normally items group by product uuid, name, origin and destination. With credited set,
 * they group by their own uuid and take their name and route from the credited item. Origin and
 * destination come from itinerary names in the default locale's language when filter attributes
 * exist, and otherwise from plain attributes.
 */
package co.tallato.widgets.util

import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.OrderItem
import java.util.Locale

class ConsolidatedTicketMapper(private val confHelper: ConfHelper) {

    fun getConsolidatedTickets(orderItems: List<OrderItem>, credited: Boolean = false
    ): List<ConsolidatedTicket> {

        val orderItemMap = HashMap<String?, ConsolidatedTicket>()

        for (orderItem in orderItems) {

            val orderItemKey =
                if (credited) {
                    orderItem.uuid
                } else {
                    getKeyForOrderItem(orderItem)
                }

            // Merging example: two items with the same key and totals 500 and 300 give quantity 2
            // and price 800. The name and route stay as taken from the first item.
            if (orderItemMap.containsKey(orderItemKey)) {
                val consolidatedTicket = orderItemMap[orderItemKey]
                consolidatedTicket?.let { it.quantity = it.quantity + 1 }
                consolidatedTicket!!.price = consolidatedTicket.price + orderItem.total
                orderItemMap[orderItemKey] = consolidatedTicket
            } else {

                orderItemMap[orderItemKey] =
                    ConsolidatedTicket(
                        quantity = 1,
                        name = getName(orderItem, credited),
                        OriginDest = getOD(if (credited) orderItem.creditedOrderItem else  orderItem),
                        price = orderItem.total
                    )
            }
        }

        val consolidatedTicketList = arrayListOf<ConsolidatedTicket>()

        // The list order follows HashMap iteration, not the order of orderItems.
        consolidatedTicketList.addAll(orderItemMap.values)

        return consolidatedTicketList
    }

    private fun getKeyForOrderItem(orderItem: OrderItem): String {
        // Null parts are appended as the text "null", so items that lack the same parts still
        // share a key.
        return StringBuilder()
            .append(orderItem.product?.uuid)
            .append(orderItem.name)
            .append(getOrigin(orderItem))
            .append(getDestination(orderItem))
            .toString()
    }

    private fun getName(orderItem: OrderItem, credited: Boolean): String? {
        if (credited) {
            // Prefers the credited product's label name and falls back to the credited item's own
            // name.
            return (orderItem.creditedOrderItem?.product?.labelName
                ?: orderItem.creditedOrderItem?.name)
        }

        return orderItem.translatedLabelName
    }

    private fun getOD(orderItem: OrderItem?): String? {
        // A route string such as "A/B" is built only when both ends resolve; otherwise the row has
        // no route.
        return if (getOrigin(orderItem) != null && getDestination(orderItem) != null) {
            "${getOrigin(orderItem)}/${getDestination(orderItem)}"
        } else null

    }

    private fun getOrigin(orderItem: OrderItem?): String? {
        return if (orderItem?.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            // Long versus short names are chosen per product organization by confHelper. The name
            // map is keyed by a language code such as "en" and yields null when that language is
            // missing.
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)){
                itinerary?.origin?.longName?.get(Locale.getDefault().language)
            }else {
                itinerary?.origin?.shortName?.get(Locale.getDefault().language)
            }
        } else {
            getValueFromAttributes(orderItem, "origin_name")
        }
    }

    private fun getDestination(orderItem: OrderItem?): String? {
        return if (orderItem?.filterAttributes != null) {
            val itinerary = orderItem.filterAttributes?.itinerary
            if (confHelper.isDisplayLongNameForOd(orderItem.product?.organizationUuid)) {
                itinerary?.destination?.longName?.get(Locale.getDefault().language)
            } else {
                itinerary?.destination?.shortName?.get(Locale.getDefault().language)
            }
        } else {
            getValueFromAttributes(orderItem, "destination_name")
        }
    }
    private fun getValueFromAttributes(orderItem: OrderItem?, requiredKey: String): String? {
        // Returns the value of the first entry whose key matches; null attributes or no match give
        // null.
        orderItem?.attributes?.forEach {
            if (it.key == requiredKey) {
                return it.value
            }
        }
        return null
    }
}
