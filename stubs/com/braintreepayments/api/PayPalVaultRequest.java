// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// a request to vault (save) a PayPal account; it carries no options here.
package com.braintreepayments.api;

public class PayPalVaultRequest {
}
