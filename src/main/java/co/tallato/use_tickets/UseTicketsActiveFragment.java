/*
 * Shows the signed-in user's active passes in a list and switches between loading, empty, offline,
 * login and no-fare-medium layouts as presenter callbacks arrive. Loads start in fetchPasses
 * through the UI component. The callbacks setActivePasses, setUnlimitedPasses and
 * localPassesLoaded fill the adapter and call hideLoading, which picks an empty state from whether
 * the adapter is empty and whether the device is online. A tap either activates one pass at once
 * or, when multi-pass activation is enabled, adds it to selectedPasses so the display button can
 * activate them together. The static navigateAwayCode and the unlimitedCallbackCalled flag carry
 * state between lifecycle calls, clicks and presenter callbacks.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation;
import co.tallato.elerts.ElertsUIComponent;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.PassDateComparator;
import co.tallato.helpers.RxEventBus;
import co.tallato.sam.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.Pass;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Serves as the MVP view for the use-tickets presenter and as the adapter's click listener, so
 * taps on rows come back through onClick and onMoreDotsClick.
 */
public class UseTicketsActiveFragment extends BaseMvpFragment<UseTickets.View, UseTickets.Presenter>
        implements UseTickets.View, UseTicketsAdapterNew.ClickListener {

    /**
     * Why did we navigate away from this page?
     */
    private static int navigateAwayCode = -1;
    /**
     * Bind all views
     */
    @BindView(R.id.active_tickets_recycler_view)
    RecyclerView activeTicketsRecycler;
    /**
     * Recycler view adapter. We use this when populating recycler view with Ticket objects
     */
    private UseTicketsAdapterNew ticketsAdapter;
    /**
     * Activates every pass in selectedPasses at once. Its label carries the current count, so
     * three selected passes give the display string followed by " (3)".
     */
    @BindView(R.id.display_button)
    Button displayButton;
    /**
     * Set by onMoreDotsClick to the pass whose overflow menu was opened last, just before the
     * bottom sheet is shown.
     */
    private Pass moreDotsPass;
    @BindView(R.id.ll_no_tickets)
    LinearLayout linearLayoutNoTickets;
    @BindView(R.id.iv_network_error)
    CircleBorderImageView imageViewNetworkError;
    @BindView(R.id.use_tickets_image_view)
    CircleBorderImageView imageViewNoTickets;
    @BindView(R.id.use_tickets_logged_out_image)
    CircleBorderImageView imageViewLoggedOut;
    @BindView(R.id.imageViewNoFareMedium)
    CircleBorderImageView imageViewNoFareMedium;
    @BindView(R.id.iv_loading_tickets)
    ImageView imageViewLoadingTickets;
    @BindView(R.id.swipeRefreshLayout)
    BmSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btn_show_me_later)
    Button buttonShowMeLater;
    @BindView(R.id.btn_buy_tickets)
    Button buttonBuyTickets;
    @BindView(R.id.btn_buy_tickets_no_tickets)
    Button buttonBuyTicketsNoTickets;
    @BindView(R.id.btn_got_it)
    Button buttonGotIt;
    @BindView(R.id.btn_use_tickets_no_fare_medium)
    Button buttonNoFareMedium;
    @BindView(R.id.btn_retry)
    Button buttonRetry;
    @BindView(R.id.btn_use_tickets_sign_in)
    Button buttonSignIn;
    @BindView(R.id.ll_network_connectivity_error_view)
    LinearLayout linearLayoutNetworkDown;
    @BindView(R.id.ll_loading_use_tickets)
    LinearLayout loadingUseTickets;
    @BindView(R.id.active_tickets_text)
    TextView activeTicketsText;
    @BindView(R.id.loginParentLinearLayout)
    LinearLayout linearLayoutLogin;
    @BindView(R.id.ll_no_tickets_text)
    LinearLayout linearLayoutNoTicketsText;
    @BindView(R.id.ll_no_virtual_fare_medium)
    LinearLayout linearLayoutNoVirtualFareMedium;
    @BindView(R.id.active_tickets_layout)
    LinearLayout activeTicketsLayout;
    @BindView(R.id.loginLinearLayout)
    LinearLayout linearLayoutNoLoggedInText;
    @BindView(R.id.ll_no_network_texts)
    LinearLayout linearLayoutNoNetworkText;

    @BindView(R.id.tv_no_tickets_1)
    TextView noTicketsText;

    @BindView(R.id.tv_no_tickets_2)
    TextView tv_no_tickets_2;

    @BindView(R.id.btn_refresh_tickets)
    TextView buttonRefreshTickets;

    @BindViews({R.id.tv_network_error_1, R.id.tv_network_error_2,
            R.id.tv_loading_1, R.id.tv_no_tickets_1, R.id.tv_no_tickets_2, R.id.tv_no_fare_medium_1})
    List<TextView> textViewNetworkError;

    @BindView(R.id.tv_ticket_storage)
    TextView textViewTicketStorage;

    @BindView(R.id.pvl)
    ProgressViewLayout progressViewLayout;

    @BindView(R.id.ll_ticket_storage)
    LinearLayout linearLayoutTicketStorage;

    /**
     * Holds one progress dialog shared by the receipt and transfer flows. Each show call first
     * dismisses whatever this field holds, so only the newest dialog is kept.
     */
    private AlertDialog progressDialog;

    /**
     * Managers for recycler view and internal data
     */
    private RecyclerView.LayoutManager layoutManager;
    @Inject
    ConfHelper confHelper;
    @Inject
    RxEventBus eventBus;
    private AlertDialog cloudPassesErrorDialog;
    private BottomSheetDialog moreDotsBottomSheet;
    private BottomSheetDialog elertsBottomSheet;
    @Inject
    UseTickets.Presenter presenter;
    @Inject
    TutorialManager tutorialManager;
    /**
     * Assigned only in initAccentThemes, which runs from setAccentThemeColors.
     * setBackgroundThemeColors uses it, so accent theming must run first.
     */
    private ActiveAndAvailableUIThemes uiThemes;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private int passSelectionCount = 0;
    /**
     * Receiver from the most recent activation. registerPassActivationReceiver replaces it and
     * onDestroy unregisters it.
     */
    private PassActivationReceiver passActivationReceiver;
    /**
     * Passes picked in multi-selection mode, in tap order. The list is emptied after activation,
     * on retry, on pull-to-refresh and on resume.
     */
    private List<Pass> selectedPasses = new ArrayList<>();
    /**
     * Has this fragment been refreshed?
     */
    private boolean refreshRequested;
    private boolean initialLoad = true;

    /**
     * Passes last handed to the adapter.
     */
    private List<Pass> displayedPasses = new ArrayList<>();
    private boolean pendingLoad = true;
    /**
     * Subscriptions held by this fragment.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Last time that onPause was called in millis
     */
    private long pausedAtMillis = Long.MAX_VALUE;
    /**
     * Have the cloud passes loaded?
     */
    private boolean cloudPassesAreLoaded;
    /**
     * Use component of the ui, it contains recurrent operations on use tickets
     */
    private UseTicketsUIComponent ticketsUiComponent;
    private ElertsUIComponent elertsUiComponent;

    /**
     * The host activity, cast in onAttach. It receives a reason code and the "active" identifier
     * whenever this page starts sign-in or an activation.
     */
    private NavigateAwayReason navigateAwayCallback;

    private UseTicketsUIComponent.NotificationsListener notificationsListener;


    /**
     * Time of the last accepted tap in multi-selection mode. It is used to drop taps that come
     * within 300 ms.
     */
    private Long lastClickTimeMillis = 0L;

    /**
     * Whether the unlimited passes callback has already been handled.
     */
    private boolean unlimitedCallbackCalled;

    /**
     * The code that was in force at the last onResume, saved before navigateAwayCode is reset to
     * -1.
     */
    private int previousNavigateAwayCode;

    /**
     * Creates both helper components at construction, so they exist before onViewCreated hands
     * them views and the presenter.
     */
    public UseTicketsActiveFragment() {
        ticketsUiComponent = new UseTicketsUIComponent();
        elertsUiComponent = new ElertsUIComponent();
    }

    @Override
    protected void onInject() {
        // Fills the @Inject fields from the application component. createPresenter only returns
        // the injected field, so it yields null if it is asked for before this runs.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public UseTickets.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_active_tickets;
    }

    @Override
    protected void setDataThemeColors() {
    }


    private void initAccentThemes() {
        // Gives every empty-state view, image and button to the theme helper, so its two setter
        // methods can colour them in one place.
        uiThemes = new ActiveAndAvailableUIThemes.Builder()
                .addConfHelper(confHelper)
                .buyTicketsButton(buttonBuyTickets)
                .buyTicketsNoTicketsButton(buttonBuyTicketsNoTickets)
                .noFareMediumButton(buttonNoFareMedium)
                .refreshTicketsButton(buttonRefreshTickets)
                .signInButton(buttonSignIn)
                .retryButton(buttonRetry)
                .gotItButton(buttonGotIt)
                .showMeLaterButton(buttonShowMeLater)
                .noTicketsImageView(imageViewNoTickets)
                .loggedOutImageView(imageViewLoggedOut)
                .loadingTicketsImageView(imageViewLoadingTickets)
                .networkErrorImageView(imageViewNetworkError)
                .noFareMediumImageView(imageViewNoFareMedium)
                .layoutProgressView(progressViewLayout)
                .useticketsLoading(loadingUseTickets)
                .noTicketsLayout(linearLayoutNoTickets)
                .noVirtualFareMediumLayout(linearLayoutNoVirtualFareMedium)
                .networkDownLayout(linearLayoutNetworkDown)
                .ticketStorageLayout(linearLayoutTicketStorage)
                .build();
    }

    @Override
    protected void setAccentThemeColors() {
        initAccentThemes();
        // Builds uiThemes right before using it. This is the only place the helper is created.
        uiThemes.setAccentThemeColors();
    }

    @Override
    protected void setBackgroundThemeColors() {
        uiThemes.setBackgroundThemeColors();
        // The two no-tickets text lines are coloured here directly rather than through the theme
        // helper.
        noTicketsText.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        tv_no_tickets_2.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance records code 2, the same code onBuyTicketsClick uses. The field is
        // static, so this also changes the value seen by any other instance.
        navigateAwayCode = 2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement both interfaces. If either is missing, a ClassCastException
        // naming the activity is thrown, so attaching fails at once instead of on first use.
        try {
            notificationsListener = (UseTicketsUIComponent.NotificationsListener) activity;
            navigateAwayCallback = (NavigateAwayReason) activity;
        } catch (ClassCastException castException) {
            throw new ClassCastException(activity.toString() + " must implement NavigateAwayReason and NotificationListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSwipeRefreshLayoutColorSchemes();
        initSwipeRefreshLayout();
        setupBottomSheet();

        // Location and notification permissions are requested at each view creation. The results
        // are only logged, and the subscriptions are dropped in onDestroyView.
        subscriptions.add(new RxPermissions(getActivity())
                .request("android.permission.ACCESS_FINE_LOCATION")
                .subscribe(b -> Timber.tag("TAG").d("Permission " + b.toString())));

        subscriptions.add(new RxPermissions(getActivity())
                .request("android.permission.POST_NOTIFICATIONS")
                .subscribe(b -> Timber.tag("TAG").d("Permission notification" + b.toString())));

        // Passes the presenter to the UI component, then starts the GTFS download through it.
        ticketsUiComponent.initialisePresenter(presenter);
        ticketsUiComponent.downloadGTFS(presenter);

        observeEventBus();//register events
        layoutManager = new LinearLayoutManager(getActivity());
        ticketsAdapter = new UseTicketsAdapterNew(getActivity());
        // The layout manager field is typed to the base class and cast back to LinearLayoutManager
        // here. Registering this fragment as click listener with PassType.ACTIVE routes row taps
        // to onClick.
        ticketsUiComponent.initialiseAdapterAndAttachToRecycler((LinearLayoutManager) layoutManager, activeTicketsRecycler, ticketsAdapter, PassType.ACTIVE, this);

        // Gives the no-tickets block one spoken text, made of the title and the message joined by
        // ". ".
        UseTicketsAccessibility.announceForAccessibility
                (linearLayoutNoTicketsText, getString(R.string.use_tickets_you_have_no_tickets) + ". " + getString(R.string.use_tickets_you_have_no_tickets_message));

        UseTicketsAccessibility.announceForAccessibilityEmptyStates(getActivity(), linearLayoutNoNetworkText, linearLayoutNoLoggedInText);
    }

    @OnClick({R.id.btn_retry, R.id.btn_refresh_tickets})
    public void retry() {
        // A manual retry clears the navigation code and the unlimited flag, so the next
        // setUnlimitedPasses call is handled again. It also drops any half-made selection before
        // reloading.
        navigateAwayCode = -1;
        unlimitedCallbackCalled = false;
        clearSelection();
        fetchPasses();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The UI component gets the pause time and the current code and decides whether to call
        // fetchPasses. navigateAwayCode is reset to -1 only after this, so the component sees the
        // reason set while the page was away.
        ticketsUiComponent.onResume(pausedAtMillis, navigateAwayCode, presenter, swipeRefreshLayout, () -> fetchPasses());
        // Any selection made before leaving is discarded and the display button is hidden.
        ticketsUiComponent.clearPassesListAndHideButton(selectedPasses, displayButton);
        previousNavigateAwayCode = navigateAwayCode;
        navigateAwayCode = -1;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Resetting the flag here lets setUnlimitedPasses run again once the fragment is back in
        // the foreground.
        unlimitedCallbackCalled = false;
    }

    @Override
    public void onDestroy() {
        // Only the receiver from the most recent activation is still registered.
        if (passActivationReceiver != null)

            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(passActivationReceiver);
        // The receiver check above runs before the base class is destroyed, while getActivity
        // still returns the host.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes the permission and event-bus subscriptions but leaves the
        // CompositeSubscription usable, so a recreated view can add new ones in onViewCreated.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stored for onResume, which passes it to the UI component. Until the first pause the
        // value stays Long.MAX_VALUE.
        pausedAtMillis = System.currentTimeMillis();
    }

    @Override
    public void showLoading() {
        // onClick checks isClickable, so taps on rows are ignored from here until hideLoading
        // makes the recycler clickable again.
        activeTicketsRecycler.setClickable(false);
        ticketsUiComponent.showLoading(new EmptyStates(null, linearLayoutLogin, null, linearLayoutNoTickets, linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, loadingUseTickets, null, null, null));
        // Pull-to-refresh is enabled only while online.
        if (isOnline())
            ticketsUiComponent.enableSwiperefresh(swipeRefreshLayout);

        UseTicketsAccessibility.announceForAccessibility(loadingUseTickets, getString(R.string.loading));
    }

    @Override
    public void onLoadingStarted() {
        // A new load marks cloud passes as not loaded until cloudPassesLoaded is called again.
        cloudPassesAreLoaded = false;
        pendingLoad = true;
        showLoading();
    }

    @Override
    public void hideLoading() {
        Timber.tag("TAG").d("HIDE LOADING CALLED");
        activeTicketsRecycler.setClickable(true);
        // Picks the state after loading. With an empty adapter, online shows no tickets unless a
        // pull-to-refresh is still running, and offline shows the network error. With rows
        // present, both empty layouts are hidden.
        ticketsUiComponent.hideLoading(new EmptyStates(activeTicketsText, linearLayoutLogin, null, null, null, null, loadingUseTickets, null, null, null));
        if (ticketsAdapter.isEmpty()) {
            if (isOnline()) {
                if (!swipeRefreshLayout.isRefreshing())
                    showNoTicketsView();
            } else
                showNetworkConnectionErrorView();
        } else {
            linearLayoutNoTickets.setVisibility(View.GONE);
            linearLayoutNetworkDown.setVisibility(View.GONE);
        }
    }

    private void clearSelection() {
        displayButton.setVisibility(View.GONE);
        // Only empties the list. The Pass objects keep their selected flag, unlike in
        // removePassSelection.
        if (selectedPasses != null)
            selectedPasses.clear();
    }


    public void showNoTicketsView() {
        ticketsUiComponent.showNoTicketsView(new EmptyStates(activeTicketsText, linearLayoutLogin, activeTicketsLayout,
                linearLayoutNoTickets, linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, loadingUseTickets, null, null, null));
        // Moves screen reader focus to the no-tickets text after the layout switch.
        linearLayoutNoTicketsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void showNoVirtualFareMediumView() {
        // Shows only the fare-medium prompt. The other states are made INVISIBLE, which keeps
        // their space, rather than GONE.
        linearLayoutNoVirtualFareMedium.setVisibility(View.VISIBLE);
        linearLayoutNoTickets.setVisibility(View.INVISIBLE);
        linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
        loadingUseTickets.setVisibility(View.INVISIBLE);
        linearLayoutLogin.setVisibility(View.INVISIBLE);
        linearLayoutNoTicketsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public void showNetworkConnectionErrorView() {
        // Same pattern as the fare-medium view. This view also announces the connectivity error
        // string aloud.
        linearLayoutNetworkDown.setVisibility(View.VISIBLE);
        linearLayoutNoTickets.setVisibility(View.INVISIBLE);
        linearLayoutNoVirtualFareMedium.setVisibility(View.INVISIBLE);
        loadingUseTickets.setVisibility(View.INVISIBLE);
        linearLayoutLogin.setVisibility(View.INVISIBLE);
        linearLayoutNoNetworkText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        linearLayoutNoNetworkText.announceForAccessibility
                (getString(R.string.network_connectivity_error));
    }

    @Override
    protected void onOnline() {
        // Coming back online only drops the pending selection. This method does not start a
        // reload.
        clearSelection();
    }

    @Override
    protected void onOffline() {
        // Records code 4 and resets the unlimited flag, so the unlimited callback is handled again
        // later. The adapter, presenter and every empty-state view are then handed to the UI
        // component for the active type.
        navigateAwayCode = 4;
        unlimitedCallbackCalled = false;
        loadingUseTickets.setVisibility(View.INVISIBLE);

        if (displayButton.getVisibility() == View.VISIBLE)
            displayButton.setVisibility(View.GONE);

        ticketsUiComponent.onOffline(ticketsAdapter,
                presenter, PassType.ACTIVE, "active", new EmptyStates(activeTicketsText,
                        linearLayoutLogin, null, linearLayoutNoTickets, linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, loadingUseTickets, linearLayoutNoLoggedInText, null, linearLayoutNoNetworkText
                ), (UseTicketsActivity) getActivity());
    }


    /**
     * Initialize swipe refresh layout
     */
    private void initSwipeRefreshLayout() {
        // The order matters here. Selection flags are cleared on the Pass objects before
        // clearPassesListAndHideButton empties the list, and the pass cache is cleared before
        // fetchPasses, so the fetch starts from a cleared cache.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            unlimitedCallbackCalled = false;
            removePassSelection();
            showLoading();

            presenter.clearPassCache();
            ticketsUiComponent.clearPassesListAndHideButton(selectedPasses, displayButton);
            fetchPasses();
            // Analytics report 1 while this stays true. cloudPassesLoaded resets it when offline,
            // and both tutorial buttons reset it.
            refreshRequested = true;
            navigateAwayCode = -1;
        });
    }

    @Override
    public void loadPassesOnExpiration() {
        ((UseTicketsActivity) getActivity()).clearEnablerAndSelectedTicketsList();
        // The refresh is posted to the main thread, where Android requires view changes to happen.
        getActivity().runOnUiThread(this::refreshNetworkActivity);
    }


    /*
    *Callback as results are delivered and loaded by presenters
    * */

    @Override
    public void cloudPassesLoaded() {
        // Only records that the cloud load finished. The list itself is filled by the other
        // callbacks.
        cloudPassesAreLoaded = true;
        // Offline, the refresh flag is dropped, so the next analytics event reports 0 for refresh.
        if (!isOnline())
            refreshRequested = false;
    }

    @Override
    public void localPassesLoaded(int cachedPassesCount, List<Pass> passesList) {
        // If unlimited passes were already applied, setUnlimitedPasses has already called
        // hideLoading, so local results skip it.
        if (!unlimitedCallbackCalled)
            hideLoading();
    }

    @Override
    public void onPassVPTDownloaded(Pass pass) {
        // Only a pass with status USING is merged into the adapter, and it also reveals the active
        // layout. Other statuses are ignored. getStatus must not be null.
        if (pass.getStatus().equals("USING")) {
            linearLayoutNoTickets.setVisibility(View.GONE);
            activeTicketsLayout.setVisibility(View.VISIBLE);
            ticketsAdapter.updateActivePasses(pass);
            ticketsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void defaultError(String err) {
        showDefaultErrorDialog(err);
        // Reports a failed load with zero passes and the error text, with 1 or 0 depending on
        // whether a refresh was requested.
        analyticsPlatformAdapter.devicePassesLoaded("active", 0, refreshRequested ? 1 : 0, "failure", err);
    }

    @Override
    public void setActivePasses(List<Pass> passes) {
        Timber.tag("TAG").d("ACTIVE PASSES CALLED AND NO OF ACTIVE PASSES: " + passes.size());
        activeTicketsLayout.setVisibility(View.VISIBLE);

        // A non-empty list asks the host to move to the active tab unless the code is 5. An empty
        // list calls the host with false unless the code is -1. For example, with code 2 from
        // onCreate and no passes, false is sent.
        if (passes.size() > 0 && !(navigateAwayCode == 5))
            ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(true);
        else if (passes.size() == 0 && !(navigateAwayCode == -1)) ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(false);

        // An empty list does not replace passes already shown by the unlimited passes callback
        if (passes.size() > 0 || !unlimitedCallbackCalled) {
            // Sorts and stores the passes before hideLoading checks whether the adapter is empty.
            populatePassesInAdapter(passes);
            hideLoading();
        }

        // Logged on every call, even when the list above was not applied because unlimited passes
        // are already shown.
        analyticsPlatformAdapter.devicePassesLoaded("active", passes.size(), refreshRequested ? 1 : 0, "success", "");
    }

    @Override
    public void setUnlimitedPasses(Set<Pass> passes) {
        // Handled only once until the flag is reset
        if (!unlimitedCallbackCalled) {
            // The flag is set first, so a repeat call ignores its passes until retry, refresh,
            // stop, going offline or a transfer resets the flag.
            unlimitedCallbackCalled = true;
            activeTicketsLayout.setVisibility(View.VISIBLE);

            if (passes.size() > 0 && !(navigateAwayCode == 5))
                ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(true);
            else if (passes.size() == 0 && !(navigateAwayCode == -1)) ((UseTicketsActivity) getActivity()).moveToActiveTabsIfActivePassesAreAvailable(false);

            // Unlike setActivePasses, the set goes to the adapter unsorted and displayedPasses is
            // not updated.
            ticketsAdapter.addPasses(passes);
            ticketsAdapter.notifyDataSetChanged();
            hideLoading();
        }
    }


    /**
     * Initialize swipe refresh layout colour schemes
     */
    private void setSwipeRefreshLayoutColorSchemes() {
        ticketsUiComponent.setSwipeRefreshLayoutColorSchemes(swipeRefreshLayout, confHelper);

    }

    public void hideResendReceiptDialog() {
        dismissDialog();
    }

    /**
     * After a transfer, the flag is reset and passes are reloaded, so the unlimited callback is
     * applied again.
     */
    public void hideTransferPassDialog() {
        unlimitedCallbackCalled = false;
        dismissDialog();
        fetchPasses();

    }

    public void showResendReceiptDialog() {
        dismissDialog();
        progressDialog = DialogExtensionsKt.showProgressMaterialDialog(getActivity(), R.string.ticket_storage_popup_transferring_passes, false, confHelper.getBackgroundThemeAccentColor());
    }

    /**
     * Dismisses first, so the receipt and transfer dialogs never stack.
     */
    public void showTransferPassDialog() {
        dismissDialog();
        progressDialog = DialogExtensionsKt.showProgressMaterialDialog(getActivity(), R.string.ticket_storage_popup_transferring_passes, false, confHelper.getBackgroundThemeAccentColor());
    }

    private void dismissDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public void showResendReceiptResultDialog() {
        // The only button is OK, and it just dismisses the dialog.
        DialogExtensionsKt.showMaterialDialog(
                getActivity(),
                R.string.popup_success,
                getActivity().getString(R.string.sign_in_change_password_success),
                R.string.ok,
                confHelper.getDataThemeAccentColor(),
                true,
                (dialog, which) -> {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void setSwipeRefreshingFalse() {
        // Stops the spinner before hideLoading, because hideLoading shows the no-tickets view only
        // when no refresh is in progress.
        swipeRefreshLayout.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void setSwipeRefreshingState() {
        swipeRefreshLayout.setRefreshing(false);
        hideLoading();
    }

    /**
     * Leaves the refresh spinner as it is. Online with an empty adapter, hideLoading then skips
     * the no-tickets view while the spinner still runs.
     */
    public void setSwipeRefreshingToFalse() {
        hideLoading();
    }

    /**
     * Sorts the passes by date and hands them to the adapter.
     */
    private void populatePassesInAdapter(List<Pass> passes) {
        // Sorts the caller's list in place and keeps that same list object as displayedPasses.
        Collections.sort(passes, new PassDateComparator());

        displayedPasses = passes;
        ticketsUiComponent.populatePassesInAdapter(passes, ticketsAdapter);
    }

    private Unit fetchPasses() {

        // Returns Unit so it can be passed as a Kotlin function, as onResume does with the UI
        // component.
        ticketsUiComponent.fetchPasses(PassType.ACTIVE, "active", presenter, (UseTicketsActivity) getActivity(), new EmptyStates(activeTicketsText, linearLayoutLogin, null, linearLayoutNoTickets, linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, loadingUseTickets, linearLayoutNoLoggedInText, null, null));
        return Unit.INSTANCE;
    }

    /**
     * Allow presenter to signal that cloud passes error has occured
     */
    @Override
    public void showCloudPassesErrorDialog() {
        // With no rows to show, falls back to the network error layout. An open error dialog is
        // left unchanged.
        if (ticketsAdapter.isEmpty()) {
            showNetworkConnectionErrorView();
        }
        if (cloudPassesErrorDialog != null) {
            if (cloudPassesErrorDialog.isShowing()) ;
        }

    }

    @Override
    public void showDeviceTimeErrorDialog() {
        // Pressing OK leads to showLoginView, which either shows the offline login state or opens
        // sign-in.
        DialogExtensionsKt.showMaterialDialog(getContext(), R.string.popup_error,
                R.string.device_time_error_message,
                R.string.ok,
                confHelper.getDataThemeAccentColor(),
                false, (dialog, which) -> {
                    showLoginView();
                    return Unit.INSTANCE;
                });
    }


    @Override
    public void showDeviceLostOrStolenError() {
        // Shows the dialog only when the host activity's stolen-device flag is set.
        if (((UseTicketsActivity) getActivity()).getDeviceStolenFlag()) {
            showDeviceLostOrStolenErrorDialog();
        }
    }

    /**
     * Alert if device is lost or stolen
     */
    @Override
    public void showDeviceLostOrStolenErrorDialog() {

        // The lambda returns Unit from onDeviceLostOrStolenClick, which sends the user to login.
        ticketsUiComponent.showDeviceLostOrStolenErrorDialog(getActivity(), () -> onDeviceLostOrStolenClick());
    }

    /**
     * Trigger if user selects sign in on error dialog
     */
    public Unit onDeviceLostOrStolenClick() {
        showLoginView();
        return Unit.INSTANCE;
    }

    void showLoginView() {
        // Offline without native login, swipe refresh is disabled and the login empty state is
        // shown. In every other case signClick starts authentication.
        if (!isOnline() && !confHelper.isNativeLogin()) {
            swipeRefreshLayout.setEnabled(false);
            ticketsUiComponent.showLoginView(new EmptyStates(activeTicketsText, linearLayoutLogin, null, linearLayoutNoTickets, linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown, loadingUseTickets, linearLayoutNoLoggedInText, null, null), (UseTicketsActivity) getActivity());

        } else signClick();
    }

    @Override
    public void onLoadMoreClick() {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * Records why the user navigated away from this page.
     *
     * @param navigationAwayCode
     */
    public void setNavigateAwayReason(int navigationAwayCode) {
        // Writes the static field, so the value is shared by every instance of this fragment and
        // read at the next onResume.
        this.navigateAwayCode = navigationAwayCode;
    }

    @OnClick({R.id.btn_buy_tickets, R.id.btn_buy_tickets_no_tickets})
    public void onBuyTicketsClick() {
        // Records code 2 after the buy flow starts, so the next onResume passes it to the UI
        // component.
        ticketsUiComponent.onBuyTicketsButtonClick(analyticsPlatformAdapter, (UseTicketsActivity) getActivity());
        navigateAwayCode = 2;
    }

    @OnClick(R.id.btn_use_tickets_sign_in)
    public void signClick() {
        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
        // Tags the intent with origin use_tickets. Code 1 is then recorded both locally and with
        // the host, using the active tab identifier.
        intent.putExtra("origin", "use_tickets");
        getActivity().startActivity(intent);
        navigateAwayCode = 1;
        navigateAwayCallback.setNavigateAwayReason(1, "active");
    }

    @Override
    public void setAvailablePasses(List<Pass> passes) {

    }

    @Override
    public void setRecentActivePasses(List<Pass> updatedRecentPasses) {

    }

    @Override
    public void setDeviceAvailablePasses(List<Pass> devicePasses) {

    }

    @Override
    public void setFareMediums(List<FareMedium> fareMediumList, boolean paymentMethods, FareMediumVisualValidation virtualPlayPass) {

    }

    @Override
    public void updateFareMedium(FareMedium fareMedium) {

    }

    @Override
    public Pass getPassFromAdapterWithUuid(String uuid) {
        // This tab always returns null, so lookups by UUID find nothing here.
        return null;
    }

    @Override
    public void hideRefreshIndicatorIfCloudLoaded() {
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void closeSession() {

    }

    @Override
    public void enforceSecurityQuestions() {

    }

    @Override
    public void showSessionExpiredErrorDialog(String errorMessage) {
        DialogExtensionsKt.showMaterialDialog(getContext(), R.string.popup_error, errorMessage,
                R.string.ok, confHelper.getDataThemeAccentColor(), false, (dialog, which) -> {
                    dialog.dismiss();
                    showLoginView();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showCreditPassDialog(boolean loadOdometerCreditPass, String textMessage) {

    }

    @Override
    public void showAppUpdateDialog(String errorTitle) {
        String errorMessage;

        // A null or empty title falls back to the default update message. Otherwise the title text
        // becomes the message body.
        if (TextUtils.isEmpty(errorTitle)) {
            errorMessage = getString(R.string.popup_update_required_message);
        } else {
            errorMessage = errorTitle;
        }

        DialogExtensionsKt.showMaterialDialog(getContext(), R.string.popup_update_required_title, errorMessage, R.string.update, R.string.exit, "", 0, 0, 0,
                true, (dialog, integer) -> {
                    // Update opens the market listing for this app's own package name. Exit only
                    // dismisses the dialog.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getContext().getPackageName()));
                    getContext().startActivity(intent);
                    return Unit.INSTANCE;
                }, (dialog, integer) -> {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }, null,
                android.R.drawable.ic_dialog_alert);
    }


    @Override
    public void onClick(Pass activePass, LinearLayout linearLayouttwo, View v, int id) {
        // Taps are ignored for unavailable passes, and while loading because showLoading makes the
        // recycler unclickable.
        if (activePass.isUnavailable() || !activeTicketsRecycler.isClickable())
            return;

        if (isMultiPassActivationEnabled(activePass)) {
            // The tap time is compared with the last accepted tap. For example, last at 10000 and
            // now at 10250 gives 250, which is not over 300, so the tap is dropped; at 10301 it is
            // accepted.
            Long elapsedTime = Calendar.getInstance().getTimeInMillis();

            // Ignore clicks that arrive within 300 ms of the previous one
            if ((elapsedTime - lastClickTimeMillis) > 300) {
                lastClickTimeMillis = elapsedTime;
                removeOrAddPassFromOrToList(activePass);
                selectUnselectPass(activePass, linearLayouttwo);

                // If the button is already shown, removing the last pass fades it out and any
                // other change updates the count. If the button is hidden, an id above 1 shows it
                // with a bounce; otherwise the current selection is activated at once.
                if (displayButton.getVisibility() == View.VISIBLE) {
                    if (selectedPasses.isEmpty())
                        fadeOutButton();
                    else {
                        displayButton.setText(getString(R.string.use_tickets_display) + " (" + selectedPasses.size() + ")");
                        announceNoOfTicketsSelectedAccessibility();
                    }
                } else if (id > 1) {
                    fadeInButtonWithBounce();
                } else
                    removeSelectionAndDisplayTickets();
            }

        } else
            displaySingleTicket(activePass, linearLayouttwo);
    }

    private boolean isMultiPassActivationEnabled(Pass activePass) {
        // Both parts must hold: the organization has a multi-pass setting, and activation is
        // enabled for the pass issuer's user UUID. getIssuer must not return null.
        return confHelper.getOrganization().getMultiPassesActivation() != null &&
                confHelper.isMultiPassesActivationEnabled(activePass.getIssuer().getUserUuid());
    }

    private void removeOrAddPassFromOrToList(Pass activePass) {
        // Toggles membership by equality, so two taps on the same pass add it and then remove it.
        if (!selectedPasses.contains(activePass))
            selectedPasses.add(activePass);
        else
            selectedPasses.remove(activePass);
    }

    private void displaySingleTicket(Pass activePass, LinearLayout linearLayouttwo) {

        // Registers the receiver before activation with a count of 1, so the resulting broadcast
        // is caught.
        registerPassActivationReceiver(1);
        selectUnselectPass(activePass, linearLayouttwo);
        displayButton.setVisibility(View.GONE);
        navigateAwayCallback.setNavigateAwayReason(0, "active");
        presenter.activateTickets(activePass);
    }

    @OnClick(R.id.display_button)
    public void onDisplayButtonClicked() {
        // Does nothing when no pass is selected.
        if (selectedPasses.size() > 0)
            removeSelectionAndDisplayTickets();
    }

    private void removeSelectionAndDisplayTickets() {

        // A lone pass with product enablers first pulls in matching passes in use. The list can
        // therefore grow past one before its size goes to the receiver and the presenter.
        if (selectedPasses.size() == 1 && isThisPassHasEnabler(selectedPasses.get(0))) {
            isThisPassEnableeActivated(selectedPasses.get(0));
        }

        registerPassActivationReceiver(selectedPasses.size());
        presenter.activateTickets(selectedPasses);
        displayButton.setVisibility(View.GONE);
        // Flags are cleared on the Pass objects before the list is emptied. In the reverse order
        // the loop would see no passes and the flags would stay set.
        removePassSelection();
        selectedPasses.clear();
        navigateAwayCallback.setNavigateAwayReason(0, "active");
    }

    private void isThisPassEnableeActivated(Pass pass) {
        // toBlocking makes this wait on the calling thread until the disk observable finishes.
        // Each USING pass whose product UUID matches any enabler of the given pass, ignoring case,
        // is added unless a pass with that product UUID is already selected.
        presenter.getDiskPassObservable()
                .flatMapIterable(passes -> passes)
                .filter(previousPass -> previousPass.getStatus().equalsIgnoreCase("USING"))
                .toBlocking()
                .subscribe(new Observer<Pass>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The selection keeps whatever was added before
                        // the failure.
                        e.printStackTrace();
                        Timber.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Pass previousPass) {
                        boolean passAlreadyPresent = false;

                        for (String passEnabler : pass.getProductEnablers()) {
                            if (passEnabler.equalsIgnoreCase(previousPass.getProductUuid())) {
                                passAlreadyPresent = true;
                                break;
                            }
                        }

                        if (passAlreadyPresent) {
                            if (!isThisPassAlreadyPresent(previousPass))
                                selectedPasses.add(previousPass);
                        }

                    }
                });
    }

    private boolean isThisPassAlreadyPresent(Pass previousPass) {
        // Compares product UUIDs ignoring case, not Pass equality as removeOrAddPassFromOrToList
        // does.
        for (Pass pass : selectedPasses) {
            if (pass.getProductUuid().equalsIgnoreCase(previousPass.getProductUuid()))
                return true;
        }
        return false;

    }

    private boolean isThisPassHasEnabler(Pass pass) {
        // A null or empty enabler list counts as no enabler.
        if (pass.getProductEnablers() != null && pass.getProductEnablers().size() > 0)
            return true;
        else
            return false;
    }

    // Register broadcast receiver to be notified about pass activation
    private void registerPassActivationReceiver(int selectedPassSize) {
        // A new receiver replaces the previous one on each activation. The first two arguments are
        // passed as given.
        if (passActivationReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(passActivationReceiver);
        // selectedPassSize is the only argument that differs between callers: 1 for a single tap,
        // or the list size after enabler expansion.
        passActivationReceiver = new PassActivationReceiver(analyticsPlatformAdapter, 2, selectedPassSize, false, false);
        // Listens only for local broadcasts with the action TicketActivationEvent.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(passActivationReceiver, new IntentFilter("TicketActivationEvent"));
    }


    private void removePassSelection() {
        // Flips only the flags that are set, so every listed pass ends unselected. The list itself
        // is not changed.
        for (Pass pass : selectedPasses) {
            if (pass.getSelected())
                pass.setSelected(!pass.getSelected());
        }
    }

    private void selectUnselectPass(Pass activePass, LinearLayout linearLayouttwo) {
        // Mirrors the toggled flag on the row's selection layout: VISIBLE when selected, GONE when
        // not.
        activePass.setSelected(!activePass.getSelected());
        if (activePass.getSelected())
            linearLayouttwo.setVisibility(View.VISIBLE);
        else
            linearLayouttwo.setVisibility(View.GONE);
    }

    private void fadeInButtonWithBounce() {
        // The button is made visible before the bounce starts, and its label and spoken text are
        // set to the current count.
        displayButton.setVisibility(View.VISIBLE);
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        BounceInterpolator interpolator = new BounceInterpolator();
        myAnim.setInterpolator(interpolator);
        displayButton.startAnimation(myAnim);
        displayButton.setText(getString(R.string.use_tickets_display) + " (" + selectedPasses.size() + ")");
        announceNoOfTicketsSelectedAccessibility();
    }


    private void fadeOutButton() {
        // The button stays visible while the fade runs and becomes GONE only in onAnimationEnd.
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

        myAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animOut) {
                // Once the animation is finished, hide the button.
                displayButton.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animator) {
            }

            @Override
            public void onAnimationStart(Animation animator) {
            }
        });
        displayButton.startAnimation(myAnim);
    }

    private void announceNoOfTicketsSelectedAccessibility() {
        // First installs EmptyStringDelegate and moves accessibility focus onto the button and off
        // again. Then it replaces that delegate with one carrying the counted label.
        ViewCompat.setAccessibilityDelegate(displayButton, new EmptyStringDelegate());
        displayButton.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
        displayButton.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
        // Chooses the plural by count, so 2 selected gives the display string + " 2 tickets" and 1
        // gives + " 1 ticket".
        if (selectedPasses.size() > 1) {
            ActionButtonDelegate wrapper1 = new ActionButtonDelegate(getString(R.string.use_tickets_display) + " " + selectedPasses.size() + " tickets");
            ViewCompat.setAccessibilityDelegate(displayButton, wrapper1);
        } else {
            ActionButtonDelegate wrapper2 = new ActionButtonDelegate(getString(R.string.use_tickets_display) + " " + selectedPasses.size() + " ticket");
            ViewCompat.setAccessibilityDelegate(displayButton, wrapper2);
        }
    }


    @OnClick(R.id.btn_got_it)
    public void onGotItButtonClick() {
        // Both tutorial buttons hide the storage layout, clear the cache and reload. They leave
        // refreshRequested false, so the reload is not reported as a user refresh.
        analyticsPlatformAdapter.tutorialButtonPressed("Got It");
        tutorialManager.setPassTutorialShown();
        linearLayoutTicketStorage.setVisibility(View.GONE);
        presenter.clearPassCache();
        fetchPasses();
        refreshRequested = false;
    }

    @OnClick(R.id.btn_show_me_later)
    public void onShowMeLaterButtonClick() {
        analyticsPlatformAdapter.tutorialButtonPressed("Show Me Later");
        // Differs from Got It only in the tutorial call: it marks the app launch as false instead
        // of marking the tutorial shown.
        tutorialManager.setAppLaunchedFalse();
        linearLayoutTicketStorage.setVisibility(View.GONE);
        presenter.clearPassCache();
        fetchPasses();
        refreshRequested = false;
    }

    @Override
    public void onMoreDotsClick(Pass pass) {

        // Unavailable passes get no menu.
        if (pass.isUnavailable())
            return;

        moreDotsPass = pass;
        // The pass is assigned before the labels are set and again further down, once the move and
        // receipt checks are done.
        ticketsUiComponent.assignPassToRepurchase(pass);

        if (pass.isProductRepurchaseEnabled())
            ticketsUiComponent.showRepurchaseLabel();
        else
            ticketsUiComponent.hideRepurchaseLabel();

        if (confHelper.isEnableTransferPassInUseTicket()) {
            // Move is offered only for an unlimited, activated, USABLE pass. Unlocked passes offer
            // move to device as type 0, passes locked to this installation offer move to cloud as
            // type 1, and otherwise the option is hidden.
            if (TextUtils.isEmpty(pass.getLockedToDevice()) && pass.isUnlimitedPassActivated() && pass.getStatus().equals("USABLE")) {
                ticketsUiComponent.showMoveToCloudLabel();
                ticketsUiComponent.setMoveToCloudText(getActivity().getString(R.string.use_tickets_move_to_device));
                ticketsUiComponent.setPassType(0);
            } else if (pass.getLockedToDeviceAppInstallationId().equals(TallatoSDK.getAppInstallationId())
                    && pass.isUnlimitedPassActivated() && pass.getStatus().equals("USABLE")) {
                ticketsUiComponent.showMoveToCloudLabel();
                ticketsUiComponent.setMoveToCloudText(getActivity().getString(R.string.use_tickets_move_to_cloud));
                ticketsUiComponent.setPassType(1);
            } else
                ticketsUiComponent.hideMoveToCloudLabel();
        } else
            ticketsUiComponent.hideMoveToCloudLabel();

        ticketsUiComponent.assignPassToRepurchase(pass);

        // Resend receipt is shown only when the order item has a non-empty order UUID.
        if (pass.getOrderItem() != null && !TextUtils.isEmpty(pass.getOrderItem().getOrderUuid()))
            ticketsUiComponent.showResendReceipt();
        else
            ticketsUiComponent.hideResendReceipt();

        moreDotsBottomSheet.show();
    }


    /**
     * Initialize content for bottom sheets
     */
    private void setupBottomSheet() {
        moreDotsBottomSheet = new BottomSheetDialog(getActivity());
        // The transfer option flag from configuration is passed when the sheet is built. The
        // Elerts sheet is created only when that SDK is enabled.
        ticketsUiComponent.setupBottomSheet(moreDotsBottomSheet, getActivity(), this, "active", confHelper.isEnableTransferPassInUseTicket());
        if (confHelper.isElertSdkEnabled()) {
            elertsBottomSheet = new BottomSheetDialog(getActivity());
            elertsUiComponent.setupElertsBottomSheet(elertsBottomSheet, getActivity(), this);
        }
    }


    public void showElertsBottomSheet() {
        // Shows the sheet built in setupBottomSheet, and only while the fragment is attached to an
        // activity.
        if (getActivity() != null)
            elertsBottomSheet.show();
    }


    /***************************** Assign listeners to subsriptions *****************************************/

    private void observeEventBus() {
        // ForceReload calls fetchPasses directly.
        subscriptions.add(eventBus
                .observeEvents(UseTicketsEvents.ForceReload.class)
                .subscribe(forceReload -> fetchPasses()));
        // QueueReload goes to queueReload, which has no body in this fragment.
        subscriptions.add(eventBus
                .observeEvents(UseTicketsEvents.QueueReload.class)
                .subscribe(forceReload -> queueReload()));
    }


    public void queueReload() {

    }

    public void showElertsDialog(boolean isReportPassSuccess, String reportFailureMessage, int failureType) {

        // On success the title and message are the success strings. On failure with type 0 the
        // connection error string is used; any other failure type shows the given message.
        DialogExtensionsKt.showMaterialDialog(getActivity(),
                isReportPassSuccess ? R.string.report_success_pop_up_title : R.string.report_failure_pop_up_title,
                isReportPassSuccess ? getActivity().getString(R.string.elert_report_success) : failureType == 0 ? getActivity().getString(R.string.report_connection_error_message) : reportFailureMessage,

                R.string.ok,
                confHelper.getDataThemeAccentColor(),
                true,
                (dialog, which) -> {
                    dialog.dismiss();

                    // After OK, being offline makes the host show its cloud pass error dialog.
                    if (!isOnline())
                        ((UseTicketsActivity) getActivity()).showCloudPassErrorDialog();

                    return Unit.INSTANCE;
                });

    }


    /**
     * Lets the host set the flag that controls setUnlimitedPasses, localPassesLoaded and whether
     * an empty active list replaces the shown passes.
     */
    public void setUnlimitedCallbackCalled(boolean unlimitedCallbackCalled) {
        this.unlimitedCallbackCalled = unlimitedCallbackCalled;
    }

    /**
     * Implemented by the host activity, as checked in onAttach. The fragment reports a reason code
     * and the identifier "active".
     */
    public interface NavigateAwayReason {
        void setNavigateAwayReason(int navigateAwayCode, String identifier);
    }


}
