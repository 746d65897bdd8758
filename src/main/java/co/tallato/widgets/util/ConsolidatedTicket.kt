/*
 * One grouped order line; its quantity and price grow as items merge into it.
 */
package co.tallato.widgets.util

data class ConsolidatedTicket(
    var quantity: Int,
    val name: String?,
    val OriginDest: String?,
    var price: Int
)
