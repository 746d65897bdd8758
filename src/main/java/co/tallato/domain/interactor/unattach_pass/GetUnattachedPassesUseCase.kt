/*
 * Fetches the unattached passes from the repository in one suspend call; the request type is Unit
 * because execute needs no input, and the ErrorHandler is only passed on to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.unattach_pass

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.unattached_pass.UnAttachPassResponse
import co.tallato.domain.repository.PassesRepository

class GetUnattachedPassesUseCase(private val repository: PassesRepository, handler: ErrorHandler) :
    UseCaseV2<Unit, UnAttachPassResponse>(handler) {

    override suspend fun execute(value: Unit): Response<UnAttachPassResponse> =
        repository.getUnattachedPasses()
}
