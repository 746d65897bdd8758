/*
 * Changes an existing wallet auto-load through PaymentsRepository.updateAutoloadForWallet. It
 * reads the same createWalletAutoload field that the save use case sends for a create.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository

class UpdateAutoLoadForWalletUseCase(
        repository: PaymentsRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<UpdateAutoLoadForWalletUseCaseValue, Autoload>(errorHandler) {
    /**
     * Private reference to the injected PaymentsRepository.
     */
    private val paymentsRepository = repository

    /**
     * The Autoload response from the update call is returned unchanged.
     */
    override suspend fun execute(requestValues: UpdateAutoLoadForWalletUseCaseValue): Response<Autoload> =
            paymentsRepository.updateAutoloadForWallet(requestValues.createWalletAutoload)
}
