/*
 * A thin view-model layer that wraps a Wallet in the use case's input value. It returns the
 * LiveData of results that the use case supplies for that request.
 */
package co.tallato.add_wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.payments.CreateWalletUseCase
import co.tallato.domain.interactor.payments.CreateWalletUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sdk.model.payment_methods.Wallet

class AddWalletViewModel(private val addWalletUseCase: CreateWalletUseCase) : ViewModel() {

    fun addWallet(wallet: Wallet): LiveData<Result<Data>> {
        return addWalletUseCase.getLiveData(CreateWalletUseCaseValue(wallet))
    }
}
