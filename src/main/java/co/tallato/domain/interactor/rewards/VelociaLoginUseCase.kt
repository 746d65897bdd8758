/*
 * Logs in to Velocia by handing the request to the authentication repository. The error handler is
 * only forwarded to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.rewards

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.model.authentication.VelociaLoginData
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.AuthenticationRepository

class VelociaLoginUseCase(
    private val authenticationRepository: AuthenticationRepository,
    bmErrorHandler: BmErrorHandler
) : UseCaseV2<VelociaLoginRequest, VelociaLoginData>(bmErrorHandler) {


    /**
     * Suspends until the repository returns, then passes its Response through unchanged.
     */
    suspend override fun execute(params: VelociaLoginRequest): Response<VelociaLoginData> {
        return authenticationRepository.loginToVelocia(params)
    }
}
