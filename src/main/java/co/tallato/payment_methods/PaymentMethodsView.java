/*
 * Declares the screen operations the payment methods presenter calls: loading and refresh state,
 * the card list, the empty view, error messages and dialogs, and the restart and analytics event
 * after a deletion.
 */
package co.tallato.payment_methods;

import co.tallato.mvp.MvpView;
import co.tallato.sdk.model.payment_methods.Card;

import java.util.ArrayList;

interface PaymentMethodsView extends MvpView {

    void registerCardDeletionCompletedAnalytics(String paymentMethodsType);

    void requestRestart();

    void setSwipeRefreshLayoutEnabled(boolean enabled);

    void setSwipeRefreshLayoutRefreshing(boolean refreshing);

    void showDeviceTimeError();

    void showDeviceLostOrStolenError();

    void showDefaultError(String message);
    
    /**
     * The presenter calls the no-argument overload for unexpected failures and the String overload
     * below for server errors that carry a message.
     */
    void showLoadingPaymentMethodsErrorDialog();

    void showLoadingPaymentMethodsErrorDialog(String message);


    void hideLoading();

    void hideConfirmDeleting();

    void showDeletingPaymentMethodsErrorDialog();

    void showNoPaymentMethodsView();

    void setCards(ArrayList<Card> cards);

    void showSessionExpiredError(String message);
}
