/*
 * Implements the discount remote contract by handing requests to the coroutine API that
 * OvertureRestApiStore provides from the three constructor arguments.
 */
package co.tallato.data.discount.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import kotlinx.coroutines.Deferred

class DiscountRemoteEntityStoreImpl(
        application: Application,
        overtureRestApi: OvertureRestApi,
        coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), DiscountRemoteEntityStore {

    /**
     * Passes the request and the token in the order they arrive and returns the Deferred
     * unawaited, so any failure shows up only when the caller awaits it.
     */
    override fun discountCalculation(discountCalculationRequest: DiscountCalculationRequest, deeplinkJWTToken: String): Deferred<BMResponse> = coroutineApi.discountCalculation(discountCalculationRequest, deeplinkJWTToken)
}
