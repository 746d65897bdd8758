/*
 * Exposes two use cases as LiveData of Result: one loads the list of virtual fare media, the other
 * transfers one by id. The view model keeps no state of its own, so callers observe whatever
 * LiveData each call returns.
 */
package co.tallato.transfer_virtual_card

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues
import co.tallato.domain.interactor.fare_medium.GetAllVirtualCardsUseCase
import co.tallato.domain.interactor.fare_medium.TransferVirtualCardUseCase
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium

class TransferVirtualCardViewModel(
    private val getAllVirtualCardsUseCase: GetAllVirtualCardsUseCase,
    private val transferVirtualCardUseCase: TransferVirtualCardUseCase,
) : ViewModel() {

    fun getVirtualCards(): LiveData<Result<List<FareMedium>>> {
        // No request values are given for this query, so null is passed in their place.
        return getAllVirtualCardsUseCase.getLiveData(null)
    }

    fun transferVirtualCard(fareMediumId: String): LiveData<Result<Boolean>> {
        return transferVirtualCardUseCase.getLiveData(FareMediumRequestValues(fareMediumId))
    }

}
