/*
 * Drives the payment methods screen by turning the network callbacks of two requests into calls on
 * the attached view: one lists a customer's payment methods and one deletes a card. Each request
 * gives an anonymous callback to the injected bmNetwork. Every callback branch first checks
 * isViewAttached, so results that arrive after the view detaches are dropped. The load request
 * handle is kept in paymentMethodsRequest so that unSubscribe can cancel it; the delete call keeps
 * no handle. The constructor fills bmNetwork, so it has run before either request method can be
 * called.
 */
package co.tallato.payment_methods;

import co.tallato.CustomerMobileApp;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.BMError;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentMethodsPresenter extends MvpBasePresenter<PaymentMethodsView> {

    /**
     * Null until the constructor's inject call sets it through the app component.
     */
    @Inject
    BMNetwork bmNetwork;

    /**
     * Handle of the latest load request. Each loadPaymentMethods call replaces it, and unSubscribe
     * reads it.
     */
    private GetPaymentMethods paymentMethodsRequest;

    PaymentMethodsPresenter() {
        // Field injection through the app-wide component finishes here, before any request method
        // can reach bmNetwork.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * Deletes the given card by its uuid. On completion the view is asked to restart instead of
     * the list being edited in place.
     */
    void deletePaymentMethod(Card card) {

        bmNetwork.deletePaymentMethod(card.getUuid(), new BaseNetworkRequestCallback() {
            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {

                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeviceTimeError();
                }

            }

            @Override
            public void onNetworkRequestSuccessWithError(final BMError error) {
                // The error code picks the screen shown: 50011 and 50020 each get their own
                // message, and every other code falls through to the default error carrying the
                // server's message.
                switch (error.getCode()){
                    case 50011:
                        if (isViewAttached()) {
                            getView().hideConfirmDeleting();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDeviceLostOrStolenError();
                        }
                        break;
                    case 50020:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showSessionExpiredError(error.getMessage());
                        }
                        break;
                    default:
                        if (isViewAttached()) {
                            getView().hideConfirmDeleting();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDefaultError(error.getMessage());
                        }
                        break;
                }
            }

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> dataList) {
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                }
            }

            // Restarts the view and records the analytics event using the card's type name, which
            // the callback reads from the outer card parameter.
            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
                if (isViewAttached()) {
                    getView().requestRestart();
                    getView().registerCardDeletionCompletedAnalytics(card.getTypeName());
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeletingPaymentMethodsErrorDialog();
                }
            }

            // Single-object responses carry nothing this screen uses, so they are ignored.
            @Override
            public void onNetworkRequestSuccessWithResponse(Object data) {

            }
        });

    }

    /**
     * Loads payment methods for the given uuid and stores the request so a later unSubscribe can
     * cancel it. Calling this twice overwrites the handle of the first request.
     */
    void loadPaymentMethods(String uuid) {

        paymentMethodsRequest = bmNetwork.getPaymentMethods(uuid, new BaseNetworkRequestCallback() {
            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeviceTimeError();

                }
            }

            @Override
            public void onNetworkRequestSuccessWithError(final BMError error) {

                // Uses the same code routing as deletion, but here the default case shows the
                // loading error dialog with the server message.
                switch (error.getCode()){
                    case 50011:
                        if (isViewAttached()) {
                        getView().hideLoading();
                        getView().setSwipeRefreshLayoutRefreshing(false);
                        getView().showDeviceLostOrStolenError();
                    }
                    break;
                    case 50020:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showSessionExpiredError(error.getMessage());
                        }
                        break;
                    default:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                        }
                        break;
                }
            }

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> dataList) {
                if (isViewAttached()) {
                    getView().setSwipeRefreshLayoutRefreshing(false);

                    // An empty list disables pull-to-refresh and shows the empty view, while a
                    // non-empty one re-enables it and hands over the cards. For example, zero
                    // items leave the swipe layout disabled until a later load returns at least
                    // one card.
                    if (dataList.isEmpty()) {

                        getView().setSwipeRefreshLayoutEnabled(false);
                        getView().showNoPaymentMethodsView();

                    } else {

                        getView().setSwipeRefreshLayoutEnabled(true);

                        // Generics are erased, so this cast to ArrayList<Card> checks nothing at
                        // this point.
                        getView().setCards((ArrayList<Card>) dataList);

                    }
                }
            }

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
                // The loading indicator is hidden only here, on completion; the list branch above
                // clears just the refresh spinner.
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showLoadingPaymentMethodsErrorDialog();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithResponse(Object data) {

            }
        });

    }

    /**
     * Cancels only the stored load request. Before any load has started this does nothing, because
     * of the null check.
     */
    public void unSubscribe(){
        if (paymentMethodsRequest != null){
            paymentMethodsRequest.unSubscribe();
        }
    }
}
