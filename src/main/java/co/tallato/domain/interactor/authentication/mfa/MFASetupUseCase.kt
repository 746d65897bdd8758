/*
 * Starts two-factor setup by passing an MFASetupRequest to AuthenticationRepository.setup2FA and
 * returning its MFASetupResponse. The BmErrorHandler is handed to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.authentication.mfa

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.mfa.MFASetupRequest
import co.tallato.domain.model.authentication.mfa.MFASetupResponse
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.repository.AuthenticationRepository

class MFASetupUseCase(
        private val authenticationRepository: AuthenticationRepository,
        bmErrorHandler: BmErrorHandler
) : UseCaseV2<MFASetupRequest, MFASetupResponse>(bmErrorHandler) {

    /**
     * Pure delegation: the request goes to the repository as it is, with no checks or changes
     * here.
     */
    override suspend fun execute(request: MFASetupRequest) =
            authenticationRepository.setup2FA(request)
}
