// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// receives the vaulted account's nonce, or the error when there is none.
package com.braintreepayments.api;

public interface PayPalBrowserSwitchResultCallback {
    void onResult(PaymentMethodNonce nonce, Exception error);
}
