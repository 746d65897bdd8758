/*
 * Implements the ticket-history local store with an empty class body.
 */
package co.tallato.data.ticket_history.local

class TicketHistoryLocalEntityStoreImpl : TicketHistoryLocalEntityStore
