// Stand-in for Adyen Checkout's RedirectAction (com.adyen.checkout:components-core, not served here):
// the "action" of a payment answer that sends the shopper to a URL; parcels its four strings.
package com.adyen.checkout.components.model.payments.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds no setters; the library's RedirectAction also lets each of its fields be set.
 */
public class RedirectAction implements Parcelable {

    private String type;
    private String paymentData;
    private String method;
    private String url;

    public RedirectAction() {
    }

    protected RedirectAction(Parcel in) {
        type = in.readString();
        paymentData = in.readString();
        method = in.readString();
        url = in.readString();
    }

    public String getType() {
        return type;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(paymentData);
        dest.writeString(method);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedirectAction> CREATOR = new Creator<RedirectAction>() {
        @Override
        public RedirectAction createFromParcel(Parcel in) {
            return new RedirectAction(in);
        }

        @Override
        public RedirectAction[] newArray(int size) {
            return new RedirectAction[size];
        }
    };
}
