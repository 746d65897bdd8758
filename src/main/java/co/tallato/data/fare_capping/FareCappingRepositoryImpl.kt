/*
 * Fare capping repository that fetches fare capping data from the remote store kept by
 * RepositoryImpl. The network manager and the local store are only passed to the base class.
 */
package co.tallato.data.fare_capping

import co.tallato.data.RepositoryImpl
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareCappingRepository

class FareCappingRepositoryImpl(
        networkManager: NetworkManager,
        remoteStore: FareCappingRemoteEntityStore,
        localStore: FareCappingLocalEntityStore
) : RepositoryImpl<FareCappingRemoteEntityStore, FareCappingLocalEntityStore>(networkManager, remoteStore,localStore),
        FareCappingRepository {

    /**
     * Every call goes to the remote store, so this class caches nothing and returns exactly the
     * Response the store produced.
     */
    override suspend fun getFareCapping(): Response<FareCappingResponse> {
        return remoteEntityStore.getFareCapping()
    }
}
