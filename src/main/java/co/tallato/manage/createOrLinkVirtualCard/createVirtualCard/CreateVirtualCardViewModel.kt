/*
 * Drives a screen that loads fare categories and creates a virtual card through two injected use
 * cases, each launched as a coroutine on uiScope. Each request first posts a loading state to
 * displayLiveData, then awaits its use case and maps the Result: success hides loading and
 * publishes the payload, failure publishes the first BMError tagged with a request code. Offline
 * states go out separately through networkErrorLiveData.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase
import co.tallato.domain.interactor.manage.VirtualCardUseCaseValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Display.EmptyState
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.manage.FareCategory
import co.tallato.sam.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateVirtualCardViewModel(
        private val fareMediaCategoriesUseCase: FareMediaCategoriesUseCase,
        private val createVirtualCardUseCase: CreateVirtualCardUseCase
) : BaseViewModel() {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this
        // injection runs before the lazy LiveData fields below are set up.
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Each LiveData is built only on the first read of its public getter.
     */
    private val displayLazy = lazy { MutableLiveData<Display>() }
    val displayLiveData get() = displayLazy.value
    private val createVirtualCardLazy = lazy { MutableLiveData<Data>() }
    val createVirtualCartLiveData get() = createVirtualCardLazy.value
    // The Int tells which request failed: 1 for fare categories, 2 for virtual card creation.
    private val errorVirtualLazy = lazy { MutableLiveData<Pair<BMError, Int>>() }
    val errorVirtualLiveData get() = errorVirtualLazy.value


    fun getFareMediaCategories() = uiScope.launch {
        displayLiveData?.value = EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        val addLinkCardResult = fareMediaCategoriesUseCase(UseCase.EmptyRequestValues())
        when (addLinkCardResult) {
            is Result.Success -> {
                hideLoading()
                // The list is a mutable copy; it is null when data or fareCategories is null.
                fareMediaCategoriesLiveData.value =
                        addLinkCardResult.data?.fareCategories?.toMutableList()
            }
            is Result.Failure -> {
                // The 1 tells observers of the shared error stream that the fare category request
                // failed. Loading is not hidden here.
                errorVirtualLiveData?.value =
                        addLinkCardResult.bmError.first() to 1
            }
            is Result.Loading -> {
                displayLiveData?.value = EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
            }
        }
    }
    /**
     * Follows the same flow as getFareMediaCategories. The card number and PIN are passed
     * unchanged inside VirtualCardUseCaseValue.
     */
    fun createVirtualCard(cardNumber:String, cardPin:String)= uiScope.launch {
        displayLiveData?.value = EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        val createVirtualCardResult = createVirtualCardUseCase(VirtualCardUseCaseValue(cardNumber, cardPin))
        when (createVirtualCardResult) {
            is Result.Success -> {
                hideLoading()
                createVirtualCartLiveData?.value = createVirtualCardResult.data
            }
            is Result.Failure -> errorVirtualLiveData?.value = createVirtualCardResult.bmError.first() to 2
            is Result.Loading -> displayLiveData?.value =
                EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        }
    }

    /**
     * Fare categories are declared after the functions that write them. Those functions only run
     * after construction finishes, so the order is harmless.
     */
    private val fareMediaCategoriesLazy = lazy { MutableLiveData<List<FareCategory>>() }
    val fareMediaCategoriesLiveData get() = fareMediaCategoriesLazy.value

    private val networkErrorLazy = lazy { MutableLiveData<Pair<Display, Int>>() }
    val networkErrorLiveData get() = networkErrorLazy.value

    fun hideLoading() {
        displayLiveData?.value = EmptyState.ShowContent()
    }

    /**
     * The caller's requestCode is passed through unchanged beside the error display, so observers
     * can tell which request the offline state concerns.
     */
    fun showOfflineEmptyLayout(requestCode: Int) {
        networkErrorLiveData?.value =
                EmptyState.Error(R.drawable.error_material,
                        R.string.network_connectivity_error,
                        R.string.network_connectivity_error_message) to requestCode

    }

}
