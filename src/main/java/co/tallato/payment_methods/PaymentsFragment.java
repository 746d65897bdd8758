/*
 * Shows the user's saved payment methods in a list and lets them add, delete, select or pick a
 * default one, as the view half of a presenter pair. onViewCreated reads mode flags from the
 * hosting activity's intent (autoload, split payment, wallet reload, hide add or delete) and
 * builds the list adapter. onOnline then asks the presenter for payment methods and accepted
 * payment types, and the View methods such as setCards and setAcceptedPaymentMethods fill the
 * screen. These flags decide which kinds of methods are listed and which types are offered when
 * adding. Deletions and selections go back to the activity as result intents, and returning from
 * add or load screens reloads the list.
 */
package co.tallato.payment_methods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity;
import co.tallato.add_payment_card.AddPaymentCardActivity;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sam.R;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.OtherPaymentsHeader;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Acts both as the MVP view and as the adapter's callback, so row clicks, deletes and load-money
 * taps all arrive here.
 */
public class PaymentsFragment extends BaseMvpFragment<Payments$View, Payments$Presenter> implements Payments$View, PaymentsAdapter.Callback {

    /**
     * Filled in onInject and handed back by createPresenter, so the base class and this fragment
     * share one presenter instance.
     */
    @Inject
    Payments$Presenter presenter;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @BindView(R.id.recyclerViewPayments)
    LinearRecyclerView recyclerView;

    @BindView(R.id.tv_default_payment_header)
    TextView textViewDefaultPaymentHeader;

    @BindView(R.id.tv_no_default_payment_method)
    TextView textViewNoDefaultPayment;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.addPaymentMethodButton)
    Button addPaymentMethodButton;

    @BindView(R.id.changeDefaultPaymentButton)
    Button buttonChangeDefaultPayment;

    @BindView(R.id.tv_info_text)
    TextView textViewInfo;

    @BindView(R.id.textViewAcceptedPaymentLabel)
    TextView textViewAcceptedPaymentLabel;

    @BindView(R.id.imageViewStrip)
    ImageViewStrip imageViewStrip;

    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;

    @BindView(R.id.constraint_layout_default_payment)
    ConstraintLayout linearLayoutDefaultPayment;

    /**
     * Replaced with a new instance whenever the screen switches between default-selection mode and
     * normal mode, so any earlier reference to it goes stale.
     */
    private PaymentsAdapter adapter;
    private String organizationUuid;
    private boolean shoppingCartIntent;
    private boolean splitPayment;
    private boolean reloadingWallet;
    private boolean autoload;
    private boolean hideAddPayment;
    private boolean hideDeletePayment;
    /**
     * Cleared and rebuilt on every successful setCards; the same list is also passed to the
     * presenter when a default method is chosen.
     */
    private List<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Taken from the "selected_card" intent extra when present, otherwise empty; every adapter
     * built here receives it.
     */
    private ArrayList<PaymentMethod> selectedCards = new ArrayList<>();
    /**
     * Collects every method removed on this screen, so each result intent carries all deletions so
     * far, not only the latest.
     */
    private ArrayList<PaymentMethod> deletedPayments = new ArrayList<>();
    /**
     * Stays null until setAcceptedPaymentMethods runs; it is filtered in place, so removed types
     * stay removed for later add requests.
     */
    private ArrayList<String> acceptedPayments;
    // 1 while loading payment methods, 2 while deleting a card
    private int operationType = 1;
    /**
     * Marks the current load as started by a pull-to-refresh; analytics report it as 1 or 0.
     */
    private boolean swipeRefreshed = false;
    /**
     * Either "card" or "paypal"; read by logFailureAnalytics when the failing operation is not a
     * load.
     */
    private String removedPaymentType = null;
    /**
     * When true, the add button opens the multi-method chooser instead of going straight to the
     * card screen.
     */
    private boolean restrictedPayment;
    /**
     * Passed to PaymentMethodOrderComparator on each sort, so it affects list order only after
     * setGooglePayReady has run.
     */
    private boolean googlePayReady;
    private boolean selectDefaultMode = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payments;
    }

    /**
     * Injects the presenter and analytics fields; they are null until this runs.
     */
    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * Forwards the accepted types and the activity's shopping-cart flag; request code 102 is one
     * of the codes onActivityResult reloads on.
     */
    private void addCardRequest() {
        Intent intent = new Intent(getActivity(), AddPaymentCardActivity.class);
        intent.putStringArrayListExtra("accepted_payments", acceptedPayments);
        intent.putExtra("shopping_cart_intent", getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
        startActivityForResult(intent, 102);
    }

    /**
     * Removes types from acceptedPayments in place. In restricted, non-autoload mode only
     * walletpay (when reloading a wallet) or paypal (in split payment) is dropped. Autoload drops
     * seven types, e.g. [visa, paypal, googlepay] becomes [visa, paypal]. The accepted-types strip
     * is shown afterwards unless split payment is active.
     */
    private void filterAcceptedPaymentList() {
        if (restrictedPayment && !autoload) {
            if (reloadingWallet) acceptedPayments.remove("walletpay");
            if (splitPayment) acceptedPayments.remove("paypal");

        } else if (autoload) {
            acceptedPayments.remove("incomm");
            acceptedPayments.remove("walletpay");
            acceptedPayments.remove("googlepay");
            acceptedPayments.remove("stripe");
            acceptedPayments.remove("dotpay");
            acceptedPayments.remove("paynearme");
            acceptedPayments.remove("ideal");
        }
        if (!splitPayment) {
            showStripView(acceptedPayments);
        }
    }

    /**
     * Chooses the event from operationType: 1 logs a load failure with a count of 0; any other
     * value logs a removal failure for removedPaymentType.
     */
    private void logFailureAnalytics(String error) {
        if (operationType == 1) {
            analyticsPlatformAdapter.paymentMethodsLoaded(0, swipeRefreshed ? 1 : 0, "failure", error);
        } else {
            analyticsPlatformAdapter.paymentMethodRemoved(removedPaymentType, "failure", error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the listener is in place whenever the fragment
        // returns to the foreground.
        setSwipeRefreshLayoutListener();
    }

    private void setSwipeRefreshLayoutListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting to 1 makes a failure after a pull count as a load failure even if a delete
            // ran before it.
            operationType = 1;
            swipeRefreshed = true;
            presenter.loadPayments(organizationUuid, autoload, reloadingWallet, splitPayment);
        });
    }

    /**
     * Runs both requests together; the add button stays hidden until setNormalModePaymentMode,
     * showFloatingActionButton or the autoload branch of setCards shows it again.
     */
    @Override
    protected void onOnline() {
        showLoading();
        operationType = 1;
        presenter.loadPayments(organizationUuid, autoload, reloadingWallet, splitPayment);
        presenter.loadAcceptedPaymentMethod(organizationUuid);
        addPaymentMethodButton.setVisibility(View.GONE);
    }

    private void showAddCardSuccessDialog() {
        DialogExtensionsKt.showMaterialDialog(
                getContext(),
                R.string.payment_popup_new_card_added_title,
                R.string.payment_popup_new_card_added_message,
                R.string.ticket_storage_popup_confirm,
                confHelper.getDataThemeAccentColor(),
                true,
                (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                }
        );
    }

    private void showLoading() {
        emptyStateLayout.showLoading(R.drawable.ic_payment_card_filled, R.string.payment_loading_payment_methods);
    }

    @Override
    public void setChangePaymentMethodButtonLabel(int stringResource) {
        buttonChangeDefaultPayment.setText(getString(stringResource));
    }

    /**
     * Builds a fresh adapter in selection mode with split payment off and the sixth argument,
     * which onViewCreated fills from hideDeletePayment, set to true; the add button is hidden
     * while choosing.
     */
    @Override
    public void setSelectDefaultPaymentMode() {
        selectDefaultMode = true;
        adapter = new PaymentsAdapter(confHelper,this, false, getActivity().getApplicationContext(), selectedCards, true, selectDefaultMode);
        recyclerView.setAdapter(adapter);
        addPaymentMethodButton.setVisibility(View.GONE);
    }

    @Override
    public void setNormalModePaymentMode() {
        // Mirror of the selection setup with that sixth argument false, restoring the add button.
        selectDefaultMode = false;
        adapter = new PaymentsAdapter(confHelper,this, false, getActivity().getApplicationContext(), selectedCards, false, selectDefaultMode);
        recyclerView.setAdapter(adapter);
        addPaymentMethodButton.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the info and "no default" texts whenever the default-payment block is shown; header
     * and change button are toggled separately.
     */
    @Override
    public void showDefaultPaymentViews(boolean showHeader, boolean showChangeButton) {
        linearLayoutDefaultPayment.setVisibility(View.VISIBLE);
        textViewInfo.setVisibility(View.GONE);
        textViewNoDefaultPayment.setVisibility(View.GONE);
        textViewDefaultPaymentHeader.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        buttonChangeDefaultPayment.setVisibility(showChangeButton ? View.VISIBLE : View.GONE);
    }

    private void showLoadingMoneyNotAllowedDialog() {
        DialogExtensionsKt.showMaterialDialog(
                getContext(),
                R.string.payment_load_money_not_allowed_dialog_title,
                R.string.payment_load_money_not_allowed_dialog_body,
                R.string.ok,
                confHelper.getDataThemeAccentColor(),
                true,
                (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                }
        );

    }

    /**
     * Does nothing for a null or empty list. The content description appends the list's toString,
     * e.g. a label followed by "[visa, paypal]".
     */
    private void showStripView(List<String> acceptedPayments) {
        if (acceptedPayments == null || acceptedPayments.isEmpty()) return;
        textViewAcceptedPaymentLabel.setVisibility(View.VISIBLE);
        imageViewStrip.setContentDescription(getString(R.string.payment_accepted_payment_voonly)+acceptedPayments.toString());
        imageViewStrip.setVisibility(View.VISIBLE);
        imageViewStrip.setImageResources(Util.getImageResForSupportedPaymentTypes(acceptedPayments));
    }

    @Override
    protected void onOffline() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message);
    }

    @Override
    protected void setAccentThemeColors() {

    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setBackgroundThemeColors() {

    }
    /**
     * Stops the refresh spinner first so it ends on both empty and filled results.
     */
    @Override
    public void setCards(Data data, OtherPaymentsHeader otherPaymentsHeader,int otherPaymentsHeaderIndex) {
        swipeRefreshLayout.setRefreshing(false);

        // Autoload lists only cards and PayPal accounts and returns early, skipping the other
        // method types and the header insertion.
        if (autoload) {
            if (data.cards.isEmpty() && data.paypalList.isEmpty()) {
                emptyStateLayout.showEmpty(R.drawable.ic_payment_card_filled, R.string.payment_you_have_no_pay_methods, R.string.payment_no_pay_method_desc);
                analyticsPlatformAdapter.paymentMethodsLoaded(0, swipeRefreshed ? 1 : 0, "success", getString(R.string.payment_you_have_no_pay_methods));
            } else {
                emptyStateLayout.showContent();
                paymentMethods.clear();
                paymentMethods.addAll(data.cards);
                paymentMethods.addAll(data.paypalList);
                Collections.sort(paymentMethods, new PaymentMethodOrderComparator(googlePayReady));
                adapter.setPaymentMethods(paymentMethods);
                if (hideAddPayment)
                    addPaymentMethodButton.setVisibility(View.GONE);
                else
                    addPaymentMethodButton.setVisibility(View.VISIBLE);
                analyticsPlatformAdapter.paymentMethodsLoaded(paymentMethods.size(), swipeRefreshed ? 1 : 0, "success", "");
            }
            return;
        } else {
            // The screen counts as empty only when every method type is missing and split payment
            // is off.
            if (data.cards.isEmpty() && (data.paypalList == null || data.paypalList.isEmpty())
                    && data.ideal == null
                    && data.googlePay == null
                    && data.payNearMe == null
                    && data.dotPay == null
                    && data.incomm == null
                    && data.storedWallets == null
                    && data.stripe == null
                    && !splitPayment

            ) {
                emptyStateLayout.showEmpty(R.drawable.ic_payment_card_filled, R.string.payment_you_have_no_pay_methods, R.string.payment_no_pay_method_desc);
                analyticsPlatformAdapter.paymentMethodsLoaded(0, swipeRefreshed ? 1 : 0, "success", getString(R.string.payment_you_have_no_pay_methods));
            } else if (data.cards.isEmpty() && splitPayment) {
                emptyStateLayout.showEmpty(R.drawable.ic_payment_card_filled, R.string.payment_you_have_no_pay_methods, R.string.payment_no_pay_method_desc);
                analyticsPlatformAdapter.paymentMethodsLoaded(0, swipeRefreshed ? 1 : 0, "success", getString(R.string.payment_you_have_no_pay_methods));
            } else {
                // Cards are always listed; all other types are added only outside split payment,
                // and stored wallets are also left out while reloading a wallet.
                emptyStateLayout.showContent();
                paymentMethods.clear();
                if (data.cards != null && !data.cards.isEmpty())
                    paymentMethods.addAll(data.cards);
                if (!splitPayment && data.paypalList != null && !data.paypalList.isEmpty()) {
                    paymentMethods.addAll(data.paypalList);
                }
                if (!splitPayment) {
                    if (data.ideal != null) paymentMethods.add(data.ideal);
                }
                if (!splitPayment) {
                    if (data.payNearMe != null) paymentMethods.add(data.payNearMe);
                }

                if (!splitPayment) {
                    if (data.incomm != null) paymentMethods.add(data.incomm);
                }

                if (!splitPayment) {
                    if (data.googlePay != null) paymentMethods.add(data.googlePay);
                }
                if (!splitPayment) {
                    if (data.stripe != null) paymentMethods.add(data.stripe);
                }
                if (!splitPayment) {
                    if (data.dotPay != null) paymentMethods.add(data.dotPay);
                }
                if (!splitPayment && !reloadingWallet && data.storedWallets != null && data.storedWallets.getWallets().size() > 0)
                    paymentMethods.addAll(data.storedWallets.getWallets());
                // Analytics count is taken after sorting but before the header is inserted, so the
                // header never counts as a payment method.
                Collections.sort(paymentMethods, new PaymentMethodOrderComparator(googlePayReady));
                analyticsPlatformAdapter.paymentMethodsLoaded(paymentMethods.size(), swipeRefreshed ? 1 : 0, "success", "");
                // Inserted after sorting so the comparator cannot move it;
                // otherPaymentsHeaderIndex must lie between 0 and the list size or add throws
                // IndexOutOfBoundsException.
                if (otherPaymentsHeader != null)
                    paymentMethods.add(otherPaymentsHeaderIndex, otherPaymentsHeader);
                adapter.setPaymentMethods(paymentMethods);
            }
        }

        // Cleared so later automatic reloads report 0 for the refresh flag.
        if (swipeRefreshed) {
            swipeRefreshed = false;
        }

    }

    @Override
    public void showDefaultPaymentMethodNotAvailable() {
        textViewNoDefaultPayment.setVisibility(View.VISIBLE);
    }

    /**
     * Always logs 0 for the refresh flag regardless of swipeRefreshed, and shows the presenter's
     * message as the dialog body.
     */
    @Override
    public void showLoadingPaymentMethodsErrorDialog(String msg) {
        analyticsPlatformAdapter.paymentMethodsLoaded(0, 0, "failure", msg);
        DialogExtensionsKt.showMaterialDialog(
            getContext(),
            R.string.payment_popup_something_happened,
            msg,
            R.string.ok,
            R.color.orgDataAccentColor,
            true,
            (dialogInterface, integer) -> {
                dialogInterface.dismiss();
                return null;
            }
        );
    }

    @Override
    public void showDeletingPaymentMethodsErrorDialog() {

    }

    /**
     * Stops the spinner and logs analytics before the context check, so the failure is recorded
     * even when no dialog can be shown.
     */
    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
        swipeRefreshLayout.setRefreshing(false);
        logFailureAnalytics("");
        if (getContext() == null) return;
        DialogExtensionsKt.showMaterialDialog(
                getActivity(),
                getActivity().getString(R.string.payment_popup_something_happened),
                getActivity().getString(R.string.payment_popup_could_not_load),
                getActivity().getString(R.string.ok),
                0,
                true,
                (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                }
        );

    }

    @Override
    public void showDefaultError(String errorMessage) {
        swipeRefreshLayout.setRefreshing(false);
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void closeSession() {
        getActivity().onBackPressed();
    }

    @Override
    public void logPaymentMethodRemovedAnalyticsEvent(String paymentType, String status, String errorReason) {
        analyticsPlatformAdapter.paymentMethodRemoved(paymentType, status, errorReason);
    }

    /**
     * Hands the list straight to the adapter; the paymentMethods field keeps its earlier contents.
     */
    @Override
    public void refreshPaymentList(List<PaymentMethod> deletable_payments) {
        adapter.setPaymentMethods(deletable_payments);
    }

    /**
     * Hides the add button and replaces the list with an error state before logging via
     * operationType.
     */
    @Override
    public void showDeviceTimeError() {
        addPaymentMethodButton.setVisibility(View.GONE);
        emptyStateLayout.showError(R.drawable.error_material, R.string.device_time_error, R.string.device_time_error_message);
        logFailureAnalytics(getString(R.string.device_time_error));
    }

    @Override
    public void showDeviceLostOrStolenError() {
        logFailureAnalytics(getString(R.string.device_lost_stolen_title));
        addPaymentMethodButton.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        emptyStateLayout.showError(R.drawable.error_material, R.string.device_lost_stolen_title, R.string.device_lost_stolen_body);
    }

    /**
     * The empty-state error is set before the base class shows its update dialog.
     */
    @Override
    public void showAppUpdateDialog(String doesNotSupportTheSdkVersionError) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, "");
        super.showAppUpdateDialog(doesNotSupportTheSdkVersionError);
    }

    /**
     * If alertDialog is null or already showing, only the in-layout error is shown; otherwise a
     * dialog appears whose OK button finishes the activity.
     */
    @Override
    public void showSessionExpiredError(String sessionExpired) {
        addPaymentMethodButton.setVisibility(View.GONE);
        logFailureAnalytics("Session expired");
        if (alertDialog == null || alertDialog.isShowing()) {
            emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, "");
        } else {
            DialogExtensionsKt.showMaterialDialog(
                    getContext(),
                    R.string.popup_error,
                    sessionExpired,
                    R.string.ok,
                    R.color.orgDataAccentColor,
                    true,
                    (dialogInterface, integer) -> {
                        dialogInterface.dismiss();
                        getActivity().finish();
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * Keeps a reference to the given list, so later filtering changes that same list. When
     * commuter-benefit funds are allowed, restrictedPayment is always set. Otherwise it is set
     * only if some entry contains "paypal": e.g. [visa, paypal] makes it true. While reloading a
     * wallet the first PayPal entry filters and returns at once, ending in the same state as
     * finishing the loop.
     */
    @Override
    public void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethods) {
        acceptedPayments = acceptedPaymentMethods;
        if (!confHelper.isCommuterBenefitsFundsAllowed()) {
            for (String method : acceptedPaymentMethods) {
                if (reloadingWallet) if (method.contains("paypal")) {
                    restrictedPayment = true;
                    filterAcceptedPaymentList();
                    return;
                }
                if (method.contains("paypal")) restrictedPayment = true;

            }
        } else restrictedPayment = true;
        filterAcceptedPaymentList();
    }

    @Override
    public void setGooglePayReady(boolean googlePayReady) {
        this.googlePayReady = googlePayReady;
    }

    /**
     * In selection mode the first element is sent with the full list, so the argument must hold at
     * least one method. In shopping-cart mode the selection is returned with result code 103 and
     * the activity finishes. Otherwise nothing happens.
     */
    @Override
    public void onSelectPaymentMethods(ArrayList<PaymentMethod> paymentMethods) {
        if (selectDefaultMode) {
            // Return and call change default payment service
            presenter.onDefaultPaymentSelectionChange(paymentMethods.get(0), this.paymentMethods);
        } else if (shoppingCartIntent) {
            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("selected_card", paymentMethods);
            getActivity().setResult(103, returnIntent);
            getActivity().finish();
        }
    }

    /**
     * Wraps a single choice in a list so it follows the same path as multi-selection.
     */
    @Override
    public void onDefaultPaymentMethodSelected(PaymentMethod paymentMethod) {
        ArrayList<PaymentMethod> selectedPaymentMethods = new ArrayList<>();
        selectedPaymentMethods.add(paymentMethod);

        onSelectPaymentMethods(selectedPaymentMethods);
    }

    /**
     * Title and body share the card's type name and last four digits as format arguments.
     */
    @Override
    public void onDeleteCard(Card card) {

        final String title = String.format(getContext().getString(R.string.payment_popup_remove_card_title),
                card.getTypeName(),
                card.getLastFour());

        final String content = String.format(getContext().getString(R.string.payment_popup_remove_card_content),
                card.getTypeName(),
                card.getLastFour());

        DialogExtensionsKt.showMaterialDialog(
                getContext(),
                title,
                content,
                R.string.ok,
                R.string.popup_cancel,
                confHelper.getDataThemeAccentColor(),
                0,
                true,
                (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    // Set before the delete call so a failure reported back is logged as a
                    // removal, not a load.
                    operationType = 2;
                    emptyStateLayout.showLoading(R.drawable.ic_payment_card_filled, title);
                    presenter.deletePayments(card);
                    // The result is set right after the delete request, before the presenter
                    // reports its outcome, and always carries the whole deletedPayments list.
                    deletedPayments.add(card);
                    removedPaymentType = "card";
                    Intent returnIntent = new Intent();
                    returnIntent.putParcelableArrayListExtra("deleted_payment", deletedPayments);
                    getActivity().setResult(103, returnIntent);
                    return Unit.INSTANCE;
                },
                (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void onDeletePaypal(final BraintreePaypalPaymentMethod method) {
        final String title = getContext().getString(R.string.payment_remove_paypal_title);
        final String content = String.format(getContext().getString(R.string.payment_remove_paypal_content), method.getEmail());

        DialogExtensionsKt.showMaterialDialog(
                getContext(),
                title,
                content,
                R.string.ok,
                R.string.popup_cancel,
                confHelper.getDataThemeAccentColor(),
                0,
                true,
                (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    dialogInterface.dismiss();
                    presenter.deletePayPalAccount(method);
                    deletedPayments.add(method);
                    removedPaymentType = "paypal";
                    Intent returnIntent = new Intent();
                    returnIntent.putParcelableArrayListExtra("deleted_payment", deletedPayments);
                    getActivity().setResult(103, returnIntent);
                    return Unit.INSTANCE;
                },
                (dialogInterface, integer) -> {
                    dialogInterface.dismiss();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Reloads only the payment list; accepted types and operationType are left as they are.
     */
    @Override
    public void requestRestart() {
        showLoading();
        presenter.loadPayments(organizationUuid, autoload, reloadingWallet, splitPayment);
    }

    @Override
    public Payments$Presenter createPresenter() {
        return presenter;
    }

    /**
     * Codes 102, 108 and 113 are the requests this fragment starts for adding a card, the
     * add-methods chooser and loading money. The list reloads only when online, while the success
     * dialog depends only on result code 700 and the config flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 102 || requestCode == 108 || requestCode == 113) {
            if(isOnline()) {
                requestRestart();
            }
            if (resultCode == 700 && confHelper.isCreditCardAlertMessageEnabled()) {
                showAddCardSuccessDialog();
            }
        }
    }

    @OnClick(R.id.changeDefaultPaymentButton)
    public void changeDefaultPayment(View v) {
        presenter.onChangeDefaultPaymentButtonClick();
    }

    @Override
    public void onClickLoadMoney(Wallet wallet) {
        if (getActivity() != null) {
            if (wallet.isLoadingMoneyAllowed() != null && !wallet.isLoadingMoneyAllowed()) {
                showLoadingMoneyNotAllowedDialog();
            } else {
                Intent intent = new Intent(getActivity(), LoadMoneyWalletActivity.class);
                intent.putExtra("wallet", wallet);
                startActivityForResult(intent, 113);
            }
        }
    }

    /**
     * In autoload, the chooser opens only when PayPal is accepted, after walletpay and googlepay
     * are removed from the shared list for good; otherwise the card screen opens. In restricted
     * mode the chooser opens with the same removals as filterAcceptedPaymentList. Otherwise the
     * card screen opens directly.
     */
    @OnClick(R.id.addPaymentMethodButton)
    public void addCard() {
        analyticsPlatformAdapter.addPaymentSelected("payment");
        if (autoload) {
            if(acceptedPayments.contains("paypal")){
                Intent intent = new Intent(getActivity(), AddPaymentMethodsActivity.class);
                acceptedPayments.remove("walletpay");
                acceptedPayments.remove("googlepay");
                intent.putStringArrayListExtra("accepted_payments", acceptedPayments);
                startActivityForResult(intent,108);
            } else{
                addCardRequest();
            }

        } else if (restrictedPayment) {
            Intent intent = new Intent(getActivity(), AddPaymentMethodsActivity.class);
            if(reloadingWallet) acceptedPayments.remove("walletpay");
            if(splitPayment) acceptedPayments.remove("paypal");

            intent.putStringArrayListExtra("accepted_payments", acceptedPayments);
            startActivityForResult(intent, 108);
        } else {
            addCardRequest();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All mode flags come from the activity's intent, so they are fixed for the fragment's
        // life.
        organizationUuid = getActivity().getIntent().getStringExtra("organization_UUID");
        // The Google Pay client is created before readiness is checked, which needs that client.
        presenter.createGoolglePayClient(getActivity());
        presenter.isGoolePayReady();
        shoppingCartIntent = getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false);
        splitPayment = getActivity().getIntent().getBooleanExtra("split_payment", false);
        // Only the extra's presence matters; any non-null parcelable counts as reloading a wallet.
        reloadingWallet = getActivity().getIntent().getParcelableExtra("reloading_wallet") != null;
        autoload = getActivity().getIntent().getBooleanExtra("AUTOLOAD",false);
        hideAddPayment = getActivity().getIntent().getBooleanExtra("HIDE_ADD_PAYMENT",false);
        hideDeletePayment = getActivity().getIntent().getBooleanExtra("HIDE_DELETE_PAYMENT",false);

        if (getActivity().getIntent().getParcelableArrayListExtra("selected_card") != null) {
            this.selectedCards = getActivity().getIntent().getParcelableArrayListExtra("selected_card");
        }

        // This first adapter is built before any presenter data arrives, using the intent flags
        // and selectDefaultMode's initial false.
        adapter = new PaymentsAdapter(confHelper,this, splitPayment, getActivity().getApplicationContext(),selectedCards, hideDeletePayment, selectDefaultMode);
        recyclerView.setAdapter(adapter);

        showLoading();
        // Split payment takes precedence; otherwise the general hint appears when defaults are
        // disabled or in autoload or wallet-reload mode.
        if (splitPayment) {
            textViewInfo.setText(R.string.payment_select_two_credit_cards);
            textViewInfo.setVisibility(View.VISIBLE);
        } else if (!confHelper.isDefaultPaymentMethodEnabled() || autoload || reloadingWallet) {
            textViewInfo.setText(R.string.payment_available_payment_methods);
            textViewInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFloatingActionButton() {
        if (!hideAddPayment)
            addPaymentMethodButton.setVisibility(View.VISIBLE);
    }
}
