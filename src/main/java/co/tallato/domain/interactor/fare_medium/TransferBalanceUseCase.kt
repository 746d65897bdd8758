/*
 * Moves balance between fare media by handing the request data unchanged to the repository, within
 * the UseCaseV2 base that receives the error handler.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.FareMediumRepository

class TransferBalanceUseCase(
    private val fareMediumRepository: FareMediumRepository,
    errorHandler: ErrorHandler
) :
    UseCaseV2<TransferBalanceRequestData, Unit>(errorHandler) {
    /**
     * Adds no checks of its own, so a zero amount or matching UUIDs reach the repository as given.
     */
    override suspend fun execute(value: TransferBalanceRequestData): Response<Unit> {
        return fareMediumRepository.transferBalance(value)
    }
}
