/*
 * Updates a fare medium's auto-load with the same FareMediaAutoloadRequestValues as the save use
 * case, calling ManageRepository.updateAutoload instead of saveAutoload.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository

class UpdateFareMediumAutoloadUseCase(
        repository: ManageRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<FareMediaAutoloadRequestValues, Autoload>(errorHandler) {

    private val manageRepository = repository

    /**
     * The body carries the same fixed fields as for a save, so both process and
     * fulfillDigitalPasses are sent as true.
     */
    override suspend fun execute(requestValues: FareMediaAutoloadRequestValues): Response<Autoload> =
            manageRepository.updateAutoload(requestValues.postAutoload)
}
