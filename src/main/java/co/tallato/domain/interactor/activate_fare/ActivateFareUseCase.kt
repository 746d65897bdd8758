/*
 * Activates a fare medium by passing its UUID and the activation body from the request values
 * straight to the repository; the ErrorHandler is handed unchanged to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.activate_fare

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.activate_fare.ActivateFareResponse
import co.tallato.domain.model.activate_fare.FareActivationRequestValues
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.repository.ActivateFareRepository

class ActivateFareUseCase(
    private val repository: ActivateFareRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<FareActivationRequestValues, ActivateFareResponse>(errorHandler) {

    override suspend fun execute(value: FareActivationRequestValues) = repository.activateFare(
        value.fareMediumUuid,
        value.fareActivationRequestBody
    )
}
