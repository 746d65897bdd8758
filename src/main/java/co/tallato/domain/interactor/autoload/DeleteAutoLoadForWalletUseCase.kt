/*
 * Deletes the auto-load set on a wallet through PaymentsRepository, keyed only by the wallet UUID
 * from the request value.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.repository.PaymentsRepository

class DeleteAutoLoadForWalletUseCase(
        repository: PaymentsRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<DeleteAutoLoadForWalletUseCaseValue, DeleteAutoload>(errorHandler) {
    /**
     * Stores the constructor's repository for use in execute.
     */
    private val paymentsRepository = repository

    /**
     * Only walletUuid is read from the request, and the repository's DeleteAutoload response is
     * returned as it is.
     */
    override suspend fun execute(requestValues: DeleteAutoLoadForWalletUseCaseValue) =
            paymentsRepository.deleteAutoloadForWallet(requestValues.walletUuid)

}
