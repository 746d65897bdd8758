/*
 * Fetches one page of transactions for a fare medium by passing the fareMediaId and pageIndex from
 * TransactionRequestValues to ManageRepository.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.TransactionsResponse
import co.tallato.domain.repository.ManageRepository

class TransactionsUseCase(private val repository: ManageRepository,
                          handler: ErrorHandler) : UseCaseV2<TransactionRequestValues, TransactionsResponse>(handler) {
    /**
     * Both fields are forwarded as given, with no range check on pageIndex here.
     */
    override suspend fun execute(value: TransactionRequestValues): Response<TransactionsResponse> =
            repository.getTransactionsAsync(value.fareMediaId, value.pageIndex)
}
