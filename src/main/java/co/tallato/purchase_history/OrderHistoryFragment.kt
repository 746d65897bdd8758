/*
 * Shows the user's past orders one page at a time. The view model is created once in onCreate. In
 * onViewCreated an adapter is bound, and both its load-more callback and the first load run
 * loadReceipts. Each load requests the next page of ITEM_COUNT orders, newest first, and observes
 * the result: it shows or dismisses the progress dialog, adds orders to the shared orders list,
 * and decides whether the load-more button stays visible. The observer only receives values once
 * the view lifecycle is started, which happens after onActivityCreated has created loadingDialog.
 */
package co.tallato.purchase_history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentOrderHistoryBinding
import co.tallato.domain.model.common.Result
import co.tallato.receipt.ReceiptActivity
import co.tallato.sam.R
import co.tallato.sdk.model.common.Order
import co.tallato.sdk.showMaterialDialog
import co.tallato.sdk.showProgressMaterialDialog
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.isOnline

import com.google.android.material.snackbar.Snackbar

class OrderHistoryFragment : BaseMvvmFragment() {

    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requiredBinding get() = binding!!
    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var loadingDialog: AlertDialog

    /**
     * Last page number reported by the server, or 0 before any load, so the first request asks for
     * page 1.
     */
    private var page = 0
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    private var binding: FragmentOrderHistoryBinding? = null
    /**
     * Collects the orders from every page received so far. Its size also decides whether an error
     * dialog closes the screen.
     */
    private var orders: MutableList<Order> = ArrayList()

    override fun onInject() {
         CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory builds only OrderHistoryViewModel, taken from the app component, and throws
        // for any other class.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return if (modelClass == OrderHistoryViewModel::class.java) {
                    CustomerMobileApp.appComponent.orderHistoryViewModel as T
                } else {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        }).get(OrderHistoryViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requiredBinding throws until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first lambda opens ReceiptActivity with the tapped order under the extra key
        // "Receipt". The second is the load-more action.
        orderHistoryAdapter = OrderHistoryAdapter(getConfHelper(), { order ->
            startActivity(Intent(activity, ReceiptActivity::class.java).putExtra("Receipt", order))
        },{
            loadReceipts()
        })
        requiredBinding.orderHistoryRecView.adapter = orderHistoryAdapter
        loadReceipts()
    }

    override fun showDefaultErrorDialog(message: String?, title: String?, finishScreen: Boolean) {
        // The caller's finishScreen is ignored. The screen closes only when nothing has been
        // loaded yet, so a failure on a later page keeps the list on screen.
        super.showDefaultErrorDialog(message, title, orders.size == 0)
    }

    private fun initLoadingDialog() {
        context?.let {
            loadingDialog = it.showProgressMaterialDialog(
                "${getString(R.string.popup_getting)} ${(activity as? OrderHistoryActivity)?.title}...", false, null
            )
        }
    }

    private fun loadReceipts() {
        // When offline, page and orders stay unchanged, so the next load-more asks for the same
        // page again.
        if (!isOnline()) {
            context?.let { context -> connectionErrorDialog() }
        } else {
            // Asks for page + 1. With page 0 this is page 1 with 4 orders, sorted by
            // time_purchased descending.
            viewModel.getOrders(
                ITEM_COUNT, page + 1, "time_purchased", "DESC"
            )?.observe(
                viewLifecycleOwner, {
                    it ?: return@observe
                    when (it) {
                        is Result.Loading -> loadingDialog.show()
                        is Result.Success -> {
                            loadingDialog.dismiss()
                            // A Success result is expected to carry data; the !! throws if it
                            // doesn't.
                            val data = it.data!!
                            var failureReason = ""
                            // The account has no purchases at all: a dialog is shown, the reason
                            // is recorded for analytics, and the list is left untouched.
                            if (data.totalCount == 0 && data.orders.isEmpty()) {
                                showNoReceiptsAvailableDialog()
                                failureReason =
                                    getString(R.string.purchase_history_no_purchases_have_been_made_yet)
                            } else if (data.totalCount > 0 && data.orders.isEmpty() && data.pagination?.next == null) {
                                Snackbar.make(
                                    requiredBinding.orderHistoryRecView,
                                    R.string.purchase_history_popup_no_more_transactions,
                                    Snackbar.LENGTH_LONG
                                )
                                    .show()
                                requiredBinding.orderHistoryRecView.visibility = View.VISIBLE
                                orderHistoryAdapter.buttonVisible = false
                                orderHistoryAdapter.notifyDataSetChanged()
                                failureReason =
                                    getString(R.string.purchase_history_popup_no_more_transactions)
                            } else if (data.totalCount <= 0
                                || data.orders.size >= ITEM_COUNT
                                && page * ITEM_COUNT + data.orders.size != data.totalCount
                                || data.pagination?.next != null
                            ) {
                                // More pages remain: keep the load-more button
                                requiredBinding.orderHistoryRecView.visibility = View.VISIBLE
                                // Depends on pagination being present in this branch.
                                page = data.pagination!!.page
                                orders.addAll(data.orders)
                                orderHistoryAdapter.buttonVisible = true
                                orderHistoryAdapter.submitList(orders)
                            } else {
                                // Last page reached. Example: page 2 (8 orders shown), 2 more
                                // received, total 10, no next link, so they are appended and the
                                // button is hidden.
                                requiredBinding.orderHistoryRecView.visibility = View.VISIBLE
                                orders.addAll(data.orders)
                                orderHistoryAdapter.buttonVisible = false
                                orderHistoryAdapter.submitList(orders)
                                orderHistoryAdapter.notifyDataSetChanged()
                            }
                            // Reports the page number after any update in the branches above.
                            analyticsPlatformAdapter.purchaseHistoryScreenDisplayed(page, "success", failureReason)

                        }
                        is Result.Failure -> {
                            loadingDialog.dismiss()
                            // Only the first error is handled and reported.
                            val error = it.bmError.get(0)
                            this.handleError(error)
                            analyticsPlatformAdapter.purchaseHistoryScreenDisplayed(page, "failure", error.message)
                        }
                    }
                }
            )
        }
    }

    private fun showNoReceiptsAvailableDialog() {
        context?.let {
            it.showMaterialDialog(
                title = R.string.purchase_history_popup_no_receipt,
                message = R.string.purchase_history_no_purchases_have_been_made_yet,
                positiveText = R.string.ok
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initLoadingDialog()
    }

    companion object {
        /**
         * Page size for each request. The paging arithmetic above also relies on it.
         */
        private const val ITEM_COUNT = 4
    }
}
