/*
 * Holds optional wallet and fare medium UUIDs; both default to null when they are left out.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase

class GetWalletLoadMoneyConfigUseCaseValues(val walletUUID: String? = null,
                                            val fareMediumUUID: String? = null) : UseCase.RequestValues
