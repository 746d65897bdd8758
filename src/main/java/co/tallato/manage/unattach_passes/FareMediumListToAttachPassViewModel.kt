/*
 * Loads the fare media into LiveData and attaches a chosen list of passes to one medium,
 * publishing each screen state as a Display value. getFareMediums drives a callback-based Rx use
 * case, while attachPassesToFareMedium awaits a suspending use case that returns a Result. Both
 * read isOnline, which the caller must set before calling, to choose between a generic error and a
 * connectivity error. Failures are reported through errorLiveData from BaseViewModel.
 */
package co.tallato.manage.unattach_passes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_medium.GetFareMedia
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.unattached_pass.AttachPassRequest
import co.tallato.sam.R
import kotlinx.coroutines.launch
import rx.SingleSubscriber
import timber.log.Timber

class FareMediumListToAttachPassViewModel(
    val getFareMedia: GetFareMedia,
    val attachPassesUseCase: AttachPassesUseCase
) : BaseViewModel()
{
    /**
     * Only read by this class, never written; it must be set by the screen before loading or
     * attaching so the right error text is chosen.
     */
    var isOnline: Boolean = false

    /**
     * Lazy, so the LiveData is created on first access; the public property delegates to it.
     */
    private val displayLiveDataLazy = lazy { MutableLiveData<Display>() }
    val displayLiveData by displayLiveDataLazy

    private val fareMediumLiveDataLazy = lazy { MutableLiveData<List<FareMedium>>() }
    val fareMediumLiveData by fareMediumLiveDataLazy

    /**
     * The launched coroutine only starts the Rx call; results come back through the subscriber
     * callbacks, not through the returned Job.
     */
    fun getFareMediums() = viewModelScope.launch {
        getFareMedia.singleExecute(null, object : SingleSubscriber<List<FareMedium>>() {
            override fun onError(error: Throwable) {
                // The refresh spinner is stopped both before and after the error state is posted.
                displayLiveData.value = Display.SwipeRefreshLayout(false)
                errorLiveData.value = BMError.fromThrowable(error)
                // With isOnline true this picks something_went_wrong; with false it picks
                // network_connectivity_error_message.
                val errMessageRes =
                    when {
                        isOnline -> R.string.something_went_wrong
                        else -> R.string.network_connectivity_error_message
                    }
                // The retry action goes through showLoadingAndGetFareMediums, so the loading state
                // is shown again before the re-fetch.
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.change_password_popup_title_error,
                    errMessageRes,
                    R.string.autoload_retry,
                    true,
                    { showLoadingAndGetFareMediums() }
                )
                displayLiveData.value = Display.SwipeRefreshLayout(false)
            }

            override fun onSuccess(fareMedia: List<FareMedium>) {
                displayLiveData.value = Display.SwipeRefreshLayout(false)
                // An empty result shows the no-data state and leaves fareMediumLiveData holding
                // whatever it held before.
                if (fareMedia.isEmpty()) {
                    displayLiveData.value = Display.EmptyState.ShowNoData()
                } else {
                    fareMediumLiveData.value = fareMedia.toMutableList()
                    displayLiveData.value = Display.EmptyState.ShowContent()
                }
            }
        })
    }

    fun showLoadingAndGetFareMediums() {
        // Loading is posted first so the screen changes before the fetch starts.
        displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        getFareMediums()
    }

    fun attachPassesToFareMedium(passesUuidList: List<String>, fareMediumId: String) =
        viewModelScope.launch {
            // The loading state covers the list while the attach request runs.
            displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
            val attachPassRequest = AttachPassRequest(passesUuidList, fareMediumId)
            // Suspends until the use case returns its Result.
            when (val result = attachPassesUseCase.invoke(attachPassRequest)) {
                is Result.Success -> {
                    displayLiveData.value = Display.EmptyState.Success(
                        R.drawable.check_material,
                        R.string.success,
                        R.string.attach_passes_dialog_body_success,
                        R.string.autoload_done
                    )
                }
                is Result.Failure -> {
                    // The list is shown again so another medium can be picked, and the failure is
                    // reported through errorLiveData.
                    displayLiveData.value = Display.EmptyState.ShowContent()
                    when {
                        isOnline -> {
                            // When online, only the first error is reported; an empty error list
                            // gives code -1 with the generic message. When offline, BMError(107)
                            // is used whatever the result holds.
                            if (result.bmError.isNotEmpty())
                                errorLiveData.value = result.bmError[0]
                            else
                                errorLiveData.value = BMError(
                                    -1,
                                    getString(R.string.something_went_wrong)
                                )
                        }
                        else -> errorLiveData.value = BMError(107)
                    }
                }

                else -> Timber.d("UnImplemented else block: FareMediumListToAttachPass attachPassesToFareMedium")
            }
        }
}
