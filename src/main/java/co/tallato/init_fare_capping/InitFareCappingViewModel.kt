/*
 * Loads fare capping data for one fare medium and exposes it through one LiveData.
 * loadFareCappings first posts Loading, then posts the use case result from a coroutine on
 * uiScope, so observers see the loading state followed by the outcome.
 */
package co.tallato.init_fare_capping

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase
import co.tallato.domain.interactor.init_fare_capping.InitFareCappingRequestValues
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import kotlinx.coroutines.launch

class InitFareCappingViewModel(
    private val getFareCappingUseCase: GetInitFareCappingUseCase
) : BaseViewModel() {

    private val fareCappingLiveData = MutableLiveData<Result<InitFareCappingData>>()

    fun getFareCappingData(): MutableLiveData<Result<InitFareCappingData>> = fareCappingLiveData

    fun loadFareCappings(fareMediumId: String) {
        // postValue delivers only the latest pending value, so a result that arrives very quickly
        // can replace Loading before observers see it.
        fareCappingLiveData.postValue(Result.Loading())

        uiScope.launch {
            fareCappingLiveData.postValue(
                getFareCappingUseCase.invoke(InitFareCappingRequestValues(fareMediumId = fareMediumId))
            )
        }
    }
}
