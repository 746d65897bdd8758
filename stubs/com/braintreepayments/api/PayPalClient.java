// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// vaulting a PayPal account is declined: the start callback always gets an error, and no nonce
// is ever produced.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class PayPalClient {

    private final BraintreeClient braintreeClient;

    public PayPalClient(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    public void tokenizePayPalAccount(FragmentActivity activity, PayPalVaultRequest request,
            PayPalFlowStartedCallback callback) {
        callback.onResult(new Exception("PayPal is not available"));
    }

    /**
     * The result is ignored here; the library tokenizes the account it carries.
     */
    public void onBrowserSwitchResult(BrowserSwitchResult result, PayPalBrowserSwitchResultCallback callback) {
        callback.onResult(null, new Exception("PayPal is not available"));
    }
}
