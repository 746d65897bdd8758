/*
 * Fetches the auto-load configuration from FareMediumRepository, taking no input, and returns its
 * Response unchanged; the ErrorHandler is only passed to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

class GetAutoLoadConfigUseCase(
    private val fareMediumRepository: FareMediumRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<Unit, LoadConfig>(errorHandler) {

    override suspend fun execute(requestValue: Unit): Response<LoadConfig> {
        return fareMediumRepository.getAutoLoadConfig()
    }
}
