/*
 * Fetches store filter options through two use cases and exposes the results, the first error and
 * a loading state as LiveData for the screen to observe. loadFilters turns the applied filters,
 * search text and category into a PostSearch request for StoreFilterUseCase, while
 * getFilterNameDetails looks up a single filter name through DeeplinkFilterUseCase. Both run in
 * viewModelScope, post FETCHING_FILTERS before the call and NONE after it, and share the same
 * error and display-state LiveData.
 */
package co.tallato.buy_tickets.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.tallato.domain.interactor.newStoreFilters.DeeplinkFilterUseCase
import co.tallato.domain.interactor.newStoreFilters.DeeplinkUseCaseValue
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.store.filter.DeepLinkResults
import co.tallato.domain.model.store.filter.FilterDetails
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.domain.model.store.filter.SearchResponseData
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.sdk.post_body.PostSearch
import co.tallato.sdk.post_body.Sort

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class StoreFiltersViewModel(
    private val storeFilterUseCase: StoreFilterUseCase,
    private val deeplinkFilterUseCase: DeeplinkFilterUseCase
) : ViewModel() {

    /**
     * Each LiveData is created on first access, so every getter call returns the same instance for
     * the life of the ViewModel.
     */
    private val filtersLiveDataLazy = lazy {
        MutableLiveData<List<FilterResult>?>()
    }

    // Builds a filter search request sorted by list priority
    private fun prepareRequest(
        appliedFilters: List<AppliedFilter>,
        searchText: String?,
        categoryId: String?
    ):PostSearch {
        // Results come back ordered by list_priority ascending.
        val sort = listOf(Sort("list_priority", "asc"))
        // The search text goes into fareMediaId and the category into childOrganizationUuid, with
        // nulls passed through unchanged.
        return PostSearch(
            _return = "FILTER",
            appliedFilters=appliedFilters,
            sort= sort,
            fareMediaId=searchText,
            childOrganizationUuid= categoryId
        )
    }
    private val deepLinkFiltersLiveDataLazy = lazy {
        MutableLiveData<List<FilterDetails>?>()
    }
    private val displayStatusLazy = lazy {
        MutableLiveData<DisplayState?>()
    }
    private val errorLiveDataLazy = lazy {
        MutableLiveData<BMError?>()
    }

    fun getDeepLinkFiltersLiveData() = deepLinkFiltersLiveDataLazy.value

    fun getDisplayStatus() = displayStatusLazy.value

    fun getErrorLiveData() = errorLiveDataLazy.value

    fun getFilterNameDetails(filterName: String): Job {
        return viewModelScope.launch {
            getDisplayStatus()?.postValue(DisplayState.FETCHING_FILTERS)

            // The search type is fixed to product_search, and only the filter name varies between
            // calls.
            when (val output = deeplinkFilterUseCase(DeeplinkUseCaseValue("product_search", filterName))) {
                is Result.Success<DeepLinkResults?> -> {
                    // A success with null data posts nothing, but the loading state is still
                    // cleared below.
                    output.data?.let {
                        getDeepLinkFiltersLiveData()?.postValue(it.deepLinkResults)

                    }
                }
                is Result.Failure -> {
                    // Only the first error is posted, and first() throws if the failure carries an
                    // empty error list.
                    getErrorLiveData()?.postValue(output.bmError.first())
                }
                else -> {
                    Timber.d("UnImplemented else block: Store filter getFilterNameDetails")
                }
            }

            // This runs after every branch, so observers leave the loading state after both
            // success and failure.
            getDisplayStatus()?.postValue(DisplayState.NONE)
        }
    }

    fun getFiltersLiveData() = filtersLiveDataLazy.value

    fun loadFilters(
        appliedFilters: List<AppliedFilter>,
        searchText: String?,
        categoryId: String?
    ):Job {
        return viewModelScope.launch {
            getDisplayStatus()?.postValue(DisplayState.FETCHING_FILTERS)
            val request = prepareRequest(appliedFilters, searchText, categoryId)
            // The use case is suspended on inside the launched coroutine, so postValue is used
            // rather than setValue.
            when (val output  = storeFilterUseCase(StoreFilterUseCaseValue(request))) {
                is Result.Success<SearchResponseData?> -> {
                    output.data?.let {
                        getFiltersLiveData()?.postValue(it.filterResults)
                    }
                }

                is Result.Failure -> {
                    getErrorLiveData()?.postValue(output.bmError.first())
                }
                else -> {
                    Timber.d("UnImplemented else block: StoreFilters getAcceptedPaymentMethods")

                }
            }
            getDisplayStatus()?.postValue(DisplayState.NONE)
        }
    }

    /**
     * These are the two values posted to getDisplayStatus while a load is in flight and after it
     * ends.
     */
    enum class DisplayState {
        FETCHING_FILTERS,
        NONE
    }
}
