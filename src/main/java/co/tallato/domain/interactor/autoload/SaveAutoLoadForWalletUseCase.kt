/*
 * Creates a wallet auto-load by sending the request's createWalletAutoload to
 * PaymentsRepository.setAutoloadForWallet and returning the Autoload it gives back.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository

class SaveAutoLoadForWalletUseCase(
        repository: PaymentsRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<SetAutoLoadForWalletUseCaseValue, Autoload>(errorHandler) {

    /**
     * Stores the constructor's repository for execute.
     */
    private val paymentsRepository = repository

    /**
     * Only createWalletAutoload is taken from the request, and the repository's response is
     * returned as it is.
     */
    override suspend fun execute(requestValues: SetAutoLoadForWalletUseCaseValue): Response<Autoload> =
            paymentsRepository.setAutoloadForWallet(requestValues.createWalletAutoload)
}
