/*
 * Repository for passes that satisfies PassesRepository by delegating every method to the remote
 * entity store held by RepositoryImpl. Attaching passes and listing unattached passes are
 * suspending calls that return Response. Transferring a pass instead returns a Deferred that the
 * caller must await. The network manager and local store are handed to the base class.
 */
package co.tallato.data.passes

import co.tallato.data.RepositoryImpl
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.passes.local.PassesLocalEntityStore
import co.tallato.data.passes.remote.PassesRemoteEntityStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import co.tallato.domain.repository.PassesRepository

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

class PassesRepositoryImpl(
    networkManager: NetworkManager,
    remoteEntityStore: PassesRemoteEntityStore,
    localEntityStore: PassesLocalEntityStore
) : RepositoryImpl<PassesRemoteEntityStore,PassesLocalEntityStore>(networkManager,remoteEntityStore,localEntityStore),PassesRepository{
    override suspend fun attachPassesToFareMedium(request: AttachPassRequest): Response<AttachPassResponse> = remoteEntityStore.attachPassesToFareMedium(request)

    /**
     * Names differ across layers: getUnattachedPasses maps onto the store's singular
     * getUnattachedPass.
     */
    override suspend fun getUnattachedPasses(): Response<UnAttachPassResponse> = remoteEntityStore.getUnattachedPass()

    override fun transferPassAsync(passUuid: String, destination: String): Deferred<JsonObject>  = remoteEntityStore.transferPassAsync(passUuid, destination)


}
