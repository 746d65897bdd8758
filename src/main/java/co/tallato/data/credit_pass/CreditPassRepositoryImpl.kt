/*
 * Credit pass repository whose only operation passes the request and the deeplink JWT to the
 * remote store held by the base class. It returns that Deferred unchanged, so the caller decides
 * when to await the BMResponse.
 */
package co.tallato.data.credit_pass

import co.tallato.data.RepositoryImpl
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import co.tallato.domain.repository.CreditPassRepository
import kotlinx.coroutines.Deferred

class CreditPassRepositoryImpl(
    networkManager: NetworkManager,
    remoteEntityStore: CreditPassRemoteEntityStore,
    localEntityStore: CreditPassLocalEntityStore
) : RepositoryImpl<CreditPassRemoteEntityStore, CreditPassLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), CreditPassRepository {
    /**
     * This is not a suspend function, so it can be called outside a coroutine, but awaiting the
     * result needs one.
     */
    override fun creditPassAsync(creditPassRequest: CreditPassRequest, deeplinkJWTToken: String): Deferred<BMResponse> = remoteEntityStore.creditPassAsync(creditPassRequest, deeplinkJWTToken)
}
