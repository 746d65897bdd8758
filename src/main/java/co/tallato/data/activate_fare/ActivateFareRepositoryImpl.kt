/*
 * Serves fare activation and fare event lookups by handing each request to the remote entity store
 * held by RepositoryImpl. The network manager and local store only go to the base class.
 */
package co.tallato.data.activate_fare

import co.tallato.data.RepositoryImpl
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStore
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.activate_fare.ActivateFareResponse
import co.tallato.domain.model.activate_fare.FareActivationRequestBody
import co.tallato.domain.model.activate_fare.FareEventListResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ActivateFareRepository

class ActivateFareRepositoryImpl(networkManager: NetworkManager,
                                 remoteStore: ActivateFareRemoteEntityStore,
                                 localStore: ActivateFareLocalEntityStore) :
        RepositoryImpl<ActivateFareRemoteEntityStore,
                ActivateFareLocalEntityStore>(networkManager,
                remoteStore, localStore),ActivateFareRepository {

    /**
     * Returns the remote store's Response as is, with no caching and no local fallback.
     */
    override suspend fun activateFare(fareId: String, body: FareActivationRequestBody):
            Response<ActivateFareResponse> =
            remoteEntityStore.activateFare(fareId, body)

    /**
     * The params map is forwarded untouched, so its keys must already be in the form the remote
     * call uses.
     */
    override suspend fun getFareEventList(params: Map<String, String>):
            Response<FareEventListResponse> =
            remoteEntityStore.getFareEventList(params)

}
