/*
 * Fulfils the fare activation remote contract by delegating each call to the coroutineApi member
 * inherited from OvertureRestApiStore. The Application and both API flavours go straight to that
 * base class, and this class keeps no fields of its own.
 */
package co.tallato.data.activate_fare.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.activate_fare.ActivateFareResponse
import co.tallato.domain.model.activate_fare.FareActivationRequestBody
import co.tallato.domain.model.activate_fare.FareEventListResponse
import co.tallato.domain.model.common.Response

class ActivateFareRemoteEntityStoreImpl(
    application: Application, overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) :
    OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi),
    ActivateFareRemoteEntityStore {

    /**
     * There is no try/catch here, so any exception thrown by the API call propagates to the
     * suspending caller.
     */
    override suspend fun activateFare(
        fareId: String, body: FareActivationRequestBody
    ): Response<ActivateFareResponse> =
        coroutineApi.activateFare(fareId, body)

    /**
     * Params pass through unchanged, and the same propagation applies.
     */
    override suspend fun getFareEventList(params: Map<String, String>):
            Response<FareEventListResponse> =
            coroutineApi.getFareEventList(params)

}
