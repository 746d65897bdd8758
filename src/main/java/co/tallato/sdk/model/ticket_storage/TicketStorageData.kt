/*
 * Groups a pass with its storage target and its icon text, resource and description.
 */
package co.tallato.sdk.model.ticket_storage

import co.tallato.sdk.Pass

data class TicketStorageData(
    val pass: Pass,
    val target: TicketStorageTargetType,
    val iconCustomMessage: String?,
    val iconResource: Int,
    val contentDescription: String?
)
