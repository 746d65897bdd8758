// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// told whether the PayPal flow could start (null) or not (the error).
package com.braintreepayments.api;

public interface PayPalFlowStartedCallback {
    void onResult(Exception error);
}
