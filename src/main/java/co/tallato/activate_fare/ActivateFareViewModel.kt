/*
 * Loads the fare event list and activates a fare, publishing results through LiveData.
 * getFareEventList sets Loading, then handleResult posts the list or the first error. activateFare
 * builds a request stamped with the current time, then sets Loading. It then posts either the
 * joined message texts or the first error, and returns the display to content in both cases.
 */
package co.tallato.activate_fare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.activate_fare.ActivateFareUseCase
import co.tallato.domain.interactor.activate_fare.GetFareEventListUseCase
import co.tallato.domain.model.activate_fare.FareActivationRequestBody
import co.tallato.domain.model.activate_fare.FareActivationRequestValues
import co.tallato.domain.model.activate_fare.FareEventDetail
import co.tallato.domain.model.activate_fare.FareEventListRequestValues
import co.tallato.domain.model.activate_fare.FareEventListResponse
import co.tallato.domain.model.activate_fare.ServiceLevel
import co.tallato.domain.model.activate_fare.TransitData
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Display.EmptyState
import co.tallato.domain.model.common.Result
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ActivateFareViewModel(
    private val fareEventListUseCase: GetFareEventListUseCase,
    private val activateFareUseCase: ActivateFareUseCase
) : BaseViewModel() {

    /**
     * Each LiveData is created lazily on first access.
     */
    val fareEvenListLiveData by lazy { MutableLiveData<List<FareEventDetail>>() }
    val displayLiveData by lazy { MutableLiveData<Display>() }
    val errorActivationLiveData by lazy { MutableLiveData<BMError>() }
    val successLiveData by lazy { MutableLiveData<String>() }

    init {
        // Asks the app component to inject this instance as soon as it is constructed.
        CustomerMobileApp.component.inject(this)
    }

    private fun handleResult(result: Result<FareEventListResponse>) {
        when (result) {
            is Result.Success -> {
                // A success with null data posts nothing, so the display stays on Loading.
                result.data?.let {
                    displayLiveData.value = EmptyState.ShowContent()
                    fareEvenListLiveData.value = it.fareEventList
                }
            }
            is Result.Failure -> {
                // Only the first error in the list is shown.
                errorLiveData.value = result.bmError.first()
                displayLiveData.value = EmptyState.Error()
            }
            else -> Timber.d("UnImplemented else block: FareEventList handleResult")
        }
    }

    fun activateFare(
        transitData: TransitData,
        serviceLevelData: FareEventDetail?,
        fareMediumUuid: String
    ): Job {
        return viewModelScope.launch {
            // A null time string becomes an empty string, and a null serviceLevelData produces a
            // ServiceLevel with null name and uuid.
            val fareActivationRequestBody = FareActivationRequestBody(
                ApiUtility.getSFromCalendar(Calendar.getInstance()) ?: "",
                TallatoSDK.SDKUtility.getAii(),
                "SDK",
                ServiceLevel(serviceLevelData?.fareName, serviceLevelData?.uuid),
                transitData
            )
            // Loading is set before the suspending call, so the UI shows progress while it runs.
            displayLiveData.value = EmptyState.Loading()
            when (val result =
                activateFareUseCase(
                    FareActivationRequestValues(
                        fareMediumUuid,
                        fareActivationRequestBody
                    )
                )) {
                is Result.Success -> {
                    displayLiveData.value = EmptyState.ShowContent()
                    result.data?.let { data ->
                        if (data.success) {
                            val text = StringBuilder("")
                            // Texts are joined without separators: messages "Fare" and "activated"
                            // give "Fareactivated". A null or empty message list posts an empty
                            // string.
                            if (data.message?.isNotEmpty() == true) {
                                data.message
                                    ?.map { it.messageText }
                                    ?.forEach {
                                        text.append(it)
                                    }
                            }
                            successLiveData.value = text.toString()
                        }
                    }
                }
                is Result.Failure -> {
                    // The display goes back to content so the form stays visible, and the error is
                    // posted separately.
                    displayLiveData.value = EmptyState.ShowContent()
                    errorActivationLiveData.value = result.bmError.first()
                }
                is Result.Loading -> {
                    displayLiveData.value = EmptyState.Loading()
                }
                else -> Timber.d("UnImplemented else block: activateFare")
            }
        }
    }

    fun getFareEventList(uuid: String?): Job {
        return viewModelScope.launch {
            displayLiveData.value = EmptyState.Loading()
            // viewModelScope runs on the main dispatcher, so handleResult can assign LiveData
            // values directly.
            handleResult(fareEventListUseCase(FareEventListRequestValues(uuid)))
        }
    }

}
