/*
 * Implements the pass-transfer local store with an empty class body.
 */
package co.tallato.data.ticket_storage.local

class TransferPassLocalEntityStoreImpl : TransferPassLocalEntityStore
