/*
 * Moves passes from one fare medium to another by splitting the use-case value. The source id goes
 * as its own argument, and the target id and pass UUIDs go inside a TransferPassRequestData.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.TransferPassRequestData
import co.tallato.domain.repository.FareMediumRepository

class TransferPassUseCase(
    private val fareMediumRepository: FareMediumRepository,
    errorHandler: ErrorHandler
) : UseCaseV2<TransferPassUseCaseValue, Unit>(errorHandler) {
    override suspend fun execute(value: TransferPassUseCaseValue): Response<Unit> {
        // Order differs between the two: the source id is the first argument, while the target id
        // leads the request data.
        return fareMediumRepository.transferPass(value.fromFareMediumId, TransferPassRequestData(value.toFareMediumId, value.passUUIDList))
    }
}
