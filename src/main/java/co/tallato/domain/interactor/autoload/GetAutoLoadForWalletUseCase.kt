/*
 * Fetches a wallet's calendar auto-load (WalletCalendarAutoload) from PaymentsRepository by wallet
 * UUID, with the errors handed to the UseCaseV2 base.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.autoload.WalletCalendarAutoload
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository

class GetAutoLoadForWalletUseCase(
        repository: PaymentsRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<GetAutoLoadForWalletRequestValue, WalletCalendarAutoload>(errorHandler) {

    /**
     * Keeps the injected repository for execute.
     */
    private val paymentsRepository = repository

    /**
     * Only walletUuid is read, and it is passed to getAutoloadForWallet with no checks; the
     * Response comes back unchanged.
     */
    override suspend fun execute(requestValues: GetAutoLoadForWalletRequestValue): Response<WalletCalendarAutoload> =
            paymentsRepository.getAutoloadForWallet(requestValues.walletUuid)
}
