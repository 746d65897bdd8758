/*
 * Supplies the agency list by calling the remote store. The local store is passed to the base
 * class and never used here.
 */
package co.tallato.data.agency

import co.tallato.data.RepositoryImpl
import co.tallato.data.agency.local.AgencyLocalEntityStore
import co.tallato.data.agency.remote.AgencyRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.interactor.agency.AgencyListResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AgencyRepository

class AgencyRepositoryImpl(
    networkManager: NetworkManager,
    remoteStore: AgencyRemoteEntityStore,
    localStore: AgencyLocalEntityStore
) :
    RepositoryImpl<AgencyRemoteEntityStore, AgencyLocalEntityStore>(
        networkManager,
        remoteStore,
        localStore
    ),
    AgencyRepository {

    /**
     * The repository name getAgencyList maps onto the store's getAgencyFilters, and both return
     * the same AgencyListResponse type.
     */
    override suspend fun getAgencyList(): Response<AgencyListResponse> =
        remoteEntityStore.getAgencyFilters()
}
