/*
 * Discount repository that hands discount calculation requests to the remote store kept by
 * RepositoryImpl. The local store is only passed to the base class.
 */
package co.tallato.data.discount

import co.tallato.data.RepositoryImpl
import co.tallato.data.discount.local.DiscountLocalEntityStore
import co.tallato.data.discount.remote.DiscountRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.repository.DiscountRepository
import kotlinx.coroutines.Deferred

class DiscountRepositoryImpl(
        networkManager: NetworkManager,
        remoteEntityStore: DiscountRemoteEntityStore,
        localEntityStore: DiscountLocalEntityStore
) : RepositoryImpl<DiscountRemoteEntityStore, DiscountLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), DiscountRepository {

    /**
     * Named arguments pass the request and the deeplink token straight through. The Deferred is
     * not awaited here, so the network result only becomes available once the caller awaits it.
     */
    override fun discountCalculation(discountCalculationRequest: DiscountCalculationRequest, deeplinkJWTToken: String): Deferred<BMResponse> = remoteEntityStore.discountCalculation(discountCalculationRequest = discountCalculationRequest, deeplinkJWTToken = deeplinkJWTToken)
}
