/*
 * Declares the pass-transfer local store as a LocalEntityStore with no members.
 */
package co.tallato.data.ticket_storage.local

import co.tallato.data.data_store.local.LocalEntityStore

interface TransferPassLocalEntityStore : LocalEntityStore
