/*
 * Lists the two places a ticket can be stored: device or cloud.
 */
package co.tallato.sdk.model.ticket_storage

enum class TicketStorageTargetType {
    TYPE_DEVICE,
    TYPE_CLOUD
}
