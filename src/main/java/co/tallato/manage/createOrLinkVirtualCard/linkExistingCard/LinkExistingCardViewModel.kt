/*
 * Runs the link-existing-card screen. A coroutine on uiScope calls the use case and sends each
 * outcome to LiveData that the view observes. displayLiveData carries the loading, content and
 * offline states, and linkExistingCardLiveData carries the linked card. Failures go to
 * errorLiveData, which comes from BaseViewModel.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase
import co.tallato.domain.interactor.manage.LinkExistingCardUseCaseValue
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.sam.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LinkExistingCardViewModel(private val linkExistingCardUseCase: LinkExistingCardUseCase):
    BaseViewModel() {
    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Nothing creates the MutableLiveData until displayLiveData is first read, and every later
     * read returns that same instance.
     */
    private val displayLiveDataLazy = lazy { MutableLiveData<Display>() }
    val displayLiveData
        get() = displayLiveDataLazy.value

    private val linkExistingCardLiveDataLazy = lazy { MutableLiveData<AddSmartCard>() }
    val linkExistingCardLiveData
        get() = linkExistingCardLiveDataLazy.value

    fun hideLoading() {
        displayLiveData.value = Display.EmptyState.ShowContent()
    }

    /**
     * Returns the launched Job so the caller can cancel or join it. The Loading state is set
     * before the suspending call so the view shows progress while it waits.
     */
    fun linkExistingCard(cardNumber: String, cardNickName : String, securityCode: String) = uiScope.launch {
        displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        val linkExistingCardResult = linkExistingCardUseCase.invoke(LinkExistingCardUseCaseValue( cardNumber,cardNickName, securityCode))
        when (linkExistingCardResult) {
            is Result.Loading -> {
                displayLiveData.value =
                    Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
            }
            is Result.Success -> {
                // The content state goes out before the card data, so observers see the screen
                // restored first.
                hideLoading()
                linkExistingCardLiveData.value = linkExistingCardResult.data
            }
            is Result.Failure -> {
                // Only the first error in bmError is published. displayLiveData is not touched
                // here, so it stays in Loading until hideLoading or showOfflineEmptyLayout is
                // called.
                errorLiveData.value = linkExistingCardResult.bmError.first()
            }
        }
    }

    /**
     * Only sets the offline error state with a retry label. Nothing here runs linkExistingCard
     * again.
     */
    fun showOfflineEmptyLayout() {
        displayLiveData.value = Display.EmptyState.Error(
            R.drawable.error_material,
            R.string.network_connectivity_error,
            R.string.network_connectivity_error_message,
            R.string.autoload_retry
        )
    }
}
