/*
 * Drives the ticket-list screen's UI: empty-state panels, swipe-to-refresh, the pass list adapter,
 * and two bottom sheets of actions, one for a pass and one for a fare medium. A caller stores the
 * tapped pass with assignPassToRepurchase, then calls setupBottomSheet, which inflates the options
 * layout, keeps its labels in lateinit fields and wires each label to a private handler. Each
 * handler reads the stored pass and starts an activity, opens a dialog or calls a presenter.
 * setupFareMediumBottomSheet works the same way for a fare medium, but each of its actions checks
 * connectivity first and shows the offline dialog when there is none. Fetching and resume logic go
 * through UseTickets.Presenter and show the login panel instead when the SDK reports no signed-in
 * user.
 */
package co.tallato.use_tickets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.activate_fare.ActivateFareActivity
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.sdk.isOnline
import co.tallato.sdk.showMaterialDialog
import co.tallato.shopping_cart.AcceptPaymentActivity
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber

/**
 * Instances keep state between calls: the selected pass, an integer pass type and the option
 * labels found during bottom-sheet setup. The visibility methods therefore act on whichever sheet
 * this instance set up most recently.
 */
class UseTicketsUIComponent {

    //region Fields

    private var passToRepurchase: Pass? = null
    /**
     * Integer pass type handed to transferPass when moving a pass to the cloud; it stays 1 until
     * setPassType changes it, and it is separate from the PassType values the list methods take.
     */
    private var passType = 1
    /**
     * Compared with the incoming code in onResume; at its initial 0, only a resume code of 0
     * matches it.
     */
    private var lastResumeCode = 0
    /**
     * Resume codes tested by onResume's branch chain; a code matching none of them skips every
     * branch.
     */
    private val normalResumeCode = -1
    private val signedInResumeCode = 1
    private val backgroundResumeCode = 2
    private val newSignInResumeCode = 3
    private val fourthResumeCode = 4
    //endregion

    //region Private Methods
    private fun createBuyTicketsIntentWithExtrasAdded(activity: Context, currentFragment: String?): Intent {
        // Shared by the repurchase path only, which calls this from inside a non-null check on
        // passToRepurchase, so the pass-derived extras below come from a real pass.
        val intent = Intent(activity, BuyTicketsActivity::class.java)

        intent.putExtra("product_uuid_repurchase", passToRepurchase?.productUuid)
        // Origin and destination filters are read through the same pass helpers, so a pass without
        // them yields null extras rather than failing.
        intent.putExtra("filter_uuid_origin", passToRepurchase?.getFilterUUID("origin"))
        intent.putExtra("filter_uuid_dest", passToRepurchase?.getFilterUUID("destination"))
        intent.putExtra("origin_short_name", passToRepurchase?.getFilterAttribute("origin", false))
        intent.putExtra("dest_short_name", passToRepurchase?.getFilterAttribute("destination", false))
        // Safe-call chain: if the pass has no issuer, the extra is null.
        intent.putExtra("child_org_uuid", passToRepurchase?.issuer?.userUuid)

        // These fixed extras tell BuyTicketsActivity that it was opened for a repurchase rather
        // than from the buy button, which sends "use_tickets".
        intent.putExtra("origin", "repurchase")
        intent.putExtra("fragment_type", currentFragment)
        intent.putExtra("repurchase", true)
        intent.putExtra("product_name", passToRepurchase?.productLabelName)
        return intent
    }

    private fun movePassesToCloud(activity: Activity, fragment: Fragment) {
        passToRepurchase?.let {
            // A new presenter is created on each tap; nothing happens when no pass has been
            // assigned.
            val presenter = UseTickets.Presenter()
            presenter.transferPass(activity, it, passType, fragment)
        }
    }

    private fun onLoadMoneyClick(activity: Activity, fareMedium : FareMedium) {
        val intent = Intent(activity, AcceptPaymentActivity::class.java)
        intent.putExtra("reload", true)
        intent.putExtra("title", activity.getString(R.string.payment_load_money))
        intent.putExtra("origin", "fare_medium_manage")
        intent.putExtra("fareMediumId", fareMedium.fareMediumId)
        // The result comes back to the activity's onActivityResult under request code 119, not to
        // this class.
        activity.startActivityForResult(intent, 119)
    }

    private fun resendReceipt(fragment: Fragment, activity: Activity) {
        // Reading the label fails fast when the bottom sheet has not been set up yet
        this.resendReceipt
        // Each of pass, order item and order UUID must be present; if any is null, the tap does
        // nothing.
        passToRepurchase?.let {
            it.orderItem?.let { orderItem ->
                orderItem.orderUuid?.let { orderUuid ->
                    if (fragment is TicketHistoryFragment) {
                        // The history fragment resends the receipt itself, while other fragments
                        // go through a new presenter that is given the fragment.
                        fragment.resendReceipt(orderUuid)
                    } else {
                        val presenter = UseTickets.Presenter()
                        presenter.resendReceipt(activity, orderUuid, fragment)
                    }
                }
            }
        }
    }

    private fun setupActiveFareListener(activateFareTextView: TextView, activity: Activity, fareMediumActionsBottomSheetDialog: BottomSheetDialog, confHelper: ConfHelper, fareMedium: FareMedium) {
        activateFareTextView.setOnClickListener {
            fareMediumActionsBottomSheetDialog.dismiss()
            // Connectivity is checked before the confirmation dialog and again in its positive
            // listener, because the network can drop while the dialog is open.
            if (!activity.isOnline()) {
                showOfflineDialog(activity, confHelper)
            } else {
                // Non-cancelable, so the user must press continue or cancel to leave it.
                activity.showMaterialDialog(
                        title = activity.getString(R.string.fare_medium_activate_fare_title),
                        message = activity.getString(R.string.fare_medium_activate_fare_message),
                        positiveText = activity.getString(R.string.continuee),
                        negativeText = activity.getString(R.string.popup_cancel),
                        positiveColor = confHelper.accentThemeBacgroundColor,
                        negativeColor = confHelper.accentThemeBacgroundColor,
                        cancelable = false,
                        positiveListener = { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            if (!activity.isOnline()) {
                                showOfflineDialog(activity, confHelper)
                            } else {
                                val intent = Intent(activity, ActivateFareActivity::class.java)
                                // ActivateFareActivity gets the fare medium's uuid, whereas the
                                // add-passes and load-money paths pass fareMediumId.
                                intent.putExtra("fare_media_uuid", fareMedium.uuid)
                                activity.startActivity(intent)
                            }
                        },
                        negativeListener = { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        })
            }
        }
    }

    private fun setupAddPassesListener(addPassesTextView: TextView, activity: Activity, fareMediumActionsBottomSheetDialog: BottomSheetDialog, fareMedium: FareMedium, confHelper: ConfHelper) {
        addPassesTextView.setOnClickListener {
            fareMediumActionsBottomSheetDialog.dismiss()
            if (!activity.isOnline()) {
                showOfflineDialog(activity, confHelper)
            } else {
                val intent = Intent(activity, BuyTicketsActivity::class.java)
                // reload false together with add_pass_origin separates this entry into
                // BuyTicketsActivity from the load-money path, which opens AcceptPaymentActivity
                // with reload true.
                intent.putExtra("reload", false)
                intent.putExtra("add_pass_origin", "fare_medium")
                intent.putExtra("fareMediumId", fareMedium.fareMediumId)
                activity.startActivity(intent)
            }
        }
    }

    private fun setupLoadMoneyListener(loadMoneyTextView: TextView, activity: Activity, fareMediumActionsBottomSheetDialog: BottomSheetDialog, fareMedium: FareMedium, confHelper: ConfHelper) {
        loadMoneyTextView.setOnClickListener {
            fareMediumActionsBottomSheetDialog.dismiss()
            if (!activity.isOnline()) {
                showOfflineDialog(activity, confHelper)
            } else {
                onLoadMoneyClick(activity, fareMedium)
            }
        }
    }

    private fun setupMoveToCloudClickListener(moveToCloudLabel: TextView, moreOptionsBottomSheetDialog: BottomSheetDialog, activity: Activity, fragment: Fragment) {
        moveToCloudLabel.setOnClickListener {
            // hide() only hides the window without dismissing it, unlike the dismiss() used by the
            // send, resend and details listeners.
            moreOptionsBottomSheetDialog.hide()
            movePassesToCloud(activity, fragment)
        }
    }

    private fun setupRepurchaseClickListener(repurchaseLabel: TextView, moreOptionsBottomSheetDialog: BottomSheetDialog, context: Context, fragmentType: String) {
        repurchaseLabel.setOnClickListener {
            moreOptionsBottomSheetDialog.hide()
            startBuyTicketsActivity(context, fragmentType)
        }
    }

    private fun setupResendReceiptClickListener(resendReceiptLabel: TextView, moreOptionsBottomSheetDialog: BottomSheetDialog, fragmentType: Fragment, activity: Activity) {
        resendReceiptLabel.setOnClickListener {
            moreOptionsBottomSheetDialog.dismiss()
            resendReceipt(fragmentType, activity)
        }
    }

    private fun setupSendTicketListener(sendTicketLabel: TextView, moreOptionsBottomSheetDialog: BottomSheetDialog, activity: Activity) {
        sendTicketLabel.setOnClickListener {
            moreOptionsBottomSheetDialog.dismiss()
            showSendTicketDialog(activity)
        }
    }

    private fun setupViewTicketDetailsListener(viewTicketDetailsLabel: TextView, moreOptionsBottomSheetDialog: BottomSheetDialog, context: Context, fragmentType: String) {
        // The context is cast to UseTicketsActivity before anything else, so any other context
        // type throws ClassCastException on tap; the navigate-away reason is recorded before the
        // details screen starts.
        viewTicketDetailsLabel.setOnClickListener {
            (context as UseTicketsActivity).setNavigateAwayReason(6, fragmentType)
            moreOptionsBottomSheetDialog.dismiss()
            starTicketDetailsActivity(context, fragmentType)
        }
    }

    private fun showSendTicketDialog(activity: Activity) {
        // Opens the send dialog for the stored pass through the activity's support fragment
        // manager, which requires an AppCompatActivity; with no stored pass, nothing is shown.
        passToRepurchase?.let { pass ->
            val fragment: DialogFragment = SendTicketToUserDialog.newInstance(pass.uuid, pass.productLabelName)
            val manager: FragmentManager = (activity as AppCompatActivity).supportFragmentManager
            fragment.show(manager, "SendTicket")
        }
    }

    private fun starTicketDetailsActivity(context: Context, currentFragment: String) {
        passToRepurchase?.let { pass ->
            val intent = Intent(context, TicketDetailsActivity::class.java)
            // The whole pass object travels as an extra together with the tab name it came from.
            intent.putExtra("pass", pass)
            intent.putExtra("fragment_type", currentFragment)
            context.startActivity(intent)
        }
    }

    private fun startBuyTicketsActivity(context: Context, currentFragment: String) {
        passToRepurchase?.let {
            val intent = createBuyTicketsIntentWithExtrasAdded(context, currentFragment)
            context.startActivity(intent)
        }
    }
    //endregion

    //region Visibility Methods
    private lateinit var moveToCloud: TextView
    /**
     * These lateinit labels are set by setupBottomSheet; calling a show, hide or text method
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var resendReceipt: TextView
    private lateinit var viewTicketDetails: TextView
    private lateinit var repurchase: TextView
    private lateinit var sendTicket: TextView
    /**
     * Set only by setupFareMediumBottomSheet, which wires them at once; nothing else in the class
     * reads them.
     */
    private lateinit var loadMoney: TextView
    private lateinit var addPasses: TextView
    private lateinit var activateFare: TextView

    fun hideMoveToCloudLabel() {
        moveToCloud.visibility = View.GONE
    }

    fun hideRepurchaseLabel() {
        repurchase.visibility = View.GONE
    }

    fun hideResendReceipt() {
        resendReceipt.visibility = View.GONE
    }

    fun hideSendTicketLabel() {
        sendTicket.visibility = View.GONE
    }

    fun showMoveToCloudLabel() {
        moveToCloud.visibility = View.VISIBLE
    }

    fun showRepurchaseLabel() {
        repurchase.visibility = View.VISIBLE
    }

    fun showResendReceipt() {
        resendReceipt.visibility = View.VISIBLE
    }

    fun showSendTicketLabel() {
        sendTicket.visibility = View.VISIBLE
    }

    fun showViewTicketDetailsLabel() {
        viewTicketDetails.visibility = View.VISIBLE
    }
    //endregion

    //region Interfaces
    interface NotificationsListener
    //endregion

    //region Public Methods
    fun assignPassToRepurchase(pass: Pass) {
        // Every action in the more-options sheet reads this pass when tapped, so assign it before
        // the sheet is shown; actions tapped with no pass do nothing.
        this.passToRepurchase = pass
    }

    fun clearPassesListAndHideButton(passes: MutableList<Pass>, button: Button) {
        // The guard only skips clearing an already empty list; the button is hidden in either
        // case.
        if (passes.isNotEmpty()) {
            passes.clear()
        }
        button.visibility = View.GONE
    }

    fun disableSwipeRefresh(swipeRefreshLayout: BmSwipeRefreshLayout) {
        swipeRefreshLayout.isEnabled = false
        // Also stops any spinner in progress, so a refresh started by enableSwiperefresh is
        // cancelled visually.
        swipeRefreshLayout.isRefreshing = false
    }

    fun downloadGTFS(presenter: UseTickets.Presenter) {
        presenter.downloadGTFS()
    }

    fun enableSwiperefresh(swipeRefreshLayout: BmSwipeRefreshLayout) {
        swipeRefreshLayout.isEnabled = true
        // Turns the spinner on straight away, so the user sees a refresh even before the presenter
        // returns data.
        swipeRefreshLayout.isRefreshing = true
    }

    fun fetchPasses(passType: PassType, status: String, presenter: UseTickets.Presenter, activity: UseTicketsActivity, emptyStates: EmptyStates) {
        if (TallatoSDK.isLoggedIn()) {
            // Only signed-in users trigger a load, with fixed arguments; signed-out users get the
            // login panel and no request.
            presenter.loadContent(passType, status, "100", "", false)
        } else {
            showLoginView(emptyStates,activity)
        }
    }

    fun getPassToRepurchase(): Pass? {
        return passToRepurchase
    }

    fun hideLoading(emptyStates: EmptyStates) {
        // Reveals the list header and hides the login and loading panels, but leaves the
        // no-tickets, network-down and no-fare-medium panels as they are.
        emptyStates.activeTicketsText?.visibility = View.VISIBLE
        emptyStates.linearLayoutLogin?.visibility = View.INVISIBLE
        emptyStates.loadingUseTickets?.visibility = View.INVISIBLE
    }

    fun initialiseAdapterAndAttachToRecycler(layoutManager: LinearLayoutManager, ticketsRecyclerView: RecyclerView, useTicketsAdapterNew: UseTicketsAdapterNew, passType: PassType, adapterClickListener: UseTicketsAdapterNew.ClickListener) {
        ticketsRecyclerView.layoutManager = layoutManager
        // The listener and pass type are set before the adapter is attached, so the first binding
        // already sees them.
        useTicketsAdapterNew.setClickListener(adapterClickListener)
        useTicketsAdapterNew.setPassType(passType)
        ticketsRecyclerView.adapter = useTicketsAdapterNew
    }

    fun initialisePresenter(presenter: UseTickets.Presenter){
        presenter.initialize()
    }

    fun onBuyTicketsButtonClick(analyticsPlatformAdapter: AnalyticsPlatformAdapter, activity: UseTicketsActivity) {
        val intent = Intent(activity, BuyTicketsActivity::class.java)
        intent.putExtra("origin", "use_tickets")
        activity.startActivity(intent)
    }

    fun onOffline(useTicketsAdapterNew: UseTicketsAdapterNew, presenter: UseTickets.Presenter, passType: PassType, status: String, emptyStates: EmptyStates,activity: UseTicketsActivity) {
        if (TallatoSDK.isLoggedIn()) {
            // The error panel appears only when there is nothing cached to show, but a reload is
            // requested either way.
            if (useTicketsAdapterNew.isEmpty) {
                showNetworkConnectionErrorView(emptyStates,activity)
            }
            presenter.loadContent(passType, status, "100", "",false)
        } else {
            showLoginView(emptyStates,activity)
        }
    }

    fun onResume(pausedTime: Long, resumeCode: Int, presenter: UseTickets.Presenter, swipeRefreshLayout: BmSwipeRefreshLayout, fetchPasses :()->Unit) {
        // Fetch when the code is not 6 (the value the view-details listener records as its
        // navigate-away reason) and at least 100 ms passed since the pause. For example, paused at
        // 1000 and resumed at 1250 with code 1 fetches. Code 6 with lastResumeCode 0 falls through
        // every branch and only loads notifications.
        if (resumeCode != 6 && System.currentTimeMillis() - pausedTime >= 100) {
            fetchPasses.invoke()
        } else if (resumeCode == lastResumeCode) {
            fetchPasses.invoke()
        } else if (resumeCode == backgroundResumeCode) {
        } else if (resumeCode == signedInResumeCode || resumeCode == newSignInResumeCode){
            if (TallatoSDK.isLoggedIn()) {
                Timber.d("User signed in newly")
            }
        } else if (resumeCode == normalResumeCode) {
            Timber.i("Resuming normally")
        }
        // Runs after every branch, so notifications reload on each resume even when passes are not
        // fetched.
        presenter.loadNotifications()
    }

    fun populatePassesInAdapter(passes: List<Pass>, useTicketsAdapterNew: UseTicketsAdapterNew) {
        useTicketsAdapterNew.setPasses(passes)
        // Rebinds the whole list, since the adapter is given a new list rather than a diff.
        useTicketsAdapterNew.notifyDataSetChanged()
    }

    fun setMoveToCloudText(text: String) {
        moveToCloud.text = text
    }

    fun setPassType(passType: Int) {
        this.passType = passType
    }

    fun setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout: BmSwipeRefreshLayout, confHelper: ConfHelper) {
        // The four theme colors are cycled by the refresh spinner in this order.
        swipeRefreshLayout.setColorSchemeColors(confHelper.accentThemeBacgroundColor,
                confHelper.headerThemeAccentColor,
                confHelper.backgroundThemeBackgroundColor,
                confHelper.dataThemeAccentColor)
    }

    fun setupBottomSheet(moreOptionsBottomSheetDialog: BottomSheetDialog, activity: Activity, fragment: Fragment, fragmentType: String, canPassBeMovedToCloud: Boolean) {
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent because the view is handed to the dialog by setContentView at
        // the end of this method.
        @SuppressLint("InflateParams") val moreOptionsBottomSheetView = inflater.inflate(R.layout.more_options_bottom_sheet, null)
        //region Viewbinding
        repurchase = moreOptionsBottomSheetView.findViewById(R.id.repurchase)
        moveToCloud = moreOptionsBottomSheetView.findViewById(R.id.move_to_cloud)
        sendTicket = moreOptionsBottomSheetView.findViewById(R.id.send_ticket)
        repurchase = moreOptionsBottomSheetView.findViewById(R.id.repurchase)
        //endregion

        //region Setup
        setupRepurchaseClickListener(repurchase, moreOptionsBottomSheetDialog, activity, fragmentType)
        // Only the "available" tab can send a ticket; on any other tab the label is hidden, which
        // works because sendTicket was looked up just above.
        if(fragmentType == "available")
            setupSendTicketListener(sendTicket, moreOptionsBottomSheetDialog, activity)
        else
            hideSendTicketLabel()

        if(canPassBeMovedToCloud) {
            // The fragment is cast to the class that matches the tab, so a mismatched fragment
            // throws. With the flag true and a tab other than these two, no listener is set and
            // the label keeps its inflated visibility.
            when (fragmentType) {
                "available" -> setupMoveToCloudClickListener(moveToCloud, moreOptionsBottomSheetDialog, activity, fragment as UseTicketsAvailableFragment)
                "active" -> setupMoveToCloudClickListener(moveToCloud, moreOptionsBottomSheetDialog, activity, fragment as UseTicketsActiveFragment)
            }
        } else{
            moveToCloud.visibility= View.GONE
        }
        //endregion

        //region Clicks
        resendReceipt = moreOptionsBottomSheetView.findViewById(R.id.resend_receipt)
        // The resend and details labels are looked up here, after setup, but still before the view
        // is attached to the dialog.
        setupResendReceiptClickListener(resendReceipt, moreOptionsBottomSheetDialog, fragment, activity)
        viewTicketDetails = moreOptionsBottomSheetView.findViewById(R.id.view_ticket_details)
        setupViewTicketDetailsListener(viewTicketDetails, moreOptionsBottomSheetDialog, activity, fragmentType)
        //endregion

        moreOptionsBottomSheetDialog.setContentView(moreOptionsBottomSheetView)
    }

    fun setupFareMediumBottomSheet(fareMediumActionBottomSheetDialog : BottomSheetDialog,activity: Activity,confHelper: ConfHelper,fareMedium: FareMedium) {
        val inflater = LayoutInflater.from(activity)
        @SuppressLint("InflateParams") val fareMediumActionsBottomSheetView = inflater.inflate(R.layout.fare_medium_actions, null)
        //region Viewbinding
        addPasses = fareMediumActionsBottomSheetView.findViewById(R.id.add_passes)
        loadMoney = fareMediumActionsBottomSheetView.findViewById(R.id.load_money)
        activateFare = fareMediumActionsBottomSheetView.findViewById(R.id.activate_fare)

        // The activate action is disabled only when both hold. For example, storedValue 0 with an
        // empty fares list disables it, while storedValue 0 with null contents enables it, because
        // null fares count as not empty.
        val noCashReserve = fareMedium.storedValue <= 0
        val noFareItems = fareMedium.fareMediumContents?.fares?.isEmpty() ?: false

        if(noCashReserve && noFareItems){
            activateFare.setTextColor(ContextCompat.getColor(activity, R.color.disabled_text_color))
            // The disabled state is shown only by color, so the content description adds the
            // disabled wording for screen readers; no click listener is attached.
            activateFare.contentDescription = "${activateFare.text}. ${activity.getString(R.string.buy_tickets_pass_auto_renewals_disabled)}"
        }else{
            activateFare.setTextColor(ContextCompat.getColor(activity, R.color.orgDataPrimaryTextColor))
            setupActiveFareListener(activateFare, activity, fareMediumActionBottomSheetDialog, confHelper, fareMedium)
        }

        //endregion
        //region Setup
        setupAddPassesListener(addPasses, activity, fareMediumActionBottomSheetDialog, fareMedium, confHelper)
        setupLoadMoneyListener(loadMoney, activity, fareMediumActionBottomSheetDialog, fareMedium, confHelper)
        //endregion
        fareMediumActionBottomSheetDialog.setContentView(fareMediumActionsBottomSheetView)
    }

    //region Show Messages Methods
    fun showDeviceLostOrStolenErrorDialog(context: Context, onDeviceLostOrStolenButtonClick: () -> Unit) {
        // The context must be a UseTicketsActivity. The flag is cleared before the dialog opens,
        // so a second call while it is open shows nothing; pressing OK sets it back to true before
        // running the callback.
        if ((context as UseTicketsActivity).getDeviceStolenFlag()) {
            context.setDeviceStolenFlag(false)
            context.showMaterialDialog(
                positiveText = R.string.ok, title = R.string.device_lost_stolen_title,
                message = R.string.device_lost_stolen_body,
                cancelable = false,
                positiveListener = { dialogInterface, _ ->
                    context.setDeviceStolenFlag(true)
                    onDeviceLostOrStolenButtonClick()
                    dialogInterface.dismiss()
                })
        }
    }

    fun showLoading(emptyStates: EmptyStates) {
        // Each status panel below is shown alone by hiding the others; null panels are skipped
        // through safe calls.
        emptyStates.loadingUseTickets?.visibility = View.VISIBLE
        emptyStates.linearLayoutNetworkDown?.visibility = View.INVISIBLE
        emptyStates.linearLayoutNoTickets?.visibility = View.INVISIBLE
        emptyStates.linearLayoutNoVirtualFareMedium?.visibility = View.INVISIBLE
        emptyStates.linearLayoutLogin?.visibility = View.INVISIBLE
    }

    fun showLoginView(emptyStates: EmptyStates, activity: UseTicketsActivity) {
        // The list header is removed from layout while the login panel is shown.
        emptyStates.activeTicketsText?.visibility = View.GONE
        emptyStates.linearLayoutLogin?.visibility = View.VISIBLE
        emptyStates.linearLayoutNoTickets?.visibility = View.INVISIBLE
        emptyStates.linearLayoutNoVirtualFareMedium?.visibility = View.INVISIBLE
        emptyStates.linearLayoutNetworkDown?.visibility = View.INVISIBLE
        emptyStates.loadingUseTickets?.visibility = View.INVISIBLE
        // Focuses the signed-out text and announces it, so screen-reader users learn about the
        // state change without touching the screen.
        emptyStates.linearLayoutNoLoggedInText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        emptyStates.linearLayoutNoLoggedInText?.announceForAccessibility(activity.getString(R.string.you_are_signed_out))
    }

    fun showNetworkConnectionErrorView(emptyStates: EmptyStates, activity: UseTicketsActivity) {
        emptyStates.linearLayoutNetworkDown?.visibility = View.VISIBLE
        emptyStates.linearLayoutNoTickets?.visibility = View.INVISIBLE
        emptyStates.linearLayoutNoVirtualFareMedium?.visibility = View.INVISIBLE
        emptyStates.loadingUseTickets?.visibility = View.INVISIBLE
        emptyStates.linearLayoutLogin?.visibility = View.INVISIBLE
        // Like the login view, it moves accessibility focus to the panel text and speaks the
        // connectivity error.
        emptyStates.linearLayoutNoNetworkText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        emptyStates.linearLayoutNoNetworkText?.announceForAccessibility(activity.getString(R.string.network_connectivity_error))
    }

    fun showNoTicketsView(emptyStates: EmptyStates) {
        emptyStates.linearLayoutNoTickets?.visibility = View.VISIBLE
        // Removes the active-tickets layout as well, and sends focus to the panel without a spoken
        // announcement.
        emptyStates.activeTicketsLayout?.visibility = View.GONE
        emptyStates.linearLayoutNoVirtualFareMedium?.visibility = View.INVISIBLE
        emptyStates.linearLayoutNetworkDown?.visibility = View.INVISIBLE
        emptyStates.loadingUseTickets?.visibility = View.INVISIBLE
        emptyStates.linearLayoutLogin?.visibility = View.INVISIBLE
        emptyStates.linearLayoutNoTicketsText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun showOfflineDialog(activity: Activity, confHelper: ConfHelper) {
        // Arguments are positional: title, message, button text, button color, then cancelable set
        // to false; the button only dismisses.
        activity.showMaterialDialog(
            R.string.popup_error,
            R.string.report_connection_error_message,
            R.string.ok,
            confHelper.dataThemeAccentColor,
            false
        ) { dialog, _ -> dialog.dismiss() }
    }
    //endregion
    //endregion
}
