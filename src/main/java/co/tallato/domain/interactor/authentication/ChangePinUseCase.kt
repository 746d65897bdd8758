/*
 * Sends a ChangePinRequest to the authentication repository and returns the ChangePinData result;
 * the BmErrorHandler is passed to the UseCaseV2 base as its error handler.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.ChangePinData
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.repository.AuthenticationRepository

class ChangePinUseCase(
    private val authenticationRepository: AuthenticationRepository,
    errorHandler: BmErrorHandler
) : UseCaseV2<ChangePinRequest, ChangePinData>(errorHandler) {

    override suspend fun execute(request: ChangePinRequest) = authenticationRepository.changePin(request)
}
