/*
 * Remote contract for discount calculation that takes the request plus a deeplink JWT token and
 * returns a Deferred BMResponse.
 */
package co.tallato.data.discount.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import kotlinx.coroutines.Deferred

interface DiscountRemoteEntityStore : RemoteEntityStore {

    fun discountCalculation(discountCalculationRequest: DiscountCalculationRequest, deeplinkJWTToken: String): Deferred<BMResponse>

}
