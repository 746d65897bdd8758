/*
 * Fetches one page of a fare medium's transactions through the use case and turns the outcome into
 * Display states, transaction lists and errors on LiveData for the fragment. Each
 * getTransactionsList call runs on uiScope under a handler that maps thrown exceptions to the
 * offline or the generic error state. Both the normal path and the handler end by posting
 * ProgressBar(GONE), which the fragment uses to clear its loading flag. hasTransactions persists
 * across calls, so an empty later page is not mistaken for a card with no history.
 */
package co.tallato.card_history

import android.view.View
import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.manage.TransactionRequestValues
import co.tallato.domain.interactor.manage.TransactionsUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.Transaction
import co.tallato.sam.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.net.UnknownHostException
import timber.log.Timber

class CardHistoryViewModel(private val transactionsUseCase: TransactionsUseCase) : BaseViewModel() {

    init {
        CustomerMobileApp.component.inject(this)
    }

    val displayLiveData: MutableLiveData<Display> by lazy { MutableLiveData<Display>() }
    /**
     * Set once any page returns transactions; it decides whether an empty page means the card has
     * no history at all.
     */
    private var hasTransactions: Boolean = false
    val transactionsLiveData: MutableLiveData<List<Transaction>> by lazy { MutableLiveData<List<Transaction>>() }

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A missing host is turned into the offline layout; other exceptions show the
            // generic error state.
            if (exception is UnknownHostException) {
                showOfflineEmptyLayout()
            } else {
                Timber.e(exception)
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.something_went_wrong,
                    R.string.error_loading_message,
                    R.string.autoload_retry
                )
            }
            // Posted after the error state so that the fragment's loading flag is cleared and
            // paging can resume.
            displayLiveData.value = Display.ProgressBar(View.GONE)
        }
    }

    /**
     * ShowContent is posted first and replaced by the no-history state only if no page has ever
     * had transactions. Page 0 with 10 items followed by an empty page 1 leaves the content
     * visible.
     */
    internal fun showTransaction(transactionList: MutableList<Transaction>?) {
        displayLiveData.value = Display.EmptyState.ShowContent()
        if (!transactionList.isNullOrEmpty()) {
            hasTransactions = true
            transactionsLiveData.value = transactionList
        } else if (!hasTransactions) {
            displayLiveData.value = Display.EmptyState.Error(
                R.drawable.error_material,
                R.string.autoload_no_card_history,
                null,
                R.string.use_tickets_go_back
            )
        }
    }

    /**
     * offset is the page index: page 0 gets the full-screen loading state, later pages only the
     * progress bar.
     */
    fun getTransactionsList(fareMediaId: String, offset: Int) = uiScope.launch(this.exceptionHandler) {
        if (offset != 0) {
            displayLiveData.value = Display.ProgressBar(View.VISIBLE)
        } else {
            displayLiveData.value = Display.EmptyState.Loading(
                R.drawable.available_passes_empty_state,
                R.string.loading
            )
        }
        when (val result = transactionsUseCase(TransactionRequestValues(fareMediaId = fareMediaId, pageIndex = offset))) {
            is Result.Success -> showTransaction(result.data?.transactions?.toMutableList() ?: mutableListOf())
            is Result.Failure -> {
                displayLiveData.value = Display.EmptyState.Error(
                    R.drawable.error_material,
                    R.string.something_went_wrong,
                    R.string.error_loading_message,
                    R.string.autoload_retry
                )
                // Only the first error of the failure is forwarded to errorLiveData, after the
                // error state has been posted.
                errorLiveData.value = result.bmError.first()
            }
            else -> Timber.d("UnImplemented else block: cardhistory getTransactionsList")
        }
        displayLiveData.value = Display.ProgressBar(View.GONE)
    }

    /**
     * The fragment also calls this when an error arrives while the device is offline.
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
