/*
 * Loads the agency list through a use case in uiScope and publishes the outcome for the fragment
 * as LiveData: the list, a display state and errors in the inherited errorLiveData. Each load sets
 * Loading first. Success with child agencies gives ShowContent; no children gives an empty list
 * and Error; Failure or an exception posts an error and Error.
 */
package co.tallato.select_agency

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.agency.AgencyListResponse
import co.tallato.domain.interactor.agency.GetAgencyListUseCase
import co.tallato.domain.model.agency.Agency
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import kotlinx.coroutines.launch

class SelectAgencyViewModel(
    val getAgencyListUseCase: GetAgencyListUseCase,
) : BaseViewModel() {

    /**
     * Lazily created on first access, so observers and writers share one instance.
     */
    val agencyListLiveData: MutableLiveData<List<Agency>> by lazy { MutableLiveData() }
    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData() }

    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Each call launches a new coroutine; earlier loads are not cancelled.
     */
    fun getAgencyList() = uiScope.launch {
        try {
            displayLiveData.value = Display.EmptyState.Loading()
            val result = getAgencyListUseCase(Unit)
            handleResult(result)
        } catch (e: Exception) {
            errorLiveData.value = BMError(102)
            displayLiveData.value = Display.EmptyState.Error()
        }
    }

    private fun handleResult(result: Result<AgencyListResponse>) {
        when (result) {
            is Result.Success -> {
                // When data is null, nothing is posted, so the display stays in Loading.
                result.data?.let { response ->
                    val childAgencies = response.childAgencies
                    // A null or empty child agency list reaches agencyListLiveData as an empty
                    // list, which the fragment answers by finishing with result code 120.
                    if (childAgencies.isNullOrEmpty()) {
                        agencyListLiveData.value = emptyList()
                        displayLiveData.value = Display.EmptyState.Error()
                    } else {
                        // Non-empty: the list is copied into a new mutable list before publishing.
                        agencyListLiveData.value = childAgencies.toMutableList()
                        displayLiveData.value = Display.EmptyState.ShowContent()
                    }
                }
            }

            is Result.Failure -> {
                (errorLiveData as MutableLiveData<BMError>).value = result.bmError.first()
                // Only the first BMError of the failure is posted above; the fragment hands it to
                // handleError.
                displayLiveData.value = Display.EmptyState.Error()
            }
            else -> {}
        }
    }
}
