/*
 * Reads the auto-load configuration for a wallet and fare medium from PaymentsRepository. It
 * reuses GetWalletLoadMoneyConfigUseCaseValues, the input of the Rx-based load-money config use
 * case, but calls a different repository method.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCaseV2
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.repository.PaymentsRepository

class AutoLoadConfigurationUseCase(
        repository: PaymentsRepository,
        errorHandler: ErrorHandler
) : UseCaseV2<GetWalletLoadMoneyConfigUseCaseValues, LoadConfig>(errorHandler) {

    /**
     * Holds the injected repository under a private name so that execute can reach it.
     */
    private val paymentsRepository = repository

    /**
     * Both UUIDs may be null, because the request values default them to null, and they go to the
     * repository unchecked.
     */
    override suspend fun execute(requestValues: GetWalletLoadMoneyConfigUseCaseValues): Response<LoadConfig> =
            paymentsRepository.getAutoLoadConfiguration(requestValues.walletUUID, requestValues.fareMediumUUID)
}
