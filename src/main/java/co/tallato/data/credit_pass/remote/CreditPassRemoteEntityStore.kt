/*
 * Remote store contract for sending a credit pass request together with a deeplink JWT token.
 */
package co.tallato.data.credit_pass.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import kotlinx.coroutines.Deferred

interface CreditPassRemoteEntityStore : RemoteEntityStore {

    /**
     * Returns a Deferred that the caller must await to get the BMResponse.
     */
    fun creditPassAsync(approveCreditPassRequest: CreditPassRequest, deeplinkJWTToken: String): Deferred<BMResponse>

}
