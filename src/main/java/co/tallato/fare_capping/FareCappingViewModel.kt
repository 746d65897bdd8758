/*
 * Loads fare caps through GetFareCappingUseCase and turns the result into the LiveData the
 * fragment watches. getFareCapping sets Loading, waits for the use case on uiScope and passes the
 * result to handleResult. handleResult publishes either the list plus ShowContent, ShowNoData, or
 * an error plus Error.
 */
package co.tallato.fare_capping

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_capping.FareCappingResponse
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_capping.FareCapping
import kotlinx.coroutines.launch
import timber.log.Timber

class FareCappingViewModel : BaseViewModel() {
    lateinit var fareCappingUseCase: GetFareCappingUseCase
    /**
     * The LiveData objects are created only on first access through these lazy delegates.
     */
    private val fareCappingLiveDataLazy = lazy { MutableLiveData<List<FareCapping>>() }
    val fareCappingLiveData: MutableLiveData<List<FareCapping>> by fareCappingLiveDataLazy

    private val displayLiveDataLazy = lazy { MutableLiveData<Display>() }
    val displayLiveData: MutableLiveData<Display> by displayLiveDataLazy


    init {
        CustomerMobileApp.component.inject(this)
    }

    fun getFareCapping() = uiScope.launch {
        displayLiveData.value = Display.EmptyState.Loading()
        val result = fareCappingUseCase.invoke(Unit)
        handleResult(result)
    }

    fun handleResult(result: Result<FareCappingResponse>) {
        when (result) {
            is Result.Success -> {
                val data = result.data
                // A Success whose data is null changes nothing, so the display stays in Loading.
                data?.let {
                    // A null or empty list gives ShowNoData and leaves fareCappingLiveData as it
                    // was.
                    if (data.fareCappingList.isNullOrEmpty()) {
                        displayLiveData.value = Display.EmptyState.ShowNoData()
                    } else {
                        // The list is set before ShowContent, so the adapter exists by the time
                        // the content is shown.
                        fareCappingLiveData.value = data.fareCappingList
                        displayLiveData.value = Display.EmptyState.ShowContent()
                    }
                }
            }
            is Result.Failure -> {
                // Only the first error in bmError is published.
                errorLiveData.value = result.bmError.first()
                displayLiveData.value = Display.EmptyState.Error()
            }
            else -> Timber.d("UnImplemented else block: Farecapping handleResult")
        }
    }
}
