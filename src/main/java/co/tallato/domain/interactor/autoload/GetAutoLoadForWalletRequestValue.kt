package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase

/**
 * The uuid of the wallet whose autoload is read or removed.
 */
class GetAutoLoadForWalletRequestValue(val walletUuid: String) : UseCase.RequestValues
