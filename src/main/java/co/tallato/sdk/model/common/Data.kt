/*
 * Holds the body of an API response as one Gson-mapped object whose many optional sections (user,
 * organization, payment methods, passes, orders, wallet configs and more) take server values only
 * when the matching JSON key is present. The same object can be passed between Android components
 * as a Parcelable: writeToParcel streams each field in declaration order, and the private Parcel
 * constructor reads them back in exactly that order as positional arguments. Nullable objects are
 * preceded by a 0/1 presence flag, and nullable lists and the map add their size after the flag.
 * Any field that is added, removed or reordered must be changed in the constructor parameter list,
 * the read sequence and the write sequence together, or every later field will be read from the
 * wrong bytes.
 */
package co.tallato.sdk.model.common

import android.os.Parcel
import android.os.Parcelable

import co.tallato.sdk.PrivateKey
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.DotPay
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.payment_methods.Incomm
import co.tallato.sdk.model.payment_methods.Issuer
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.model.payment_methods.StoredWallets
import co.tallato.sdk.model.payment_methods.Stripe
import co.tallato.sdk.model.payment_methods.WalletAutoLoadConfig
import co.tallato.sdk.model.payment_methods.WalletAutoLoadThresholdConfig
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.model.purchase_history.Pagination
import co.tallato.sdk.model.user.DeviceAppInstallation
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.PayNearMe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField
import kotlinx.parcelize.parcelableCreator

data class Data(
        @field:Expose
        @field:SerializedName("user")
        @JvmField var user: User? = null,

        @field:Expose
        @field:SerializedName("organization_details")
        @JvmField var organizationDetails: OrganizationDetails? = null,

        @field:Expose
        @field:SerializedName("device_app_installation")
        @JvmField var deviceAppInstallation: DeviceAppInstallation? = null,

        @field:Expose
        @field:SerializedName("cards")
        @JvmField var cards: MutableList<Card>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("braintree_paypal_payment_methods")
        @JvmField var paypalList: List<BraintreePaypalPaymentMethod>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("ideal")
        @JvmField var ideal: Ideal? = null,

        @field:Expose
        @field:SerializedName("google_wallet")
        @JvmField var googlePay: GooglePay? = null,

        @field:Expose
        @field:SerializedName("stripe")
        @JvmField var stripe: Stripe? = null,

        @field:SerializedName("pay_near_me")
        @JvmField var payNearMe: PayNearMe? = null,

        @field:Expose
        @field:SerializedName("dotpay")
        @JvmField var dotPay: DotPay? = null,

        @field:Expose
        @field:SerializedName("stored_wallets")
        @JvmField var storedWallets: StoredWallets? = null,

        @field:Expose
        @field:SerializedName("incomm")
        @JvmField var incomm: Incomm? = null,

        @field:Expose
        @field:SerializedName("results")
        @JvmField var entityResults: MutableList<EntityResult>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("card")
        @JvmField var card: Card? = null,

        @field:Expose
        @field:SerializedName("success")
        @JvmField var success: Boolean = false,

        @field:Expose
        @field:SerializedName("passes")
        @JvmField var passes: MutableList<Pass>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("locked_passes")
        @JvmField var lockedPasses: MutableList<Pass>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("pass_count")
        @JvmField var passCount: Int = 0,

        @field:Expose
        @field:SerializedName("v3_animation_images")
        private var v3AnimationImages: Map<String, String>? = null,

        @field:Expose
        @field:SerializedName("order")
        @JvmField var order: Order? = null,

        @field:Expose
        @field:SerializedName("orders")
        @JvmField var orders: MutableList<Order>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("page_count")
        @JvmField var pageCount: Int = 0,

        @field:Expose
        @field:SerializedName("total_count")
        @JvmField var totalCount: Int = 0,

        @field:Expose
        @field:SerializedName("pagination")
        @JvmField var pagination: Pagination? = null,

        @field:Expose
        @field:SerializedName("visual_pass_template")
        @JvmField var visualPassTemplate: VisualPassTemplate?=null,

        @field:Expose
        @field:SerializedName("private_keys")
        @JvmField val privateKeys: MutableList<PrivateKey> = mutableListOf(),

        @field:Expose
        @field:SerializedName("order_uuid")
        private var orderUuid: String? = null,

        @field:Expose
        @field:SerializedName("issuers")
        private var issuers: MutableList<Issuer>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("payment_methods")
        @JvmField var paymentMethods: PaymentMethods? = null,

        @field:Expose
        @field:SerializedName("applied_filters")
        @JvmField var appliedFilters: MutableList<AppliedFilter>? = mutableListOf(),

        @field:Expose
        @field:SerializedName("load_config")
        @JvmField var walletLoadMoneyConfig : WalletLoadMoneyConfig? = null,

        @field:Expose
        @field:SerializedName("autoload_config")
        @JvmField var walletAutoLoadConfig : WalletAutoLoadConfig? = null,

        @field:Expose
        @field:SerializedName("autoload_threshold_config")
        @JvmField var walletAutoLoadThresholdConfig : WalletAutoLoadThresholdConfig? = null,

        @field:SerializedName("mfa_enrollment_status")
        @JvmField var mfaEnrollmentStatus: Int? = 0

):Parcelable {
    // Exposed as a static JVM field named CREATOR, which is where Parcel.readParcelable and the
    // Android framework look up the factory for this class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }

    // Factory that rebuilds Data instances; it holds no state, so the single shared instance in
    // CREATOR is enough.
    class Creator : Parcelable.Creator<Data> {
        /**
         * Delegates to the private constructor, which consumes the parcel from its current
         * position; the parcel must have been written by writeToParcel with the same field order.
         */
        override fun createFromParcel(source: Parcel): Data = Data(source)
        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract expects for typed arrays.
         */
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }

    // Each nullable value is preceded by a presence flag; lists also carry their size after the flag.
    private constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else User.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else OrganizationDetails.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else DeviceAppInstallation.CREATOR.createFromParcel(source) },
            source.readInt().let {
                // A flag of 0 means the list was null; otherwise the next int is the element
                // count. For example, cards = [a, b] is read as 1, 2, a, b; an empty list arrives
                // as 1, 0 and becomes an empty ArrayList, not null.
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<Card>(size).apply { for (i in 0 until size) add(Card.CREATOR.createFromParcel(source)) }
                }
            },
            source.readInt().let {
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<BraintreePaypalPaymentMethod>(size).apply {
                        // Unlike the other lists, each PayPal entry was written with
                        // writeParcelable, which puts its class name in front, so it is read back
                        // with readParcelable and this class's loader rather than through a
                        // CREATOR called directly.
                        for (i in 0 until size) add(source.readParcelable<BraintreePaypalPaymentMethod>(Data::class.java.classLoader))
                    }
                }
            },
            source.readInt().let { if (it == 0) null else Ideal.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else GooglePay.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else Stripe.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else PayNearMe.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else DotPay.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else StoredWallets.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else Incomm.CREATOR.createFromParcel(source) },
            source.readInt().let {
                // Same flag, size, items layout as the card list.
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<EntityResult>(size).apply { for (i in 0 until size) add(EntityResult.CREATOR.createFromParcel(source)) }
                }
            },
            source.readInt().let { if (it == 0) null else Card.CREATOR.createFromParcel(source) },
            source.readInt() != 0,
            source.readInt().let {
                // Passes and locked passes use two separate blocks with the same layout; they must
                // stay in the order passes then lockedPasses, as in writeToParcel.
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<Pass>(size).apply { for (i in 0 until size) add(Pass.CREATOR.createFromParcel(source)) }
                }
            },
            source.readInt().let {
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<Pass>(size).apply { for (i in 0 until size) add(Pass.CREATOR.createFromParcel(source)) }
                }
            },
            source.readInt(),
            source.readInt().let {
                // Map entries arrive as a count followed by alternating key and value strings;
                // LinkedHashMap keeps the order in which writeToParcel iterated the source map.
                // With {a=x, b=y} the stream is 1, 2, a, x, b, y.
                if (it == 0) null
                else source.readInt().let { size ->
                    LinkedHashMap<String, String>(size).apply { for (i in 0 until size) put(source.readString(), source.readString()) }
                }
            },
            source.readInt().let { if (it == 0) null else Order.CREATOR.createFromParcel(source) },
            source.readInt().let {
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<Order>(size).apply { for (i in 0 until size) add(Order.CREATOR.createFromParcel(source)) }
                }
            },
            source.readInt(),
            source.readInt(),
            source.readInt().let { if (it == 0) null else parcelableCreator<Pagination>().createFromParcel(source) },
            source.readInt().let { if (it == 0) null else VisualPassTemplate.CREATOR.createFromParcel(source) },
            source.readInt().let { size ->
                ArrayList<PrivateKey>(size).apply { for (i in 0 until size) add(PrivateKey.CREATOR.createFromParcel(source)) }
            },
            source.readString(),
            source.readInt().let {
                // issuers is private but still fills its positional slot, after orderUuid and
                // before paymentMethods, matching the write order.
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<Issuer>(size).apply { for (i in 0 until size) add(Issuer.CREATOR.createFromParcel(source)) }
                }
            },
            source.readInt().let { if (it == 0) null else PaymentMethods.CREATOR.createFromParcel(source) },
            source.readInt().let {
                // AppliedFilter and Pagination are rebuilt through parcelize's parcelableCreator
                // lookup, which finds the CREATOR by type; the writer calls their writeToParcel
                // directly, so no class-name prefix is expected here.
                if (it == 0) null
                else source.readInt().let { size ->
                    ArrayList<AppliedFilter>(size).apply { for (i in 0 until size) add(parcelableCreator<AppliedFilter>().createFromParcel(source)) }
                }
            },
            source.readInt().let {
                // The three wallet configuration objects follow in load, autoload, threshold
                // order, each with its own presence flag.
                if (it == 0) null
                else WalletLoadMoneyConfig.CREATOR.createFromParcel(source)
            },

            source.readInt().let {
                if (it == 0) null
                else WalletAutoLoadConfig.CREATOR.createFromParcel(source)
            },
            source.readInt().let {
                if (it == 0) null
                else WalletAutoLoadThresholdConfig.CREATOR.createFromParcel(source)
            },

            source.readInt().let { if(it == 0) null else source.readInt() }
    )

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Writes every field in the exact sequence the private constructor reads: a lone 0 flag for
    // null, otherwise a 1 flag followed by the content. The primitives (success, passCount,
    // pageCount, totalCount) and orderUuid get no flag, and privateKeys gets none because it can
    // never be null.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Nested objects are written in place with their own writeToParcel, so no class name goes
        // in front of them; the reader must therefore call the matching CREATOR directly.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user?.writeToParcel(dest, flags)
        }
        if (organizationDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            organizationDetails?.writeToParcel(dest, flags)
        }

        if (deviceAppInstallation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceAppInstallation?.writeToParcel(dest, flags)
        }
        // The size is written before the items so the reader knows how many Card records to
        // consume; a null list writes just 0, and an empty one writes 1 then 0.
        if (cards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cards!!.size)
            cards?.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (paypalList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paypalList!!.size)
            paypalList?.forEach {
                // writeParcelable adds the class name ahead of each entry, matching readParcelable
                // in the constructor.
                dest.writeParcelable(it, flags)
            }
        }
        if (ideal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ideal?.writeToParcel(dest, flags)
        }
        if (googlePay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googlePay?.writeToParcel(dest, flags)
        }

        if (stripe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stripe?.writeToParcel(dest, flags)
        }

        if (payNearMe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payNearMe?.writeToParcel(dest, flags)
        }

        if (dotPay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dotPay?.writeToParcel(dest, flags)
        }

        if (storedWallets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storedWallets?.writeToParcel(dest, flags)
        }

        if (incomm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            incomm?.writeToParcel(dest, flags)
        }

        if (entityResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entityResults!!.size)
            entityResults?.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            card?.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        dest.writeInt(if (success) 1 else 0)
        if (passes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passes!!.size)
            passes?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (lockedPasses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lockedPasses!!.size)
            lockedPasses?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // A plain int with no flag, read back directly by position.
        dest.writeInt(passCount)
        // Written as a flag, then the entry count, then a key string and a value string for each
        // entry in the map's iteration order.
        if (v3AnimationImages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(v3AnimationImages!!.size)
            v3AnimationImages?.let {
                it.entries.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }

        }
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order?.writeToParcel(dest, flags)
        }
        if (orders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orders!!.size)
            orders?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // pageCount and totalCount go out back to back as raw ints, in the same order the
        // constructor reads them.
        dest.writeInt(pageCount)
        dest.writeInt(totalCount)

        if (pagination == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pagination?.writeToParcel(dest, flags)
        }
        if (visualPassTemplate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            visualPassTemplate?.writeToParcel(dest, flags)
        }
        // No presence flag here: the size goes first, so an empty key list writes just 0, and the
        // reader always builds a list, never null.
        dest.writeInt(privateKeys.size)
        privateKeys.forEach {
            it.writeToParcel(dest, flags)
        }
        // writeString records null itself, so readString in the constructor gets null back without
        // a separate flag.
        dest.writeString(orderUuid)

        if (issuers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(issuers!!.size)
            issuers?.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (paymentMethods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentMethods?.writeToParcel(dest, flags)
        }
        // AppliedFilter items are written with writeToParcel directly, matching the
        // parcelableCreator lookup on the read side.
        if (appliedFilters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appliedFilters!!.size)
            appliedFilters?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (walletLoadMoneyConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            walletLoadMoneyConfig?.writeToParcel(dest, flags)
        }
        if (walletAutoLoadConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            walletAutoLoadConfig?.writeToParcel(dest, flags)
        }
        if (walletAutoLoadThresholdConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            walletAutoLoadThresholdConfig?.writeToParcel(dest, flags)
        }

        // The Int is boxed and nullable, so it gets a flag like the objects do: null writes 0, and
        // a value such as 2 writes 1 then 2. The default of 0 is written as 1, 0 and read back as
        // 0, not null.
        if (mfaEnrollmentStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mfaEnrollmentStatus!!)
        }
    }
}
