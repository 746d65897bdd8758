// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// raised when the user leaves the PayPal flow.
package com.braintreepayments.api;

public class UserCanceledException extends Exception {

    public UserCanceledException(String message) {
        super(message);
    }
}
