/*
 * Validates a PIN through AuthenticationRepository.validatePIN. It takes the same
 * MFAValidateRequest and returns the same MFAValidateResponse as MFASignInUseCase, so the two
 * differ only in the repository endpoint they call.
 */
package co.tallato.domain.interactor.authentication.mfa

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.mfa.MFAValidateRequest
import co.tallato.domain.model.authentication.mfa.MFAValidateResponse
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.repository.AuthenticationRepository

class MFAValidatePINUseCase(
        private val authenticationRepository: AuthenticationRepository,
        bmErrorHandler: BmErrorHandler
) : UseCaseV2<MFAValidateRequest, MFAValidateResponse>(bmErrorHandler) {

    /**
     * The request is forwarded untouched, with no local checks of the PIN.
     */
    override suspend fun execute(request: MFAValidateRequest) =
            authenticationRepository.validatePIN(request)
}
