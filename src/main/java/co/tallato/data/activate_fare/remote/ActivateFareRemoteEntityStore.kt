/*
 * Declares the two remote calls for fare activation and fare event listing. Both are suspend
 * functions that wrap their payload in the shared Response type.
 */
package co.tallato.data.activate_fare.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.activate_fare.ActivateFareResponse
import co.tallato.domain.model.activate_fare.FareActivationRequestBody
import co.tallato.domain.model.activate_fare.FareEventListResponse
import co.tallato.domain.model.common.Response

interface ActivateFareRemoteEntityStore : RemoteEntityStore {
    suspend fun activateFare(
        fareId: String, body: FareActivationRequestBody
    ): Response<ActivateFareResponse>

    /**
     * Query parameters arrive as plain string pairs.
     */
    suspend fun getFareEventList(params: Map<String, String>):
            Response<FareEventListResponse>
}
