/*
 * Screen where the user enters a voucher code. On view creation it connects a FormlyAdapter to the
 * list, sends button clicks and text changes to the presenter, and asks the presenter for forms.
 * setForms fills the adapter and resumes the postponed enter transition. Submitting validates the
 * form and checks connectivity before calling the presenter. The presenter's callbacks toggle the
 * button's loading state, show error dialogs, or run a two-step success animation that ends by
 * starting UseTicketsActivity with its parent stack.
 */
package co.tallato.authentication.voucher_code;

import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.core.widget.NestedScrollView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.sam.R;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.transition.SuperAutoTransition;
import co.tallato.widgets.util.Util;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import rx.subscriptions.CompositeSubscription;

public class VoucherCodeFragment extends BaseMvpFragment<VoucherCode$View, VoucherCode$Presenter> implements VoucherCode$View {

    @BindView(R.id.voucher_code_list)
    LinearRecyclerView voucherCodeList;
    @BindView(R.id.root_layout)
    NestedScrollView rootScrollLayout;
    @BindView(R.id.list_container)
    LinearLayout listContainer;
    @BindView(R.id.voucher_code_success)
    TextView voucherCodeSuccess;
    @BindView(R.id.checkmark)
    CheckMarkView checkmark;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    VoucherCode$Presenter presenter;

    private FormlyAdapter formlyAdapter;
    /**
     * Holds the subscriptions to the adapter's click and text-change streams.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public VoucherCodeFragment() {
    }

    /**
     * Starts the target activity together with its declared parent activities, so pressing back
     * from it lands on the parent rather than returning here.
     */
    private void createBackStack(Intent intent) {
        TaskStackBuilder builder = TaskStackBuilder.create(getActivity());
        builder.addNextIntentWithParentStack(intent);
        builder.startActivities();
    }

    public static VoucherCodeFragment newInstance() {
        return new VoucherCodeFragment();
    }

    /**
     * Only the button keyed "voucher_code" does anything; other keys fall through the switch.
     * Validation is enabled first so that field errors become visible. A valid form is submitted
     * when online; offline, a connection dialog is shown instead.
     */
    private void onButtonClicked(final Formly formly) {
        hideKeyboard();

        switch (formly.getKey()) {
            case "voucher_code":
                formlyAdapter.enableValidation();
                if (formlyAdapter.isValid()) {
                    if (isOnline()) {
                        presenter.submitVoucherCode();
                    } else {
                        connectionErrorDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void closeSession() {
        // Ending the session just simulates a back press on the hosting activity.
        getActivity().onBackPressed();
    }

    /**
     * The loading key must equal the form key handled in onButtonClicked, or the wrong button's
     * spinner is toggled.
     */
    public void hideLoading() {
        hideKeyboard();
        formlyAdapter.setLoading("voucher_code", false);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The enter transition waits for the form list. It is resumed in setForms after the list
        // has been laid out.
        postponeEnterTransition();
        // The host is cast to AuthenticationActivity, so any other host activity throws a
        // ClassCastException here.
        final AuthenticationActivity activity = (AuthenticationActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(getString(R.string.voucher_code));
            activity.enableOrDisableDrawerHack(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's form-loading subscription after the base class has finished its
        // own teardown.
        presenter.destroy();
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {

    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Clears the menu so this screen shows no option items.
        menu.clear();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        voucherCodeList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before its streams are subscribed and before loadForms. setForms,
        // showLoading and hideLoading all dereference it.
        formlyAdapter = new FormlyAdapter(voucherCodeList, getFragmentManager());

        subscriptions.add(formlyAdapter.buttonClicks()
                .subscribe(this::onButtonClicked));

        subscriptions.add(formlyAdapter.textChanges()
                .subscribe(event -> presenter.updateFormlyModel(event)));
        // A 2 dp stroke is converted to pixels for the current display density.
        checkmark.setMaterialWidth(Util.dpToPx(2.0));
        voucherCodeList.setAdapter(formlyAdapter);
        presenter.loadForms();
    }

    @Override
    @Nullable
    public VoucherCode$Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_voucher_code;
    }

    @Override
    protected void setAccentThemeColors() {
        // Background, success text and checkmark take their colours from the background theme in
        // ConfHelper.
        rootScrollLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        voucherCodeSuccess.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        checkmark.setCheckMarkColor(confHelper.getBackgroundThemeAccentColor());
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    public void setForms(final List<Formly> forms) {
        // An analytics event fires each time a form list is delivered, not only on the first
        // display.
        analyticsPlatformAdapter.voucherCodeScreenDisplayed();
        formlyAdapter.setFormlyList(forms);
        // Posting defers the transition until after the list has laid out the new items, so it
        // animates the filled list.
        voucherCodeList.post(this::startPostponedEnterTransition);
    }

    @Override
    public void showAppUpdateDialog(final String message) {
        // Loading is stopped first, so the button does not keep spinning behind the dialog.
        hideLoading();
        super.showAppUpdateDialog(message);
    }

    @Override
    public void showDefaultErrorDialog() {
        // Uses fixed title and message strings, since no server message is available here.
        hideLoading();
        DialogExtensionsKt.showMaterialDialog(getContext(),
                R.string.voucher_popup_could_not_submit,
                R.string.voucher_code_popup_could_not_submit,
                android.R.string.ok, 0, true, (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showErrorMessage(final int code, final String message) {
        // The action parameter will either be "success" or "failure".
        analyticsPlatformAdapter.voucherCodeApplied("failure", message);
        // The failure analytics event carries the server's message, which is also shown as the
        // dialog body.
        hideLoading();
        DialogExtensionsKt.showMaterialDialog(getActivity(), R.string.voucher_code_popup_cant_submit, message,
                android.R.string.ok, 0, true, (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showLoading() {
        hideKeyboard();
        // Puts the submit button into its loading state and hides the keyboard so the button stays
        // in view.
        formlyAdapter.setLoading("voucher_code", true);
    }

    @Override
    public void submitVoucherCodeSuccessFull() {
        // The action parameter will either be "success" or "failure".
        analyticsPlatformAdapter.voucherCodeApplied("success", "");
        // Loading stops before the animation begins.
        hideLoading();
        // Step one takes 300 ms: the list collapses and the container centres its remaining
        // content. Step two, started when step one ends, takes another 300 ms and reveals the
        // success text and checkmark. The checkmark is then selected, and 400 ms later navigation
        // starts, about 1 s after success in total.
        final SuperAutoTransition transition = new SuperAutoTransition();
        transition.setDuration(300);
        transition.setInterpolator(new LinearOutSlowInInterpolator());
        transition.doOnEnd(() -> {
            final SuperAutoTransition transition1 = new SuperAutoTransition();
            transition1.setDuration(300);
            transition1.doOnEnd(() -> {
                checkmark.setSelected(true);
                checkmark.postDelayed(() -> {
                    // Navigation is skipped if the fragment was removed or its activity is
                    // finishing during the delay, since getActivity and getContext could no longer
                    // be used.
                    if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                        createBackStack(new Intent(getContext(), UseTicketsActivity.class));
                    }
                }, 400);
            });
            TransitionManager.beginDelayedTransition(rootScrollLayout, transition1);
            if (getView() != null) {
                // The success text is announced for accessibility users before it becomes visible.
                getView().announceForAccessibility(voucherCodeSuccess.getText());
            }
            voucherCodeSuccess.setVisibility(View.VISIBLE);
            checkmark.setVisibility(View.VISIBLE);
        });
        TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
        // These changes happen after beginDelayedTransition, so the transition animates them.
        voucherCodeList.setVisibility(View.GONE);
        listContainer.setGravity(Gravity.CENTER);
    }

}
