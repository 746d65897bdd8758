package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.payments.CreateWalletAutoload

/**
 * The wallet autoload to send.
 */
class UpdateAutoLoadForWalletUseCaseValue(val createWalletAutoload: CreateWalletAutoload) : UseCase.RequestValues
