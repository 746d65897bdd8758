// Stand-in for Braintree's Android PayPal client (com.braintreepayments.api:paypal, not served here):
// no PayPal browser flow ever runs here, so there is never a browser-switch result to deliver.
package com.braintreepayments.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class BraintreeClient {

    private final Context context;
    private final String authorization;

    public BraintreeClient(Context context, String authorization) {
        this.context = context.getApplicationContext();
        this.authorization = authorization;
    }

    public BrowserSwitchResult deliverBrowserSwitchResult(FragmentActivity activity) {
        return null;
    }
}
