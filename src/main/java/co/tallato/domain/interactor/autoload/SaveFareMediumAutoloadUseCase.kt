/*
 * Saves a new fare-medium auto-load by sending the PostAutoload built in
 * FareMediaAutoloadRequestValues to ManageRepository.saveAutoload.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository

class SaveFareMediumAutoloadUseCase(
        repository: ManageRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<FareMediaAutoloadRequestValues, Autoload>(errorHandler) {

    private val manageRepository = repository

    /**
     * The body was already filled in the request value's init block, so this method only forwards
     * it.
     */
    override suspend fun execute(requestValues: FareMediaAutoloadRequestValues): Response<Autoload> {
        return manageRepository.saveAutoload(requestValues.postAutoload)
    }
}
