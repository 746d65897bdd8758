/*
 * Resets a password by passing a map of string parameters to the repository's resetPassword call
 * and returning its Response unchanged.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

class ResetPasswordUseCase(
    private val repository: AuthenticationRepository,
    private val handler: ErrorHandler
) : UseCaseV2<ResetPasswordUseCase.ResetPasswordRequestValues, Any>(errorHandler = handler) {

    override suspend fun execute(requestValue: ResetPasswordRequestValues): Response<Any> {
        return repository.resetPassword(requestValue!!.params)
    }

    /**
     * Declared inner, so an instance can only be created through an existing ResetPasswordUseCase.
     */
    inner class ResetPasswordRequestValues(val params: Map<String, String>)
}
