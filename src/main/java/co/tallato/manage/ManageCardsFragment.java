/*
 * Shows the signed-in user's fare media as a horizontal card carousel that snaps to one card at a
 * time. It has arrow buttons, a page indicator, action cards for loading money and adding passes,
 * and tabbed option pages below. It is the view half of an MVP pair: loadFareMedia asks the
 * presenter for data, and the presenter answers through setFareMedia, setMenuGroups,
 * showNoFaresView or the error callbacks. Those callbacks switch the EmptyStateLayout between its
 * loading, content and error states. The selected card is tracked through currentFareIndex, set by
 * the page indicator, and currentPosition, moved by the arrows and reset on scroll events; each
 * selection is pushed to the static fareMediumSelectedSubject. TalkBack state decides whether
 * swiping is allowed, through shouldScrollWhenAccessibilityOn, which the layout manager reads in
 * canScrollHorizontally.
 */
package co.tallato.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.sam.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.widgets.dynamicmenu.MenuClickManager;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.util.Util;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ManageCardsFragment extends BaseMvpFragment<ManageCards$View, ManageCards$Presenter> implements
        ManageCards$View, MenuClickManager, AccessibilityManager.AccessibilityStateChangeListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewCardDetails)
    TextView textViewCardDetails;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.manageCardBottomViewPager)
    ViewPager viewPager;
    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    @BindView(R.id.cardViewAddProducts)
    CardView cardViewAddProducts;
    @BindView(R.id.cardViewLoadMoney)
    CardView cardViewLoadMoney;
    @BindView(R.id.leftArrow)
    AppCompatImageView leftArrow;
    @BindView(R.id.rightArrow)
    AppCompatImageView rightArrow;
    @BindView(R.id.borderLine)
    View borderLine;
    @BindView(R.id.imageViewAddPasses)
    ImageView imageViewAddPasses;
    @BindView(R.id.imageViewLoadMoney)
    ImageView imageViewLoadMoney;
    @BindView(R.id.indefinitePagerIndicator)
    IndefinitePagerIndicator indefinitePagerIndicator;
    @BindView(R.id.textViewAddPasses)
    TextView textAddPasses;

    private ManageCardsAdapter cardsAdapter;

    @Inject
    ManageCards$Presenter presenter;
    @Inject
    ConfHelper confHelper;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    /**
     * Static, so it is shared across instances and outlives this fragment; setFares emits each
     * chosen card, and a PublishSubject delivers only to subscribers present at that moment.
     */
    public static PublishSubject<FareMedium> fareMediumSelectedSubject = PublishSubject.create();
    /**
     * A BehaviorSubject replays its latest value to late subscribers; setFareMedia emits the count
     * of cards whose state is not 2, so states [0, 2, 1] give 2.
     */
    public static BehaviorSubject<Integer> activeFareCountSubject = BehaviorSubject.create();

    /**
     * Starts empty rather than null so that onOffline and onOnline can call isEmpty before any
     * data arrives; setFareMedia replaces the whole list.
     */
    private List<FareMedium> fareMedia = new ArrayList<>();
    private FareMedium selectedFareMedium;
    /**
     * Returned by the layout manager's canScrollHorizontally, so false stops horizontal swipes;
     * shallScrollWhenAccessibilityIsOn keeps it true whenever TalkBack is off.
     */
    private Boolean shouldScrollWhenAccessibilityOn = true;
    /**
     * Index last reported by the page indicator through setFares; the scroll listener copies it
     * into currentPosition.
     */
    private int currentFareIndex = 0;
    /**
     * Position used for the arrow state and for scrollToPosition; the arrows move it by one and
     * stay within 0 to itemCount - 1 only because the arrow at each end is hidden.
     */
    private int currentPosition = 0;
    /**
     * Read from the arguments; when set, setFareMedia opens the carousel on the card with this id.
     */
    private String focusFareMediumId = null;
    /**
     * Read from the arguments; when true and the first card is active, setFareMedia opens on
     * position 1 instead.
     */
    private boolean physicalCardLinked = false;

    @OnClick(R.id.leftArrow)
    public void leftArrowClicked() {
        // Steps one card and then scrolls, so the arrows and focus follow the new position.
        currentPosition--;
        handleWritingViewNavigationArrows(true);
    }

    @OnClick(R.id.rightArrow)
    public void rightArrowClicked() {
        currentPosition++;
        handleWritingViewNavigationArrows(true);
    }

    /**
     * The left arrow shows unless at the first card and the right arrow unless at the last; with 0
     * or 1 items both are hidden. For 3 cards, position 1 shows both arrows and position 2 shows
     * only the left one.
     */
    private void handleWritingViewNavigationArrows(boolean updateScroll) {
        if (recyclerView.getAdapter().getItemCount() > 1) {
            if (currentPosition == 0) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.INVISIBLE);
            } else if (currentPosition == recyclerView.getAdapter().getItemCount() - 1) {
                rightArrow.setVisibility(View.INVISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            } else {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.VISIBLE);
            }
        } else {
            rightArrow.setVisibility(View.INVISIBLE);
            leftArrow.setVisibility(View.INVISIBLE);
        }
        if (updateScroll) {
            try {
                // Lets the layout manager report horizontal scrolling for the duration of the
                // scroll call, then blocks it again; with TalkBack off both calls leave the flag
                // true.
                shallScrollWhenAccessibilityIsOn(true);
                recyclerView.scrollToPosition(currentPosition);
                shallScrollWhenAccessibilityIsOn(false);
                // Posted so that the lookup runs after the layout queued by scrollToPosition;
                // before that, findViewByPosition can return null for a card not yet laid out.
                recyclerView.post(() -> {
                    if (recyclerView.getLayoutManager() != null) {
                        View view = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
                        if (view != null) {
                            view.requestFocus();
                        }
                    }
                });
            } catch (Exception ignored) {
                //Do nothing if call fails
            }
        }
    }

    /**
     * When signed in, shows the spinner and starts three presenter requests whose results return
     * through this view's callbacks; when signed out, logs the screen as opened and shows the
     * sign-in prompt.
     */
    private void loadFareMedia() {
        if (TallatoSDK.isLoggedIn()) {
            showLoading();
            presenter.loadFareMediumCardDetails();
            presenter.loadFareMedia();
            presenter.checkIfSecurityQuestionsAreAnswered();
        } else {
            analyticsPlatformAdapter.manageCardsScreenOpened("success", getString(R.string.you_are_signed_out));
            showSignInView();
        }
    }

    /**
     * The argument keys must match the ones that onCreate reads back.
     */
    public static ManageCardsFragment newInstance(String fareMediumId, boolean isPhysicalCardLinked) {
        Bundle args = new Bundle();
        args.putString("fareMediumIdToFocus", fareMediumId);
        args.putBoolean("isPhysicalCardLinked", isPhysicalCardLinked);
        ManageCardsFragment fragment = new ManageCardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing id leaves focusing off, and a missing flag counts as no linked physical
            // card.
            focusFareMediumId = getArguments().getString("fareMediumIdToFocus", null);
            physicalCardLinked = getArguments().getBoolean("isPhysicalCardLinked", false);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the accessibility listener added in onViewCreated, so the system manager no
        // longer calls into this fragment once its views are gone.
        super.onDestroyView();
        talkBackListenerEnabled(false);
    }

    @OnClick(R.id.cardViewLoadMoney)
    public void onCardViewLoadMoneyClick() {
        // Checks run in order: no host activity, no card selected, offline, then blocked card;
        // each one stops before the payment screen opens.
        if (getActivity() == null) {
            return;
        }
        if (selectedFareMedium == null) {
            return;
        }
        if (!isOnline()) {
            connectionErrorDialog();
            return;
        }
        // State 2 marks a blocked card
        if (selectedFareMedium.getState() == 2) {
            showActionNotAllowedDialog();
            return;
        }
        Intent intent = new Intent(getActivity(), AcceptPaymentActivity.class);
        intent.putExtra("reload", true);
        intent.putExtra("title", getString(R.string.payment_load_money));
        intent.putExtra("origin", "fare_medium_manage");
        intent.putExtra("fareMediumId", selectedFareMedium.getFareMediumId());
        // Started from the host activity, so the result for request 119 reaches the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 119);
    }

    @OnClick(R.id.cardViewAddProducts)
    public void onCardViewAddProductsClick() {
        if (getActivity() == null) {
            return;
        }
        if (selectedFareMedium == null) {
            return;
        }
        // Logged before the blocked check, so taps on blocked cards are counted too.
        analyticsPlatformAdapter.addPassesToFareMediumSelected();
        if (selectedFareMedium.getState() == 2) {
            showActionNotAllowedDialog();
            return;
        }
        Intent intent = new Intent(getActivity(), BuyTicketsActivity.class);
        intent.putExtra("reload", false);
        intent.putExtra("origin", "fare_medium_manage");
        intent.putExtra("fareMediumId", selectedFareMedium.getFareMediumId());
        getActivity().startActivity(intent);
    }

    private void showActionNotAllowedDialog() {
        showInfoDialog(R.string.fare_medium_your_card_is_blocked_title, R.string.fare_medium_your_card_is_blocked_body, R.string.ok);
    }

    /**
     * Called by the page indicator with the index of the snapped card; position must lie within
     * fareMedia.
     */
    private void setFares(int position) {
        currentFareIndex = position;
        selectedFareMedium = fareMedia.get(position);
        fareMediumSelectedSubject.onNext(selectedFareMedium);
    }

    private void setRecyclerViewOnScroll() {
        // Sets the first arrow state without scrolling.
        handleWritingViewNavigationArrows(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // Every scroll state resets currentPosition to the card the indicator last
                        // reported, so arrows pressed after a swipe step from the card actually
                        // shown.
                        currentPosition = currentFareIndex;
                        handleWritingViewNavigationArrows(false);
                        break;
                }
            }
        });
    }

    @Override
    protected void setAccentThemeColors() {
        // Tints both action icons with the configured accent; the other two theme hooks apply
        // nothing.
        imageViewAddPasses.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        imageViewLoadMoney.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    public void enforceSecurityQuestions() {
        startActivity(new Intent(getContext(), SecurityQuestionActivity.class));
    }

    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        // Handles no menu item itself, returning false for every item.
        return false;
    }

    @Override
    public void onActionSheetClicked(String url) {
    }

    @Override
    public boolean onWebViewItemRequiresConnection() {
        return true;
    }

    @Override
    public void onLogInInitiated() {
    }

    @Override
    public boolean shouldUseTaskStack() {
        return false;
    }

    @Override
    public boolean shouldClearStack() {
        // Uses the interface's default behaviour.
        return MenuClickManager.DefaultImpls.shouldClearStack(this);
    }

    @Override
    public void onLogOutInitiated() {
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        // TalkBack on disables swiping and TalkBack off enables it; the helper also forces true
        // whenever TalkBack is not currently enabled.
        shallScrollWhenAccessibilityIsOn(!enabled);
    }

    /**
     * Registering also applies the current TalkBack state at once, since the listener fires only
     * on later changes; nothing happens while the fragment has no context.
     */
    private void talkBackListenerEnabled(Boolean addListener) {
        if (getContext() != null) {
            AccessibilityManager accessibilityManager = (AccessibilityManager) this.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (addListener) {
                accessibilityManager.addAccessibilityStateChangeListener(this);
                onAccessibilityStateChanged(Util.isTalkBackAccessibilityEnabled(getContext()));
            } else {
                accessibilityManager.removeAccessibilityStateChangeListener(this);
            }
        }
    }

    /**
     * The value takes effect only while TalkBack is enabled; otherwise scrolling stays allowed.
     */
    private void shallScrollWhenAccessibilityIsOn(boolean value) {
        if (getContext() != null && Util.isTalkBackAccessibilityEnabled(getContext())) {
            shouldScrollWhenAccessibilityOn = value;
        } else {
            shouldScrollWhenAccessibilityOn = true;
        }
    }

    private void showSignInView() {
        // The body text follows the fare-wording flag.
        emptyStateLayout.showError(R.drawable.ic_enter_filled,
                R.string.you_are_signed_out,
                confHelper.getUseWordingFare() ? R.string.use_tickets_popup_signin_to_view_your_ticket_fare : R.string.use_tickets_popup_signin_to_view_your_ticket,
                R.string.settings_sign_in,

                (view)-> {
                    if (getActivity() == null) {
                        return Unit.INSTANCE;
                    }
                    Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                    intent.putExtra("origin", "fare_medium_manage");
                    // Request code 1 comes back to onActivityResult, which reloads the cards on
                    // RESULT_OK.
                    startActivityForResult(intent, 1);
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void showError(String message) {
        // Logs the failure with the same message before showing the dialog.
        analyticsPlatformAdapter.manageCardsScreenOpened("failure", message);
        DialogExtensionsKt.showMaterialDialog(getContext(),
                R.string.popup_error,
                message,
                R.string.ok,
                confHelper.getDataThemeAccentColor(),
                true,
                (dialogInterface, dialogAction) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showAppUpdateDialog(String message) {
        super.showAppUpdateDialog(message);
    }

    @Override
    public void showDeviceTimeErrorDialog() {
        super.showDeviceTimeErrorDialog();
        // Falls back to the sign-in prompt after the device-time dialog.
        showSignInView();
    }

    @Override
    public void showSessionExpired(String message) {
        // Clears the SDK session before showing the expired-session message.
        TallatoSDK.logout(getContext());
        showSessionExpiredError(message);
    }

    @Override
    public void showLoadFareMediaNetworkError() {
        analyticsPlatformAdapter.manageCardsScreenOpened("failure", getString(R.string.network_connectivity_error));
        emptyStateLayout.showError(R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message,
                R.string.popup_retry,
                (view)-> {
                    // Retry reruns the whole load path, including the sign-in check.
                    loadFareMedia();
                    return Unit.INSTANCE;
                });
    }

    public void showLoading() {
        hideKeyboard();
        emptyStateLayout.showLoading(R.drawable.available_passes_empty_state, R.string.loading);
    }

    @Override
    public void hideLoading() {
        emptyStateLayout.showContent();
    }

    @Override
    public Activity getAttachedActivity() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the sign-in request and 112 the create-or-link request; both reload only on
        // RESULT_OK.
        switch (requestCode) {
            case 1:
            case 112:
                if (resultCode == Activity.RESULT_OK) {
                    loadFareMedia();
                }
                break;
        }
    }

    @Override
    public void setFareMedia(List<FareMedium> fareMedia) {
        // Looks for the focus id while it counts active cards; if several ids match, the last
        // match wins. For ids [a, b, c] with focus b, currentPosition becomes 1.
        this.fareMedia = fareMedia;
        hideLoading();
        currentPosition = 0;
        int activeFaresCount = 0;
        for (int i = 0; i < fareMedia.size(); i++) {
            FareMedium fareMedium = fareMedia.get(i);
            if (fareMedium.getState() != 2) {
                activeFaresCount++;
            }
            if (focusFareMediumId != null && fareMedium.getFareMediumId().equals(focusFareMediumId)) {
                currentPosition = i;
            }
        }
        activeFareCountSubject.onNext(activeFaresCount);
        cardsAdapter.addAll(fareMedia);
        // Registered after the adapter is filled, so the indices passed to setFares refer to this
        // list.
        indefinitePagerIndicator.setListener(this::setFares);
        analyticsPlatformAdapter.manageCardsScreenOpened("success", "");

        // Overrides any position chosen from the focus id.
        if (physicalCardLinked) {
            if (fareMedia.size() > 0) {
                FareMedium fareMedium = fareMedia.get(0);
                if (fareMedium.getActiveFareMedium() != null && fareMedium.getActiveFareMedium()) {
                    currentPosition = 1;
                }
            }
        }
        // Scrolls to the chosen position and moves focus onto that card.
        handleWritingViewNavigationArrows(true);
    }

    @Override
    public void showNoFaresView() {
        if (getActivity() == null) {
            return;
        }
        analyticsPlatformAdapter.manageCardsScreenOpened("success", getString(R.string.fare_medium_you_have_no_cards_title));
        emptyStateLayout.showError(
                R.drawable.available_passes_empty_state,
                getString(R.string.fare_medium_you_have_no_cards_title),
                null,
                getString(R.string.fare_medium_create_or_add_card),
                new ArrayList<>(),
                () -> {
                    Intent intent = new Intent(getActivity(), CreateOrLinkCardActivity.class);
                    // Returns with request code 112, handled in onActivityResult.
                    startActivityForResult(intent, 112);
                    return Unit.INSTANCE;
                });
        // Announces the empty state to TalkBack 5000 ms later, and is skipped if the fragment has
        // detached by then.
        new Handler().postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            emptyStateLayout.announceForAccessibility(getString(R.string.fare_medium_you_have_no_cards_title));
            emptyStateLayout.setFocusable(true);
            emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }, 5000);
    }

    @Override
    public void setMenuGroups(List<MenuGroup> menuGroups) {
        // An empty list changes nothing; one group shows its header above a line and hides the
        // tabs, while several groups use fixed tabs.
        if (!menuGroups.isEmpty()) {
            if (menuGroups.size() == 1) {
                textViewCardDetails.setVisibility(View.VISIBLE);
                borderLine.setVisibility(View.VISIBLE);
                textViewCardDetails.setText(menuGroups.get(0).getHeader());
                tabLayout.setVisibility(View.GONE);
            }
            tabLayout.setTabMode((menuGroups.size() == 1) ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            // Child fragment manager, so the option pages belong to this fragment.
            viewPager.setAdapter(new ManageCardOptionAdapter(getChildFragmentManager(), menuGroups));
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public ManageCards$Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_manage_cards_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TallatoSDK.isLoggedIn()) {
            showSignInView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels pending presenter requests; onResume reloads nothing and only re-checks sign-in.
        presenter.cancelRequests();
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onSessionExpiredButtonClick() {
        showSignInView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be set before setRecyclerViewOnScroll, because the arrow logic reads
        // its item count.
        cardsAdapter = new ManageCardsAdapter(confHelper);
        recyclerView.setAdapter(cardsAdapter);

        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        indefinitePagerIndicator.attachToRecyclerView(recyclerView);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this.getContext()) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return shouldScrollWhenAccessibilityOn;
                    }
                };
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // Runs after the layout manager is installed, so the first TalkBack state applies to it.
        talkBackListenerEnabled(true);

        setRecyclerViewOnScroll();
        if (confHelper.getUseWordingFare()) {
            textAddPasses.setText(R.string.fare_medium_add_passes_fare);
        } else {
            textAddPasses.setText(R.string.fare_medium_add_passes);
        }
    }

    @Override
    protected void onOffline() {
        // Starts a load only when nothing has been loaded; failures then surface through the error
        // views.
        if (fareMedia.isEmpty()) {
            loadFareMedia();
        }
    }

    @Override
    protected void onOnline() {
        // Reloads only while at least started and still empty, so reconnecting after a successful
        // load does not fetch again.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && fareMedia.isEmpty()) {
            loadFareMedia();
        }
    }
}
