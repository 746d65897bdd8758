/*
 * Loads the passenger's fare media and the auto-load configuration, and runs balance transfers
 * between two media, exposing each outcome through LiveData for the screen to observe. Every
 * public call launches a coroutine in viewModelScope and returns its Job. Results are delivered
 * with postValue. Any failure is reduced to a single BMError on errorLiveData. The configuration
 * call only fills maxCardLimit, which the other calls do not read.
 */
package co.tallato.transfer_balance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.fare_medium.GetAutoLoadConfigUseCase
import co.tallato.domain.interactor.fare_medium.GetFareMedia
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.interactor.fare_medium.TransferBalanceUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.SingleSubscriber
import timber.log.Timber

class TransferBalanceViewModel(
    private val getFareMedia: GetFareMedia,
    private val getAutoLoadConfigUseCase: GetAutoLoadConfigUseCase,
    private val transferBalanceUseCase: TransferBalanceUseCase,
) : ViewModel() {

    /**
     * Holds zero until getAutoLoadConfig succeeds, and stays zero when the config carries neither
     * limit.
     */
    var maxCardLimit = 0
    /**
     * Each LiveData is created on first access, and observers receive values posted from the
     * coroutines below.
     */
    val fareMediumList: MutableLiveData<List<FareMedium>> by lazy { MutableLiveData() }
    val displayLoading: MutableLiveData<DisplayState> by lazy { MutableLiveData() }
    val transferBalanceStatus: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData() }

    fun getAutoLoadConfig(): Job {
        return viewModelScope.launch {
            val result = getAutoLoadConfigUseCase.invoke(Unit)
            if (result is Result.Success) {
                result.data?.let {
                    // Prefers maxWalletBalance, then walletLoadMoneyConfig.maxWalletLoadValue,
                    // then 0. For example, a null maxWalletBalance with a load value of 500 gives
                    // 500.
                    maxCardLimit =
                        it.maxWalletBalance ?: it.walletLoadMoneyConfig?.maxWalletLoadValue ?: 0
                }
            } else if (result is Result.Failure) {
                errorLiveData.postValue(result.bmError.first())
            } else {
                // A result that is neither Success nor Failure is only logged, so no LiveData
                // changes.
                Timber.d("UnImplemented else block: getAutoLoadConfig")
            }
        }
    }

    fun getFareMediums(): Job {
        return viewModelScope.launch {
            displayLoading.postValue(DisplayState.GETTING_FARE_MEDIUM_LIST)
            // The Rx callback publishes with postValue, so it can deliver from whatever thread it
            // completes on.
            getFareMedia.singleExecute(null,
                object : SingleSubscriber<List<FareMedium>>() {
                    override fun onSuccess(fareMedia: List<FareMedium>) {
                        // Only media whose state equals 1 are published, and an empty list is
                        // still posted.
                        fareMediumList.postValue(fareMedia.filter { it.state == 1 })
                    }

                    override fun onError(error: Throwable) {
                        errorLiveData.postValue(BMError.fromThrowable(error))
                    }
                })
        }
    }

    fun transferBalance(
        fromUUID: String,
        toUUID: String,
        amount: Int,
        isCommuterBenefitFunds: Boolean,
    ): Job {
        return viewModelScope.launch {
            // Observers see this state before the use case is invoked.
            displayLoading.postValue(DisplayState.TRANSFERRING_BALANCE)
            val data =
                TransferBalanceRequestData(fromUUID, toUUID, amount, isCommuterBenefitFunds)
            val result = transferBalanceUseCase.invoke(data)

            if (result is Result.Success) {
                // Success carries no payload here, and true is the only value this LiveData
                // receives.
                transferBalanceStatus.postValue(true)
            } else if (result is Result.Failure) {
                errorLiveData.postValue(result.bmError.first())
            } else {
                Timber.d("UnImplemented else block: transferBalance")
            }
        }
    }

    /**
     * These are the values posted to displayLoading to show which request is in progress.
     */
    enum class DisplayState { GETTING_FARE_MEDIUM_LIST, TRANSFERRING_BALANCE, NONE }
}
