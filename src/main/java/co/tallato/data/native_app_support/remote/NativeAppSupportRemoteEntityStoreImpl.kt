/*
 * Sends app support emails by passing the caller's parameter map unchanged to coroutineApi, which
 * is inherited from OvertureRestApiStore.
 */
package co.tallato.data.native_app_support.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Response

class NativeAppSupportRemoteEntityStoreImpl(
    application: Application,
    overtureRestApi: OvertureRestApi,
    api: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, api), NativeAppSupportRemoteEntityStore {

    /**
     * Suspends until the support email POST returns; this method adds no retry or error mapping.
     */
    override suspend fun sendAppSupportEmailAsync(params: Map<String, String>): Response<BMResponse> {
        return coroutineApi.sendAppSupportEmailAsync(params)
    }
}
