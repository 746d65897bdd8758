/*
 * Declares one call that sends a credit pass request for the given serial number and returns a
 * Deferred the caller must await.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.credit_pass.CreditPassRequest
import kotlinx.coroutines.Deferred

interface CreditPassRepository : Repository {

    fun creditPassAsync(
        request: CreditPassRequest,
        serialNumber: String
    ): Deferred<BMResponse>

}
