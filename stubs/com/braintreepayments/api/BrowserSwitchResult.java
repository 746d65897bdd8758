// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// the outcome of a return from the browser, tagged with the request code of the flow.
package com.braintreepayments.api;

public class BrowserSwitchResult {

    private final int requestCode;

    public BrowserSwitchResult(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
