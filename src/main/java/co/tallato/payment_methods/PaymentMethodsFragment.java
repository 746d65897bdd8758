/*
 * Shows the rider's saved cards as a stack and lets the rider delete the selected one. Loading and
 * deletion go through PaymentMethodsPresenter, which answers by calling the PaymentMethodsView
 * methods here: setCards or showNoPaymentMethodsView for results, the error methods for failures,
 * and requestRestart to reload. Every request first puts the empty-state layout into its loading
 * state, and each reply replaces that state with content or an error. The presenter is
 * unsubscribed before the base class handles the view's destruction.
 */
package co.tallato.payment_methods;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.payment_methods.adapter.PaymentsCardsAdapter;
import co.tallato.sam.R;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.stackview.StackViewLayout;

import java.util.ArrayList;

/**
 * Saved cards shown as a stack; the selected card can be deleted after a confirmation.
 */
public class PaymentMethodsFragment extends BaseMvpFragment<PaymentMethodsView, PaymentMethodsPresenter> implements PaymentMethodsView {

    @Inject
    ConfHelper confHelper;

    private SwipeRefreshLayout swipeRefreshLayout;
    private EmptyStateLayout emptyStateLayout;
    private StackViewLayout stackViewLayout;
    private PaymentsCardsAdapter cardsAdapter;
    private Button deleteButton;
    /**
     * Kept so hideConfirmDeleting can dismiss it; it is null until the first confirmation dialog
     * is shown.
     */
    private AlertDialog confirmDeleteDialog;

    public static PaymentMethodsFragment newInstance() {
        return new PaymentMethodsFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_methods;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public PaymentMethodsPresenter createPresenter() {
        return new PaymentMethodsPresenter();
    }

    /**
     * Left empty: this screen applies none of the theme colors.
     */
    @Override
    protected void setAccentThemeColors() {
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout);
        deleteButton = view.findViewById(R.id.deletePaymentMethodButton);
        FrameLayout stackContainer = view.findViewById(R.id.stackViewContainer);
        // The stack view is built in code, added to the container and given the adapter that
        // setCards later fills.
        stackViewLayout = new StackViewLayout(requireContext());
        stackContainer.addView(stackViewLayout);
        cardsAdapter = new PaymentsCardsAdapter(requireContext());
        stackViewLayout.setAdapter(cardsAdapter);
        // Pull to refresh and the first load share one path, so both show the loading state before
        // asking the presenter.
        swipeRefreshLayout.setOnRefreshListener(this::loadPaymentMethods);
        deleteButton.setOnClickListener(v -> confirmDeleting());
        loadPaymentMethods();
    }

    @Override
    public void onDestroyView() {
        presenter.unSubscribe();
        super.onDestroyView();
    }

    private void loadPaymentMethods() {
        emptyStateLayout.showLoading(R.drawable.ic_payment_card_filled, R.string.payment_loading_payment_methods);
        // Payment methods are requested for the organization uuid from the configuration.
        presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
    }

    private void confirmDeleting() {
        // No card selected, for example an empty stack, means no dialog.
        Card card = cardsAdapter.getSelectedCard(stackViewLayout);
        if (card == null) return;
        confirmDeleteDialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.payment_delete_card_title)
                .setMessage(R.string.payment_delete_card_message)
                .setPositiveButton(R.string.payment_delete, (dialog, which) -> {
                    // Deletion starts only from the positive button; cancel changes nothing.
                    emptyStateLayout.showLoading(R.drawable.ic_payment_card_filled, R.string.payment_deleting_card);
                    // The lambda captures the card selected when the dialog opened, even if the
                    // stack has moved since.
                    presenter.deletePaymentMethod(card);
                })
                .setNegativeButton(R.string.popup_cancel, null)
                .show();
    }

    /**
     * Left empty: no analytics are sent for a completed deletion here.
     */
    @Override
    public void registerCardDeletionCompletedAnalytics(String paymentMethodsType) {
    }

    @Override
    public void requestRestart() {
        // A restart reloads the list and shows the loading state again.
        loadPaymentMethods();
    }

    @Override
    public void setSwipeRefreshLayoutEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    @Override
    public void setSwipeRefreshLayoutRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showDeviceTimeError() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, getString(R.string.device_time_error));
    }

    @Override
    public void showDeviceLostOrStolenError() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.device_lost_stolen_title, R.string.device_lost_stolen_body);
    }

    @Override
    public void showDefaultError(String message) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, message);
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.payment_popup_something_happened, getString(R.string.payment_popup_could_not_load));
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog(String message) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.payment_popup_something_happened, message);
    }

    @Override
    public void hideLoading() {
        emptyStateLayout.showContent();
    }

    @Override
    public void hideConfirmDeleting() {
        // Null when no confirmation dialog has been shown yet.
        if (confirmDeleteDialog != null) confirmDeleteDialog.dismiss();
        emptyStateLayout.showContent();
    }

    @Override
    public void showDeletingPaymentMethodsErrorDialog() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.payment_popup_something_happened, "");
    }

    @Override
    public void showNoPaymentMethodsView() {
        // Clears the stack and hides the delete button, so nothing can be deleted from an empty
        // list.
        cardsAdapter.clear();
        deleteButton.setVisibility(View.GONE);
        emptyStateLayout.showError(R.drawable.ic_payment_card_filled, R.string.payment_no_payment_methods, "");
    }

    @Override
    public void setCards(ArrayList<Card> cards) {
        // Cleared first, so a reload replaces the cards instead of appending to them.
        cardsAdapter.clear();
        cardsAdapter.addFirstList(cards);
        // The delete button comes back once cards are present again.
        deleteButton.setVisibility(View.VISIBLE);
        emptyStateLayout.showContent();
    }

    @Override
    public void showSessionExpiredError(String message) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, message);
    }
}
