/*
 * Fetches the MFA configuration from AuthenticationRepository; it needs no input, and its error
 * handler is passed to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.authentication.mfa

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.authentication.mfa.MFAConfigResponse
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.repository.AuthenticationRepository

class MFAGetConfigUseCase(private val authenticationRepository: AuthenticationRepository,
        bmErrorHandler: BmErrorHandler) : UseCaseV2<Unit, MFAConfigResponse>(bmErrorHandler) {
    /**
     * The input is Unit, so callers pass Unit, and the repository's result is returned unchanged.
     */
    override suspend fun execute(requestValues: Unit) =
            authenticationRepository.getMFAConfig()
}
