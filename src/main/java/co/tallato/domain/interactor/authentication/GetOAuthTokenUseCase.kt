/*
 * Obtains an OAuth token by passing the sign-in request value to the repository.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.SignInRequestValue
import co.tallato.domain.model.authentication.SignInResponse
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.repository.AuthenticationRepository

class GetOAuthTokenUseCase(
    private val repository: AuthenticationRepository,
    private val handler: ErrorHandler
) : UseCaseV2<SignInRequestValue, SignInResponse>(handler) {

    /**
     * An empty marker type with no fields; GetUser uses it as its request type, and it is separate
     * from the SignInRequestValue that execute takes.
     */
    class SignInRequestValues : UseCase.RequestValues

    override suspend fun execute(value: SignInRequestValue) = repository.getOauthToken(value)
}
