/*
 * Repository for sending a pass to a recipient: it builds the request and hands it to the remote
 * store, returning the pending result.
 */
package co.tallato.data.send_ticket

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.SendPassRepository
import co.tallato.sdk.model.send_pass.SendPassRequest

import kotlinx.coroutines.Deferred

class SendPassRepositoryImpl(networkManager: NetworkManager,
                             remoteEntityStore:SendPassRemoteEntityStore,
                             localEntityStore:SendPassLocalEntityStore):RepositoryImpl<SendPassRemoteEntityStore,SendPassLocalEntityStore>(networkManager,remoteEntityStore, localEntityStore),SendPassRepository {

    /**
     * Although marked suspend, it returns a Deferred, so callers must await it to get the
     * BMResponse; the recipient string is wrapped in SendPassRequest here.
     */
    override suspend fun sendPassAsync(passUuid: String, recipient: String): Deferred<BMResponse> = remoteEntityStore.sendPassAsync(passUuid, SendPassRequest(recipient))
}
