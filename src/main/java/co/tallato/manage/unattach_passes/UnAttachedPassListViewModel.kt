/*
 * Loads the passes not attached to any fare medium and exposes them with a Display screen state.
 * It can be started from a full-screen loading entry or from pull-to-refresh. Both public entry
 * points post their own starting state and then share loadUnAttachPasses. That method awaits the
 * use case's Result, hands the passes to handleUnAttachPasses, and resets the refresh and progress
 * indicators. isOnline must be set by the caller beforehand to pick the error text.
 */
package co.tallato.manage.unattach_passes

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.sam.R
import co.tallato.sdk.Pass
import kotlinx.coroutines.launch
import timber.log.Timber

class UnAttachedPassListViewModel(
    val getUnattachedPassesUseCase: GetUnattachedPassesUseCase
) : BaseViewModel() {

    var isOnline: Boolean = false

    private val displayLiveDataLazy = lazy { MutableLiveData<Display>() }
    val displayLiveData by displayLiveDataLazy

    private val unAttachPassLiveDataLazy = lazy { MutableLiveData<List<Pass>>() }
    val unAttachPassLiveData by unAttachPassLiveDataLazy

    /**
     * An empty list shows the no-data state and leaves unAttachPassLiveData unchanged. Otherwise
     * the list is published before ShowContent, so observers already have the data when the
     * content is shown.
     */
    private fun handleUnAttachPasses(passes: List<Pass>) {

        when {
            passes.isEmpty() -> {
                displayLiveData.value = Display.EmptyState.ShowNoData(
                    R.drawable.tickets_material,
                    R.string.attach_passes_no_passes
                )
            }
            else -> {
                unAttachPassLiveData.value = passes
                displayLiveData.value = Display.EmptyState.ShowContent()
            }
        }
    }

    private fun loadUnAttachPasses() = viewModelScope.launch {
        when(val response = getUnattachedPassesUseCase.invoke(Unit)) {
            is Result.Success -> {
                // Null data posts no list state at all; null passes becomes an empty list and so
                // the no-data state.
                response.data?.let { data ->
                    handleUnAttachPasses(data.passes?.toMutableList() ?: mutableListOf())
                }

                displayLiveData.value = Display.SwipeRefreshLayout(false)
            }
            is Result.Failure -> {
                val errMessageRes =
                    when {
                        isOnline -> R.string.something_went_wrong
                        else -> R.string.network_connectivity_error_message
                    }
                // The retry action calls loadPasses, so the full-screen loading state is shown
                // again before reloading.
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.change_password_popup_title_error,
                    errMessageRes,
                    R.string.autoload_retry,
                    true,
                    { loadPasses() }
                )
                displayLiveData.value = Display.SwipeRefreshLayout(false)
            }
            else -> Timber.d("UnImplemented else block: UnAttachedPassListViewModel loadUnAttachPasses")
        }
        // Runs after every branch, hiding the progress bar whatever the outcome.
        displayLiveData.value = Display.ProgressBar(View.GONE)
    }

    fun loadPasses() {
        displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        loadUnAttachPasses()
    }

    fun onSwipeRefresh() {
        // The refresh indicator is turned on here and turned off again inside loadUnAttachPasses.
        displayLiveData.value = Display.SwipeRefreshLayout(true)
        loadUnAttachPasses()
    }
}
