/*
 * Shows the paged transaction history of the fare medium passed in through the arguments.
 * onViewCreated builds the view model, fills the header, attaches the list's scroll listener and
 * requests page 0, then subscribes to the view model's display, error and transaction LiveData.
 * Scrolling down to the last row with no request pending raises pageIndex and asks for the next
 * page. Each page that arrives is appended to the accumulated transactions and resubmitted to the
 * adapter. The loading flag is set before a later-page request and reset from the view model's
 * progress-bar state, so scrolling cannot start overlapping requests.
 */
package co.tallato.card_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentCardHistoryBinding
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.Transaction
import co.tallato.sam.R
import javax.inject.Inject
import timber.log.Timber

class CardHistoryFragment : BaseMvvmFragment() {

    @Inject
    lateinit var cardHistoryAdapter: CardHistoryAdapter

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private var fareMedium: FareMedium? = null
    private var _binding: FragmentCardHistoryBinding? = null
    /**
     * The backing binding exists only between onCreateView and onDestroyView; reading this
     * property outside that window throws IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * True while a later-page request is pending; the scroll listener will not ask for another
     * page while it is set.
     */
    private var loading = false
    /**
     * Index of the last page requested; a failure leaves it unchanged, so retry asks for the same
     * page.
     */
    private var pageIndex = 0
    /**
     * Every page received so far, in arrival order; the adapter only ever receives copies of it.
     */
    private val transactions: MutableList<Transaction> = mutableListOf()

    lateinit var viewModel: CardHistoryViewModel

    /**
     * Requests a page without setting the loading flag, because for page 0 the view model shows
     * the full-screen loading state rather than the progress bar. Nothing happens when the fare
     * medium or its id is missing.
     */
    internal fun initialLoadTransactions(pageIndex: Int) {
        fareMedium?.fareMediumId?.let {
            viewModel.getTransactionsList(it, pageIndex)
        }
    }

    /**
     * Loading is set before the request so that no further scroll event starts another page; the
     * view model's closing ProgressBar(GONE) clears it through the display observer.
     */
    internal fun loadTransactions(pageIndex: Int) {
        fareMedium?.fareMediumId?.let {
            setLoading(true)
            viewModel.getTransactionsList(it, pageIndex)
        }
    }


    private fun observeData() {
        observeErrorLiveData()
        observeDisplayLiveData()
        observeTransactionLiveData()
    }

    private fun observeDisplayLiveData() {
        viewModel.displayLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Display.ProgressBar -> setLoading(it.visibility == View.VISIBLE)
                is Display.EmptyState.Loading -> {
                    binding.emptyStateLayout.showLoading(
                        R.drawable.available_passes_empty_state,
                        R.string.loading
                    )
                }
                is Display.EmptyState.Error -> {
                    analyticsPlatformAdapter.cardHistoryScreenLoaded(
                        "failure",
                        ""
                    )
                    binding.emptyStateLayout?.showError(
                        it.errorImageDrawable,
                        getString(it.errorTextTitle),
                        it.errorTextContent?.let { it1 -> getString(it1) },
                        getString(it.errorButtonText)
                    ) { _ ->
                        if (it.errorButtonText == R.string.autoload_retry) {
                            // Retry repeats the page that failed: page 0 goes back through the
                            // full-screen loading path, later pages through the progress-bar path.
                            if (pageIndex == 0) initialLoadTransactions(pageIndex) else loadTransactions(
                                pageIndex
                            )
                        } else if (it.errorButtonText == R.string.use_tickets_go_back) {
                            // The go-back button comes with the no-history state, so pressing it
                            // closes the hosting activity.
                            activity?.finish()
                        }
                    }
                }
                is Display.EmptyState.ShowContent -> {
                    binding.emptyStateLayout.showContent()
                    analyticsPlatformAdapter.cardHistoryScreenLoaded(
                        "success",
                        ""
                    )
                }
                else -> Timber.d("UnImplemented else block: CardHistory Display EmptyState")
            }
        }
    }

    private fun observeErrorLiveData() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The error is reported and passed to handleError only when online; offline, the view
            // model's offline error state is shown instead, whatever the error was.
            if (isOnline()) {
                if (it != null) {
                    analyticsPlatformAdapter.cardHistoryScreenLoaded(
                        "failure",
                        it.message
                    )
                    handleError(it)
                }
            } else {
                viewModel.showOfflineEmptyLayout()
            }
        }
    }

    private fun observeTransactionLiveData() {
        viewModel.transactionsLiveData.observe(viewLifecycleOwner) {
            loadTransactionsToAdapter(it)
        }
    }

    private fun setLoading(visibility: Boolean) {
        loading = visibility
        binding.progressBar?.isVisible = loading
    }

    private fun setRecyclerViewAndPageIndex() {
        binding.recyclerView?.adapter = cardHistoryAdapter
        binding.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A next page is requested only when the last visible row is the adapter's last
                // item, the user is scrolling down (dy > 0) and no request is pending. With 20
                // items loaded, row 19 coming into view on a downward scroll raises pageIndex from
                // 0 to 1 and requests page 1.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastItemPosition = linearLayoutManager?.findLastVisibleItemPosition()
                val lastAdapterElementPosition = cardHistoryAdapter.itemCount - 1
                if (lastItemPosition != null && lastItemPosition == lastAdapterElementPosition && dy > 0 && !loading) {
                    pageIndex++
                    loadTransactions(pageIndex)
                }
            }
        })
    }

    fun loadTransactionsToAdapter(list: List<Transaction>?) {
        // Pages are appended, so page 0 with 10 items followed by page 1 with 5 gives a 15-item
        // list. The view model posts only non-empty lists here.
        transactions.addAll(list!!)
        // A fresh copy is submitted each time so the adapter sees a new list.
        cardHistoryAdapter.submitList(transactions.toList())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardHistoryViewModel = CustomerMobileApp.appComponent.cardHistoryViewModel
        // The factory returns the instance taken from the app component and rejects any other
        // class; once stored for this fragment, the provider returns that instance instead of
        // asking the factory again.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass != CardHistoryViewModel::class.java) {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
                @Suppress("UNCHECKED_CAST")
                return cardHistoryViewModel as T
            }
        }

        viewModel = ViewModelProvider(this, factory)[CardHistoryViewModel::class.java]
        // This key must match the one written by newInstance.
        fareMedium = arguments?.getParcelable("fareMedia")
        binding.fareMediaNicknameTextView.text = fareMedium?.nickname
        binding.idTextView.text = String.format(
            getString(R.string.fare_medium_id),
            fareMedium?.printedCardNumber
        )
        // The scroll listener is attached before the first request; the observers registered
        // afterwards still receive the latest LiveData value once the view lifecycle starts.
        setRecyclerViewAndPageIndex()
        initialLoadTransactions(pageIndex)
        observeData()
    }

    companion object {
        /**
         * The fare medium may be null, in which case the screen shows the header without loading
         * anything.
         */
        fun newInstance(fareMedium: FareMedium?): CardHistoryFragment {
            return CardHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("fareMedia", fareMedium)
                }
            }
        }
    }

}
