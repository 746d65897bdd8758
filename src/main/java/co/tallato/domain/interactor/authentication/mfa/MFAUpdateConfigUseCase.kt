/*
 * Updates the two-factor configuration by passing a ConfigPair from the SDK's remote_config
 * package to AuthenticationRepository.update2FAConfig.
 */
package co.tallato.domain.interactor.authentication.mfa

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.repository.AuthenticationRepository
import co.tallato.sdk.remote_config.ConfigPair

class MFAUpdateConfigUseCase(
        private val authenticationRepository: AuthenticationRepository,
        bmErrorHandler: BmErrorHandler
) : UseCaseV2<ConfigPair, Any>(bmErrorHandler) {

    /**
     * The result type is Any, so no typed payload comes back to callers.
     */
    override suspend fun execute(request: ConfigPair) =
            authenticationRepository.update2FAConfig(request)
}
