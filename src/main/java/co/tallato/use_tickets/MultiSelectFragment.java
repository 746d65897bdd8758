/*
 * Shows the passes passed in the fragment arguments as a horizontal, snapping pager, lets the user
 * select several, and hands the selection to the presenter to display or activate. onCreate builds
 * the adapter from the arguments. onViewCreated places the transition overlay, attaches the
 * adapter and subscribes to its streams. When the enter animation ends, the list scrolls and snaps
 * to the starting index, preselects that pass and replaces the bitmap overlay. Snap, click and
 * selection events feed onPassSnapped and onPassSelectionChanged, which recheck each pass's
 * enablers through the presenter and refresh the panel below the pager. Every Rx subscription
 * shares one CompositeSubscription, which goBack and onDestroy clear.
 */
package co.tallato.use_tickets;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sam.R;
import co.tallato.sdk.Pass;
import co.tallato.userphoto.AccountPhotoActivity;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.snaphelper.SnappablePagerSnapHelper;
import co.tallato.widgets.util.Util;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The presenter returned by createPresenter is the injected field, so it stays null until onInject
 * has run.
 */
public class MultiSelectFragment extends BaseMvpFragment<MultiSelect.View, MultiSelect.Presenter> implements MultiSelect.View, BackHandler {

    @BindView(R.id.pass_overlay_image_view)
    ImageView passOverlayImageView;

    @BindView(R.id.pass_recycler_view)
    RecyclerView passRecyclerView;
    @BindView(R.id.multi_select_root)
    NestedScrollView multiSelectRoot;
    @BindView(R.id.hold_to_activate_view)
    CircleBorderImageView supplementaryIcon;
    @BindView(R.id.focus_description)
    TextView supplementaryDescription;
    @BindView(R.id.supplementary_layout)
    RelativeLayout supplementaryLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.btn_upload_photo)
    Button buttonPhoto;
    // Fields
    String photoStatus;
    /**
     * Starts as the index from the arguments and is then overwritten with each snapped position;
     * the overlay placement and the enter animation both read it.
     */
    int passIndex;
    @Inject
    MultiSelect.Presenter presenter;
    /**
     * Shown in the overlay image until the first snap completes; clearBitmap then removes it from
     * the view.
     */
    Bitmap transitionBitmap;
    private MultiSelectPassAdapter passAdapter;
    private SnappablePagerSnapHelper snapHelper;

    /**
     * Collects every Rx subscription made here; clear() unsubscribes them all but leaves the
     * container usable for later adds.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Contents of the last non-empty list from setRecentActivePasses; the FAB activates these
     * instead of the current selection.
     */
    private final List<Pass> recentActivePasses = new ArrayList<>();

    public MultiSelectFragment() {

    }

    /**
     * Does nothing for an empty list; otherwise it hands the passes to the presenter and pops this
     * fragment, so the screen closes as soon as display is requested.
     */
    private void activateTickets(final List<Pass> passes) {
        if (!passes.isEmpty()) {
            Timber.d("Activating tickets : %d", passes.size());
            presenter.displayTickets(getActivity(), passes);
            goBack();
        }
    }

    private void clearBitmap() {
        passOverlayImageView.setImageBitmap(null);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    /**
     * Subscriptions are cleared first so no snap or click event reaches this fragment while it is
     * popped; any exception from the pop is printed and swallowed.
     */
    private void goBack() {
        subscriptions.clear();
        try {
            getFragmentManager().popBackStack();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the panel under the pager for the pass at index. An available pass whose enablers
     * are all met gets a prompt to select it if unselected. If selected, it gets a count of the
     * selected passes, worded for display when the presenter reports them all in use and for
     * activation otherwise. An unavailable pass, or one missing enablers, hides the activate icon
     * and shows an explanation instead.
     */
    private void invalidateSupplementaryView(final int index, final boolean enablersMissing) {
        if (!isAdded()) {
            return;
        }
        supplementaryLayout.setVisibility(View.VISIBLE);

        // Update supplementary view based on selection status
        final Pass pass = passAdapter.getPass(index);
        if (!pass.isUnavailable() && !enablersMissing) {
            buttonPhoto.setVisibility(View.GONE);
            final int selected = passAdapter.getSelectedPasses().size();
            final boolean usingTickets = presenter.isAllTicketsUsing(passAdapter.getSelectedPasses());

            // Check selection status
            if (!passAdapter.isSelected(index)) {
                supplementaryIcon.setVisibility(View.GONE);
                // Any status other than USABLE or USING leaves the previous description text in
                // place.
                switch (pass.getStatus()) {
                    case "USABLE":
                        supplementaryDescription.setText(R.string.use_tickets_supplementary_ask_to_select_activate);
                        break;
                    case "USING":
                        supplementaryDescription.setText(R.string.use_tickets_supplementary_ask_to_select_display);
                }
            } else {
                supplementaryIcon.setVisibility(View.VISIBLE);
                if (usingTickets) {
                    // Example: with 3 passes selected, the count 3 picks the plural form and also
                    // fills its placeholder.
                    String description = getResources().getQuantityString(
                            R.plurals.use_ticket_supplementary_desc_multiple_display, selected, selected);
                    supplementaryDescription.setText(description);
                    supplementaryIcon.setContentDescription(description);
                } else {
                    String description = getResources().getQuantityString(
                            R.plurals.use_ticket_supplementary_desc_multiple_activation, selected, selected);
                    supplementaryDescription.setText(description);
                    supplementaryIcon.setContentDescription(description);
                }
            }

        } else {
            supplementaryIcon.setVisibility(View.GONE);
            // The upload-photo button appears only for lock reason 6 while the photo status is
            // MISSING or REJECTED.
            final boolean photoReq = photoStatus.equalsIgnoreCase("MISSING")
                    || photoStatus.equalsIgnoreCase("REJECTED");
            buttonPhoto.setVisibility(pass.getLockedReason() == 6 && photoReq ? View.VISIBLE : View.GONE);

            // Determine unavailability reason
            int descriptionId = R.string.use_tickets_supplementary_desc_unavailable;
            // A locked description resource of -1 means the pass has none; a real one takes
            // precedence over the enablers-missing text, and the generic unavailable text is the
            // last fallback.
            if (pass.getLockedDescriptionRes() != -1) {
                descriptionId = pass.getLockedDescriptionRes();
            } else if (enablersMissing) {
                descriptionId = R.string.use_tickets_supplementary_desc_enablers_missing;
            }
            supplementaryDescription.setText(descriptionId);
        }
        // The event on the description view lets accessibility services pick up the new text.
        supplementaryDescription.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
    }

    private void onActivateClicked() {
        activateTickets(passAdapter.getSelectedPasses());
    }

    /**
     * A click closes the screen only when no pass is selected at the time of the check.
     */
    private void onPassClicked(final int position) {
        if (!isAdded()) {
            return;
        }

        Timber.d("Position clicked %d", position);
        // Close ticket collection if no passes are selected.
        if (passAdapter.getSelectedPasses().isEmpty()) {
            goBack();
        }
    }

    /**
     * pair.first is true when a pass was selected and false when it was deselected; pair.second is
     * that pass's adapter index.
     */
    private void onPassSelectionChanged(Pair<Boolean, Integer> pair) {
        Timber.d("Selection changed: %s", pair.toString());
        if (!isAdded()) {
            return;
        }
        // Re-evaluate enabler state of all selected passes if the pass is being unselected.
        if (!pair.first) {
            for (Integer index : passAdapter.getSelectedIndices()) {
                updatePassEnablerState(index, false);
            }
        }
        // Rerunning the snap handling refreshes the snapped pass and its neighbours, and the
        // panel's selected count with them.
        int snapPos = snapHelper.getCurrentSnapPosition();
        if(snapPos != RecyclerView.NO_POSITION) {
            onPassSnapped( snapPos);
        }
        String passName = passAdapter.getPass(pair.second).getLabelName(Locale.getDefault().getLanguage());
        if (pair.first) {
            passRecyclerView.announceForAccessibility(getResources().getString(R.string.use_tickets_pass_selected_voonly, passName));
        } else {
            passRecyclerView.announceForAccessibility(getResources().getString(R.string.use_tickets_pass_unselected_voonly, passName));
        }
    }

    /**
     * Records the snapped position and rechecks both neighbours without touching the panel, then
     * rechecks the snapped pass with the panel refreshed. The snapped pass goes last so the panel
     * reflects its final state.
     */
    private void onPassSnapped(int position) {
        if (!isAdded()) {
            return;
        }

        // Update unavailable view of passes
        Timber.d("onSnapped %d", position);
        passIndex = position;

        // Update visible passes
        updatePassEnablerState(position-1, false);
        updatePassEnablerState(position + 1, false);
        updatePassEnablerState(position, true);
    }

    /**
     * Taps on the activate icon are throttled to one per 500 ms, so a quick double tap activates
     * the selection only once.
     */
    private void setupActivateTickets() {
        subscriptions.add(
                RxView.clicks(supplementaryIcon)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((v) -> onActivateClicked())
        );
    }

    /**
     * The snap helper is created before the adapter is attached, so the adapter's snap-position
     * lookup and its snap requests have a helper to call.
     */
    private void setupRecyclerView() {
        passRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        snapHelper = new SnappablePagerSnapHelper(passRecyclerView);
        subscriptions.add(snapHelper.snaps()
                        .subscribe(position -> onPassSnapped(position))
        );

        // The lookup is a lambda, so the adapter always reads the helper's current position rather
        // than a stored value.
        passAdapter.setSnapLookup(() -> snapHelper.getCurrentSnapPosition());

        passRecyclerView.setAdapter(passAdapter);

        // Pass clicks close the screen when nothing is selected
        subscriptions.add(
                passAdapter.passClicks().subscribe((position) -> onPassClicked(position))
        );

        subscriptions.add(
                passAdapter.selectionChanges().subscribe(
                        (pair) -> onPassSelectionChanged(pair)
                )
        );

        // Snaps asked for by the adapter run without a completion callback, unlike the initial
        // snap in onCreateAnimation.
        subscriptions.add(
                passAdapter.snapRequests().subscribe(
                        (index) -> snapHelper.snapTo(index, null)
                )
        );
    }

    /**
     * Aligns the transition bitmap with where the starting pass sits: top-end for the last pass,
     * top-center for a middle one, and the layout's own gravity for index 0 when more passes
     * follow. With a single pass, index 0 is also the last, so it gets top-end.
     */
    private void setupTransitionOverlay() {
        passOverlayImageView.setImageBitmap(transitionBitmap);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) passOverlayImageView.getLayoutParams();

        if (passIndex == passAdapter.getItemCount() - 1) {
            layoutParams.gravity = Gravity.TOP | Gravity.END;
        } else if (passIndex > 0) {
            // Stick the overlay to the top center
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * Asks the presenter whether the pass's enablers are met by the current selection and marks
     * the pass disabled or enabled in the adapter. Only the snapped pass passes true to refresh
     * the panel.
     */
    private void updatePassEnablerState(int index, boolean updateSupplementary) {
        if (!isAdded()) {
            return;
        }
        try {
            Pass pass = passAdapter.getPass(index);
            List<Pass> preloaded = passAdapter.getSelectedPasses();
            boolean hasEnablers = presenter.hasRequiredEnablers(pass, preloaded);
            if (!hasEnablers) {
                passAdapter.setDisabled(index);
            } else {
                passAdapter.clearDisabled(index);
            }

            if (updateSupplementary) {
                invalidateSupplementaryView(index, !hasEnablers);
            }
        } catch (IndexOutOfBoundsException ex) {
            return;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the adapter holds exactly one pass.
        return passAdapter.getItemCount() == 1;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            passIndex = args.getInt("EXTRA_PASS_INDEX");

            // Take out the passes from arguments
            ArrayList<Pass> argList = args.getParcelableArrayList("EXTRA_PASSES");
            // A missing pass list becomes an empty one, so the adapter always receives a list.
            if (argList == null) {
                argList = new ArrayList<>();
            }
            // Pull through the photo status as well
            photoStatus = args.getString("EXTRA_PHOTO_STATUS", "MISSING");

            passAdapter = new MultiSelectPassAdapter(argList);
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Wraps the base animation, if there is one, in a set so the listener below can be
        // attached either way.
        AnimationSet set = new AnimationSet(false);

        Animation simpleAnimation = super.onCreateAnimation(transit, enter, nextAnim);
        if (simpleAnimation != null) {
            set.addAnimation(simpleAnimation);
        }

        set.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Each post defers work until after pending layout. The first takes the item width
                // from the measured overlay and scrolls to the start index; the nested post then
                // snaps once that scroll has laid the item out.
                passRecyclerView.post(() -> {
                    passAdapter.setReferenceWidth(passOverlayImageView.getWidth());
                    passRecyclerView.scrollToPosition(passIndex);
                    passRecyclerView.post(() -> {
                        // When the snap finishes, the starting pass is preselected unless it is
                        // unavailable, and the list is shown in place of the overlay.
                        snapHelper.snapTo(passIndex, () -> {
                            if (!isAdded()) {
                                return;
                            }

                            invalidateSupplementaryView(passIndex, false);

                            boolean selectByDefault = !passAdapter.getPass(passIndex).isUnavailable();
                            passAdapter.setSelectionAndNotify(passIndex, selectByDefault);
                            passRecyclerView.setVisibility(View.VISIBLE);
                            passOverlayImageView.setVisibility(View.GONE);

                            // Fix the focus
                            if (passAdapter.getItemCount() > 1 && passAdapter.getItemCount() != passIndex + 1) {
                                passRecyclerView.announceForAccessibility(getString(R.string.use_tickets_scroll_right_guide_voonly));
                                passRecyclerView.requestFocus();
                                clearBitmap();
                            } else if (passAdapter.getItemCount() > 1) {
                                passRecyclerView.announceForAccessibility(getString(R.string.use_tickets_scroll_left_guide_voonly));
                                passRecyclerView.requestFocus();
                                clearBitmap();
                            } else {
                                passRecyclerView.requestFocus();
                                clearBitmap();
                            }
                        });
                    });
                });
            }
        });
        return set;
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's and presenter's resources, unsubscribes all streams and detaches
        // the snap helper from the recycler before the base teardown.
        passAdapter.cleanUp();
        presenter.cleanUp();
        subscriptions.clear();
        snapHelper.attachToRecyclerView(null);
        clearBitmap();
        super.onDestroy();
    }

    @OnClick(R.id.fab)
    public void onFABClick() {
        // Uses the passes loaded by presenter.loadRecentActivePasses, not the pager's selection.
        activateTickets(recentActivePasses);
    }

    @Override
    protected void onInject() {
        // Inject
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @OnClick(R.id.btn_upload_photo)
    public void onPhotoUploadClick() {
        // Show photo activity and refresh the Use Tickets screen when we return
        startActivity(new Intent(getActivity(), AccountPhotoActivity.class));
        presenter.queueUseTicketsReload();
    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the overlay and the recycler setup read the passIndex set in onCreate; the
        // activate-icon stream is subscribed after them.
        setupTransitionOverlay();
        setupRecyclerView();
        setupActivateTickets();
        // Load recently active passes for the button that displays them all
        presenter.loadRecentActivePasses();
    }

    @Override
    protected void setAccentThemeColors() {
        buttonPhoto.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        buttonPhoto.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
        // Colours come from confHelper, supplied by the base class; the activate icon is a circle
        // drawable with a 1 dp border, tinted with the accent colour.
        multiSelectRoot.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        supplementaryIcon.setImageResource(R.drawable.circle_drawable);
        supplementaryIcon.setBorderStrokeWidth(Util.dpToPx(1.0));
        supplementaryIcon.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

        supplementaryDescription.setTextColor(confHelper.getBackgroundThemeAccentColor());
        fab.setBackgroundTintList(ColorStateList.valueOf(confHelper.getIndicatorsSuccess()));
        fab.setImageTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    public void setRecentActivePasses(List<Pass> recentUsingPasses) {
        // An empty result hides the FAB but keeps the previous list in recentActivePasses.
        if (!recentUsingPasses.isEmpty()) {
            recentActivePasses.clear();
            recentActivePasses.addAll(recentUsingPasses);
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public void updatePass(Pass updatedPass) {
        passAdapter.updatePass(updatedPass);
        int currentSnapPos = snapHelper.getCurrentSnapPosition();
        if (currentSnapPos != -1 && updatedPass.getUuid().equalsIgnoreCase(passAdapter.getPass(currentSnapPos).getUuid())) {
            onPassSnapped(passIndex);
        }
    }

    @Override
    public MultiSelect.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_multi_select;
    }
}
