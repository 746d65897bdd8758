/*
 * Asks the repository to send the verification email again; the request value is Unit because no
 * input is needed, and the ErrorHandler only goes to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

class ResendVerificationEmailUseCase(private val repository: AuthenticationRepository,
                                     private val handler: ErrorHandler) :
    UseCaseV2<Unit, Any>(errorHandler = handler) {

    override suspend fun execute(requestValue: Unit): Response<Any> {
        return repository.resentVerificationEmail()
    }
}
