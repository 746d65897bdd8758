/*
 * Shows the signed-in user's fare media in a pull-to-refresh list and acts as the MVP View for the
 * use-tickets presenter, which loads content and calls back into setFareMediums, defaultError or
 * the empty, offline and login views. Once fare media arrive while the fragment is started and the
 * first medium isn't blocked, that first medium drives four things: a repeating timer that redraws
 * the list, the payload handed to the host card emulation service, a screen-brightness boost when
 * the QR code is ready, and a one-time alert when the stored server time difference exceeds the
 * barcode expiration. onStart re-arms the timer and NFC payload from the cached list. onStop
 * clears the NFC payload and stops the timer. Every Rx subscription is also kept in one
 * CompositeSubscription, which onDestroy clears.
 */
package co.tallato.use_tickets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle

import butterknife.BindView
import butterknife.OnClick

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvpFragment
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RxEventBus
import co.tallato.helpers.SharedPrefHelper
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity
import co.tallato.nfc.HostCardEmulatorService
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.sdk.showMaterialDialog
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.transfer_virtual_card.TransferVirtualCardActivity
import co.tallato.tutorial.TutorialManager
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.postDelay

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions.RxPermissions

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Implements the presenter's View contract and the adapter's click listener, so taps on a medium's
 * more-dots control reach onMoreDotsClick.
 */
class FareMediumFragment : BaseMvpFragment<UseTickets.View, UseTickets.Presenter>(), UseTickets.View, UseTicketsAdapterFareMedium.ClickListener {

    @BindView(R.id.ll_no_virtual_fare_medium)
    lateinit var linearLayoutNoVirtualFareMedium: LinearLayout

    @BindView(R.id.imageViewNoFareMedium)
    lateinit var imageViewNoFareMedium: ImageView

    @Inject
    lateinit var useTicketsPresenter: UseTickets.Presenter

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: BmSwipeRefreshLayout

    @BindView(R.id.transferVirtualCardButton)
    lateinit var buttonTransferCard: Button

    @Inject
    lateinit var tutorialManager: TutorialManager

    @BindView(R.id.fare_medium_recycler_view)
    lateinit var fareMediumRecycler: androidx.recyclerview.widget.RecyclerView

    @BindView(R.id.btn_use_tickets_no_fare_medium)
    lateinit var buttonNoFareMedium: Button

    @BindView(R.id.btn_use_tickets_sign_in)
    lateinit var buttonSignIn: Button

    @BindView(R.id.btn_retry)
    lateinit var buttonRetry: Button

    @BindView(R.id.ll_network_connectivity_error_view)
    lateinit var linearLayoutNetworkDown: LinearLayout

    @BindView(R.id.loginLinearLayout)
    lateinit var linearLayoutNoLoggedInText: LinearLayout

    @BindView(R.id.loginParentLinearLayout)
    lateinit var linearLayoutNotLoggedIn: LinearLayout

    @BindView(R.id.loginMessage)
    lateinit var loginMessage: TextView

    @BindView(R.id.ll_no_network_texts)
    lateinit var linearLayoutNoNetworkText: LinearLayout

    /**
     * Created in onViewCreated; any earlier access to this lateinit property throws.
     */
    private lateinit var fareMediumAdapter: UseTicketsAdapterFareMedium

    /**
     * Holds every Rx subscription this fragment creates, so onDestroy can unsubscribe them all at
     * once.
     */
    private val subscriptions = CompositeSubscription()

    @Inject
    lateinit var configHelper: ConfHelper

    /**
     * The last list given to setFareMediums; onStart reuses its first element to restart the timer
     * and NFC payload after the fragment was stopped.
     */
    private var fareMediums: List<FareMedium> = listOf()

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * Each of these three subscriptions is tracked on its own so it can be unsubscribed and
     * replaced, rather than stacking duplicates on repeated loads.
     */
    private var timerSubscription: Subscription? = null
    private var refreshClickSubscription: Subscription? = null
    private var qrCodeLoadedSubscription: Subscription? = null

    private val uiComponent = UseTicketsUIComponent()

    @Inject
    lateinit var eventBus: RxEventBus

    /**
     * Read once per view creation; showNoVirtualFareMediumView uses it to decide on the transfer
     * button.
     */
    private var transferVirtualCardEnabled = false

    /**
     * Assigned in onAttach from the host activity, which must implement the listener.
     */
    private var notificationsListener: UseTicketsUIComponent.NotificationsListener? = null

    /**
     * Keeps the time-sync alert to at most one showing per fragment instance, although
     * setFareMediums runs on every load.
     */
    private var timeSyncAlertShown = false

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The colours are applied before the refresh listener is attached.
        setSwipeRefreshLayoutColorSchemes()
        initSwipeRefreshLayout()

        // Requests location and then notification permission each time the view is created; the
        // results are only logged. The cast fails if the host is not a UseTicketsActivity.
        subscriptions.add(RxPermissions(activity as UseTicketsActivity).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { Timber.tag("TAG").d("Permission $it") })
        subscriptions.add(RxPermissions(activity as UseTicketsActivity).request(Manifest.permission.POST_NOTIFICATIONS).subscribe { Timber.tag("TAG").d("Permission notification $it") })

        fareMediumRecycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        // The fragment registers itself as the adapter's click listener, which routes more-dots
        // taps to onMoreDotsClick.
        fareMediumAdapter = UseTicketsAdapterFareMedium(activity)
        fareMediumAdapter.setClickListener(this)
        fareMediumRecycler.adapter = fareMediumAdapter

        transferVirtualCardEnabled = confHelper.isTransferVirtualCardEnabled()

        // Replaces the sign-in prompt text only when the configuration asks for the fare wording.
        if (confHelper.getUseWordingFare()) {
            loginMessage.text = getString(R.string.use_tickets_popup_signin_to_view_your_ticket_fare)
        }
    }

    override fun onMoreDotsClick(fareMedium: FareMedium) {
        // The bottom sheet opens only when online and the card isn't blocked; offline, a dialog is
        // shown instead.
        if (isOnline) {
            restrictActionIfCardIsBlocked(fareMedium) {
                showBottomSheet(fareMedium)
            }
        } else {
            activity?.let { uiComponent.showOfflineDialog(it,configHelper) }
        }
    }

    // A state of 2 marks a blocked card; the action is replaced by an explanatory dialog
    private fun restrictActionIfCardIsBlocked(fareMedium: FareMedium, action: () -> Unit) {
        if (fareMedium.state == 2) {
            context.showMaterialDialog(
                R.string.fare_medium_your_card_is_blocked_title,
                R.string.fare_medium_your_card_is_blocked_body,
                R.string.ok
            )
            return
        }
        action()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        try {
            // A host that doesn't implement the listener makes the cast fail, and it is rethrown
            // with a message naming the activity.
            notificationsListener = activity as UseTicketsUIComponent.NotificationsListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement NavigateAwayReason and NotificationListener")
        }
    }

    private fun setSwipeRefreshLayoutColorSchemes() {
        swipeRefreshLayout.setColorSchemeColors(
            confHelper.accentThemeBacgroundColor,
            confHelper.headerThemeAccentColor,
            confHelper.backgroundThemeBackgroundColor,
            confHelper.dataThemeAccentColor
        )
    }

    private fun initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener {
            // The retry flag follows the current connectivity, unlike a forced reload, which
            // always sets it to true.
            useTicketsPresenter.fareMediumRetryFlag = isOnline
            useTicketsPresenter.clearPassCache()
            fetchPasses()
        }
    }

    private fun observeRefreshClickEvent() {
        // The previous listener is dropped first, so repeated setFareMediums calls leave exactly
        // one ForceReload subscriber. Without a UseTicketsActivity host, nothing is subscribed.
        refreshClickSubscription?.unsubscribe()
        subscriptions.remove(refreshClickSubscription)
        (activity as? UseTicketsActivity)?.eventBus?.let { bus ->
            refreshClickSubscription = bus.observeEvents(
                UseTicketsEvents.ForceReload::class.java)
                .onBackpressureDrop()
                .subscribe(
                    {
                        // A forced reload shows the spinner itself, which also restores normal
                        // brightness, and then refetches with the cache cleared.
                        showLoading()
                        useTicketsPresenter.fareMediumRetryFlag = true
                        useTicketsPresenter.clearPassCache()
                        fetchPasses()
                    },
                    {
                        Timber.e(it)
                    },
                )
            subscriptions.add(refreshClickSubscription)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // FLAG_SECURE on the host window stops screenshots and display on non-secure screens while
        // the codes are shown; it isn't cleared anywhere in this class.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setFareMediums(
        fareMedia: List<FareMedium>,
        skipFocus: Boolean,
        passesVisualValidations: FareMediumVisualValidation?
    ) {

        // An empty list leaves whichever empty-state layout is already showing untouched.
        if (isFareMediumNotEmpty(fareMedia)) {
            hideFareMediumEmptyState()
        }
        this.fareMediums = fareMedia
        fareMediumAdapter.setFareMediumsDetails(
            fareMedia,
            passesVisualValidations
        )

        // The timer, NFC and alert setup run only for a non-empty list whose first medium isn't
        // blocked (state 2), and only when the fragment is at least STARTED. A result that arrives
        // while stopped is cached in fareMediums and picked up by onStart.
        if (fareMedia.isNotEmpty() && fareMedia.first().state != 2 && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // For example, a refreshRate of 30 yields a 30-second timer. A missing
            // barcodePayloadV2 or refreshRate falls back to the configured QR refresh rate.
            val refreshInterval =
                fareMedia.first().barcodePayloadV2?.refreshRate?.toLong() ?: configHelper.getQrCodeRefreshRate()
            invalidateRefreshTimer(refreshInterval)
            setUpInitQrLoadSubscription()
            observeRefreshClickEvent()
            // Only the first medium's barcode payload is emulated over NFC, and only when host
            // card emulation is enabled.
            if (confHelper.isHostCardEmulationEnabled()) sendDataToNFC(fareMedia.first().barcodePayload?.toByteArray())

            // Falls back to the refresh interval when the barcode has no non-zero expiration
            var expiration = refreshInterval
            val validationPayload = fareMedia.first().barcodePayloadV2

            if (validationPayload?.barcodeExpiration != null && validationPayload.barcodeExpiration != 0L) {
                expiration = validationPayload.barcodeExpiration!!
            }

            // The stored difference defaults to 0 and is divided by 1000 with integer division
            // before the comparison. For example, 95000 gives 95, which exceeds an expiration of
            // 60 and shows the alert; 59999 gives 59 and does not.
            val serverTimeDiff = sharedPreferences.getInt("server_time_diff", 0)

            if (configHelper.shouldShowTimeSyncAlert() && serverTimeDiff / 1000 > expiration && !timeSyncAlertShown && isOnline ) {
                // The flag is set before the 500 ms delayed post, so another load inside that
                // window cannot queue a second dialog.
                timeSyncAlertShown = true
                postDelay(500L) {
                    showInfoDialog(R.string.device_time_error,R.string.fare_medium_time_inconsistent_alert_message,R.string.ok)
                }
            }

        }
        // The focus extra is consumed once and then removed from the activity intent, so later
        // reloads don't scroll the list back to that medium.
        if (!skipFocus) {
            activity?.let { activity ->
                activity.intent?.let {
                    if (it.hasExtra("fare_medium_id_to_focus")) {
                        val fareMediumUuid = it.getStringExtra("fare_medium_id_to_focus")
                        val linearLayoutManager =
                            fareMediumRecycler.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                        linearLayoutManager.scrollToPositionWithOffset(
                            fareMediumAdapter.getItemPosition(fareMediumUuid),
                            0
                        )
                        activity.intent?.removeExtra("fare_medium_id_to_focus")
                    }
                }
            }
        }
        if (isOnline) {
            // The security-question check runs only when online, on every successful load.
            useTicketsPresenter.checkIfSecurityQuestionsAreAnswered()
        }
        // Reported as a success on every call, including when the list is empty.
        analyticsPlatformAdapter.fareMediumsLoaded("success", "")
    }

    private fun isFareMediumNotEmpty(fareMedia: List<FareMedium>) = fareMedia.size > 0

    override fun setDeviceAvailablePasses(availablePasses: List<Pass>) {
        //no-op
    }

    override fun showCreditPassDialog(isCreditPass: Boolean, message: String?) {
        //no-op
    }

    override fun defaultError(message: String) {
        // A blank message is shown as a generic error, while analytics receives the original text,
        // even when blank.
        showDefaultErrorDialog(if (message.isBlank()) getString(R.string.something_went_wrong) else message)
        analyticsPlatformAdapter.fareMediumsLoaded("failure", message)
    }

    override fun showDeviceLostOrStolenError() {
        //no-op
    }

    override fun showCloudPassesErrorDialog() {
        //no-op
    }

    override fun showLoading(){
        // Besides starting the spinner, this resets brightness and drops the QR-ready listener, so
        // a screen raised to full brightness returns to the system level during a reload.
        swipeRefreshLayout.isRefreshing = true
        setUpBrightness(Util.getSystemBrightness(activity))
        removeQrCodeLoadedSubscription()
    }

    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun setAccentThemeColors() {
        // Tints the empty-state icon and the sign-in and retry buttons from the configured
        // background theme.
        imageViewNoFareMedium.imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        buttonSignIn.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        buttonSignIn.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        buttonRetry.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        buttonRetry.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
    }

    override fun setDataThemeColors() {
    }

    override fun setBackgroundThemeColors() {
        linearLayoutNoVirtualFareMedium.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
        linearLayoutNetworkDown.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
    }

    override fun showDeviceTimeErrorDialog() {
        // After the base class shows its dialog, the signed-out layout is displayed.
        super.showDeviceTimeErrorDialog()
        showLoginView()
    }

    override fun showSessionExpiredErrorDialog(errorMessage: String?) {
        showSessionExpiredError(errorMessage)
    }

    override fun setSwipeRefreshingState() {
        TODO("Not yet implemented")
    }

    override fun getLayoutRes() = R.layout.fragment_fare_medium

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun createPresenter(): UseTickets.Presenter = useTicketsPresenter

    override fun onOnline() {
        // A reconnect reloads with the cache cleared only while the fragment is at least STARTED.
        if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            useTicketsPresenter.clearPassCache()
            fetchPasses()
        }
    }

    override fun enforceSecurityQuestions() {
        val intent = Intent(context, SecurityQuestionActivity::class.java)
        startActivity(intent)
    }

    override fun updateFareMedium(medium: FareMedium?) {
        // A null medium is ignored. Otherwise the network-down layout is hidden and the adapter
        // updates that single entry.
        medium?.let {
            linearLayoutNetworkDown.visibility = View.INVISIBLE
            fareMediumAdapter.updateFareMedium(it)
        }
    }

    /**
     * requireActivity throws when the fragment is detached.
     */
    override fun getActivityContext(): Context = requireActivity()

    @OnClick(R.id.btn_use_tickets_no_fare_medium)
    fun onNoFareMediumClick() {
        if (activity != null) {
            activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            // Starts CreateOrLinkCardActivity with its parent stack built by TaskStackBuilder,
            // then finishes the current host.
            val builder = TaskStackBuilder.create(getActivityContext())
            builder.addNextIntentWithParentStack(Intent(activity, CreateOrLinkCardActivity::class.java))
            builder.startActivities()
            activity?.finish()
        }
    }

    @OnClick(R.id.transferVirtualCardButton)
    fun onTransferVirtualCardClick() {
        if (isOnline) {
            context?.let { c ->
                c.showMaterialDialog(
                    title = getString(R.string.transfer_existing_virtual_card),
                    message = getString(R.string.msg_transfer_virtual_card_alert),
                    positiveText = getString(R.string.continuee),
                    negativeText = getString(R.string.popup_cancel),
                    positiveListener = { _, _ ->
                        val transferCardIntent =
                            Intent(activity, TransferVirtualCardActivity::class.java)
                        startActivityForResult(transferCardIntent, 100)
                    },
                    negativeListener = { dialog, _ -> dialog.dismiss() },
                    positiveColor = confHelper.accentThemeBacgroundColor,
                    negativeColor = confHelper.collectionThemePrimaryTextColor,
                )
            }
        } else {
            connectionErrorDialog()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled transfer (code 100 without RESULT_OK) does nothing. Other request codes go
        // to the superclass.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful transfer, the empty state is hidden and a forced reload runs
                // with the cache cleared.
                hideFareMediumEmptyState()
                showLoading()
                useTicketsPresenter.fareMediumRetryFlag = true
                useTicketsPresenter.clearPassCache()
                fetchPasses()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun showNoVirtualFareMediumView() {
        linearLayoutNoVirtualFareMedium.visibility = View.VISIBLE
        // The empty-state layout becomes focusable and announces focus to accessibility services
        // only 5000 ms after being shown.
        Handler().postDelayed({
            linearLayoutNoVirtualFareMedium.isFocusable = true
            linearLayoutNoVirtualFareMedium.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }, 5000)
        // The transfer button appears only when the feature is enabled and the presenter reports
        // an inactive fare medium. Only in that case can the configuration also hide the create
        // button.
        if (transferVirtualCardEnabled && useTicketsPresenter.hasInactiveFareMedium) {
            buttonTransferCard.visibility = View.VISIBLE
            if (configHelper.getShouldHideCreateButton()) {
                buttonNoFareMedium.visibility = View.GONE
            }
        }
        if(isOnline) {
            useTicketsPresenter.checkIfSecurityQuestionsAreAnswered()
        }
    }

    override fun setActivePasses(activePasses: List<Pass>) {
        //no-op
    }

    override fun setAvailablePasses(availablePasses: List<Pass>) {
        //no-op
    }

    override fun setRecentActivePasses(passes: List<Pass>?) {
        //no-op
    }

    override fun setUnlimitedPasses(activePasses: Set<Pass>) {
        //no-op
    }

    override fun setSwipeRefreshingFalse() {
        //no-op
    }

    override fun onRefresh() {
        //no-op
    }

    override fun onOffline() {
        // Going offline always stops the spinner first.
        swipeRefreshLayout.isRefreshing = false
        if (!TallatoSDK.isLoggedIn()) {
            showLoginView()
        } else {
            // With an empty adapter, cached AVAILABLE content is requested from the presenter. If
            // the adapter is still empty 500 ms later, the empty state is shown.
            if(fareMediumAdapter.isEmpty && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                useTicketsPresenter.loadContent(PassType.AVAILABLE, "", "", "", isShowVisualValidationOnUseScreenEnabled())
                Handler().postDelayed({
                    if (fareMediumAdapter.isEmpty) {
                        showNoVirtualFareMediumView()
                    }
                }, 500L)
            } else {
                // With items already present, the list is only redrawn.
                fareMediumAdapter.notifyDataSetChanged()
            }
        }
    }

    @OnClick(R.id.btn_use_tickets_sign_in)
    fun onSignInClick() {
        val intent = Intent(context, AuthenticationActivity::class.java)
        // The "origin" extra tells the authentication screen where it was opened from. The current
        // host is finished after it starts.
        intent.putExtra("origin", "use_tickets")
        startActivity(intent)
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        if (TallatoSDK.isLoggedIn()) {
            // The screen-display analytics event fires one second after resume, and only when
            // signed in.
            postDelay(1000L) {
                analyticsPlatformAdapter.useScreenDisplayed()
            }
        }
        // presenter may be null, in which case notifications aren't requested.
        presenter?.loadNotifications()
    }

    override fun onSessionExpiredButtonClick() {
        // The session is logged out before the signed-out layout is shown.
        TallatoSDK.logout(context)
        showLoginView()
    }

    private fun showLoginView() {
        // Shows only the sign-in layout, moves accessibility focus to its text and announces the
        // signed-out state.
        linearLayoutNotLoggedIn.visibility = View.VISIBLE
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
        linearLayoutNetworkDown.visibility = View.INVISIBLE
        linearLayoutNoLoggedInText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        linearLayoutNoLoggedInText.announceForAccessibility(getString(R.string.you_are_signed_out))
    }

    private fun showBottomSheet(fareMedium: FareMedium) {
        // When the agency configuration disallows fare-media actions, a more-dots tap shows
        // nothing.
        if(isShowFareMediaActionsOnUseScreenEnabled()) {
            activity?.let {
                BottomSheetDialog(it).apply {
                    uiComponent.setupFareMediumBottomSheet(this, requireActivity(), configHelper, fareMedium)
                    show()
                }
            }
        }
    }

    /**
     * Multi-agency organisations use the agency UUID selected in shared preferences; others use
     * the organisation UUID. A null UUID becomes an empty string before the lookup.
     */
    private fun isShowFareMediaActionsOnUseScreenEnabled() = configHelper.isShowFareMediaActionsOnUseScreenEnabled(
        (if(confHelper.isMultiAgencyOrganisation) SharedPrefHelper(requireContext()).getSelectedAgencyUUID() else confHelper.getOrganizationUuid()) ?: ""
    )

    private fun isShowVisualValidationOnUseScreenEnabled() = configHelper.isShowVisualValidationOnUseScreenEnabled(
        (if(confHelper.isMultiAgencyOrganisation) SharedPrefHelper(requireContext()).getSelectedAgencyUUID() else confHelper.getOrganizationUuid() )?:""
    )

    /**
     * Replaces any previous InitQrCodeReady listener, so repeated loads keep a single one.
     */
    private fun setUpInitQrLoadSubscription() {
        qrCodeLoadedSubscription?.unsubscribe()
        subscriptions.remove(qrCodeLoadedSubscription)
        (activity as? UseTicketsActivity)?.eventBus?.let { bus ->
            qrCodeLoadedSubscription = bus.observeEvents(
                UseTicketsEvents.InitQrCodeReady::class.java)
                .onBackpressureDrop()
                .subscribe(
                    {
                        // 1F is full brightness for this window, which makes the QR code easier to
                        // scan.
                        setUpBrightness(1F)
                    },
                    {
                        Timber.e(it)
                    },
                )
            subscriptions.add(qrCodeLoadedSubscription)
        }
    }

    private fun setUpBrightness(screenBrightness: Float) {
        // Changes the brightness only while the fragment is added and has an activity. Writing the
        // attributes back applies the change to the window.
        if (isAdded && activity != null) {
            val layoutParams: WindowManager.LayoutParams? = activity?.window?.attributes
            layoutParams?.screenBrightness = screenBrightness
            activity?.window?.attributes = layoutParams
        }
    }

    private fun removeQrCodeLoadedSubscription() {
        setUpBrightness(Util.getSystemBrightness(activity))
        // Unsubscribes only a listener that is still active, and removes it from the composite.
        qrCodeLoadedSubscription?.run {
            if(isUnsubscribed.not()) {
                qrCodeLoadedSubscription?.unsubscribe()
                subscriptions.remove(qrCodeLoadedSubscription)
            }
        }
    }

    private fun hideFareMediumEmptyState() {
        linearLayoutNoVirtualFareMedium.visibility = View.INVISIBLE
    }

    override fun onStop() {
        // The NFC payload is cleared before the timer stops, so the emulation service isn't left
        // holding a barcode while the screen is stopped.
        resetNFCData()
        unSubscribeTimer()
        super.onStop()
    }

    override fun onDestroy() {
        // Unsubscribes everything still in the composite before the presenter cleans up with the
        // host activity.
        subscriptions.clear()
        useTicketsPresenter.cleanUp(activity)
        super.onDestroy()
    }

    override fun closeSession() {
        //no-op
    }

    override fun localPassesLoaded(loadedPassCount: Int, passes: List<Pass?>?) {
        //No-op
    }

    override fun cloudPassesLoaded() {
        //no-op
    }

    override fun loadPassesOnExpiration() {
        //no-op
    }

    override fun onPassVPTDownloaded(updatedPass: Pass) {
        //no-op
    }

    override fun getPassFromAdapterWithUuid(uuid: String?): Pass? {
        return null
    }

    override fun hideRefreshIndicatorIfCloudLoaded() {
        //no-op
    }

    override fun onLoadingStarted() {
        //no-op
    }

    private fun fetchPasses() {
        // A signed-out user gets the login view instead of a network request.
        if (TallatoSDK.isLoggedIn()) {
            useTicketsPresenter.loadContent(isShowVisualValidationOnUseScreenEnabled())
        } else {
            showLoginView()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restores what onStop tore down, but only from the cached list. The ForceReload listener
        // and the time-sync alert are not set up here.
        if(fareMediums.isNotEmpty()) {
            fareMediumAdapter.notifyDataSetChanged()
            val refreshInterval =
                fareMediums.first().barcodePayloadV2?.refreshRate?.toLong()
                    ?: configHelper.getQrCodeRefreshRate()
            invalidateRefreshTimer(refreshInterval)
            setUpInitQrLoadSubscription()
            // Unlike setFareMediums, the blocked-state check here guards only the NFC payload; the
            // timer and QR listener are re-armed even for a blocked first medium.
            if (fareMediums.first().state != 2 && confHelper.isHostCardEmulationEnabled()) sendDataToNFC(fareMediums.first().barcodePayload?.toByteArray())
        }
    }

    private fun invalidateRefreshTimer(timeInSeconds: Long) {
        // A value of zero or less leaves any existing timer running untouched.
        if(timeInSeconds > 0) {
            unSubscribeTimer()
            // Observable.interval emits first after one full period. With 30 seconds, the list is
            // redrawn at 30, 60, 90 seconds and so on, on the main thread, with surplus ticks
            // dropped.
            timerSubscription = Observable.interval(timeInSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop()
                .subscribe(
                    { fareMediumAdapter.notifyDataSetChanged() },
                    { Timber.e(it) })
            subscriptions.add(timerSubscription)
        }
    }

    private fun resetNFCData() {
        // Clears the payload only when the list has items, host card emulation is enabled and the
        // device reports an NFC adapter.
        if (!fareMediumAdapter.isEmpty && confHelper.isHostCardEmulationEnabled()) {
            NfcAdapter.getDefaultAdapter(context)?.let {
                sendDataToNFC(null)
            }
        }
    }

    private fun unSubscribeTimer() {
        // Stops the timer only if it is still active, and removes it from the composite.
        timerSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
                subscriptions.remove(timerSubscription)
            }
        }
    }

    private fun sendDataToNFC(data: ByteArray?) {
        context?.let {
            // The payload, which is null when clearing, is passed to the emulation service as an
            // intent extra through startService.
            val hceIntent = Intent(context, HostCardEmulatorService::class.java).apply {
                putExtra(HostCardEmulatorService.BARCODE_PAYLOAD_EXTRA, data)
            }
            it.startService(hceIntent)
        }
    }
}
