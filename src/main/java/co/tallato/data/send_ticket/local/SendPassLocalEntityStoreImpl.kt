/*
 * Empty local store that only satisfies the SendPassLocalEntityStore type.
 */
package co.tallato.data.send_ticket.local

class SendPassLocalEntityStoreImpl : SendPassLocalEntityStore
