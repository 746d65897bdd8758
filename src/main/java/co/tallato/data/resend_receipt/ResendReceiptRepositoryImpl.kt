/*
 * Repository for resending a receipt. It hands the network manager and both stores to
 * RepositoryImpl, but its one operation goes straight to the remote store, and the local store is
 * never read in this class.
 */
package co.tallato.data.resend_receipt

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.ResendReceiptRepository
import kotlinx.coroutines.Deferred

/**
 * @param {RemoteEntityStore} remoteEntityStore - resend receipt repository remote storage
 * @param {LocalEntityStore} localEntityStore - resend receipt repository local storage
 *
 */
class ResendReceiptRepositoryImpl(networkManager: NetworkManager,
                                    remoteEntityStore: ResendReceiptRemoteEntityStore,
                                    localEntityStore: ResendReceiptLocalEntityStore) :
        RepositoryImpl<ResendReceiptRemoteEntityStore, ResendReceiptLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore),
        ResendReceiptRepository {

    /**
     * Forwards the order UUID unchanged to the remote store and returns that store's Deferred as
     * is, so this method does no network check and no local caching, and the caller awaits the
     * BMResponse.
     */
    override fun resendReceiptAsync(orderUUID: String): Deferred<BMResponse> {
        return remoteEntityStore.resendReceiptAsync(orderUUID)
    }

}
