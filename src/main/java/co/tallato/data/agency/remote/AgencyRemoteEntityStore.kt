/*
 * Declares the single suspend call that loads agency data for filtering.
 */
package co.tallato.data.agency.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.interactor.agency.AgencyListResponse
import co.tallato.domain.model.common.Response

interface AgencyRemoteEntityStore : RemoteEntityStore {
    suspend fun getAgencyFilters(): Response<AgencyListResponse>
}
