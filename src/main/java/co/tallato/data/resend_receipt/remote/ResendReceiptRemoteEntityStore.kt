package co.tallato.data.resend_receipt.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import kotlinx.coroutines.Deferred

/**
 * Interface defines contract of remote data source
 * for retrieving Resend receipt plugin related data
 *
 */
interface ResendReceiptRemoteEntityStore : RemoteEntityStore {
    /**
     * The order UUID is passed as given; nothing here checks for empty input.
     */
    fun resendReceiptAsync(orderUUID: String): Deferred<BMResponse>
}
