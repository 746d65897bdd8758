/*
 * Marker interface for the send-pass local store; it adds no members.
 */
package co.tallato.data.send_ticket.local

import co.tallato.data.data_store.local.LocalEntityStore

interface SendPassLocalEntityStore : LocalEntityStore
