/*
 * Declares every action the payment screen's presenter can ask its view to perform: loading
 * states, payment method lists, promo code and discount results, order progress and outcome,
 * redirect and Stripe payment flows, and error dialogs for device time, lost or stolen devices,
 * sessions and app updates. The interface is package-private, so only code in this package can
 * implement or call it.
 */
package co.tallato.shopping_cart;

import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.discount.DiscountData;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.PaymentTypes;

import com.adyen.checkout.components.model.payments.response.RedirectAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract represented by all the UI interactions that the payment screen can perform.
 *
 */

interface AcceptPaymentView extends MvpView {

    /**
     * Receives the payment type, an order reference, the string s and the Adyen redirect action
     * needed to open the web-based payment.
     */
    void launchWebViewPaymentsFlow(PaymentTypes paymentTypes, String reference, String s, RedirectAction redirectAction);

    void showUpdatedSummaryWithDiscount(DiscountData discountData);

    void setGooglePayReady(boolean ready);

    void showOrderSuccessful(List<EntityResult> entityResults, PaymentTypes paymentTypes, IncommBarcodeDetail incommBarcodeDetail, String walletBalance);

    void showIssuerPopUp(String reference, List<Issuer> list, PurchaseRequestValues purchaseRequestValues);

    void showPlacingOrderWithDeviceTimeError();

    void showStripView(List<Integer> resultCodes, List<String> issuers);

    /**
     * Overloaded: this form carries a title and message, while the no-argument form below shows a
     * generic error without them.
     */
    void showPlacingOrderWithError(String title, String message);

    /**
     * The no-argument overload below shows the same dialog without an error text.
     */
    void showLoadingPaymentMethodsErrorDialog(String error);

    void showPlacingOrderWithError();

    void showPlacingOrderView();

    void setAddPaymentMethodsScreenPresent(boolean isPresent);

    void showDeviceLostOrStolenError();

    void showPromoCodeError(String promoCode);

    void showPromoCodeSuccess(OfferServe offerId);

    void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethods);

    void showReloadValueFetchError();

    void setPaymentMethods(Data data);

    void hideLoading();

    void showLoading();

    void handleIdealResultCode(String idealResultCode);

    void showCvvRequiredEditTextDialog(Card card);

    void showLoadingPaymentMethodsErrorDialog();

    void showDeviceTimeErrorDialog();

    void setPromoCodeProgressViewVisibility(int visibility);

    void initializeBrainTree(String clientToken);

    void showAppUpdateDialog(String versionName);

    void showSessionExpiredError(String title);

    void showPromoCodeViewForLoadMoney();

    void handleErrorOnDiscountCalculation(String errorDetails);

    void hidePlacingOrderView();

    void showLoadingPaymentMethods();

    void showDeviceLostOrStolenErrorDialog();

    /**
     * Passes the purchased entities and payment type together with the order reference and a
     * client key for the Stripe step.
     */
    void showStripePayment(List<EntityResult> entityResults,PaymentTypes paymentTypes,
                           String reference, String clientKey);
}
