/*
 * Completes a two-factor sign-in by sending an MFAValidateRequest to
 * AuthenticationRepository.signIn2FA and returning its MFAValidateResponse. The input and output
 * types match MFAValidatePINUseCase; only the repository method differs.
 */
package co.tallato.domain.interactor.authentication.mfa

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.mfa.MFAValidateRequest
import co.tallato.domain.model.authentication.mfa.MFAValidateResponse
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.repository.AuthenticationRepository

class MFASignInUseCase(
        private val authenticationRepository: AuthenticationRepository,
        bmErrorHandler: BmErrorHandler
) : UseCaseV2<MFAValidateRequest, MFAValidateResponse>(bmErrorHandler) {

    /**
     * The request goes to signIn2FA unchanged, and any error is left to the base class's handler.
     */
    override suspend fun execute(request: MFAValidateRequest) =
            authenticationRepository.signIn2FA(request)
}
