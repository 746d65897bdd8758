/*
 * Sends a pass by forwarding to the coroutine API inherited from OvertureRestApiStore; the
 * Deferred it returns is passed back untouched.
 */
package co.tallato.data.send_ticket.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.send_pass.SendPassRequest

import kotlinx.coroutines.Deferred

class SendPassRemoteEntityStoreImpl(application: Application, overtureRestApi:OvertureRestApi,
                                    coroutineOvertureApi: CoroutineOvertureApi) : OvertureRestApiStore(application,overtureRestApi, coroutineOvertureApi),SendPassRemoteEntityStore {

    /**
     * passUuid and the request are handed over unchanged, and awaiting the result is left to the
     * caller.
     */
    override fun sendPassAsync(passUuid: String, sendPassRequest: SendPassRequest): Deferred<BMResponse> = coroutineApi.sendPassAsync(passUuid,sendPassRequest)
}
