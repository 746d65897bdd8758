/*
 * Shows the signed-in user's available passes in a list and lets the user select and activate
 * them. Loads go through the presenter, which answers through `setDeviceAvailablePasses` and
 * `setAvailablePasses`. Those callbacks push into two subjects that `getFinalAvailablePasses`
 * combines (device list first, then cloud list) before handing the result to the adapter. Taps on
 * passes build up `selectedPasses`, which `removeSelectionAndActivateTickets` hands to the
 * presenter for activation. The static `lastNavigateAwayReason`, together with the pause time,
 * decides in `onResume` whether to reload, handle a deep link from the host `UseTicketsActivity`,
 * or only refresh notifications. The host activity must implement both `NavigateAwayReason` and
 * `UseTicketsUIComponent.NotificationsListener`, and several methods cast it to
 * `UseTicketsActivity`.
 */
package co.tallato.use_tickets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.domain.model.credit_pass.CreditPassItemData;
import co.tallato.domain.model.credit_pass.CreditPassRequest;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation;
import co.tallato.elerts.ElertsUIComponent;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sam.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.Pass;
import co.tallato.ticket_storage.TicketStorageHelper;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class UseTicketsAvailableFragment extends BaseMvpFragment<UseTickets.View,
        UseTickets.Presenter> implements UseTickets.View, UseTicketsAdapterNew
        .ClickListener {

  /**
   * The analytics adapter and the fields below it up to `tutorialManager` have no binding
   * annotation. They are filled by the `inject` call in `onInject`, and `createPresenter` hands
   * the injected presenter to the base class.
   */
  AnalyticsPlatformAdapter analyticsPlatformAdapter;
  ConfHelper confHelper;
  UseTickets.Presenter presenter;
  RxEventBus eventBus;
  NavigateAwayReason navigateAwayReasonListener;
  TutorialManager tutorialManager;
  /**
   * All five text views in this group get the background theme's primary text color in
   * `setBackgroundThemeColors`.
   */
  @BindViews({R.id.tv_network_error_1, R.id.tv_network_error_2, R.id.tv_loading_1,
      R.id.tv_no_tickets_2, R.id.tv_no_fare_medium_1}) List<TextView> textViewNetworkError;
  @BindView(R.id.tv_ticket_storage) TextView textViewTicketStorage;
  @BindView(R.id.loginLinearLayout) LinearLayout linearLayoutNoLoggedInText;
  @BindView(R.id.ll_no_network_texts) LinearLayout linearLayoutNoNetworkText;
  @BindView(R.id.ll_no_tickets_text) LinearLayout linearLayoutNoTicketsText;
  @BindView(R.id.btn_retry) Button buttonRetry;
  @BindView(R.id.btn_got_it) Button buttonGotIt;
  @BindView(R.id.iv_network_error) CircleBorderImageView imageViewNetworkError;
  @BindView(R.id.ll_ticket_storage) LinearLayout linearLayoutTicketStorage;
  @BindView(R.id.btn_show_me_later) Button buttonShowMeLater;
  @BindView(R.id.iv_loading_tickets) ImageView imageViewLoadingTickets;
  @BindView(R.id.activate_button) Button activateButton;
  @BindView(R.id.load_more_button) Button loadMoreButton;
  @BindView(R.id.swipeRefreshLayout) BmSwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.btn_use_tickets_sign_in) Button buttonSignIn;
  @BindView(R.id.btn_use_tickets_no_fare_medium) Button buttonNoFareMedium;
  @BindView(R.id.imageViewNoFareMedium) CircleBorderImageView imageViewNoFareMedium;
  @BindView(R.id.btn_buy_tickets_no_tickets) Button buttonBuyTicketsNoTickets;
  @BindView(R.id.available_ticktes_text) TextView availableTicketsText;
  @BindView(R.id.btn_buy_tickets) Button buttonBuyTickets;
  @BindView(R.id.btn_refresh_tickets) TextView buttonRefreshTickets;
  @BindView(R.id.tv_no_tickets_1) TextView noTicketsText;
  @BindView(R.id.use_tickets_image_view) CircleBorderImageView imageViewNoTickets;
  @BindView(R.id.available_tickets_recycler_view) RecyclerView availableTicketsRecycler;
  @BindView(R.id.loginParentLinearLayout) LinearLayout linearLayoutLogin;
  @BindView(R.id.ll_no_tickets) LinearLayout linearLayoutNoTickets;
  @BindView(R.id.available_tickets_layout) LinearLayout availableTicketsLayout;
  @BindView(R.id.ll_loading_use_tickets) LinearLayout loadingUseTickets;
  @BindView(R.id.ll_no_virtual_fare_medium) LinearLayout linearLayoutNoVirtualFareMedium;
  @BindView(R.id.ll_network_connectivity_error_view) LinearLayout linearLayoutNetworkDown;
  @BindView(R.id.pvl) ProgressViewLayout progressViewLayout;
  @BindView(R.id.use_tickets_logged_out_image) CircleBorderImageView imageViewLoggedOut;
  /**
   * Receiver for activation broadcasts. It is replaced on each activation in `logTicketActivation`
   * and unregistered in `onDestroy`.
   */
  private PassActivationReceiver activationReceiver;
  SharedPreferences sharedPreferences;
  private boolean cloudPassesLoaded;
  private LinearLayout passLayout;
  private UseTicketsUIComponent.NotificationsListener notificationsListener;
  private boolean isInitialLoad = true;
  /**
   * Paging state sent to `loadContent` as strings, for example `"10"` and `"1"` on the first load.
   * The load-more button increments `currentPage`, and `onDestroy` resets it to 1.
   */
  private int currentPage = 1, pageSize = 10;
  /**
   * The last merged device-plus-cloud list given to the adapter.
   */
  private List<Pass> displayedPasses = new ArrayList<>();
  private final List<Pass> pendingPasses = new ArrayList<>();
  /**
   * Passes the user has picked for activation. The list is toggled in `onClick` and extended with
   * in-use passes by `isThisPassEnableeActivated`.
   */
  private List<Pass> selectedPasses = new ArrayList<>();
  /**
   * Scratch lists filled by `segregateEnableeAndEnablerTickets`. They are only appended to, so
   * `clearEnablerAndSelectedTicketsList` must empty them between activations.
   */
  private List<Pass> enablerPasses = new ArrayList<>();
  private List<Pass> enableePasses = new ArrayList<>();
  private Observable<List<Pass>> finalAvailablePasses;
  /**
   * `setAvailablePasses` and `showCloudPassesErrorDialog` feed this subject;
   * `setDeviceAvailablePasses` feeds the device subject below. Both are combined in
   * `getFinalAvailablePasses`.
   */
  private PublishSubject<List<Pass>> cloudPassesSubject = PublishSubject.create();
  private PublishSubject<List<Pass>> devicePassesSubject = PublishSubject.create();
  /**
   * Taken from the first pass of the latest cloud page. It controls the load-more button,
   * including when the activate button fades away.
   */
  private boolean nextPageAvailable;
  private boolean loadingPending = true;
  private UseTicketsAdapterNew adapter;
  private CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Starts at `Long.MAX_VALUE`, so before any pause `currentTimeMillis() - lastPauseTime` is a
   * large negative number. That is below 100, so the first `onResume` takes the switch branch.
   */
  private long lastPauseTime = Long.MAX_VALUE;
  private RecyclerView.LayoutManager layoutManager;
  /**
   * Static, so the value is shared by every instance of this fragment and survives recreation
   * within the process. It is set here and by the host through `setNavigateAwayReason`, and read
   * in `onResume`.
   */
  private static int lastNavigateAwayReason = -1;
  private AlertDialog progressDialog;
  private boolean swipeRefreshEnabled = true;
  private Pass selectedMoreDotsPass;
  private UseTicketsUIComponent uiComponent = new UseTicketsUIComponent();
  private ElertsUIComponent elertsComponent = new ElertsUIComponent();
  private BottomSheetDialog moreDotsBottomSheet;
  private BottomSheetDialog elertsBottomSheet;
  /**
   * Time of the last accepted pass tap, used by the 300 ms debounce in `onClick`.
   */
  private Long lastClickTime = 0L;
  private Pass lastClickedPass;
  private AlertDialog cloudErrorDialog;
  /**
   * While true, `showCloudPassesErrorDialog` only dismisses a visible cloud error dialog and shows
   * nothing new. It is set by `putHoldonCloudErrorDialog` and reset when the elerts result dialog
   * is confirmed.
   */
  private boolean holdOnCloudError = false;
  private SwipeRefreshLayout.OnRefreshListener refreshListener;
  /**
   * Reported to analytics as 1 or 0 with each load result to mark whether the load followed a user
   * refresh or a cache-clearing reload.
   */
  private boolean cloudPassesReloading = false;

  /**
   * True from the moment a deep-link credit request is sent until a refresh, a failed credit, or
   * going offline resets it. It stops `handleDeepLink` from crediting the same link twice.
   */
  private boolean deepLinkHandled = false;

  /**
   * Runs the dependency injection that fills the injected fields. The presenter returned by
   * `createPresenter` comes from here.
   */
  @Override protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  /**
   * Empties only the enabler and enablee scratch lists; `selectedPasses` is left intact, and
   * callers clear it separately.
   */
  void clearEnablerAndSelectedTicketsList() {
    enablerPasses.clear();
    enableePasses.clear();
  }

  /**
   * Compares product UUIDs case-insensitively against the current selection. Two different passes
   * of the same product therefore count as already present.
   */
  private boolean isThisPassAlreadyPresent(Pass enableePass) {
    for (Pass enablerPass : selectedPasses) {
      if (enablerPass.getProductUuid().equalsIgnoreCase(enableePass.getProductUuid())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Blocks the calling thread with `toBlocking` until the disk pass observable completes. It scans
   * every disk pass whose status equals "USING" (ignoring case). Such a pass is appended to
   * `selectedPasses` when its product UUID appears in the given pass's `getProductEnablers` list
   * and no selected pass shares that product. For example, enablers ["A","B"] and an in-use pass
   * of product "b" adds that pass. Errors are only logged, so activation continues with the
   * selection as it was.
   */
  private void isThisPassEnableeActivated(Pass enablerPass) {
    presenter.getDiskPassObservable()
        .flatMapIterable(passes -> passes)
        .filter(enableePass -> enableePass.getStatus().equalsIgnoreCase("USING"))
        .toBlocking()
        .subscribe(new Observer<Pass>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            Timber.e(e.getMessage());
          }

          @Override
          public void onNext(Pass activePass) {
            boolean isUsing = false;
            for (String enableeItem : enablerPass.getProductEnablers()) {
              if (enableeItem.equalsIgnoreCase(activePass.getProductUuid())) {
                isUsing = true;
                break;
              }
            }

            if (isUsing && !isThisPassAlreadyPresent(activePass)) {
              selectedPasses.add(activePass);
            }
          }
        });
  }

  /**
   * True only when the enablers list is non-null and has at least one entry.
   */
  private boolean isThisPassHasEnabler(Pass enablerPass) {
    return enablerPass.getProductEnablers() != null && enablerPass.getProductEnablers()
        .size() > 0;
  }

  /**
   * Activates the selection and then resets the selection UI. With a single pass that has
   * enablers, matching in-use passes may be appended. If that grows the list past one, the list
   * overload of `activateTickets` is used; otherwise the single-pass overload is. With several
   * passes, each one that has enablers gets the same expansion first.
   */
  private void removeSelectionAndActivateTickets() {
    if (selectedPasses.size() == 1) {
      if (isThisPassHasEnabler(selectedPasses.get(0))) {
        isThisPassEnableeActivated(selectedPasses.get(0));
      }
      if (selectedPasses.size() > 1) {
        presenter.activateTickets(selectedPasses);
      } else {
        presenter.activateTickets(selectedPasses.get(0));
      }
    } else {
      segregateEnableeAndEnablerTickets();
      presenter.activateTickets(getFinalPassesListToBeActivated());
    }
    // Must run before `selectedPasses.clear()`, because it reads the selection to build the
    // analytics receiver. `removePassSelection` must also precede the clear so the selected flags
    // get reset.
    logTicketActivation();
    removePassSelection();
    activateButton.setVisibility(View.GONE);
    selectedPasses.clear();
    navigateAwayReasonListener.setNavigateAwayReason(0, "available");
  }

  /**
   * Passes with a non-empty enablers list go to `enablerPasses`; all others go to `enableePasses`.
   */
  private void segregateEnableeAndEnablerTickets() {
    for (Pass item : selectedPasses) {
      if (isThisPassHasEnabler(item)) {
        enablerPasses.add(item);
        continue;
      }
      enableePasses.add(item);
    }
  }

  /**
   * Returns `selectedPasses` itself, after appending matching in-use passes for each enabler. The
   * enablee list is not consulted here.
   */
  private List<Pass> getFinalPassesListToBeActivated() {

    for (Pass enablerPass : enablerPasses) {
      isThisPassEnableeActivated(enablerPass);
    }
    return selectedPasses;
  }

  /**
   * Flips only passes whose flag is set, so every pass in the selection ends up unselected. The
   * list itself is not emptied.
   */
  private void removePassSelection() {
    for (Pass pass : selectedPasses) {
      if (pass.getSelected()) {
        pass.setSelected(!pass.getSelected());
      }
    }
  }

  /**
   * Hides the activate button, then unselects and empties the selection. It is used on every
   * successful cloud load and when coming back online.
   */
  private void clearSelection() {
    activateButton.setVisibility(View.GONE);
    if (this.selectedPasses != null) {
      for (Pass pass : this.selectedPasses) {
        pass.setSelected(false);
      }
    }
    if (this.selectedPasses != null) {
      this.selectedPasses.clear();
    }
  }

  /**
   * The button first gets an `EmptyStringDelegate`, and the two accessibility actions run on it.
   * Then a delegate with the count label is installed. The plural string is used above one
   * selection. For example, 3 selected gives the activate text, a space, "3", and then the tickets
   * string with no space before it.
   */
  private void announceNoOfTicketsSelectedAccessibility() {
    ViewCompat.setAccessibilityDelegate(activateButton, new EmptyStringDelegate());
    activateButton.performAccessibilityAction(64, null);
    activateButton.performAccessibilityAction(128, null);

    if (selectedPasses.size() > 1) {
      ViewCompat.setAccessibilityDelegate(activateButton, new ActionButtonDelegate(
          getContext().getString(R.string.use_tickets_activate)
              + " "
              + selectedPasses.size()
              + getString(R.string.use_tickets_tickets)));
    } else {
      ViewCompat.setAccessibilityDelegate(activateButton, new ActionButtonDelegate(
          getContext().getString(R.string.use_tickets_activate)
              + " "
              + selectedPasses.size()
              + getString(R.string.use_tickets_ticket)));
    }
  }

  /**
   * Filled buttons get the accent color as background tint and the secondary text color. The
   * refresh text uses the collection theme accent, and "show me later" uses the accent color as
   * its text color.
   */
  @Override protected void setAccentThemeColors() {
    buttonBuyTickets.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    buttonBuyTickets.setBackgroundTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    buttonBuyTicketsNoTickets.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    buttonBuyTicketsNoTickets.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    buttonNoFareMedium.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    buttonNoFareMedium
        .setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    buttonRefreshTickets.setTextColor(confHelper.getCollectionThemeAccentColor());

    buttonSignIn.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    buttonSignIn.setBackgroundTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    buttonRetry.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    buttonRetry.setBackgroundTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    buttonGotIt.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    buttonGotIt.setBackgroundTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    buttonShowMeLater.setTextColor(confHelper.getBackgroundThemeAccentColor());
  }

  @Override protected void setDataThemeColors() {

  }

  /**
   * Tints every empty-state image with the background accent. The loading, empty, no-fare-medium,
   * network and storage panels get the background theme color.
   */
  @Override protected void setBackgroundThemeColors() {
    imageViewNoTickets.setImageTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    imageViewLoggedOut.setImageTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    imageViewLoadingTickets.setImageTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    imageViewNetworkError.setImageTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    imageViewNoFareMedium.setImageTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    progressViewLayout.setProgressColor(confHelper.getBackgroundThemeAccentColor(),
        confHelper.getBackgroundThemeBackgroundColor());
    loadingUseTickets.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    linearLayoutNoTickets.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    linearLayoutNoVirtualFareMedium.setBackgroundColor(
        confHelper.getBackgroundThemeBackgroundColor());
    linearLayoutNetworkDown.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    for (TextView text : textViewNetworkError) {
      text.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    noTicketsText.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    linearLayoutTicketStorage.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
  }

  /**
   * Supplies four theme colors for the refresh spinner.
   */
  private void setSwipeRefreshLayoutColorSchemes() {
    swipeRefreshLayout.setColorSchemeColors(confHelper.getAccentThemeBacgroundColor(),
        confHelper.getHeaderThemeAccentColor(), confHelper.getBackgroundThemeBackgroundColor(),
        confHelper.getDataThemeAccentColor());
  }

  /**
   * Stores the flag in the fragment arguments. `onViewCreated` reads it back, defaulting to false,
   * and passes it to the presenter.
   */
  public static UseTicketsAvailableFragment newInstance(boolean isFromIncomm) {
    UseTicketsAvailableFragment fragment = new UseTicketsAvailableFragment();

    Bundle args = new Bundle();
    args.putBoolean("isFromIncomm", isFromIncomm);
    fragment.setArguments(args);

    return fragment;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_available_tickets;
  }

  /**
   * Binds both host callbacks. If the activity does not implement both interfaces, the cast fails
   * and a `ClassCastException` naming them is thrown instead.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      notificationsListener = ((UseTicketsUIComponent.NotificationsListener) activity);
      navigateAwayReasonListener = (NavigateAwayReason) activity;
    } catch (ClassCastException castException) {
      throw new ClassCastException(
          activity.toString() + " must implement NavigateAwayReason and NotificationListener");
    }
  }

  /**
   * Returns the injected presenter, so `onInject` has to have run before the base class asks for
   * it.
   */
  @Override public UseTickets.Presenter createPresenter() {
    return presenter;
  }

  @Override public Context getActivityContext() {
    return getActivity();
  }

  /**
   * Sets up the refresh colors, the listener and the bottom sheets before the presenter starts.
   * The location and notification permission requests only log the result. The adapter is marked
   * as the available-passes list, and this fragment receives its clicks.
   */
  @Override public void onViewCreated(View view,
      Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setSwipeRefreshLayoutColorSchemes();
    initSwipeRefreshLayout();
    setupBottomSheet();
    subscriptions.add(
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(granted -> Timber.tag("TAG")
                .d("Permission " + granted.toString())));
    subscriptions.add(
        new RxPermissions(getActivity()).request(Manifest.permission.POST_NOTIFICATIONS)
            .subscribe(granted -> Timber.tag("TAG")
                .d("Permission notification" + granted.toString())));

    presenter.initialize();
    presenter.downloadGTFS();
    observeEventBus();

    layoutManager = new LinearLayoutManager(getActivity());
    availableTicketsRecycler.setLayoutManager(layoutManager);
    adapter = new UseTicketsAdapterNew(getActivity());
    adapter.setClickListener(this);
    adapter.setPassType(PassType.AVAILABLE);
    availableTicketsRecycler.setAdapter(adapter);

    UseTicketsAccessibility.announceForAccessibility(linearLayoutNoTicketsText,
        getString(R.string.use_tickets_you_have_no_available_tickets)
            + ". "
            + getString(R.string.use_tickets_you_have_no_tickets_message));

    UseTicketsAccessibility.announceForAccessibilityEmptyStates(getActivity(), linearLayoutNoNetworkText,
        linearLayoutNoLoggedInText);

    presenter.setIncommConfigForAvailable(getArguments().getBoolean("isFromIncomm", false));
  }

  /**
   * `ForceReload` reloads directly and `QueueReload` calls the empty `queueReload`.
   * `ClearCacheReload` removes the pass last opened in the more-dots sheet and reloads, printing
   * any error. All three subscriptions are dropped in `onDestroyView`.
   */
  private void observeEventBus() {
    subscriptions.add(eventBus.observeEvents(UseTicketsEvents.ForceReload.class)
        .subscribe(e -> fetchPasses()));

    subscriptions.add(eventBus.observeEvents(UseTicketsEvents.QueueReload.class)
        .subscribe(e -> queueReload()));

    subscriptions.add(eventBus.observeEvents(UseTicketsEvents.ClearCacheReload.class)
        .subscribe(e -> clearCacheAndReload(), Throwable::printStackTrace));
  }

  /**
   * Removes the pass last assigned in `onMoreDotsClick`. It is treated as device-locked when its
   * `lockedToDevice` value is non-empty. The selection and cache are then reset and passes
   * refetched. `cloudPassesReloading` is set after the fetch call, and `setAvailablePasses` reads
   * and resets it.
   */
  private void clearCacheAndReload() {
    showLoading();
    boolean lockedToDevice = !TextUtils.isEmpty(uiComponent.getPassToRepurchase().getLockedToDevice());
    presenter.removePass(uiComponent.getPassToRepurchase().getUuid(), lockedToDevice);
    removePassSelection();
    clearEnablerAndSelectedTicketsList();
    presenter.clearPassCache();
    if (activateButton.getVisibility() == View.VISIBLE) {
      activateButton.setVisibility(View.GONE);
      selectedPasses.clear();
    }
    fetchPasses();
    cloudPassesReloading = true;
  }

  /**
   * Handles only request code 120 with `RESULT_OK` and non-null data. A missing
   * "elert_error_message" counts as success. On failure, error code 0 shows the connection-error
   * text instead of the message.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 120 && resultCode == Activity.RESULT_OK && data != null) {
      String errorMessage = data.getExtras()
          .getString("elert_error_message", null);

      showElertsDialog(errorMessage == null, errorMessage, (data.getExtras()
          .getInt("elert_error_code")));
    }
  }

  public void queueReload() {
  }

  /**
   * When signed in, requests the "usable" passes for the current page. Otherwise it falls back to
   * the login flow.
   */
  private void fetchPasses() {
    if (TallatoSDK.isLoggedIn()) {
      presenter.loadContent(PassType.AVAILABLE, "usable", String.valueOf(pageSize), String.valueOf(currentPage), false);
    } else {
      showLoginView();
    }
  }

  /**
   * Used both by the pull gesture and by `setSwipeRefreshingState`. It resets selection, cache and
   * scratch lists before fetching. When a deep-link credit had been handled, the spinner is
   * stopped at once and the flag cleared, so a later link can be processed.
   */
  private void initSwipeRefreshLayout() {
    refreshListener = () -> {
      navigateAwayReasonListener.setNavigateAwayReason(5, "available");
      notifyRefreshToActiveFragment();
      removePassSelection();
      showLoading();
      clearEnablerAndSelectedTicketsList();
      presenter.clearPassCache();
      if (activateButton.getVisibility() == View.VISIBLE) {
        activateButton.setVisibility(View.GONE);
        selectedPasses.clear();
      }
      fetchPasses();
      cloudPassesReloading = true;
      if (deepLinkHandled) {
        swipeRefreshLayout.setRefreshing(false);
        deepLinkHandled = false;
      }
    };

    swipeRefreshLayout.setOnRefreshListener(refreshListener);
  }

  /**
   * Casts the host to `UseTicketsActivity`.
   */
  private void notifyRefreshToActiveFragment() {
    ((UseTicketsActivity) getActivity()).notifyRefreshToActiveFragment();
  }

  @Override public void onLoadMoreClick() {
  }

  /**
   * Requests the next page, for example page "2" with size "10" after the first load.
   * `populateFinalAvailable` joins the device list with only the latest cloud emission, so the
   * list shows the device passes plus this page, not earlier pages.
   */
  @OnClick(R.id.load_more_button) public void onLoadMoreButtonClicked() {
    currentPage++;
    presenter.clearPassCache();
    presenter.loadContent(PassType.AVAILABLE, "usable", String.valueOf(pageSize), String.valueOf(currentPage), false);
  }

  @Override public void onRefresh() {
  }

  /**
   * Marks cloud passes as not yet loaded and shows the loading panel.
   */
  @Override public void onLoadingStarted() {
    cloudPassesLoaded = false;
    loadingPending = true;
    showLoading();
  }

  /**
   * Shared by the retry and refresh buttons. It records navigate-away reason 5, tells the active
   * tab to refresh, and runs the inherited network refresh.
   */
  @OnClick({ R.id.btn_retry, R.id.btn_refresh_tickets }) public void retry() {
    navigateAwayReasonListener.setNavigateAwayReason(5, "available");
    notifyRefreshToActiveFragment();
    refreshNetworkActivity();
  }

  /**
   * Shows only the network-error panel, hides the others, then sends an event to the text block
   * and announces the error.
   */
  public void showNetworkConnectionErrorView() {
    linearLayoutNetworkDown.setVisibility(View.VISIBLE);
    linearLayoutNoTickets.setVisibility(View.INVISIBLE);
    linearLayoutNoVirtualFareMedium.setVisibility(View.INVISIBLE);
    loadingUseTickets.setVisibility(View.INVISIBLE);
    linearLayoutLogin.setVisibility(View.INVISIBLE);

    linearLayoutNoNetworkText.sendAccessibilityEvent(8);
    linearLayoutNoNetworkText.announceForAccessibility(
        getString(R.string.network_connectivity_error));
  }

  public void hideResendReceiptDialog() {
    dismissDialog();
  }

  /**
   * Unlike the receipt variant, this also records reason 5 and reloads passes once the transfer
   * dialog closes.
   */
  public void hideTransferPassDialog() {
    dismissDialog();
    navigateAwayReasonListener.setNavigateAwayReason(5, "available");
    fetchPasses();
  }

  /**
   * Posts the refresh to the UI thread, so the view work runs there whichever thread the presenter
   * calls from.
   */
  @Override public void loadPassesOnExpiration() {
    clearEnablerAndSelectedTicketsList();
    getActivity().runOnUiThread(this::refreshNetworkActivity);
  }

  @Override public void localPassesLoaded(int numberOfPasses, final List<Pass> passes) {
  }

  /**
   * `combineLatest` emits nothing until both subjects have emitted once; after that, each new list
   * from either side is paired with the latest from the other. For example, device [d1] then cloud
   * [c1,c2] gives [d1,c1,c2], and a later empty cloud list gives [d1]. It is subscribed in
   * `onCreate`, so the subjects have a subscriber before any load result is pushed.
   */
  private void getFinalAvailablePasses() {
    finalAvailablePasses = Observable.combineLatest(devicePassesSubject, cloudPassesSubject,
        this::populateFinalAvailable);

    finalAvailablePasses.subscribe(new Observer<List<Pass>>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {

      }

      // Every merged result replaces the adapter contents and ends the loading state.
      @Override public void onNext(List<Pass> finalAvailablePasses) {
        populatePassesInAdapter(finalAvailablePasses);
        hideLoading();
      }
    });
  }

  /**
   * Device passes come first, followed by cloud passes, in their given order.
   */
  private List<Pass> populateFinalAvailable(List<Pass> devicePasses, List<Pass> cloudPasses) {
    final List<Pass> finalPasses = new ArrayList<>();
    finalPasses.addAll(devicePasses);
    finalPasses.addAll(cloudPasses);
    return finalPasses;
  }

  private void populatePassesInAdapter(List<Pass> passes) {
    // Keeps the merged list for later use, then hands it to the adapter and forces a full redraw.
    displayedPasses = passes;
    adapter.setPasses(passes);
    adapter.notifyDataSetChanged();
  }

  @Override public void onPause() {
    super.onPause();
    // Recorded so `onResume` can tell a resume within 100 ms of the pause from a longer absence.
    lastPauseTime = System.currentTimeMillis();
  }

  @Override public void onDestroyView() {
    // `CompositeSubscription.clear()` unsubscribes everything but leaves the composite usable for
    // the next view creation.
    subscriptions.clear();
    super.onDestroyView();
  }

  /**
   * Unregisters the last activation receiver and resets paging to the first page.
   */
  @Override public void onDestroy() {
    if (activationReceiver != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(activationReceiver);
    }
    super.onDestroy();
    currentPage = 1;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Setting reason 2 here makes the first `onResume` go through case 2, which handles a pending
    // deep link or fetches passes.
    lastNavigateAwayReason = 2;
    getFinalAvailablePasses();
  }

  /**
   * Enters the switch when the reason is 6 or the resume came within 100 ms of the pause. For
   * example, pausing at t and resuming at t+50 ms with reason -1 only reloads notifications. Any
   * longer absence with another reason takes the else branch: it clears the selection and
   * refetches. Cases 2 and default reset the reason and return early; the others fall through to
   * the reset at the end.
   */
  @Override public void onResume() {
    super.onResume();
    // Reason 6 enters the switch regardless of elapsed time and lands in the default case, so it
    // does not refetch.
    if (lastNavigateAwayReason == 6 ||
        System.currentTimeMillis() - lastPauseTime < 100L) {
      switch (lastNavigateAwayReason) {
        case 1:
        case 3:
          if (TallatoSDK.isLoggedIn()) {
            uiComponent.enableSwiperefresh(swipeRefreshLayout);
            Timber.d("User signed in newly");
            clearEnablerAndSelectedTicketsList();
            fetchPasses();
          }
          break;
        case 0:
          uiComponent.enableSwiperefresh(swipeRefreshLayout);
          clearEnablerAndSelectedTicketsList();
          handleDeepLink();
          break;
        case 2:
          uiComponent.enableSwiperefresh(swipeRefreshLayout);
          clearEnablerAndSelectedTicketsList();
          handleDeepLink();
          lastNavigateAwayReason = -1;
          presenter.loadNotifications();
          return;
        case -1:
          Timber.i("Resuming normally");
          break;
        default:
          lastNavigateAwayReason = -1;
          presenter.loadNotifications();
          return;
      }
    } else {
      uiComponent.enableSwiperefresh(swipeRefreshLayout);
      uiComponent.clearPassesListAndHideButton(selectedPasses, activateButton);
      clearEnablerAndSelectedTicketsList();
      fetchPasses();
    }
    lastNavigateAwayReason = -1;

    presenter.loadNotifications();
  }

  /**
   * Records reason 4 and shows the network error only when nothing is listed. It still asks the
   * presenter for the current page. A pending deep link has its handled flag cleared so it can be
   * processed after reconnecting.
   */
  @Override protected void onOffline() {
    lastNavigateAwayReason = 4;
    loadingUseTickets.setVisibility(View.INVISIBLE);
    if (TallatoSDK.isLoggedIn()) {
      if (adapter.isEmpty()) {
        showNetworkConnectionErrorView();
      }
      if (((UseTicketsActivity) getActivity()).deepLinkUri != null) {
        if (deepLinkHandled) {
          deepLinkHandled = false;
        }
      }
      presenter.loadContent(PassType.AVAILABLE, "usable", String.valueOf(pageSize), String.valueOf(currentPage), false);
    } else {
      showLoginView();
    }
  }

  /**
   * On reconnect, clears selection and cache, then either processes a pending deep link or, if
   * there is none, fetches passes.
   */
  @Override protected void onOnline() {
    uiComponent.enableSwiperefresh(swipeRefreshLayout);
    clearSelection();
    presenter.clearPassCache();
    handleDeepLink();
  }

  /**
   * Credits the product named by the deep link's "product_id" with the "quantity" parameter:
   * "quantity=3" gives 3, and a missing quantity gives 1. A non-numeric quantity makes `parseInt`
   * throw, and the catch falls back to a plain fetch. Swipe refresh is disabled and the handled
   * flag set before the request. The "oauth_token" parameter goes with it, and the save-to-device
   * choice comes from ticket storage settings.
   */
  private void handleDeepLink() {
    if (((UseTicketsActivity) getActivity()).deepLinkUri != null) {
      if (!deepLinkHandled) {
        if (TallatoSDK.isLoggedIn()) {
          Uri deepLinkData = ((UseTicketsActivity) getActivity()).deepLinkUri;
          List<CreditPassItemData> creditPassItemDataList = new ArrayList<>();
          try {
            TicketStorageHelper ticketStorageHelper = new TicketStorageHelper(sharedPreferences,
                confHelper);
            creditPassItemDataList.add(new CreditPassItemData(
                deepLinkData.getQueryParameter("product_id"),
                deepLinkData.getQueryParameter(
                "quantity") != null ? Integer.parseInt(
                    deepLinkData.getQueryParameter("quantity")) : 1));
            uiComponent.disableSwipeRefresh(swipeRefreshLayout);
            deepLinkHandled = true;
            presenter.creditPass(
                new CreditPassRequest(creditPassItemDataList, ticketStorageHelper.isSaveToDevice(),
                    true), deepLinkData.getQueryParameter("oauth_token"));
          } catch (Exception e) {
            fetchPasses();
          }
        } else {
          showLoginView();
        }
      }
    } else {
      fetchPasses();
    }
  }

  /**
   * Suppresses cloud-error dialogs from now on and closes one that is already showing.
   */
  public void putHoldonCloudErrorDialog() {
    holdOnCloudError = true;
    if (null != cloudErrorDialog && cloudErrorDialog.isShowing()) {
      cloudErrorDialog.dismiss();
    }
  }

  public void setSwipeRefreshingFalse() {
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * After a deep-link credit, posts a programmatic refresh so it runs after pending layout. The
   * refresh listener then stops the spinner and clears the handled flag. Otherwise it just stops
   * the spinner.
   */
  public void setSwipeRefreshingState() {
    if (deepLinkHandled) {
      swipeRefreshLayout.post(() -> {
        swipeRefreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
      });
    } else {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  public void setActivePasses(final List<Pass> activePasses) {
    ((UseTicketsActivity) getActivity()).setActivePasses(activePasses);
  }

  @Override public void setUnlimitedPasses(final Set<Pass> unlimitedPasses) {
    ((UseTicketsActivity) getActivity()).setUnlimitedPasses(unlimitedPasses);
  }

  /**
   * The next-page flag is read from the first pass only, so an empty list gives false and hides
   * load more. Analytics reads `cloudPassesReloading` before it is reset. The list is pushed into
   * the cloud subject last, after the selection is cleared.
   */
  @Override public void setAvailablePasses(final List<Pass> availablePasses) {
    if (availablePasses.size() > 0 && availablePasses.get(0)
        .isNextPageAvailable()) {
      nextPageAvailable = availablePasses.get(0)
          .isNextPageAvailable();
    } else {
      nextPageAvailable = false;
    }
    loadMoreButton.setVisibility(nextPageAvailable ? View.VISIBLE : View.GONE);

    analyticsPlatformAdapter.cloudPassesLoaded("available",
        availablePasses.size(), cloudPassesReloading ? 1 : 0, "success", "");
    setSwipeRefreshingFalse();
    ((UseTicketsActivity) getActivity()).CloudPassesLoaded();
    clearSelection();

    cloudPassesReloading = false;
    cloudPassesSubject.onNext(availablePasses);
  }

  /**
   * While the refresh spinner is showing, an empty cloud list is pushed too. This lets
   * `combineLatest` emit the device passes without waiting for the cloud result.
   */
  @Override public void setDeviceAvailablePasses(List<Pass> passes) {
    analyticsPlatformAdapter.devicePassesLoaded("available",
        passes.size(), cloudPassesReloading ? 1 : 0, "success", "");
    devicePassesSubject.onNext(passes);
    if (swipeRefreshLayout.isRefreshing()) {
      cloudPassesSubject.onNext(new ArrayList<>());
    }
  }

  @Override public void setFareMediums(final List<FareMedium> fareMediums,
      boolean ignoreVisualValidationRequirement,
      FareMediumVisualValidation fareMediumVisualValidation) {

  }

  @Override public void setRecentActivePasses(List<Pass> passes) {

  }

  @Override public void hideRefreshIndicatorIfCloudLoaded() {
  }

  @Override public void closeSession() {

  }

  @Override public void enforceSecurityQuestions() {

  }

  /**
   * Making the recycler non-clickable also blocks activation, because `onClick` checks
   * `isClickable` before changing the selection.
   */
  @Override public void showLoading() {
    availableTicketsRecycler.setClickable(false);
    loadingUseTickets.setVisibility(View.VISIBLE);
    linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
    linearLayoutNoTickets.setVisibility(View.INVISIBLE);
    linearLayoutNoVirtualFareMedium.setVisibility(View.INVISIBLE);
    linearLayoutLogin.setVisibility(View.INVISIBLE);
    if (isOnline()) {
      uiComponent.enableSwiperefresh(swipeRefreshLayout);
    }
    loadingUseTickets.announceForAccessibility(getString(R.string.loading));
  }

  /**
   * With an empty adapter, being online shows the no-tickets panel only when no refresh is
   * running, and being offline shows the network error. With items, both empty panels are removed.
   */
  @Override public void hideLoading() {
    availableTicketsRecycler.setClickable(true);
    availableTicketsText.setVisibility(View.VISIBLE);
    linearLayoutLogin.setVisibility(View.INVISIBLE);
    loadingUseTickets.setVisibility(View.INVISIBLE);
    if (adapter.isEmpty()) {
      if (isOnline()) {
        if (!swipeRefreshLayout.isRefreshing()) {
          showNoTicketsView();
        }
      } else {
        showNetworkConnectionErrorView();
      }
    } else {
      linearLayoutNoTickets.setVisibility(View.GONE);
      linearLayoutNetworkDown.setVisibility(View.GONE);
    }
  }

  /**
   * Logs a failed cloud load with the error text before showing the inherited error dialog.
   */
  @Override public void defaultError(String errorMessage) {
    analyticsPlatformAdapter.cloudPassesLoaded("available", 0,
        cloudPassesReloading ? 1 : 0, "failure", errorMessage);
    showDefaultErrorDialog(errorMessage);
  }

  /**
   * Going offline ends the reloading state here, so the next analytics report does not mark a
   * reload.
   */
  @Override public void cloudPassesLoaded() {
    cloudPassesLoaded = true;
    if (!isOnline()) {
      cloudPassesReloading = false;
    }

  }

  /**
   * Does nothing without a context. An empty message falls back to the default update text. The
   * update button opens the store page for this app's package name; the exit button only dismisses
   * the dialog.
   */
  @Override public void showAppUpdateDialog(String message) {
    if (getContext() == null) {
      return;
    }

    if (TextUtils.isEmpty(message)) {
      message = getString(R.string.popup_update_required_message);
    }

    String finalMessage = message;
    DialogExtensionsKt.showMaterialDialog(getContext(), R.string.popup_update_required_title,
        finalMessage, R.string.update, R.string.exit, "", 0, 0, 0, true,
        (dialog, which) -> {
          Intent updateIntent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + getContext().getPackageName()));
          getContext().startActivity(updateIntent);
          return Unit.INSTANCE;
        }, (dialog, which) -> {
          dialog.dismiss();
          return Unit.INSTANCE;
        }, null, android.R.drawable.ic_dialog_alert);
  }

  @Override
  public void showSessionExpiredErrorDialog(String message) {
    DialogExtensionsKt.showMaterialDialog(getContext(), R.string.popup_error,
        message, R.string.ok, confHelper.getDataThemeAccentColor(),
        false, (dialog, which) -> {
      dialog.dismiss();
      showLoginView();
      return Unit.INSTANCE;
    });
  }

  @Override
  public void showDeviceTimeErrorDialog() {
    DialogExtensionsKt.showMaterialDialog(getContext(),
            R.string.popup_error, R.string.device_time_error_message, R.string.ok,
            confHelper.getDataThemeAccentColor(), false,
            (dialog, which) -> {
              showLoginView();
              return Unit.INSTANCE;
            });
  }

  /**
   * When online or using native login, goes straight to the authentication screen, which finishes
   * the host activity. Otherwise it shows the signed-out panel with swipe refresh disabled and
   * announces it.
   */
  void showLoginView() {
    if (isOnline() || confHelper.isNativeLogin()) {
      signClick();
    } else {
      swipeRefreshLayout.setEnabled(false);
      linearLayoutLogin.setVisibility(View.VISIBLE);
      linearLayoutNoTickets.setVisibility(View.INVISIBLE);
      linearLayoutNoVirtualFareMedium.setVisibility(View.INVISIBLE);
      linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
      loadingUseTickets.setVisibility(View.INVISIBLE);

      linearLayoutNoLoggedInText.sendAccessibilityEvent(8);
      linearLayoutNoLoggedInText.announceForAccessibility(
          getString(R.string.you_are_signed_out));
    }
  }

  /**
   * Finishes the host activity after starting authentication. It records reason 1 both in the
   * static field and through the host listener.
   */
  @OnClick(R.id.btn_use_tickets_sign_in) public void signClick() {
    Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
    intent.putExtra("origin", "use_tickets");
    getActivity().startActivity(intent);
    getActivity().finish();
    lastNavigateAwayReason = 1;
    navigateAwayReasonListener.setNavigateAwayReason(1, "available");
  }

  /**
   * Shows only the no-tickets panel, with the "no available tickets" text, and hides the list
   * heading.
   */
  public void showNoTicketsView() {
    availableTicketsText.setVisibility(View.INVISIBLE);
    linearLayoutNoTickets.setVisibility(View.VISIBLE);
    noTicketsText.setText(getString(R.string.use_tickets_you_have_no_available_tickets));
    linearLayoutNoVirtualFareMedium.setVisibility(View.INVISIBLE);
    linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
    loadingUseTickets.setVisibility(View.INVISIBLE);
    linearLayoutLogin.setVisibility(View.INVISIBLE);

    linearLayoutNoTicketsText.sendAccessibilityEvent(8);
  }

  @Override public void showNoVirtualFareMediumView() {
    linearLayoutNoVirtualFareMedium.setVisibility(View.VISIBLE);
    linearLayoutNoTickets.setVisibility(View.INVISIBLE);
    linearLayoutNetworkDown.setVisibility(View.INVISIBLE);
    loadingUseTickets.setVisibility(View.INVISIBLE);
    linearLayoutLogin.setVisibility(View.INVISIBLE);

    linearLayoutNoTicketsText.sendAccessibilityEvent(8);
  }

  /**
   * Swaps the updated pass into the adapter and redraws the whole list.
   */
  @Override public void onPassVPTDownloaded(Pass newPass) {
    adapter.replace(newPass);
    adapter.notifyDataSetChanged();
  }

  /**
   * Any previous progress dialog is dismissed first, so `progressDialog` always refers to the
   * dialog on screen.
   */
  public void showResendReceiptDialog() {
    dismissDialog();
    progressDialog = DialogExtensionsKt.showProgressMaterialDialog(getActivity(),
        R.string.use_tickets_resending_receipt_text, false,
        confHelper.getBackgroundThemeAccentColor());
  }

  public void showResendReceiptResultDialog() {
    DialogExtensionsKt.showMaterialDialog(getActivity(), R.string.popup_success,
        getActivity().getString(R.string.sign_in_change_password_success), R.string.ok,
        confHelper.getDataThemeAccentColor(), true, (dialog, which) -> {
          dialog.dismiss();
          return Unit.INSTANCE;
        });
  }

  public void showTransferPassDialog() {
    dismissDialog();
    progressDialog = DialogExtensionsKt.showProgressMaterialDialog(getActivity(),
        R.string.ticket_storage_popup_transferring_passes, false,
        confHelper.getBackgroundThemeAccentColor());
  }

  private void dismissDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  /**
   * Toggles the tapped pass's selected flag before checking whether the list is clickable, so a
   * tap during loading still flips the flag without activating. When multi-pass activation
   * applies, taps toggle membership and the button label shows the count. For example, tapping A
   * then B gives "(1)" then "(2)", and tapping both again empties the selection and fades the
   * button out. Without it, or with only one available pass, the tapped pass is activated
   * immediately.
   */
  @Override public void onClick(Pass selectedPass, LinearLayout passBody, View passStatus,
      int availablePasses) {
    passLayout = passBody;
    Calendar calendar = Calendar.getInstance();
    Long tsLong = calendar.getTimeInMillis();
    // ignore clicks that follow the previous one within 300 ms
    if (tsLong - lastClickTime > 300) {
      lastClickTime = tsLong;
      selectUnselectPass(selectedPass);

      if (!selectedPass.isUnavailable()) {
        if (availableTicketsRecycler.isClickable()) {
          activateButton.clearAnimation();
          lastClickedPass = selectedPass;
          // Multi-pass activation needs both an organization setting and the flag for the issuer's
          // user UUID.
          if (confHelper.getOrganization()
              .getMultiPassesActivation() != null && confHelper.isMultiPassesActivationEnabled(
              selectedPass.getIssuer()
                  .getUserUuid())) {
            if (!selectedPasses.contains(selectedPass)) {
              selectedPasses.add(selectedPass);
            } else {
              selectedPasses.remove(selectedPass);
            }

            if (activateButton.getVisibility() == View.VISIBLE) {
              if (selectedPasses.isEmpty()) {
                clearEnablerAndSelectedTicketsList();
                Animation animation =
                    AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                animation.setAnimationListener(new Animation.AnimationListener() {
                  @Override public void onAnimationStart(Animation paramAnimation) {
                  }

                  @Override public void onAnimationRepeat(Animation paramAnimation) {
                  }

                  // Load more is restored only after the fade completes and only if another page
                  // exists.
                  @Override public void onAnimationEnd(Animation paramAnimation) {
                    activateButton.setVisibility(View.GONE);

                    if (nextPageAvailable) {
                      loadMoreButton.setVisibility(View.VISIBLE);
                    }
                  }
                });

                activateButton.startAnimation(animation);
              } else {
                activateButton.setText(activateButton.getContext()
                    .getString(R.string.use_tickets_activate)
                    + " ("
                    + selectedPasses.size()
                    + ")");
                announceNoOfTicketsSelectedAccessibility();
              }
            } else {
              // A single available pass skips the button and is activated on the first tap.
              if (availablePasses > 1) {
                activateButton.setText(activateButton.getContext()
                    .getString(R.string.use_tickets_activate)
                    + " ("
                    + selectedPasses.size()
                    + ")");
                activateButton.setVisibility(View.VISIBLE);
                announceNoOfTicketsSelectedAccessibility();
                // Load more is hidden while the activate button is on screen, and the bounce draws
                // attention to the button.
                loadMoreButton.setVisibility(View.GONE);

                final Animation myAnim =
                    AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                BounceInterpolator interpolator = new BounceInterpolator();
                myAnim.setInterpolator(interpolator);
                activateButton.startAnimation(myAnim);
              } else {
                removeSelectionAndActivateTickets();
              }
            }
          } else {
            // Without multi-pass activation, the selection is replaced by the tapped pass and
            // activated at once.
            selectedPasses.clear();
            selectedPasses.add(selectedPass);
            removeSelectionAndActivateTickets();
          }
        }
      }
    }
  }

  /**
   * Relies on `passLayout`, which `onClick` sets just before calling this. Unavailable passes are
   * left untouched.
   */
  private void selectUnselectPass(Pass selectedPass) {
    if (!selectedPass.isUnavailable()) {
      selectedPass.setSelected(!selectedPass.getSelected());
      if (selectedPass.getSelected()) {
        passLayout.setVisibility(View.VISIBLE);
      } else {
        passLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Records reason 2 only in the static field, so the next `onResume` handles deep links and
   * reloads notifications.
   */
  @OnClick({ R.id.btn_buy_tickets, R.id.btn_buy_tickets_no_tickets }) public void onBuyTicketsClick() {
    Intent intent = new Intent(getActivity(), BuyTicketsActivity.class);
    intent.putExtra("origin", "use_tickets");
    getActivity().startActivity(intent);
    lastNavigateAwayReason = 2;
  }

  /**
   * Marks the pass tutorial as shown, hides it, and reloads passes from a cleared cache.
   */
  @OnClick(R.id.btn_got_it) public void onGotItButtonClick() {
    analyticsPlatformAdapter.tutorialButtonPressed(
        "Got It");
    tutorialManager.setPassTutorialShown();
    linearLayoutTicketStorage.setVisibility(View.GONE);
    presenter.clearPassCache();
    fetchPasses();
    cloudPassesReloading = false;
  }

  /**
   * With nothing selected, just clears flags and hides the button.
   */
  @OnClick(R.id.activate_button) public void onActivateButtonClicked() {
    if (selectedPasses.size() > 0) {
      removeSelectionAndActivateTickets();
    } else {
      removePassSelection();
      activateButton.setVisibility(View.GONE);
    }
  }

  /**
   * Unlike "got it", records only that the app launch flag is off, so the tutorial can return
   * later.
   */
  @OnClick(R.id.btn_show_me_later) public void onShowMeLaterButtonClick() {
    analyticsPlatformAdapter.tutorialButtonPressed(
        "Show Me Later");
    tutorialManager.setAppLaunchedFalse();
    linearLayoutTicketStorage.setVisibility(View.GONE);
    presenter.clearPassCache();
    fetchPasses();
    cloudPassesReloading = false;
  }

  /**
   * The elerts sheet is created only when the elerts SDK is enabled in configuration.
   */
  private void setupBottomSheet() {
    moreDotsBottomSheet = new BottomSheetDialog(getActivity());
    uiComponent.setupBottomSheet(
        moreDotsBottomSheet, getActivity(), this, "available",
        confHelper.isEnableTransferPassInUseTicket());

    if (confHelper.isElertSdkEnabled()) {
      elertsBottomSheet = new BottomSheetDialog(getActivity());
      elertsComponent.setupElertsBottomSheet(elertsBottomSheet, getActivity(), this);
    }
  }

  /**
   * Ignores unavailable passes. For others, it sets the sheet's labels from the pass's flags and
   * records it as the pass to act on. A pass with an empty `lockedToDevice` offers "move to
   * device" (type 0); one with a value offers "move to cloud" (type 1). Resend receipt appears
   * only when the order item has an order UUID.
   */
  @Override
  public void onMoreDotsClick(Pass clickedPass) {
    if (clickedPass.isUnavailable()) {
      return;
    }

    selectedMoreDotsPass = clickedPass;
    if (selectedMoreDotsPass.isProductRepurchaseEnabled()) {
      uiComponent.showRepurchaseLabel();
    } else {
      uiComponent.hideRepurchaseLabel();
    }
    if (selectedMoreDotsPass.isSendTicketToUserEnabled()) {
      uiComponent.showSendTicketLabel();
    } else {
      uiComponent.hideSendTicketLabel();
    }

    if (TextUtils.isEmpty(selectedMoreDotsPass.getLockedToDevice())) {
      uiComponent.setMoveToCloudText(
          getActivity().getString(R.string.use_tickets_move_to_device));
      uiComponent.setPassType(0);
    } else {
      uiComponent.setMoveToCloudText(
          getActivity().getString(R.string.use_tickets_move_to_cloud));
      uiComponent.setPassType(1);
    }

    uiComponent.assignPassToRepurchase(clickedPass);
    if (clickedPass.getOrderItem() != null &&
        !TextUtils.isEmpty(clickedPass.getOrderItem().getOrderUuid())) {
      uiComponent.showResendReceipt();
    } else {
      uiComponent.hideResendReceipt();
    }
    moreDotsBottomSheet.show();
  }

  @Override public Pass getPassFromAdapterWithUuid(String uuid) {
    return adapter.getPassWithUUID(uuid);
  }

  /**
   * Counts are taken from the current selection. vptShown is set when any pass is not
   * device-locked, and containsEnabler when any has enablers. A new receiver replaces the previous
   * one per activation, and the latest one is unregistered in onDestroy.
   */
  private void logTicketActivation() {
    int passesSize = selectedPasses.size();
    boolean vptShown = false;
    boolean containsEnabler = false;

    for (Pass pass : selectedPasses) {
      if (!pass.getProductEnablers()
          .isEmpty()) {
        containsEnabler = true;
      }

      if (pass.getLockedToDevice()
          .isEmpty()) {
        vptShown = true;
      }
    }

    if (activationReceiver != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(activationReceiver);
    }
    activationReceiver = new PassActivationReceiver(analyticsPlatformAdapter,
        1, passesSize, vptShown, containsEnabler);

    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(activationReceiver, new IntentFilter("TicketActivationEvent"));
  }

  /**
   * Lets the host set the static reason that the next `onResume` acts on.
   */
  public void setNavigateAwayReason(int reason) {
    lastNavigateAwayReason = reason;
  }

  /**
   * Returns `Unit` so it can serve as the Kotlin callback for the lost-or-stolen dialog.
   */
  public Unit onDeviceLostOrStolenClick() {
    showLoginView();
    return Unit.INSTANCE;
  }

  /**
   * Shows the dialog only when the host activity reports its stolen-device flag.
   */
  @Override public void showDeviceLostOrStolenError() {
    if (((UseTicketsActivity) getActivity()).getDeviceStolenFlag()) {
      showDeviceLostOrStolenErrorDialog();
    }
  }

  @Override public void showDeviceLostOrStolenErrorDialog() {
    uiComponent.showDeviceLostOrStolenErrorDialog(getActivity(), this::onDeviceLostOrStolenClick);
  }

  /**
   * Clears the host's deep link so the same link is not credited again. A failure resets
   * `deepLinkHandled`. Confirming the dialog re-enables swipe refresh and reloads passes.
   */
  @Override public void showCreditPassDialog(boolean success, String message) {
    if (getActivity() != null) {
      ((UseTicketsActivity) getActivity()).deepLinkUri = null;
    }
    if (!success) deepLinkHandled = false;
    DialogExtensionsKt.showMaterialDialog(getContext(), success ? R.string.popup_success: R.string.popup_error,
        success ? getActivity().getString(R.string.popup_credit_pass_success) : message, R.string.ok,
        confHelper.getDataThemeAccentColor(), false, (dialog, which) -> {
          uiComponent.enableSwiperefresh(swipeRefreshLayout);
          dialog.dismiss();
          fetchPasses();
          return Unit.INSTANCE;
        });
  }

  public void showElertsBottomSheet() {
    if (getActivity() != null) {
      elertsBottomSheet.show();
    }
  }

  @Override public void updateFareMedium(FareMedium fareMedium) {

  }

  /**
   * Success shows the fixed success text. Failure shows the connection-error text when the code is
   * 0, otherwise the given message. Confirming lifts the cloud-error hold and, if offline, shows
   * the cloud error dialog.
   */
  public void showElertsDialog(boolean success, String message, int errorCode) {
    DialogExtensionsKt.showMaterialDialog(getActivity(),
        success ? R.string.report_success_pop_up_title: R.string.report_failure_pop_up_title,
        success ? getActivity().getString(R.string.elert_report_success) : errorCode == 0 ? getActivity()
            .getString(R.string.report_connection_error_message) : message, R.string.ok,
        confHelper.getDataThemeAccentColor(), true, (dialog, which) -> {
          dialog.dismiss();
          holdOnCloudError = false;
          if (!isOnline()) showCloudPassesErrorDialog();
          return Unit.INSTANCE;
        });
  }

  /**
   * While held, only closes a visible dialog. Otherwise it pushes an empty cloud list so the
   * device passes can still be shown, shows the network error if nothing is listed, and opens one
   * dialog at most. Retry re-enables swipe refresh and refetches.
   */
  @Override public void showCloudPassesErrorDialog() {
    if (holdOnCloudError) {
      if (null != cloudErrorDialog && cloudErrorDialog.isShowing()) {
        cloudErrorDialog.dismiss();
      }
      return;
    }

    setAvailablePasses(new ArrayList<>());
    if(adapter.isEmpty()){
      showNetworkConnectionErrorView();
    }

    if (null != cloudErrorDialog && cloudErrorDialog.isShowing()) {
      return;
    }

    cloudErrorDialog = DialogExtensionsKt.showMaterialDialog(getContext(),
        R.string.use_tickets_popup_could_not_load_cloud, getContext().getString(
            R.string.use_tickets_popup_could_not_load_cloud_body), R.string.popup_retry, R.string.ok,
        confHelper.getDataThemeAccentColor(), 0, true,
        (dialog, which) -> {
          uiComponent.enableSwiperefresh(swipeRefreshLayout);
          fetchPasses();
          return Unit.INSTANCE;
        },
        (dialog, which) -> {
          dialog.dismiss();
          return Unit.INSTANCE;
        });
  }

  /**
   * Implemented by the host activity. It receives a reason code and the screen name "available"
   * from this fragment.
   */
  public interface NavigateAwayReason {
    void setNavigateAwayReason(int reason, String screenName);
  }

}
