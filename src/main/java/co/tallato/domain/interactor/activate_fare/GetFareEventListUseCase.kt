/*
 * Builds a query-parameter map from the optional organization UUID, asks the repository for the
 * fare event list and returns its Response as is.
 */
package co.tallato.domain.interactor.activate_fare

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.activate_fare.FareEventListRequestValues
import co.tallato.domain.model.activate_fare.FareEventListResponse
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ActivateFareRepository

class GetFareEventListUseCase(
    private val repository: ActivateFareRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<FareEventListRequestValues, FareEventListResponse>(errorHandler) {

    override suspend fun execute(value: FareEventListRequestValues): Response<FareEventListResponse> {
        val params = mutableMapOf<String, String>()
        // The child_organization_uuid key is added only when organizationUuid is non-null; with
        // null, an empty map is passed to the repository.
        value.organizationUuid?.let {
            params["child_organization_uuid"] = it
        }
        return repository.getFareEventList(params)
    }
}
