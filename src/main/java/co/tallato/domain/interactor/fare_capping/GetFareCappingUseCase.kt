/*
 * Loads fare capping data through FareCappingRepository with no input and returns the repository's
 * Response unchanged; the ErrorHandler is only handed on to UseCaseV2.
 */
package co.tallato.domain.interactor.fare_capping

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareCappingRepository

class GetFareCappingUseCase(
    private val repository: FareCappingRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<Unit, FareCappingResponse>(errorHandler) {

    override suspend fun execute(requestValue: Unit): Response<FareCappingResponse> {
        return repository.getFareCapping()
    }
}
