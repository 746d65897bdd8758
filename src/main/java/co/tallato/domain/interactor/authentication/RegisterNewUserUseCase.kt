/*
 * Registers a new user by handing the sign-up request straight to the repository and returning its
 * Response; the ErrorHandler is passed to the UseCaseV2 base and is not used here directly.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.SignUpRequestValue
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

class RegisterNewUserUseCase(
    private val repository: AuthenticationRepository,
    private val handler: ErrorHandler
) :
    UseCaseV2<SignUpRequestValue, Any>(errorHandler = handler) {

    override suspend fun execute(requestValue: SignUpRequestValue): Response<Any> {
        return repository.registerNewUser(requestValue)
    }
}
