/*
 * Holds a PayPal payment method that Gson reads and writes under the keys uuid, token,
 * braintree_payment_method_nonce and email, and that can travel between Android components in a
 * Parcel. The nonce constructor builds a method on the client, while the Parcel constructor,
 * reached through CREATOR, restores all four fields.
 */
package co.tallato.sdk.model.payment_methods;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BraintreePaypalPaymentMethod extends AbstractPaymentMethod implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("braintree_payment_method_nonce")
    @Expose
    private String payPalNonce;

    @SerializedName("email")
    @Expose
    public String email;

    // Keeps the nonce only when one was given
    public BraintreePaypalPaymentMethod(String nonce) {
        // TextUtils.isEmpty is true for both null and an empty string, so in either case
        // payPalNonce stays null.
        if (!TextUtils.isEmpty(nonce)) {
            payPalNonce = nonce;
        }
    }

    public String getEmail() {
        return email;
    }

    public String getPayPalNonce() {
        return payPalNonce;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPayPalNonce(String payPalNonce) {
        this.payPalNonce = payPalNonce;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * Android uses CREATOR to rebuild an instance from a Parcel, and it hands the Parcel to the
     * protected constructor below.
     */
    public static final Creator<BraintreePaypalPaymentMethod> CREATOR = new Creator<BraintreePaypalPaymentMethod>() {
        @Override
        public BraintreePaypalPaymentMethod createFromParcel(Parcel source) {
            return new BraintreePaypalPaymentMethod(source);
        }

        @Override
        public BraintreePaypalPaymentMethod[] newArray(int size) {
            return new BraintreePaypalPaymentMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order email, token, nonce, uuid must match the read order in the Parcel
        // constructor, because a Parcel holds values by position only; swapping two lines here
        // would swap those fields on restore.
        dest.writeString(this.email);
        dest.writeString(this.token);
        dest.writeString(this.payPalNonce);
        dest.writeString(this.uuid);

    }

    protected BraintreePaypalPaymentMethod(Parcel in) {
        this.email = in.readString();
        this.token = in.readString();
        this.payPalNonce = in.readString();
        this.uuid = in.readString();

    }
}
