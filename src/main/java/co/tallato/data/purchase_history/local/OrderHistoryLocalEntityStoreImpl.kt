/*
 * Local order history store implementation that adds no members or behaviour.
 */
package co.tallato.data.purchase_history.local

class OrderHistoryLocalEntityStoreImpl : OrderHistoryLocalEntityStore {
}
