/*
 * Implements the order-history remote store by passing each receipts request to the coroutine API
 * inherited from OvertureRestApiStore. That base class receives the application and both API
 * clients through this constructor.
 */
package co.tallato.data.purchase_history.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

/**
 * Remote data source that performs cloud operations to get
 * Receipts
 */
class OrderHistoryRemoteEntityStoreImpl(application: Application,
                                 overtureRestApi: OvertureRestApi,
                                 coroutineOvertureApi: CoroutineOvertureApi) :
        OvertureRestApiStore(application,overtureRestApi,coroutineOvertureApi), OrderHistoryRemoteEntityStore {
    /**
     * Paging and sorting arguments go through unchanged, and the Deferred is returned without
     * being awaited, so the caller decides when to collect the BMResponse and meets any request
     * failure on await.
     */
    override fun getReceiptsAsync(page: Int, pageSize: Int, sortBy: String, order: String): Deferred<BMResponse> {
        return coroutineApi.getReceiptsAsync(page,pageSize,sortBy,order)
    }
}
