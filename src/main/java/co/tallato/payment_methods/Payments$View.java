/*
 * Callbacks the payments presenter drives: list rendering, switching default-selection mode, the
 * default button label, analytics for removals and a dialog per error case. Every call reaches it
 * only from the presenter, usually after an attach check.
 */
package co.tallato.payment_methods;

import co.tallato.mvp.MvpView;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.OtherPaymentsHeader;

import java.util.ArrayList;
import java.util.List;

public interface Payments$View extends MvpView {
    void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethods);

    /**
     * The presenter passes a null header with 0, or an OtherPaymentsHeader with 1 when a default
     * sits beside other methods, or with 0 when no default was found.
     */
    void setCards(Data cards, OtherPaymentsHeader header, int defaultMethodIndex);

    void setGooglePayReady(boolean result);

    void setSelectDefaultPaymentMode();

    void setNormalModePaymentMode();

    void refreshPaymentList(List<PaymentMethod> paymentMethods);

    void onDefaultPaymentMethodSelected(PaymentMethod method);

    void showFloatingActionButton();

    void showDefaultPaymentMethodNotAvailable();

    void setChangePaymentMethodButtonLabel(int title);

    /**
     * The presenter always passes true as show; doShow is false only when the default is the sole
     * method.
     */
    void showDefaultPaymentViews(boolean show, boolean doShow);

    void logPaymentMethodRemovedAnalyticsEvent(String paymentType, String status, String message);

    void requestRestart();

    void showAppUpdateDialog(String message);

    void showSessionExpiredError(String message);

    void showDefaultError(String message);

    void closeSession();

    void showLoadingPaymentMethodsErrorDialog(String message);

    void showLoadingPaymentMethodsErrorDialog();

    void showDeviceTimeError();

    void showDeviceLostOrStolenError();

    void showDeletingPaymentMethodsErrorDialog();
}
