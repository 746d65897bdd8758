/*
 * Fetches the agency list from the repository; the Unit input means callers pass no request
 * values, and the AgencyListResponse comes back unchanged.
 */
package co.tallato.domain.interactor.agency

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.repository.AgencyRepository

class GetAgencyListUseCase(
    private val repository: AgencyRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<Unit, AgencyListResponse>(errorHandler) {
    override suspend fun execute(value: Unit) = repository.getAgencyList()
}
