/*
 * Holds the decoded body of a server response and carries it between Android components. Gson
 * fills each field from the JSON key in its SerializedName annotation. writeToParcel writes every
 * field in one fixed sequence, and CREATOR.createFromParcel reads them back in exactly that
 * sequence before calling the constructor positionally. The parcel holds no field names, so a
 * field is known only by its position, and any added, removed or reordered field needs the same
 * change in the writer, the reader and the constructor call. Three encodings are mixed: an int
 * flag before objects written through their own writeToParcel, writeParcelable for objects whose
 * class and nullness it records, and a bare size for lists that always come back non-null.
 */
package co.tallato.domain.model.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.domain.model.discount.DiscountData
import co.tallato.domain.model.fare_medium.ActiveFare
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.domain.model.fare_medium.Transaction
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.domain.model.init_fare_capping.InitFareCapping
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.model.manage.FareCategory
import co.tallato.domain.model.notification.Notification
import co.tallato.domain.model.notificationSettings.NotificationSettings
import co.tallato.domain.model.order.OfferServe
import co.tallato.domain.model.order.Order
import co.tallato.domain.model.payments.Card
import co.tallato.domain.model.private_key.PrivateKey
import co.tallato.domain.model.store.filter.FilterDetails
import co.tallato.domain.model.store.filter.FilterResult
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.sdk.Pass
import co.tallato.sdk.model.payment_methods.AcceptedPaymentMethod
import co.tallato.sdk.model.payment_methods.DotPay
import co.tallato.sdk.model.payment_methods.GooglePay
import co.tallato.sdk.model.payment_methods.Issuer
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.model.payment_methods.StoredWallets
import co.tallato.sdk.model.payment_methods.WalletAutoLoadConfig
import co.tallato.sdk.model.payment_methods.WalletAutoLoadThresholdConfig
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig
import co.tallato.sdk.model.purchase_history.Pagination
import co.tallato.sdk.model.subscriptions.Subscriptions
import co.tallato.sdk.pojo.PayPalAccount
import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.PayNearMe

import com.adyen.checkout.components.model.payments.response.RedirectAction
import com.google.gson.annotations.SerializedName

/**
 * Several parameters have no default, for example fareMedium, orderUuid, uuid, amount, paymentType
 * and fareMediumVisualValidation, so there is no no-argument constructor. Gson then builds the
 * object without running the constructor, and the Kotlin defaults are not applied. Any field,
 * including one typed non-null, can therefore hold null after parsing. Two Order types appear
 * here: order is the imported domain Order, while orders uses the sdk Order, which is written out
 * in full to avoid the name clash.
 */
data class Data(
    @SerializedName("cards")
    val cards: List<Card>? = ArrayList(),

    @SerializedName("oauth_token")
    val oauthToken: String? = null,

    @SerializedName("success")
    val success: Boolean = false,

    @SerializedName("notifications")
    val notifications: List<Notification>? = ArrayList(),

    @SerializedName("user_photo")
    val userPhoto: UserPhoto? = null,

    @SerializedName("formly")
    val formly: List<Formly>? = ArrayList(),

    @SerializedName("fare_mediums")
    val fareMediums: List<FareMedium>? = ArrayList(),

    @SerializedName("faremedia")
    val fareMedium: FareMedium?,

    @SerializedName("stored_value")
    val storedValue: String? = null,

    @SerializedName("transfer_time")
    val transferTime: String? = null,

    @SerializedName("fares")
    val fares: List<Fare>? = ArrayList(),

    @SerializedName("results")
    val filterResults : List<FilterResult>? = ArrayList(),

    @SerializedName("private_keys")
    val privateKeys : List<PrivateKey>? = ArrayList(),

    @SerializedName("order")
    val order : Order? = null,

    @SerializedName("braintree_client_token")
    val brainTreeClientToken : String? = null,

    @SerializedName("order_uuid")
    val orderUuid : String?,

    @SerializedName("issuers")
    val issuers: ArrayList<Issuer> = ArrayList(),

    @SerializedName("payment")
    val payment: Map<String, String>? = null,

    @SerializedName("action")
    val action: RedirectAction? = null,

    @SerializedName("ideal")
    val ideal: Ideal? = null,

    @SerializedName("pay_near_me")
    val payNearMe: PayNearMe? = null,

    @SerializedName("braintree_paypal_payment_methods")
    val braintreePaypalPaymentMethods: List<PayPalAccount> = ArrayList(),

    @SerializedName("accepted_card_types")
    val acceptedPayments: List<String> = ArrayList(),

    @SerializedName("accepted_payment_methods")
    val acceptedPaymentMethod: AcceptedPaymentMethod? = null,

    @SerializedName("addSmartCard")
    val addSmartCard: AddSmartCard? = null,

    @SerializedName("farecategories")
    val fareCategories: List<FareCategory> = ArrayList(),

    @SerializedName("notification_settings")
    val notification_settings: List<NotificationSettings>? = ArrayList(),

    @SerializedName("offer_serve")
    val offerServe: OfferServe? = null,

    @SerializedName("payment_methods")
    val paymentMethods: PaymentMethods? = null,

    @SerializedName("google_wallet")
    val googlePay: GooglePay? = null,

    @SerializedName("transactions")
    val transactions: List<Transaction>? = null,

    @SerializedName("postAutoload")
    val postAutoload: PostAutoload? = null,

    @SerializedName("dotpay")
    val dotPay: DotPay? = null,

    @SerializedName("autoload")
    val autoload: Autoload? = null,

    @SerializedName("result")
    val initFareCappings: List<InitFareCapping>? = null,

    @SerializedName("orders")
    val orders: List<co.tallato.sdk.model.common.Order> = ArrayList(),

    @SerializedName("page_count")
    val pageCount: Int = 0,

    @SerializedName("total_count")
    val totalCount: Int = 0,

    @SerializedName("pagination")
    val pagination: Pagination? = null,

    @SerializedName("subscribed_pass_list")
    val subscriptions: List<Subscriptions> = ArrayList(),

    @SerializedName("load_config")
    val walletLoadMoneyConfig: WalletLoadMoneyConfig? = null,

    @SerializedName("autoload_config")
    val walletAutoLoadConfig: WalletAutoLoadConfig? = null,

    @SerializedName("autoload_threshold_config")
    val walletAutoLoadThresholdConfig: WalletAutoLoadThresholdConfig? = null,


    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("threshold_amount")
    val thresholdAmount: Int,

    @SerializedName("stored_wallets")
    val storedWallets: StoredWallets? = null,

    @SerializedName("payment_uuid")
    val paymentUuid: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("passes")
    val passes: List<Pass>? = ArrayList(),

    @SerializedName("card_uuid")
    val cardUuid : String? = null,

    @SerializedName("payment_type")
    var paymentType : String?,

    @SerializedName("discount_data")
    val discountData : DiscountData? = null,

    @SerializedName("active_fare")
    var activeFare : ActiveFare? = null,

    @SerializedName("result_code")
    val resultCode : String?,

    @SerializedName("refusal_reason")
    val refusalReason : String?,

    @SerializedName("deep_link_results")
    val deepLinkResults : FilterDetails? = null,

    @SerializedName("use_screen_visual_validation")
    val fareMediumVisualValidation: FareMediumVisualValidation?
) : Parcelable {
    // Returns 0 because the contents include no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // The order of every write below is the contract with createFromParcel. Each step must have a
    // matching read at the same position with the same encoding. Otherwise every later field is
    // read from the wrong bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable list layout: flag 0 alone for null, or flag 1, then the size, then each
        // element's own fields. For example, cards = [a, b] writes 1, 2, a, b. An empty list
        // writes 1, 0, so the reader can tell null apart from empty.
        if (cards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cards.size)
            for (value in cards) {
                value.writeToParcel(dest, flags)
            }
        }
        dest.writeString(oauthToken)
        // The Boolean travels as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (success) 1 else 0)
        if (notifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notifications.size)
            for (value in notifications) {
                value.writeToParcel(dest, flags)
            }
        }
        // A single nullable object takes the flag and then its own fields, with no size.
        if (userPhoto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userPhoto.writeToParcel(dest, flags)
        }
        if (formly == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(formly.size)
            for (value in formly) {
                value.writeToParcel(dest, flags)
            }
        }
        if (fareMediums == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fareMediums.size)
            for (value in fareMediums) {
                value.writeToParcel(dest, flags)
            }
        }
        // This is the single fare medium from the "faremedia" key, distinct from the fareMediums
        // list above, and it uses the same flag scheme.
        if (fareMedium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fareMedium.writeToParcel(dest, flags)
        }
        // writeString and readString carry null themselves, so String fields need no flag.
        dest.writeString(storedValue)
        dest.writeString(transferTime)
        if (fares == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fares.size)
            for (value in fares) {
                value.writeToParcel(dest, flags)
            }
        }
        if (filterResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filterResults.size)
            for (value in filterResults) {
                value.writeToParcel(dest, flags)
            }
        }

        // Same flagged list layout as cards, with each key written through its own writeToParcel.
        if (privateKeys == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(privateKeys.size)
            for (value in privateKeys) {
                value.writeToParcel(dest, flags)
            }
        }

        // This is the domain Order. The reader restores it with Order.createFromParcel after
        // checking the flag.
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order.writeToParcel(dest, flags)
        }

        dest.writeString(brainTreeClientToken)
        dest.writeString(orderUuid)
        // issuers is read back non-null, so only the size is written, with no null flag; a list
        // Gson left null, as it does for every list below that the response lacks, is written as
        // empty. Each element goes through writeParcelable, which also records the class. The
        // reader must therefore use readParcelable, not Issuer.createFromParcel.
        dest.writeInt(issuers.orEmpty().size)
        for (issuer in issuers.orEmpty()) {
            dest.writeParcelable(issuer, flags)
        }
        // Map layout: a flag, the size, then alternating key and value strings. For example, {"k":
        // "v"} writes 1, 1, "k", "v". The reader asserts that each string it reads back is
        // non-null.
        if (payment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(payment.size)
            for ((key, value) in payment) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        // writeParcelable records the class name before the contents, or a null marker when the
        // value is null, so these nullable objects need no separate flag. readParcelable with the
        // same class loader reverses it.
        dest.writeParcelable(action, flags)
        dest.writeParcelable(ideal, flags)
        dest.writeParcelable(payNearMe, flags)
        // Same layout as issuers: a bare size, then each account with its class name. An absent
        // list comes back as an empty list.
        dest.writeInt(braintreePaypalPaymentMethods.orEmpty().size)
        for (account in braintreePaypalPaymentMethods.orEmpty()) {
            dest.writeParcelable(account, flags)
        }
        // writeStringList encodes the size and each string. createStringArrayList is its
        // counterpart.
        dest.writeStringList(acceptedPayments.orEmpty())
        // A null value becomes the writeParcelable null marker and is read back as null.
        dest.writeParcelable(acceptedPaymentMethod, flags)
        // Flagged single object, restored with AddSmartCard.createFromParcel.
        if (addSmartCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            addSmartCard.writeToParcel(dest, flags)
        }
        // fareCategories gets a bare size and each category is written through its own
        // writeToParcel. The reader calls FareCategory.createFromParcel directly, without
        // readParcelable.
        dest.writeInt(fareCategories.orEmpty().size)
        for (category in fareCategories.orEmpty()) {
            category.writeToParcel(dest, flags)
        }

        // Flagged list layout. The snake_case name is passed to the constructor by position like
        // every other local.
        if (notification_settings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notification_settings.size)
            for (value in notification_settings) {
                value.writeToParcel(dest, flags)
            }
        }

        if (offerServe == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            offerServe.writeToParcel(dest, flags)
        }

        // Both are nullable and go through writeParcelable, so the reader uses readParcelable with
        // matching type arguments.
        dest.writeParcelable(paymentMethods, flags)
        dest.writeParcelable(googlePay, flags)

        // Unlike most list fields, transactions defaults to null rather than an empty list. The
        // flag keeps null and empty distinct across the parcel.
        if (transactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transactions.size)
            for (value in transactions) {
                value.writeToParcel(dest, flags)
            }
        }

        // Flagged single object. The reader obtains PostAutoload's creator through
        // kotlinx.parcelize's parcelableCreator.
        if (postAutoload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            postAutoload.writeToParcel(dest, flags)
        }

        // Written with its class name and read back with readParcelable, as for the other payment
        // method objects.
        dest.writeParcelable(dotPay, flags)

        // Flagged single object, restored with Autoload.createFromParcel.
        if (autoload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            autoload.writeToParcel(dest, flags)
        }

        // Filled from the JSON key "result", not "results", which feeds filterResults. It is
        // written as a flagged list.
        if (initFareCappings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(initFareCappings.size)
            for (value in initFareCappings) {
                value.writeToParcel(dest, flags)
            }
        }

        // The sdk Order list uses a bare size plus writeParcelable, so a null list is written as
        // size 0 and read back as empty.
        dest.writeInt(orders.orEmpty().size)
        for (order in orders.orEmpty()) {
            dest.writeParcelable(order, flags)
        }

        // Plain ints with no flag. An Int field that the response lacks is 0 either way.
        dest.writeInt(pageCount)
        dest.writeInt(totalCount)
        // Nullable, carried by the writeParcelable null marker.
        dest.writeParcelable(pagination, flags)

        // Filled from "subscribed_pass_list". It uses a bare size and writeParcelable per element,
        // so it comes back non-null.
        dest.writeInt(subscriptions.orEmpty().size)
        for (subscription in subscriptions.orEmpty()) {
            dest.writeParcelable(subscription, flags)
        }

        // The three wallet configs are each independently nullable. They must be read back in this
        // same order: load, autoload, threshold.
        dest.writeParcelable(walletLoadMoneyConfig, flags)
        dest.writeParcelable(walletAutoLoadConfig, flags)
        dest.writeParcelable(walletAutoLoadThresholdConfig, flags)

        // uuid, paymentType, resultCode and refusalReason are absent from most responses, so
        // writeString and readString carry them as null.
        dest.writeString(uuid)
        // Plain ints. The reader takes them right after uuid, in this order.
        dest.writeInt(amount)
        dest.writeInt(thresholdAmount)

        // Nullable, carried by the writeParcelable null marker.
        dest.writeParcelable(storedWallets, flags)

        dest.writeString(paymentUuid)
        dest.writeString(status)

        // A hybrid layout: the null flag and size match the flagged lists, but each pass goes
        // through writeParcelable. The reader must use readParcelable per element rather than a
        // creator.
        if (passes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(passes.size)
            for (pass in passes) {
                dest.writeParcelable(pass, flags)
            }
        }

        // cardUuid then paymentType, both nullable strings.
        dest.writeString(cardUuid)
        dest.writeString(paymentType)
        // Flagged single object, restored with DiscountData.createFromParcel.
        if (discountData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountData.writeToParcel(dest, flags)
        }

        // activeFare is a var, so Kotlin cannot smart-cast the property after a null check. The
        // local copy gives one stable value for both the check and the write.
        val activeFare = this.activeFare
        if (activeFare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activeFare.writeToParcel(dest, flags)
        }

        // resultCode then refusalReason. Both are nullable strings and must stay in this order for
        // the reader.
        dest.writeString(resultCode)
        dest.writeString(refusalReason)

        // Flagged single object, restored with FilterDetails.createFromParcel.
        if (deepLinkResults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deepLinkResults.writeToParcel(dest, flags)
        }

        if (fareMediumVisualValidation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fareMediumVisualValidation.writeToParcel(dest, flags)
        }
    }

    // Because the companion object is named CREATOR, Data gets a static CREATOR field, which is
    // where Android looks for a Parcelable's creator.
    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * Reads each field into a local in the writer's order, then passes all of them to the
         * constructor. Each branch consumes exactly the ints and objects its write produced.
         */
        override fun createFromParcel(parcel: Parcel): Data {
            val cards: ArrayList<Card>?
            cards = if (parcel.readInt() == 0) {
                null
            } else {
                val value = parcel.readInt()
                val collection = ArrayList<Card>(value)
                for (i in 0..<value) {
                    collection.add(Card.createFromParcel(parcel))
                }
                collection
            }
            val oauthToken = parcel.readString()
            // Any non-zero int counts as true, matching the 1 or 0 written for success.
            val success = parcel.readInt() != 0
            val notifications: ArrayList<Notification>?
            notifications = if (parcel.readInt() == 0) {
                null
            } else {
                val value = parcel.readInt()
                val collection = ArrayList<Notification>(value)
                for (i in 0..<value) {
                    collection.add(Notification.createFromParcel(parcel))
                }
                collection
            }
            // The flag decides whether UserPhoto's creator consumes any bytes at all.
            val userPhoto = if (parcel.readInt() == 0) null else UserPhoto.CREATOR.createFromParcel(parcel)
            val formly: ArrayList<Formly>?
            formly = if (parcel.readInt() == 0) {
                null
            } else {
                val value = parcel.readInt()
                val collection = ArrayList<Formly>(value)
                for (i in 0..<value) {
                    collection.add(parcelableCreator<Formly>().createFromParcel(parcel))
                }
                collection
            }
            val fareMediums: ArrayList<FareMedium>?
            fareMediums = if (parcel.readInt() == 0) {
                null
            } else {
                val value = parcel.readInt()
                val collection = ArrayList<FareMedium>(value)
                for (i in 0..<value) {
                    collection.add(FareMedium.CREATOR.createFromParcel(parcel))
                }
                collection
            }
            // Restores the single fareMedium written after the fareMediums list.
            val fareMedium = if (parcel.readInt() == 0) null else FareMedium.CREATOR.createFromParcel(parcel)
            val storedValue = parcel.readString()
            val transferTime = parcel.readString()
            val fares: ArrayList<Fare>?
            fares = if (parcel.readInt() == 0) {
                null
            } else {
                val value = parcel.readInt()
                val collection = ArrayList<Fare>(value)
                for (i in 0..<value) {
                    collection.add(Fare.createFromParcel(parcel))
                }
                collection
            }

            // The val is assigned in exactly one branch, which Kotlin's definite-assignment rules
            // allow before the list is filled.
            val filterResults: ArrayList<FilterResult>?
            if (parcel.readInt() == 0) filterResults = null
            else {
                val value = parcel.readInt()
                filterResults = ArrayList(value)
                for (i in 0..<value) {
                    filterResults.add(FilterResult.CREATOR.createFromParcel(parcel))
                }
            }

            val privateKeys: ArrayList<PrivateKey>?
            if (parcel.readInt() == 0) privateKeys = null
            else {
                val value = parcel.readInt()
                privateKeys = ArrayList(value)
                for (i in 0..<value) {
                    privateKeys.add(PrivateKey.createFromParcel(parcel))
                }
            }

            // The flag, then the domain Order through its own creator.
            val order = if (parcel.readInt() == 0) null else Order.createFromParcel(parcel)

            val brainTreeClientToken = parcel.readString()
            val orderUuid = parcel.readString()
            // The range 0 until parcel.readInt() is built once, so the size is read a single time.
            // Each element goes through readParcelable, and !! asserts it is not the null marker.
            val issuers: ArrayList<Issuer> = ArrayList()
            for (i in 0 until parcel.readInt()) {
                issuers.add(parcel.readParcelable(Data::class.java.classLoader)!!)
            }

            // LinkedHashMap keeps the pairs in the order they were written.
            val payment: Map<String, String>? = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val items = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    items[parcel.readString()!!] = parcel.readString()!!
                }
                items
            }
            // Each readParcelable returns null when the writer recorded the null marker.
            val action = parcel.readParcelable<RedirectAction?>(Data::class.java.classLoader)
            val ideal = parcel.readParcelable<Ideal?>(Data::class.java.classLoader)
            val payNearMe = parcel.readParcelable<PayNearMe?>(Data::class.java.classLoader)
            // The bare size comes first, then that many accounts read with readParcelable.
            val paypalAccountsSize = parcel.readInt()
            val braintreePaypalPaymentMethods = ArrayList<PayPalAccount>(paypalAccountsSize)
            for (i in 0 until paypalAccountsSize) {
                braintreePaypalPaymentMethods.add(
                    parcel.readParcelable(Data::class.java.classLoader)!!
                )
            }
            // createStringArrayList returns null only for the -1 size that writeStringList uses
            // for a null list. The writer passes orEmpty(), so the !! holds.
            val acceptedPayments = parcel.createStringArrayList()!!
            val acceptedPaymentMethod =
                parcel.readParcelable<AcceptedPaymentMethod?>(Data::class.java.classLoader)
            // Flagged single object.
            val addSmartCard = if (parcel.readInt() == 0) null else AddSmartCard.createFromParcel(parcel)
            // Bare size, then each category through FareCategory.createFromParcel, whose result is
            // asserted non-null.
            val fareCategoriesSize = parcel.readInt()
            val fareCategories = ArrayList<FareCategory>(fareCategoriesSize)
            for (i in 0 until fareCategoriesSize) {
                fareCategories.add(FareCategory.createFromParcel(parcel)!!)
            }

            // Flag, then size, then each setting through its own creator.
            val notification_settings: ArrayList<NotificationSettings>?
            if (parcel.readInt() == 0) notification_settings = null
            else {
                val size = parcel.readInt()
                notification_settings = ArrayList<NotificationSettings>(size)
                for (i in 0 until size) {
                    notification_settings.add(NotificationSettings.createFromParcel(parcel))
                }
            }

            // Flagged single object, read through OfferServe's CREATOR.
            val offerServe = if (parcel.readInt() == 0) null else OfferServe.CREATOR.createFromParcel(parcel)
            val paymentMethods = parcel.readParcelable<PaymentMethods?>(Data::class.java.classLoader)
            val googlePay = parcel.readParcelable<GooglePay?>(Data::class.java.classLoader)

            // Flag 0 restores null, matching the null default of transactions.
            val transactions: ArrayList<Transaction>?
            if (parcel.readInt() == 0) transactions = null
            else {
                val size = parcel.readInt()
                transactions = ArrayList<Transaction>(size)
                for (i in 0 until size) {
                    transactions.add(Transaction.createFromParcel(parcel))
                }
            }
            // parcelableCreator fetches PostAutoload's generated creator once the flag shows a
            // value follows.
            val postAutoload = if (parcel.readInt() == 0) null else parcelableCreator<PostAutoload>().createFromParcel(parcel)
            val dotPay = parcel.readParcelable<DotPay?>(Data::class.java.classLoader)
            // Flagged single object.
            val autoload = if (parcel.readInt() == 0) null else Autoload.createFromParcel(parcel)

            // Flagged list, read in the same position as its write after autoload.
            val initFareCappings: ArrayList<InitFareCapping>?
            if (parcel.readInt() == 0) initFareCappings = null
            else {
                val size = parcel.readInt()
                initFareCappings = ArrayList<InitFareCapping>(size)
                for (i in 0 until size) {
                    initFareCappings.add(InitFareCapping.createFromParcel(parcel))
                }
            }

            // These are sdk Orders, read one by one with readParcelable to match writeParcelable.
            val orderSize = parcel.readInt()
            val orders = ArrayList<co.tallato.sdk.model.common.Order>(orderSize)
            for (i in 0 until orderSize) {
                orders.add(parcel.readParcelable(Data::class.java.classLoader)!!)
            }
            // pageCount then totalCount, both plain ints.
            val pageCount = parcel.readInt()
            val totalCount = parcel.readInt()
            val pagination = parcel.readParcelable<Pagination?>(Data::class.java.classLoader)

            // Bare size, then readParcelable per subscription, so the result is never null.
            val subscriptionSize = parcel.readInt()
            val subscriptions = ArrayList<Subscriptions>(subscriptionSize)
            for (i in 0 until subscriptionSize) {
                subscriptions.add(parcel.readParcelable(Data::class.java.classLoader)!!)
            }

            // The three configs are read in the order they were written, each possibly null.
            val walletLoadMoneyConfig = parcel.readParcelable<WalletLoadMoneyConfig?>(Data::class.java.classLoader)
            val walletAutoLoadConfig = parcel.readParcelable<WalletAutoLoadConfig?>(Data::class.java.classLoader)
            val walletAutoLoadThresholdConfig = parcel.readParcelable<WalletAutoLoadThresholdConfig?>(Data::class.java.classLoader)

            // A string then two ints, mirroring the writer's uuid, amount, thresholdAmount.
            val uuid = parcel.readString()
            val amount = parcel.readInt()
            val thresholdAmount = parcel.readInt()

            // storedWallets comes through readParcelable, then the two strings paymentUuid and
            // status.
            val storedWallets = parcel.readParcelable<StoredWallets?>(Data::class.java.classLoader)
            val paymentUuid = parcel.readString()
            val status = parcel.readString()

            // Flag 0 gives null. Otherwise a size is read and that many passes follow, each with
            // readParcelable.
            val passes: ArrayList<Pass>?
            if (parcel.readInt() == 0) {
                passes = null
            } else {
                val size = parcel.readInt()
                passes = ArrayList<Pass>(size)
                for (i in 0..<size) {
                    passes.add(parcel.readParcelable(Data::class.java.classLoader)!!)
                }
            }

            // cardUuid then paymentType, as written.
            val cardUuid = parcel.readString()
            val paymentType = parcel.readString()

            // Flagged single object.
            val discountData = if (parcel.readInt() == 0) null else DiscountData.createFromParcel(parcel)

            // Flagged single object, mirroring the local copy used on the write side.
            val activeFare = if (parcel.readInt() == 0) null else ActiveFare.createFromParcel(parcel)

            // resultCode then refusalReason.
            val resultCode = parcel.readString()
            val refusalReason = parcel.readString()

            // Flagged single object.
            val deepLinkResults = if (parcel.readInt() == 0) null else FilterDetails.createFromParcel(parcel)

            // Last read. It pairs with the final write of fareMediumVisualValidation and must stay
            // at the end, matching the write order.
            val fareMediumVisualValidation = if (parcel.readInt() == 0) null else FareMediumVisualValidation.createFromParcel(parcel)

            // Arguments are positional and must follow the declaration order. Adjacent parameters
            // of the same type, such as storedValue and transferTime or resultCode and
            // refusalReason, would still compile if swapped, so their order has to be checked by
            // hand.
            return Data(
                cards, oauthToken, success, notifications, userPhoto, formly, fareMediums,
                fareMedium, storedValue, transferTime, fares, filterResults, privateKeys, order,
                brainTreeClientToken, orderUuid, issuers, payment, action, ideal, payNearMe,
                braintreePaypalPaymentMethods, acceptedPayments, acceptedPaymentMethod, addSmartCard,
                fareCategories, notification_settings, offerServe, paymentMethods, googlePay,
                transactions, postAutoload, dotPay, autoload, initFareCappings, orders, pageCount,
                totalCount, pagination, subscriptions, walletLoadMoneyConfig, walletAutoLoadConfig,
                walletAutoLoadThresholdConfig, uuid, amount, thresholdAmount, storedWallets,
                paymentUuid, status, passes, cardUuid, paymentType, discountData, activeFare,
                resultCode, refusalReason, deepLinkResults, fareMediumVisualValidation
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, ready for Parcel to fill with
         * Data instances when it reads an array of them.
         */
        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

}
