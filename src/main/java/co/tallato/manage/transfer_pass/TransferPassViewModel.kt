/*
 * Loads the fare media, then the fares on the chosen medium, then moves the selected fares from
 * that medium to another, reporting each stage through LiveData that the UI observes.
 * selectedFareMedium must be set before getPasses or transferPass, or they request nothing. The
 * two fetches report through Rx SingleSubscriber callbacks. The transfer result is turned into
 * transferPassStatus or errorLiveData, and all three paths report failures through errorLiveData.
 */
package co.tallato.manage.transfer_pass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues
import co.tallato.domain.interactor.fare_medium.GetFareMedia
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents
import co.tallato.domain.interactor.fare_medium.TransferPassUseCase
import co.tallato.domain.interactor.fare_medium.TransferPassUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.SingleSubscriber
import timber.log.Timber

class TransferPassViewModel(
    private val getFareMedia: GetFareMedia,
    private val getFareMediumContents: GetFareMediumContents,
    private val transferPassUseCase: TransferPassUseCase
) : ViewModel() {

    /**
     * Each LiveData is created on first access, so the observers and the code that posts to it
     * share one instance per ViewModel.
     */
    val fareMediumListLiveData by lazy { MutableLiveData<List<FareMedium>>() }
    val selectedFareMedium by lazy { MutableLiveData<FareMedium>() }
    val passList by lazy { MutableLiveData<List<Fare>>() }
    val displayState by lazy { MutableLiveData<DisplayState>() }
    val errorLiveData by lazy { MutableLiveData<BMError>() }
    val transferPassStatus by lazy { MutableLiveData<Unit>() }

    /**
     * Tells the UI which request is in progress. NONE is never posted by this class.
     */
    enum class DisplayState {
        NONE,
        FETCHING_FARE_MEDIUMS,
        FETCHING_PASSES,
        TRANSFERRING_PASSES
    }

    fun getFareMediums() = viewModelScope.launch {
        displayState.postValue(DisplayState.FETCHING_FARE_MEDIUMS)
        getFareMedia.singleExecute(FareMediumRequestValues(null, false), object : SingleSubscriber<List<FareMedium>>() {
            override fun onSuccess(fareMediumList: List<FareMedium>) {
                // Only fare media in state 1 are offered as transfer targets
                fareMediumListLiveData.postValue(fareMediumList.filter { it.state == 1 })
            }

            override fun onError(error: Throwable) {
                errorLiveData.postValue(BMError.fromThrowable(error))
            }
        })
    }

    fun getPasses() = viewModelScope.launch {
        displayState.postValue(DisplayState.FETCHING_PASSES)
        // FETCHING_PASSES is posted before this null check, so with no selection the state still
        // changes even though no request is made.
        selectedFareMedium.value?.let { selectedFareMedium ->
            getFareMediumContents.singleExecute(
                FareMediumRequestValues(
                    selectedFareMedium.uuid
                ), object : SingleSubscriber<FareMediumContents?>() {
                    override fun onSuccess(fareMediumContents: FareMediumContents?) {
                        val fares = fareMediumContents?.fares
                        // When the contents or their fares list is null, BMError(0) is set instead
                        // of posting an empty list.
                        if (fareMediumContents != null && fares != null) {
                            passList.postValue(fares)
                        } else {
                            errorLiveData.value = BMError(0)
                        }
                    }

                    override fun onError(error: Throwable) {
                        errorLiveData.value = BMError.fromThrowable(error)
                    }
                }
            )
        }
    }

    fun transferPass(
        toFareMedium: FareMedium,
        selectedPasses: Set<Fare>
    ) = viewModelScope.launch {
        // With no source medium selected, nothing is posted, not even TRANSFERRING_PASSES. The
        // request carries the fareMediumId of the source and of the target, plus the uuid of each
        // chosen fare. Because the fares come in a Set, the same fare is not sent twice.
        selectedFareMedium.value?.let { selectedFareMedium ->
            displayState.postValue(DisplayState.TRANSFERRING_PASSES)
            val fromFareMediumId = selectedFareMedium.fareMediumId
            val fareIds = selectedPasses.map { it.uuid }
            val toFareMediumId = toFareMedium.fareMediumId
            // On Success the response data is posted as a Unit signal. On Failure only the first
            // of its errors is posted.
            when (val response = transferPassUseCase(TransferPassUseCaseValue(fromFareMediumId, fareIds, toFareMediumId))) {
                is Result.Success -> transferPassStatus.postValue(response.data)
                is Result.Failure -> errorLiveData.postValue(response.bmError.first())
                else -> Timber.d("UnImplemented else block: TransferPassViewmodel transferPass")
            }
        }
    }
}
