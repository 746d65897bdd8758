/*
 * Shows the signed-in user's expired passes as a paged list, along with loading, empty, signed-out
 * and offline states, and a per-pass options sheet. Each load goes through loadHistoryTickets. It
 * checks connectivity and sign-in, asks the view model for one page using nextPageKey, and then
 * switches state views as the LiveData emits Loading, Failure or Success. Successful pages are
 * appended to passes and handed to the adapter. A non-empty next key turns the load-more control
 * back on. Refresh, coming back online and the empty-state refresh button clear the key and the
 * list so that loading restarts at the first page.
 */
package co.tallato.use_tickets

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentTicketHistoryBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.elerts.ElertsUIComponent
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.sdk.showMaterialDialog
import co.tallato.sdk.showProgressMaterialDialog
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

/**
 * @description This fragment fetches and shows the user's expired tickets.
 */
class TicketHistoryFragment : BaseMvvmFragment(), UseTicketsAdapterNew.ClickListener {

    /**
     * Filled by onInject through the app component. It must be injected before any load or resend
     * result arrives, because every outcome branch reports to it.
     */
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Assigned in onCreate, so it is ready before any view callback can start a load.
     */
    private lateinit var viewModel: TicketHistoryViewModel
    private lateinit var useTicketsAdapter: UseTicketsAdapterNew
    /**
     * Cursor for the next page; null asks for the first page. It is overwritten only when a
     * response carries a non-empty next key, and it is reset to null by clearData.
     */
    private var nextPageKey: String? = null
    /**
     * All passes loaded since the last clearData, across pages. The whole list is passed to the
     * adapter after each successful page.
     */
    private var passes: MutableList<Pass> = mutableListOf()
    private val useTicketsUiComponent = UseTicketsUIComponent()
    private val elertsUiComponent = ElertsUIComponent()
    /**
     * Stays null if there was no activity when setUpBottomSheet ran; onMoreDotsClick then shows
     * nothing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var resendReceiptDialog: AlertDialog? = null
    /**
     * Initialised only when the elert SDK is enabled, so showElertsBottomSheet must only be called
     * in that configuration or the lateinit access throws.
     */
    lateinit var elertsBottomSheetDialog: BottomSheetDialog
    /**
     * Starts true. putErrorDialogOnHold sets it to false, and nothing in this class sets it back,
     * so later load failures skip handleError.
     */
    private var showErrorDialog = true
    /**
     * Holds only the first BMError of the most recent load failure, for handleError to read.
     */
    private var error: BMError? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentTicketHistoryBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the factory runs only when the fragment's
        // store holds no instance yet. The instance itself comes from the app component.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == TicketHistoryViewModel::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    return CustomerMobileApp.appComponent.ticketHistoryViewModel as T
                }
                // The factory supports exactly one class; any other request fails here.
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(TicketHistoryViewModel::class.java)
    }

    /**
     * @return root view of fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentTicketHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone, so the binding getter throws if used after
        // this point.
        _binding = null
    }

    /**
     * Non-null accessor. Calling it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * @description Initializing ui controls
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBottomSheet()
        useTicketsAdapter = UseTicketsAdapterNew(activity)
        // History rows are rendered in the adapter's expired style.
        useTicketsAdapter.setPassType(PassType.EXPIRED)
        useTicketsAdapter.setClickListener(this)
        binding.historyTicketsRecyclerView.adapter = useTicketsAdapter
        setSwipeRefreshLayoutColorSchemes()
        initImageTintColors()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The list is hidden while the first page reloads. clearDataAndLoadTickets nulls the
            // key so the request starts from page one.
            binding.historyTicketsRecyclerView.visibility = View.GONE
            clearDataAndLoadTickets()
        }
        // Loads the page named by the current nextPageKey and appends it to what is shown.
        binding.loadMoreButton.setOnClickListener {
            loadHistoryTickets()
        }
        binding.noUseTicketsView.refreshTicketsView.setOnClickListener {
            binding.noUseTicketsView.rootContainer.visibility = View.GONE
            clearDataAndLoadTickets()
        }
        UseTicketsAccessibility.announceForAccessibility(binding.noUseTicketsView.llNoTicketsText,
                getString(R.string.use_tickets_history_you_have_no_expired_tickets))
        UseTicketsAccessibility.announceForAccessibilityEmptyStates(activity!!,
                binding.networkConnectivityErrorView.llNoNetworkTexts,
                binding.useTicketsNotLoggedIn.loginLinearLayout)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Reloads only when nothing is loaded, so regaining connectivity keeps pages that are already
     * on screen.
     */
    override fun onOnline() {
        binding.networkConnectivityErrorView.contentLayout.visibility = View.GONE
        if (passes.isEmpty()) {
            binding.historyTicketsRecyclerView.visibility = View.GONE
            clearDataAndLoadTickets()
        }
        super.onOnline()
    }

    /**
     * Clearing passes here is what makes the next onOnline trigger a fresh load, because that
     * method reloads only when passes is empty.
     */
    override fun onOffline() {
        binding.loadingUseTicketsView.llLoadingUseTickets.visibility = View.GONE
        binding.historyTicketsRecyclerView.visibility = View.GONE
        clearData()
        showNetworkConnectionErrorView()
        super.onOffline()
    }

    /**
     * @description this function clears all the local data of fragment and loads the tickets
     * again.
     */
    private fun clearDataAndLoadTickets() {
        // Order matters: clearing first leaves nextPageKey null, so loadHistoryTickets fetches the
        // first page instead of appending the next one.
        clearData()
        loadHistoryTickets()
    }

    /**
     * @description this function clears all the local data of fragment
     */
    private fun clearData() {
        // A new list is assigned rather than clearing the old one in place.
        passes = mutableListOf()
        nextPageKey = null
    }

    /**
     * @description this function initialize image tint color.
     */
    private fun initImageTintColors() {
        // The loading, network-error and empty-state icons and the progress view all take the
        // configured accent color.
        binding.loadingUseTicketsView.ivLoadingTickets.imageTintList = ColorStateList.valueOf(
                confHelper.backgroundThemeAccentColor)
        binding.networkConnectivityErrorView.ivNetworkError.imageTintList = ColorStateList.valueOf(
                confHelper.backgroundThemeAccentColor)
        binding.noUseTicketsView.useTicketsImage.imageTintList = ColorStateList.valueOf(
                confHelper.backgroundThemeAccentColor)
        binding.loadingUseTicketsView.pvl.setProgressColor(confHelper.backgroundThemeAccentColor,
                confHelper.backgroundThemeBackgroundColor)
    }

    /**
     * @description this function shows [Loading View] when there is ongoing data fetching
     * operation and hides both [Not Logged In] & [No passes] view
     */
    fun showLoading() {
        // Rows stop responding to clicks while loading; hideLoading restores this.
        binding.historyTicketsRecyclerView.isClickable = false
        binding.noUseTicketsView.rootContainer.visibility = View.GONE
        binding.loadingUseTicketsView.llLoadingUseTickets.visibility = View.VISIBLE
        binding.useTicketsNotLoggedIn.parentLayout.visibility = View.GONE
        binding.noUseTicketsView.llNoTicketsText.visibility = View.GONE
        // Swipe refresh is disabled so no second load can start during this one. isRefreshing is
        // cleared because the loading view takes over the spinner's role.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false
        UseTicketsAccessibility.announceForAccessibility(binding.loadingUseTicketsView.llLoadingUseTickets,
                getString(R.string.loading))
    }

    /**
     * @description this function hides the whole [Loading View].
     */
    fun hideLoading() {
        binding.historyTicketsRecyclerView.isClickable = true
        binding.useTicketsNotLoggedIn.parentLayout.visibility = View.INVISIBLE
        binding.loadingUseTicketsView.llLoadingUseTickets.visibility = View.INVISIBLE
        // Swipe refresh is re-enabled once a load has finished, whether it failed or succeeded.
        binding.swipeRefreshLayout.isEnabled = true
    }

    /**
     * This function shows the login view when user is not logged in to the sdk.
     */
    private fun showLoginView() {
        // Refresh is disabled while signed out, since a reload would only come back to this view.
        binding.swipeRefreshLayout.isEnabled = false
        binding.networkConnectivityErrorView.contentLayout.visibility = View.INVISIBLE
        binding.useTicketsNotLoggedIn.parentLayout.visibility = View.VISIBLE
        binding.useTicketsNotLoggedIn.loginLinearLayout.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.useTicketsNotLoggedIn.loginLinearLayout.announceForAccessibility(getString(R.string.you_are_signed_out))
    }

    /**
     * This function shows the no tickets view when user is logged in to the sdk and don't have
     * any tickets. Shows refresh option to refresh the list of use tickets to fetch the latest
     * available tickets
     */
    private fun showNoTicketsView() {
        binding.noUseTicketsView.rootContainer.visibility = View.VISIBLE
        binding.noUseTicketsView.llNoTicketsText.visibility = View.VISIBLE
        // The history empty state uses just the first text line, filled with the
        // no-expired-tickets message.
        binding.noUseTicketsView.noTicketsText2.visibility = View.GONE
        binding.noUseTicketsView.noTicketsText1.visibility = View.VISIBLE
        binding.noUseTicketsView.noTicketsText1.text = (getString(R.string.use_tickets_history_you_have_no_expired_tickets))
        binding.noUseTicketsView.refreshTicketsView.visibility = View.VISIBLE
        binding.noUseTicketsView.llNoTicketsText.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.networkConnectivityErrorView.contentLayout.visibility = View.INVISIBLE
        binding.useTicketsNotLoggedIn.parentLayout.visibility = View.INVISIBLE
        binding.loadingUseTicketsView.llLoadingUseTickets.visibility = View.INVISIBLE
        // The buy button is hidden in history, leaving refresh as the only action.
        binding.noUseTicketsView.buyTicketsButton.visibility = View.GONE
    }

    /**
     * @description this function shows error view in case of any network connectivity issue
     */
    fun showNetworkConnectionErrorView() {
        binding.noUseTicketsView.rootContainer.visibility = View.INVISIBLE
        binding.loadingUseTicketsView.llLoadingUseTickets.visibility = View.INVISIBLE
        binding.useTicketsNotLoggedIn.parentLayout.visibility = View.INVISIBLE
        binding.networkConnectivityErrorView.contentLayout.visibility = View.VISIBLE
        binding.networkConnectivityErrorView.llNoNetworkTexts.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.networkConnectivityErrorView.llNoNetworkTexts.announceForAccessibility(getString(R.string.network_connectivity_error))
    }

    /**
     * @description this function calls backend api to fetch expired tickets page by page.
     */
    private fun loadHistoryTickets() {
        // The guards run in order: offline shows the network error, signed out shows the login
        // view, and only when both pass is a request made.
        if (!isOnline) {
            showNetworkConnectionErrorView()
            return
        }
        if (!TallatoSDK.isLoggedIn()) {
            showLoginView()
            return
        }
        // Requests one page of EXPIRED passes after nextPageKey, with null meaning the first page.
        // If the view model returns null, nothing is observed and no state changes.
        viewModel.getTicketHistory(2, "EXPIRED", nextPageKey)
            ?.observe(this, { result ->
                useTicketsAdapter.showLoadMoreButton(false)
                when (result) {
                    is Result.Loading -> {
                        showLoading()
                    }
                    is Result.Failure -> {
                        hideLoading()
                        // Only the first error of the list is kept.
                        error = result.bmError[0]
                        if (showErrorDialog) handleError()
                    }
                    is Result.Success -> {
                        hideLoading()
                        result.data?.let { ticketHistoryData ->
                            if (ticketHistoryData.totalCount != 0 || ticketHistoryData.passes!!.isNotEmpty()) {
                                // The key advances only when the response names a next page;
                                // otherwise it keeps its previous value.
                                if (!ticketHistoryData.pagination?.next.isNullOrEmpty()) {
                                    nextPageKey = ticketHistoryData.pagination?.next
                                    useTicketsAdapter.showLoadMoreButton(true)
                                }
                                // The count reported is the size of this page, not the running
                                // total in passes.
                                analyticsPlatformAdapter.cloudPassesLoaded("history",
                                        ticketHistoryData.passes?.size ?: 0,
                                        0, "success", "")
                                binding.historyTicketsRecyclerView.visibility = View.VISIBLE
                                // This page is appended to the running list, and the full list is
                                // pushed to the adapter and redrawn.
                                ticketHistoryData.passes?.let { passes.addAll(it) }
                                useTicketsAdapter.setPasses(passes)
                                useTicketsAdapter.notifyDataSetChanged()
                            } else {
                                // An empty page is logged as a success with zero passes and the
                                // empty message, and then the empty state is shown.
                                analyticsPlatformAdapter.cloudPassesLoaded("history", 0, 0,
                                        "success",
                                        getString(R.string.use_tickets_history_you_have_no_expired_tickets))
                                showNoTicketsView()
                            }
                        }
                    }
                }
            })
    }

    /**
     * @description this function sets up the bottom sheet dialog options for the passed ticket
     * and shows it
     */
    override fun onMoreDotsClick(pass: Pass?) {
        // Unavailable passes get no options sheet. Every other pass is non-null from here on.
        if (pass != null && pass.isUnavailable) return
        useTicketsUiComponent.showViewTicketDetailsLabel()
        useTicketsUiComponent.hideMoveToCloudLabel()
        // The pass is stored in the UI component so the sheet's repurchase and other actions act
        // on it.
        useTicketsUiComponent.assignPassToRepurchase(pass!!)
        val orderUuid = pass.orderItem?.orderUuid
        // Resend receipt is offered only when the pass's order item has a non-empty order UUID.
        if (!orderUuid.isNullOrEmpty()) useTicketsUiComponent.showResendReceipt()
        else useTicketsUiComponent.hideResendReceipt()
        // Repurchase is offered only when the pass allows it.
        if (pass.isProductRepurchaseEnabled) useTicketsUiComponent.showRepurchaseLabel()
        else useTicketsUiComponent.hideRepurchaseLabel()
        bottomSheetDialog?.show()
    }

    /**
     * @description this function setups the launched bottom sheet dialog
     */
    private fun setUpBottomSheet() {
        // A fresh sheet is built for each view creation, bound to the current activity.
        bottomSheetDialog = activity?.let { BottomSheetDialog(it) }
        bottomSheetDialog?.let { useTicketsUiComponent.setupBottomSheet(it, activity!!, this,
            "history", confHelper.isEnableTransferPassInUseTicket) }
        // The elerts sheet is built only when that SDK is enabled in config.
        if (confHelper.isElertSdkEnabled()) {
            elertsBottomSheetDialog =
                    activity?.let { BottomSheetDialog(it) }!!
            elertsUiComponent.setupElertsBottomSheet(elertsBottomSheetDialog, activity!!, this)
        }
    }

    /**
     * @description this function handles the click on the [Load More] button. This button
     * only appears when more passes are available to fetch from the backend and clicking on it
     * fetches the next page of tickets.
     */
    override fun onLoadMoreClick() {
        // Behaves the same as the fragment's own load-more button: it appends the page after
        // nextPageKey.
        loadHistoryTickets()
    }

    override fun onClick(
        pass: Pass?,
        viewStatusLayout: LinearLayout?,
        card: View,
        selectedOption: Int
    )  {}

    /**
     * @description this function turns on the error dialog holding flag
     */
    fun putErrorDialogOnHold() {
        // Once called, failed loads still hide the loading view but no longer call handleError or
        // log failure analytics.
        showErrorDialog = false
    }

    private fun handleError() {
        // Hands the stored error to the single-argument handleError, then records the failure with
        // its message.
        error?.let { handleError(it) }
        analyticsPlatformAdapter.cloudPassesLoaded("history", 0, 0, "failure", error?.message)
    }

    /**
     * @description this function resends the receipt of the order with the given uuid.
     */
    fun resendReceipt(orderUUID: String) {
        // Does nothing when the fragment has no activity, since the dialogs it opens need one.
        activity ?: return
        viewModel.resendReceipt(orderUUID)?.observe(this, { result ->
            when (result) {
                is Result.Loading -> {
                    // A progress dialog is shown while the request runs and is hidden on either
                    // outcome.
                    showResendReceiptDialog()
                }
                is Result.Failure -> {
                    hideResendReceiptDialog()
                    // Only the first error is shown and reported.
                    val error = result.bmError.first()
                    handleError(error)
                    analyticsPlatformAdapter.featureResendReceipt("history", orderUUID, "failure", error.message)
                }
                is Result.Success -> {
                    hideResendReceiptDialog()
                    // The success dialog and analytics fire only when the response's success flag
                    // is true; a false flag just closes the progress dialog.
                    result.data?.success!!.let {
                        if (it) {
                            showResendReceiptResultDialog()
                            analyticsPlatformAdapter.featureResendReceipt("history", orderUUID, "success", "")
                        }
                    }
                }
            }
        })
    }

    private fun showResendReceiptResultDialog() {
        activity?.showMaterialDialog(
            R.string.popup_success,
            getString(R.string.sign_in_change_password_success),
            R.string.ok,
            confHelper.dataThemeAccentColor
        ) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * @description this function shows the progress dialog of the resend receipt operation.
     */
    private fun showResendReceiptDialog() {
        // The returned dialog is kept so hideResendReceiptDialog can close it later.
        resendReceiptDialog = activity!!.showProgressMaterialDialog(
            R.string.use_tickets_resending_receipt_text, false, null
        )
    }

    /**
     * @description this function hides the [progress dialog] of the resend receipt operation.
     */
    private fun hideResendReceiptDialog() {
        resendReceiptDialog?.hide()
    }

    /**
     * Shows the result of an elerts report.
     */
    fun showElertsDialog(reportSuccess: Boolean, errorMessage: String?, errorCode: Int) {
        // The title follows reportSuccess. On failure, a non-zero errorCode shows errorMessage, or
        // an empty string if it is null, while errorCode 0 always shows the connection error text.
        // For example, (false, "Denied", 0) shows the connection message, not "Denied".
        activity?.let {
            it.showMaterialDialog(
                if (reportSuccess)
                    R.string.report_success_pop_up_title
                else
                    R.string.report_failure_pop_up_title,
                if (reportSuccess) it.getString(R.string.elert_report_success) else {
                    if (errorCode != 0) errorMessage ?: ""
                    else
                        it.getString(R.string.report_connection_error_message)
                },
                R.string.ok,
                confHelper.dataThemeAccentColor
            ) { dialog, _ ->
                dialog.dismiss()
                // After dismissal while offline, the host activity must be a UseTicketsActivity,
                // because it is cast to that type to show the cloud-pass error.
                if (!isOnline) {
                    (activity as UseTicketsActivity).showCloudPassErrorDialog()
                }
            }
        }

    }

    fun showElertsBottomSheet() {
        if (activity != null) {
            // Requires elertsBottomSheetDialog to have been set up by setUpBottomSheet, which
            // happens only when elerts are enabled.
            elertsBottomSheetDialog.show()
        }
    }

    private fun setSwipeRefreshLayoutColorSchemes() {
        val swipeRefreshLayout = binding.swipeRefreshLayout
        // The refresh colors come from the shared UI component, using this screen's config helper.
        useTicketsUiComponent.setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout, confHelper)
    }

    companion object
}
