/*
 * Attaches passes to a fare medium by handing the AttachPassRequest straight to the repository in
 * one suspend call; execute adds no checks or mapping, and the ErrorHandler is only passed on to
 * the UseCaseV2 base.
 */
package co.tallato.domain.interactor.unattach_pass

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.domain.model.unattached_pass.AttachPassResponse
import co.tallato.domain.repository.PassesRepository

class AttachPassesUseCase(private val repository: PassesRepository, handler: ErrorHandler) :
        UseCaseV2<AttachPassRequest, AttachPassResponse>(handler) {

    override suspend fun execute(value: AttachPassRequest): Response<AttachPassResponse> =
            repository.attachPassesToFareMedium(value)
}
