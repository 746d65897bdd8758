/*
 * Remote fare-capping store that forwards its three dependencies to OvertureRestApiStore and then
 * uses the coroutineApi that base class provides.
 */
package co.tallato.data.fare_capping.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.model.common.Response

class FareCappingRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), FareCappingRemoteEntityStore {

    /**
     * Returns the API's Response unchanged, with no local save or offline fallback.
     */
    override suspend fun getFareCapping(): Response<FareCappingResponse> {
        return coroutineApi.getFareCapping()
    }
}
