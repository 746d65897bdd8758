/*
 * Remote store that resends a receipt by handing the order UUID to the coroutine API inherited
 * from OvertureRestApiStore.
 */
package co.tallato.data.resend_receipt.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

/**
 * Remote data source that performs cloud operations to
 * Resend receipt
 */
class ResendReceiptRemoteRemoteEntityStoreImpl(application: Application,
                                 overtureRestApi: OvertureRestApi,
                                 coroutineOvertureApi: CoroutineOvertureApi) :
        OvertureRestApiStore(application,overtureRestApi,coroutineOvertureApi), ResendReceiptRemoteEntityStore {
    /**
     * Returns the API's Deferred directly, so the request outcome and any error become visible
     * only when the caller awaits it.
     */
    override fun resendReceiptAsync(orderUUID: String): Deferred<BMResponse> {
        return coroutineApi.resendReceiptAsync(orderUUID)
    }
}
