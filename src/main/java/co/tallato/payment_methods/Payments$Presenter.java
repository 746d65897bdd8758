/*
 * Backs the payment-methods screen: it loads the user's stored methods, deletes cards and PayPal
 * accounts, checks Google Pay readiness and loads the accepted method names, reporting each result
 * to the attached view. When ConfHelper enables V2 payment methods, work goes through the domain
 * use cases; otherwise it goes through BMNetwork callbacks, and both paths end in the same view
 * calls. Default-method handling runs through handleDefaultPaymentMethod, which flattens Data into
 * one list, keeps the first method flagged default and records it in shared fields. The default
 * button is a small state machine over ButtonState: CHANGE enters selection mode, a tap moves it
 * to SAVE or CANCEL, and SAVE sends pendingDefaultMethod to the server.
 */
package co.tallato.payment_methods;

import android.content.Context;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCaseValue;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.payments.SaveDefaultPaymentMethodUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sam.R;
import co.tallato.sdk.BMError;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.AbstractPaymentMethod;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Incomm;
import co.tallato.sdk.model.payment_methods.OtherPaymentsHeader;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.model.payment_methods.Stripe;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.PaymentTypes;
import co.tallato.sdk.post_body.PutDefaultPaymentMethod;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.android.gms.common.api.ApiException;

import java.util.ArrayList;
import java.util.List;

import rx.SingleSubscriber;

/**
 * Async callbacks check isViewAttached before touching the view, because a request can finish
 * after the view has gone; field updates such as the default-method fields still happen in some
 * detached cases.
 */
public class Payments$Presenter extends MvpBasePresenter<Payments$View> {

    /**
     * Acts on the state the button is showing. CHANGE and CANCEL both re-run
     * handleDefaultPaymentMethod on the cached paymentData so the list is rebuilt around the
     * server's default; SAVE only starts the request and leaves the mode change to its success
     * callback.
     */
    public void onChangeDefaultPaymentButtonClick() {
        switch (buttonState) {
            case CHANGE:
                if (isViewAttached()) {
                    getView().setSelectDefaultPaymentMode();
                    selectingDefault = true;
                    // paymentData is set only inside handleDefaultPaymentMethod, so this path
                    // expects an earlier load to have gone through that method.
                    handleDefaultPaymentMethod(this.paymentData);
                    // buttonState is still CHANGE here, so false is passed; with a null method
                    // both branches of the check end in CANCEL, so the button becomes Cancel
                    // whether or not a default was found.
                    updateDefaultPaymentButtonState(null, buttonState == ButtonState.CANCEL);
                    changeDefaultPaymentButtonLabel();
                }
                break;
            case SAVE:
                saveDefaultPaymentMethod();
                break;
            case CANCEL:
                if (isViewAttached()) {
                    getView().setNormalModePaymentMode();
                    selectingDefault = false;
                    handleDefaultPaymentMethod(this.paymentData);
                    // buttonState is CANCEL here, so true is passed and the state goes back to
                    // CHANGE.
                    updateDefaultPaymentButtonState(null, buttonState == ButtonState.CANCEL);
                    changeDefaultPaymentButtonLabel();
                }
                break;
        }
    }

    /**
     * The identity check skips the work when the user taps the method that is already selected.
     * Otherwise the old selection's flag is cleared and the new one's set, looked up with indexOf
     * (equals), so a method missing from the list is skipped. Example: old default at index 0 and
     * new tap at index 2 clear index 0, set index 2 and refresh the list.
     */
    public void onDefaultPaymentSelectionChange(PaymentMethod paymentMethod, List<PaymentMethod> cards) {
        if (this.selectedDefaultMethod != paymentMethod) {
            int previousIndex = cards.indexOf(this.selectedDefaultMethod);
            if (previousIndex != -1) {
                PaymentMethod method = cards.get(previousIndex);
                ((AbstractPaymentMethod) method).setDefault(false);
                cards.set(previousIndex, method);
            }

            int defaultIndex = cards.indexOf(paymentMethod);
            if (defaultIndex != -1) {
                PaymentMethod method = cards.get(defaultIndex);
                ((AbstractPaymentMethod) method).setDefault(true);
                cards.set(defaultIndex, method);
            }

            selectedDefaultMethod = paymentMethod;
            if (isViewAttached()) {
                getView().refreshPaymentList(cards);
                // Passing the tapped method with false means a return to the server's default
                // (foundDefaultMethod) gives CANCEL, and any other method gives SAVE.
                updateDefaultPaymentButtonState(paymentMethod, false);
                changeDefaultPaymentButtonLabel();
            }

        }
        // Set even when the selection did not change, so a save always sends the latest tapped
        // method.
        pendingDefaultMethod = paymentMethod;
    }

    /**
     * The three flags only decide whether default-method handling runs; with V2 enabled and no
     * logged-in user, the method returns without a request or any view update.
     */
    void loadPayments(String playlistUUID, boolean isPullToRefresh, boolean isReloadingData, boolean isRestarting) {
        if (confHelper.isV2PaymentMethodsEnabled()) {
            if (TallatoSDK.isLoggedIn()) {
                getPaymentMethodsUseCase.singleExecute(new GetPaymentMethodsUseCaseValue(playlistUUID), new SingleSubscriber<PaymentMethods>() {
                    @Override
                    public void onSuccess(PaymentMethods response) {
                        // Copies the use-case result into the Data shape the legacy path returns,
                        // so both paths feed the same handleDefaultPaymentMethod and setCards.
                        // paypalList is set only when PayPal accounts exist, otherwise it keeps
                        // Data's default.
                        Data data = new Data();
                        data.cards = response.getCards();
                        if (response.getPayPalAccounts() != null) {
                            data.paypalList = response.getPayPalAccounts().getBraintreePaypalPaymentMethods();
                        }
                        data.ideal = response.getIdeal();
                        data.dotPay = response.getDotPay();
                        data.googlePay = response.getGooglePay();
                        data.payNearMe = response.getPayNearMe();
                        data.incomm = response.getIncomm();
                        data.storedWallets = response.getStoredWallets();
                        data.stripe = response.getStripe();
                        // Default-method handling runs only on a plain first load;
                        // pull-to-refresh, reloads and restarts show the list with no header and
                        // index 0. handleDefaultPaymentMethod is called even when the view is
                        // detached, so its fields are still updated.
                        if (confHelper.isDefaultPaymentMethodEnabled() && !isPullToRefresh && !isReloadingData && !isRestarting) {
                            handleDefaultPaymentMethod(data);
                        } else if (isViewAttached()) {
                            // Like the other callbacks, this call checks isViewAttached
                            // first.
                            getView().setCards(data, null, 0);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a TallatoException carries a status code. 401 ends the session,
                        // and each other listed code opens its own dialog. Any other error falls
                        // back to the generic error.
                        if (e instanceof TallatoException) {
                            int code = ((TallatoException) e).getStatusCode();
                            switch (code) {
                                case 401:
                                    if (isViewAttached()) {
                                        getView().closeSession();
                                    }
                                    break;
                                case 10000:
                                    if (isViewAttached()) {
                                        getView().showAppUpdateDialog(e.getMessage());
                                    }
                                    break;
                                case 50011:
                                    if (isViewAttached()) {
                                        getView().showDeviceLostOrStolenError();
                                    }
                                    break;
                                case 50020:
                                    if (isViewAttached()) {
                                        getView().showSessionExpiredError(e.getMessage());
                                    }
                                    break;
                                default:
                                    if (isViewAttached()) {
                                        getView().showLoadingPaymentMethodsErrorDialog(e.getMessage());
                                    }
                                    break;
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showDefaultError(e.getMessage());
                            }
                        }
                    }
                });
            }
        } else {
            // Legacy path. The request handle is kept in paymentMethodsRequest; of the callbacks,
            // only the device-time, error, unexpected-error and Object-response ones act, while
            // the list and completion callbacks are empty.
            paymentMethodsRequest = tallatoNetwork.getPaymentMethods(playlistUUID, new BaseNetworkRequestCallback() {
                @Override
                public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> value) {

                }

                @Override
                public void onNetworkRequestSuccessfullyCompleted() {

                }

                @Override
                public void onNetworkRequestSuccessWithDeviceTimeError() {
                    if (isViewAttached()) {
                        getView().showDeviceTimeError();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithError(BMError bmError) {
                    // The same status codes as the V2 onError map to the same dialogs, with the
                    // load error dialog as the fallback.
                    int errorCode = bmError.getCode();
                    switch (errorCode) {
                        case 401:
                            if (isViewAttached()) {
                                getView().closeSession();
                            }
                            break;
                        case 10000:
                            if (isViewAttached()) {
                                getView().showAppUpdateDialog(bmError.getMessage());
                            }
                            break;
                        case 50011:
                            if (isViewAttached()) {
                                getView().showDeviceLostOrStolenError();
                            }
                            break;
                        case 50020:
                            if (isViewAttached()) {
                                getView().showSessionExpiredError(bmError.getMessage());
                            }
                            break;
                        default:
                            if (isViewAttached()) {
                                getView().showLoadingPaymentMethodsErrorDialog(bmError.getMessage());
                            }
                            break;
                    }

                }

                @Override
                public void onNetworkRequestSuccessWithUnexpectedError() {
                    if (isViewAttached()) {
                        getView().showLoadingPaymentMethodsErrorDialog();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithResponse(Object response) {
                    if (isViewAttached()) {
                        // Unlike the V2 path, both branches sit inside the attach check, so a
                        // detached view leaves paymentData and the default fields unchanged. The
                        // response is cast to Data.
                        if (confHelper.isDefaultPaymentMethodEnabled() && !isPullToRefresh && !isReloadingData && !isRestarting) {
                            handleDefaultPaymentMethod((Data) response);
                        } else {
                            getView().setCards((Data) response, null, 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * getResult(ApiException.class) rethrows a failure of the readiness task as ApiException; that
     * case is caught and the view gets no readiness update at all.
     */
    public void isGoolePayReady() {
        googlePayUtil.getGooglePayReadyTask().addOnCompleteListener(
                task -> {
                    try {
                        boolean result = task.getResult(ApiException.class);
                        if (isViewAttached()) {
                            getView().setGooglePayReady(result);
                        }
                    } catch (ApiException exception) {

                    }
                });
    }

    public void createGoolglePayClient(Context context) {
        // Builds the Google Pay client through GooglePayUtil using the given Context.
        googlePayUtil.makePaymentClient(context);
    }

    /**
     * Deletes a card by its UUID. On success, both paths request a restart and then log a "card"
     * success event with an empty message.
     */
    void deletePayments(Card cardToDelete) {
        if (confHelper.isV2PaymentMethodsEnabled()) {
            DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue useCaseValue = new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(cardToDelete.getUuid());
            deletePaymentMethodUseCase.singleExecute(useCaseValue, new SingleSubscriber<BMResponse>() {
                @Override
                public void onSuccess(BMResponse response) {
                    if (isViewAttached()) {
                        getView().requestRestart();
                        getView().logPaymentMethodRemovedAnalyticsEvent("card", "success", "");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        // Any TallatoException is shown as the app-update dialog, and no failure
                        // analytics event is logged for it.
                        if (e instanceof TallatoException) {
                            getView().showAppUpdateDialog(e.getMessage());
                        } else {
                            getView().showDefaultError(e.getMessage());
                            getView().logPaymentMethodRemovedAnalyticsEvent("card", "failure", e.getMessage());
                        }
                    }
                }
            });
        } else {
            tallatoNetwork.deletePaymentMethod(cardToDelete.getUuid(), new BaseNetworkRequestCallback() {
                @Override
                public void onNetworkRequestSuccessfullyCompleted() {
                    if (isViewAttached()) {
                        getView().requestRestart();
                        getView().logPaymentMethodRemovedAnalyticsEvent("card", "success", "");
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithDeviceTimeError() {
                    if (isViewAttached()) {
                        getView().showDeviceTimeError();
                    }
                }

                // Legacy errors: 401 has no case of its own and falls to the generic error. A
                // failure event with the server message is logged after whichever dialog is shown.
                @Override
                public void onNetworkRequestSuccessWithError(BMError bmError) {
                    if (isViewAttached()) {
                        int errorCode = bmError.getCode();
                        switch (errorCode) {
                            case 10000:
                                getView().showAppUpdateDialog(bmError.getMessage());
                                break;
                            case 50011:
                                getView().showDeviceLostOrStolenError();
                                break;
                            case 50020:
                                getView().showSessionExpiredError(bmError.getMessage());
                                break;
                            default:
                                getView().showDefaultError(bmError.getMessage());
                                break;
                        }
                        getView().logPaymentMethodRemovedAnalyticsEvent("card", "failure", bmError.getMessage());
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithUnexpectedError() {
                    if (isViewAttached()) {
                        // An unexpected error shows the deleting dialog without logging an
                        // analytics event.
                        getView().showDeletingPaymentMethodsErrorDialog();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithResponse(Object t) {

                }

                @Override
                public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> list) {
                    isViewAttached();
                }
            });
        }
    }

    /**
     * V2 deletes the PayPal account by UUID through the shared DeletePaymentMethodUseCase; the
     * legacy path deletes it by token through DeletePayPalAccountUseCase. Both handle errors
     * alike, with no status-code handling: the generic error plus a "paypal" failure event.
     */
    public void deletePayPalAccount(BraintreePaypalPaymentMethod braintreePaypalPaymentMethod) {
        if (confHelper.isV2PaymentMethodsEnabled()) {
            DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue useCaseValue = new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(braintreePaypalPaymentMethod.getUuid());
            deletePaymentMethodUseCase.singleExecute(useCaseValue, new SingleSubscriber<BMResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().showDefaultError(e.getMessage());
                                getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "failure", e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(BMResponse response) {
                            if (isViewAttached()) {
                                getView().requestRestart();
                                getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "success", "");
                            }
                        }
                    }
            );
        } else {
            DeletePayPalAccountUseCaseValue useCaseValue = new DeletePayPalAccountUseCaseValue(braintreePaypalPaymentMethod.getToken());
            deletePayPalAccountUseCase.singleExecute(useCaseValue, new SingleSubscriber<co.tallato.domain.model.common.Data>() {
                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().showDefaultError(e.getMessage());
                                getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "failure", e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(co.tallato.domain.model.common.Data response) {
                            if (isViewAttached()) {
                                getView().requestRestart();
                                getView().logPaymentMethodRemovedAnalyticsEvent("paypal", "success", "");
                            }
                        }
                    }
            );
        }
    }

    /**
     * The floating action button is shown after an error and after a non-null success, so the user
     * can add a method once the accepted list is known or has failed to load; a null list leaves
     * the view untouched.
     */
    public void loadAcceptedPaymentMethod(String uuid) {
        GetAcceptedPaymentMethodsUseCaseValue useCaseValue = new GetAcceptedPaymentMethodsUseCaseValue(uuid);
        getAcceptedPaymentMethodsUseCase.singleExecute(useCaseValue, new SingleSubscriber<List<? extends String>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showFloatingActionButton();
                        }
                    }

                    @Override
                    public void onSuccess(List<? extends String> acceptedPaymentMethods) {
                        if (isViewAttached() && acceptedPaymentMethods != null) {
                            ArrayList<String> acceptedPaymentMethodList = new ArrayList<>();
                            // Lower-cases each name before passing it on, so "PayPal" becomes
                            // "paypal"; the copy is an ArrayList because the view takes that type.
                            for (String item : acceptedPaymentMethods) {
                                acceptedPaymentMethodList.add(item.toLowerCase());
                            }
                            getView().setAcceptedPaymentMethods(acceptedPaymentMethodList);
                            getView().showFloatingActionButton();
                        }
                    }
                }
        );
    }

    //----------------------------------
    // Private Methods
    //----------------------------------
    private void handleDefaultPaymentMethod(Data data) {
        PaymentMethod findDefaultMethod = null; //declare null - this method is responsible for finding default
        paymentData = data;
        List<AbstractPaymentMethod> methodsList = new ArrayList<>();

        // The order of these additions sets which method wins when several are flagged default:
        // stored wallets, cards, PayPal, Google Pay, Stripe, Incomm, iDEAL, DotPay, then
        // PayNearMe. Empty or null groups are skipped.
        if (data.storedWallets != null && !data.storedWallets.getWallets().isEmpty()) {
            methodsList.addAll(data.storedWallets.getWallets());
        }

        if (data.cards != null && !data.cards.isEmpty()) {
            methodsList.addAll(data.cards);
        }

        if (data.paypalList != null && !data.paypalList.isEmpty()) {
            methodsList.addAll(data.paypalList);
        }

        if (data.googlePay != null) {
            methodsList.add(data.googlePay);
        }

        if (data.stripe != null) {
            methodsList.add(data.stripe);
        }

        if (data.incomm != null) {
            methodsList.add(data.incomm);
        }

        if (data.ideal != null) {
            methodsList.add(data.ideal);
        }

        if (data.dotPay != null) {
            methodsList.add(data.dotPay);
        }

        if (data.payNearMe != null) {
            methodsList.add(data.payNearMe);
        }

        // Keeps only the first method flagged default and clears the flag on every later one,
        // changing the objects inside data. Example: a card and a PayPal account both flagged
        // leave the card as default and the PayPal flag cleared.
        for (AbstractPaymentMethod method : methodsList) {
            if (findDefaultMethod == null && method.getDefault()) {
                findDefaultMethod = method;
            } else {
                method.setDefault(false);
            }
        }

        // Saved for updateDefaultPaymentButtonState, which compares later selections against it;
        // null when nothing was flagged.
        foundDefaultMethod = findDefaultMethod;

        if (findDefaultMethod != null) {
            if (isViewAttached()) {
                // A default that is the only method gets no header and index 0; with other methods
                // present, an OtherPaymentsHeader is added and 1 is passed as the index.
                if (methodsList.size() == 1) {
                    getView().setCards(data, null, 0);
                    getView().showDefaultPaymentViews(true, false);
                } else {
                    getView().setCards(data, new OtherPaymentsHeader(""), 1);
                    getView().showDefaultPaymentViews(true, true);
                }
            }
            // Set even when the view is detached, so later selection changes know which flag to
            // clear.
            selectedDefaultMethod = findDefaultMethod;
        } else {
            if (isViewAttached()) {
                // With no default found, the default views, the not-available message and a header
                // with index 0 are shown; selectedDefaultMethod keeps whatever value it had
                // before.
                getView().showDefaultPaymentViews(true, true);
                getView().showDefaultPaymentMethodNotAvailable();
                getView().setCards(data, new OtherPaymentsHeader(""), 0);
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, and only the parameter is read. Examples:
     * true gives CHANGE; a null method with a found default gives CANCEL; re-tapping the found
     * default gives CANCEL; a different method gives SAVE.
     */
    private void updateDefaultPaymentButtonState(PaymentMethod method, boolean selectingDefault) {
        if (selectingDefault) {
            buttonState = ButtonState.CHANGE;
        } else {
            if ((foundDefaultMethod != null && method == null) || foundDefaultMethod == method) {
                buttonState = ButtonState.CANCEL;
            } else {
                buttonState = ButtonState.SAVE;
            }
        }
    }

    /**
     * Calls getView() without an attach check, so each caller runs it inside its own
     * isViewAttached block.
     */
    private void changeDefaultPaymentButtonLabel() {
        switch (buttonState) {
            case CANCEL:
                getView().setChangePaymentMethodButtonLabel(R.string.payment_default_payment_method_cancel);
                break;
            case SAVE:
                getView().setChangePaymentMethodButtonLabel(R.string.payment_default_payment_method_save);
                break;
            case CHANGE:
                getView().setChangePaymentMethodButtonLabel(R.string.payment_default_payment_method_change);
                break;
        }
    }

    /**
     * Maps the pending method's runtime class to its PaymentTypes name and UUID. If no class
     * matches, including a null pending method, uuid and type keep their initial values and the
     * request is still sent.
     */
    private void saveDefaultPaymentMethod() {
        String uuid = "";
        String type = "";


        if (pendingDefaultMethod instanceof Wallet) {
            uuid = ((Wallet) pendingDefaultMethod).getUuid();
            type = PaymentTypes.STORED_VALUE.name();
        } else if (pendingDefaultMethod instanceof Card) {
            uuid = ((Card) pendingDefaultMethod).getUuid();
            type = PaymentTypes.STORED_CARD.name();
        } else if (pendingDefaultMethod instanceof GooglePay) {
            uuid = ((GooglePay) pendingDefaultMethod).getUuid();
            type = PaymentTypes.GOOGLE_PAY.name();
        } else if (pendingDefaultMethod instanceof Stripe) {
            uuid = ((Stripe) pendingDefaultMethod).getUuid();
            type = PaymentTypes.STRIPE.name();
        } else if (pendingDefaultMethod instanceof DotPay) {
            uuid = ((DotPay) pendingDefaultMethod).getUuid();
            type = PaymentTypes.DOTPAY.name();
        } else if (pendingDefaultMethod instanceof Incomm) {
            uuid = ((Incomm) pendingDefaultMethod).getUuid();
            type = PaymentTypes.INCOMM.name();
        } else if (pendingDefaultMethod instanceof BraintreePaypalPaymentMethod) {
            uuid = ((BraintreePaypalPaymentMethod) pendingDefaultMethod).getUuid();
            type = PaymentTypes.PAYPAL.name();
        } else if (pendingDefaultMethod instanceof PayNearMe) {
            uuid = ((PayNearMe) pendingDefaultMethod).getUuid();
            type = PaymentTypes.PAY_NEAR_ME.name();
        } else if (pendingDefaultMethod instanceof Ideal) {
            uuid = ((Ideal) pendingDefaultMethod).getUuid();
            type = PaymentTypes.IDEAL.name();
        }

        SaveDefaultPaymentMethodUseCase.SaveDefaultPaymentMethodUseCaseValue useCaseValue = new SaveDefaultPaymentMethodUseCase.SaveDefaultPaymentMethodUseCaseValue(
                new PutDefaultPaymentMethod(true, type, uuid));
        saveDefaultPaymentMethodUseCase.singleExecute(useCaseValue, new SingleSubscriber<BMResponse>() {
            @Override
            public void onError(Throwable e) {
                // On failure the button stays SAVE and selection mode stays on, so the user can
                // tap Save again. Any TallatoException shows the app-update dialog.
                if (isViewAttached()) {
                    if (e instanceof TallatoException) {
                        getView().showAppUpdateDialog(e.getMessage());
                    } else {
                        getView().showDefaultError(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(BMResponse response) {
                if (isViewAttached()) {
                    // Leaves selection mode and requests a restart. The state is set straight to
                    // CHANGE rather than through updateDefaultPaymentButtonState, and the view is
                    // told which method was saved.
                    getView().setNormalModePaymentMode();
                    getView().requestRestart();
                    buttonState = ButtonState.CHANGE;
                    changeDefaultPaymentButtonLabel();
                    getView().onDefaultPaymentMethodSelected(pendingDefaultMethod);
                }
            }
        });
    }

    /**
     * The label changeDefaultPaymentButtonLabel shows for each state; CHANGE is the idle state,
     * and CANCEL and SAVE appear only in selection mode.
     */
    enum ButtonState {CHANGE, CANCEL, SAVE}

    //----------------------------------
    // Instance variables
    //----------------------------------
    private ButtonState buttonState = ButtonState.CHANGE;
    /**
     * Handle returned by the legacy load request.
     */
    private GetPaymentMethods paymentMethodsRequest;
    private BMNetwork tallatoNetwork;
    private final DeletePayPalAccountUseCase deletePayPalAccountUseCase;
    private DeletePaymentMethodUseCase deletePaymentMethodUseCase;
    private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
    private GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase;
    private SaveDefaultPaymentMethodUseCase saveDefaultPaymentMethodUseCase;
    /**
     * Default found by the last handleDefaultPaymentMethod run, or null; the baseline that decides
     * between SAVE and CANCEL.
     */
    private PaymentMethod foundDefaultMethod;
    /**
     * Last method the user tapped in selection mode; this is what saveDefaultPaymentMethod sends.
     */
    private PaymentMethod pendingDefaultMethod;
    /**
     * Method whose default flag is currently set in the shown list, so its flag can be cleared
     * when another is picked.
     */
    private PaymentMethod selectedDefaultMethod;
    /**
     * True while the screen is in default-selection mode, set by the CHANGE and CANCEL clicks.
     */
    private boolean selectingDefault;
    /**
     * Last Data given to handleDefaultPaymentMethod, reused when entering or leaving selection
     * mode without a new request.
     */
    private Data paymentData;
    private GooglePayUtil googlePayUtil;
    private ConfHelper confHelper;

    //----------------------------------
    // Constructor
    //----------------------------------
    public Payments$Presenter(BMNetwork tallatoNetwork,
                     DeletePayPalAccountUseCase deletePayPalAccountUseCase,
                     GooglePayUtil googlePayUtil,
                     GetPaymentMethodsUseCase getPaymentMethodsUseCase,
                     GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
                     DeletePaymentMethodUseCase deletePaymentMethodUseCase,
                     SaveDefaultPaymentMethodUseCase saveDefaultPaymentMethodUseCase,
                     ConfHelper confHelper) {
        // Only stores the collaborators; nothing is loaded until loadPayments or another public
        // method is called.
        this.deletePayPalAccountUseCase = deletePayPalAccountUseCase;
        this.deletePaymentMethodUseCase = deletePaymentMethodUseCase;
        this.tallatoNetwork = tallatoNetwork;
        this.googlePayUtil = googlePayUtil;
        this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
        this.getAcceptedPaymentMethodsUseCase = getAcceptedPaymentMethodsUseCase;
        this.saveDefaultPaymentMethodUseCase = saveDefaultPaymentMethodUseCase;
        this.confHelper = confHelper;
    }
}
