/*
 * Local order history store contract, extending LocalEntityStore with no members of its own.
 */
package co.tallato.data.purchase_history.local

import co.tallato.data.data_store.local.LocalEntityStore

interface OrderHistoryLocalEntityStore : LocalEntityStore {
}
