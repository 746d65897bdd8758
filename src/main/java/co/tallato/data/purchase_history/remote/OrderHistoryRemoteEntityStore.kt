package co.tallato.data.purchase_history.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

/**
 * Interface defines contract of remote data source
 * for retrieving Receipts plugin related data
 *
 */
interface OrderHistoryRemoteEntityStore : RemoteEntityStore {
    /**
     * Returns a Deferred without awaiting it, so the caller decides when the request result is
     * consumed.
     */
    fun getReceiptsAsync(page: Int, pageSize: Int, sortBy: String, order: String): Deferred<BMResponse>

}
