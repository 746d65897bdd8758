/*
 * Request value carrying the wallet that CreateWalletUseCase sends for creation.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.model.payment_methods.Wallet

class CreateWalletUseCaseValue(
    val wallet: Wallet
) : UseCase.RequestValues
