/*
 * Serves paged receipt requests by forwarding them to the remote order history store and returning
 * its Deferred result. The local store is passed to RepositoryImpl, but nothing here reads it.
 */
package co.tallato.data.purchase_history

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.OrderHistoryRepository

import kotlinx.coroutines.Deferred

class OrderHistoryRepositoryImpl(networkManager: NetworkManager,
                                 remoteEntityStore: OrderHistoryRemoteEntityStore,
                                 localEntityStore: OrderHistoryLocalEntityStore) : RepositoryImpl<OrderHistoryRemoteEntityStore, OrderHistoryLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), OrderHistoryRepository {

    /**
     * The paging and sorting arguments pass through unchanged. Callers await the returned Deferred
     * to get the BMResponse.
     */
    override fun getReceiptsAsync(page: Int, pageSize: Int, sortBy: String, order: String): Deferred<BMResponse> {
        return remoteEntityStore.getReceiptsAsync(page, pageSize, sortBy, order)
    }
}
