/*
 * Looks up the auto-load of one fare medium through ManageRepository, using the same request value
 * type as DeleteFareMediumAutoloadUseCase.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.FareMediumAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.ManageRepository

class GetAutoloadForFareMediumUseCase(
        repository: ManageRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<GetAutoLoadForFareMediumRequestValue, FareMediumAutoload>(errorHandler) {

    /**
     * Private handle on the injected ManageRepository.
     */
    private val manageRepository = repository

    /**
     * fareMediaId is non-null in the request value, so a non-null id always reaches getAutoload.
     */
    override suspend fun execute(requestValues: GetAutoLoadForFareMediumRequestValue): Response<FareMediumAutoload> =
            manageRepository.getAutoload(requestValues.fareMediaId)
}
