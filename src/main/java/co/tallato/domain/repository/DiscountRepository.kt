/*
 * Declares one call that sends a discount calculation request for a serial number and returns a
 * Deferred the caller must await.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.discount.DiscountCalculationRequest
import kotlinx.coroutines.Deferred

interface DiscountRepository : Repository {

    fun discountCalculation(
        request: DiscountCalculationRequest,
        serialNumber: String
    ): Deferred<BMResponse>

}
