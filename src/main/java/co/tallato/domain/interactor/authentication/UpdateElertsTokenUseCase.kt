/*
 * Sends the Elerts token request data to the repository's updateElertsToken call and returns that
 * Response with its Data payload as is; the ErrorHandler is only handed to the UseCaseV2 base
 * constructor.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.UpdateElertsTokenRequestData
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

class UpdateElertsTokenUseCase(
    private val repository: AuthenticationRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<UpdateElertsTokenRequestData, Data>(errorHandler) {

    override suspend fun execute(requestValue: UpdateElertsTokenRequestData): Response<Data> {
        return repository.updateElertsToken(requestValue!!)
    }

}
