/*
 * Fetches the initial fare-capping data for one fare medium through ManageRepository, and hands
 * the ErrorHandler to the UseCaseV2 base class.
 */
package co.tallato.domain.interactor.init_fare_capping

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.domain.repository.ManageRepository

class GetInitFareCappingUseCase constructor(private val manageRepository: ManageRepository,
                                            errorHandler: ErrorHandler) : UseCaseV2<InitFareCappingRequestValues, InitFareCappingData>(errorHandler) {
    /**
     * Only fareMediumId is read from the request values, and the repository's Response is returned
     * with no mapping.
     */
    override suspend fun execute(value: InitFareCappingRequestValues): Response<InitFareCappingData> = manageRepository.getInitFareCappings(value.fareMediumId)
}
