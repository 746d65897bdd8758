/*
 * Contract for fetching fare-capping data from the server as a suspend call whose result is
 * wrapped in Response.
 */
package co.tallato.data.fare_capping.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.model.common.Response

interface FareCappingRemoteEntityStore : RemoteEntityStore {
    suspend fun getFareCapping(): Response<FareCappingResponse>
}
