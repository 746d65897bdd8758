/*
 * Asks the authentication repository to send the verification code again, using the same request
 * type as MFA sign-in and PIN validation.
 */
package co.tallato.domain.interactor.authentication.mfa

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.mfa.MFAValidateRequest
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.repository.AuthenticationRepository

class MFAResendCodeUseCase(
        private val authenticationRepository: AuthenticationRepository,
        bmErrorHandler: BmErrorHandler
) : UseCaseV2<MFAValidateRequest, Any>(bmErrorHandler) {

    /**
     * The result type is Any, so callers get no typed payload from a resend, only the outcome of
     * the call.
     */
    override suspend fun execute(request: MFAValidateRequest) =
            authenticationRepository.resendVerificationCode(request)
}
