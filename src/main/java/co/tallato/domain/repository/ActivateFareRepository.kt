/*
 * Declares the fare activation contract: activating a fare by id with a request body, and listing
 * fare events from a plain string map of parameters. Both are suspending calls whose results come
 * back in the shared Response wrapper.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.activate_fare.ActivateFareResponse
import co.tallato.domain.model.activate_fare.FareActivationRequestBody
import co.tallato.domain.model.activate_fare.FareEventListResponse
import co.tallato.domain.model.common.Response

interface ActivateFareRepository : Repository {

    suspend fun activateFare(
        id: String,
        requestBody: FareActivationRequestBody
    ): Response<ActivateFareResponse>

    suspend fun getFareEventList(params: Map<String, String>): Response<FareEventListResponse>
}
