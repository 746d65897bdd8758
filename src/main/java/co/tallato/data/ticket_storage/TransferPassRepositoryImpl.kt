/*
 * Gives the domain layer pass transfer by delegating straight to the remote store's suspending
 * transferPass. No network check or local caching happens here. The nullable from and to values
 * pass through unchanged, and no validation is done at this level.
 */
package co.tallato.data.ticket_storage

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.ticket_storage.TransferPassResponse
import co.tallato.domain.repository.TransferPassRepository

class TransferPassRepositoryImpl(
    networkManager: NetworkManager,
    remoteStore: TransferPassRemoteEntityStore,
    localStore: TransferPassLocalEntityStore
) : RepositoryImpl<TransferPassRemoteEntityStore, TransferPassLocalEntityStore>(
    networkManager, remoteStore, localStore
), TransferPassRepository {

    override suspend fun transferPass(
        from: String?,
        to: String?
    ): Response<TransferPassResponse> {
        return remoteEntityStore.transferPass(from, to)
    }
}
