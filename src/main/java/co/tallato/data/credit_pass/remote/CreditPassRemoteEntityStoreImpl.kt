/*
 * Fulfils the credit pass remote contract by handing each call to the coroutine API inherited from
 * OvertureRestApiStore.
 */
package co.tallato.data.credit_pass.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import kotlinx.coroutines.Deferred

class CreditPassRemoteEntityStoreImpl(
        application: Application,
        overtureRestApi: OvertureRestApi,
        coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), CreditPassRemoteEntityStore  {

    /**
     * No mapping or error handling happens here. The request and token reach coroutineApi
     * unchanged, and the Deferred comes back unawaited, so the result only exists once the caller
     * awaits it.
     */
    override fun creditPassAsync(creditPassRequest: CreditPassRequest, deeplinkJWTToken: String): Deferred<BMResponse> = coroutineApi.creditPassAsync(creditPassRequest, deeplinkJWTToken)
}
