/*
 * Deletes a fare medium's auto-load through ManageRepository. It shares its
 * GetAutoLoadForFareMediumRequestValue input with GetAutoloadForFareMediumUseCase, so one value
 * can drive both the lookup and the delete.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository

class DeleteFareMediumAutoloadUseCase(
        repository: ManageRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<GetAutoLoadForFareMediumRequestValue, DeleteAutoload>(errorHandler) {
    /**
     * Private reference to the injected ManageRepository.
     */
    private val manageRepository = repository

    /**
     * Passes only fareMediaId to deleteAutoload and returns the Response unchanged.
     */
    override suspend fun execute(requestValues: GetAutoLoadForFareMediumRequestValue): Response<DeleteAutoload> =
            manageRepository.deleteAutoload(requestValues.fareMediaId)

}
