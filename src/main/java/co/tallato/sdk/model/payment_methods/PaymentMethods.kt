/*
 * Holds the optional payment-method sections that Gson fills through each property's serialized
 * name, and moves them through Android parcels. writeToParcel emits the ten properties in
 * declaration order, each behind an int presence flag, and createFromParcel reads them back in
 * that same order. The parcel carries no field names, so reordering, adding or removing a property
 * on only one side shifts every later read.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.PayNearMe

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a section that is absent from the data stays null.
 */
data class PaymentMethods(

        //iDeal
        @SerializedName("ideal")
        var ideal: Ideal? = null,

        //CC
        @SerializedName("cards")
        var cards: MutableList<Card>? = null,

        //PayPal
        @SerializedName("paypal_accounts")
        var payPalAccounts: PayPalAccounts? = null,

        //Google Pay
        @SerializedName("google_wallet")
        var googlePay: GooglePay? = null,

        //dotPay
        @SerializedName("dotpay")
        var dotPay: DotPay? = null,

        //PayNearMe
        @SerializedName("pay_near_me")
        var payNearMe: PayNearMe? = null,

        //storedWallets
        @SerializedName("stored_wallets")
        var storedWallets: StoredWallets? = null,

        //Incomm
        @SerializedName("incomm")
        var incomm: Incomm? = null,

        //Braintree PayPal
        @SerializedName("braintree_paypal_payment_methods")
        var braintreePaypalPaymentMethods: List<BraintreePaypalPaymentMethod>? = null,

        //Stripe
        @SerializedName("stripe")
        var stripe: Stripe? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.ideal?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Lists write the flag, then the count, then each element. Two cards give 1, 2, card,
        // card, and null cards give a single 0. An empty list writes 1, 0 and reads back as an
        // empty list, not as null.
        this.cards?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (card in it) {
                card.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        this.payPalAccounts?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        this.googlePay?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        this.dotPay?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        this.payNearMe?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        this.storedWallets?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        this.incomm?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        this.braintreePaypalPaymentMethods?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (method in it) {
                // writeParcelable stores each element's class name before its data, so the reader
                // must use readParcelable with a class loader instead of a CREATOR.
                dest.writeParcelable(method, flags)
            }
        } ?: dest.writeInt(0)
        this.stripe?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as the static field that Android looks up for Parcelable
         * classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethods> = object : Parcelable.Creator<PaymentMethods> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): PaymentMethods {
                // A 0 flag means nothing else was written for this section; any other value means
                // the nested object's data follows.
                val ideal = if (source.readInt() == 0) null else Ideal.CREATOR.createFromParcel(source)
                // The count sizes the list, and the loop consumes exactly that many card records.
                val cards = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<Card>(size)
                    for (index in 0 until size) {
                        list.add(Card.CREATOR.createFromParcel(source))
                    }
                    list
                }
                val payPalAccounts = if (source.readInt() == 0) null else PayPalAccounts.CREATOR.createFromParcel(source)
                val googlePay = if (source.readInt() == 0) null else GooglePay.CREATOR.createFromParcel(source)
                val dotPay = if (source.readInt() == 0) null else DotPay.CREATOR.createFromParcel(source)
                val payNearMe = if (source.readInt() == 0) null else PayNearMe.CREATOR.createFromParcel(source)
                val storedWallets = if (source.readInt() == 0) null else StoredWallets.CREATOR.createFromParcel(source)
                val incomm = if (source.readInt() == 0) null else Incomm.CREATOR.createFromParcel(source)
                val braintreePaypalPaymentMethods = if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<BraintreePaypalPaymentMethod?>(size)
                    for (index in 0 until size) {
                        // The class loader resolves the class name that writeParcelable stored.
                        list.add(source.readParcelable<BraintreePaypalPaymentMethod>(PaymentMethods::class.java.classLoader))
                    }
                    // readParcelable returns a nullable type, so the list of nullable elements is
                    // cast to the constructor's element type; the suppression on createFromParcel
                    // covers this cast.
                    list as List<BraintreePaypalPaymentMethod>
                }
                val stripe = if (source.readInt() == 0) null else Stripe.CREATOR.createFromParcel(source)
                // Arguments are positional and follow the constructor order, which matches the
                // read order above.
                return PaymentMethods(ideal, cards, payPalAccounts, googlePay, dotPay, payNearMe, storedWallets,
                        incomm, braintreePaypalPaymentMethods, stripe)
            }

            override fun newArray(size: Int): Array<PaymentMethods?> {
                return arrayOfNulls(size)
            }
        }
    }
}
