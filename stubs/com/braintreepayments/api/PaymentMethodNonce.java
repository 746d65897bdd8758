// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// the one-time token that stands for a payment method on the server.
package com.braintreepayments.api;

public class PaymentMethodNonce {

    private final String string;

    public PaymentMethodNonce(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
