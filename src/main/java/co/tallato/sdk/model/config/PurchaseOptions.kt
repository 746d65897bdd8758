/*
 * Holds the purchase settings of a configuration, read from JSON through Gson, where each property
 * takes the key in its @SerializedName annotation rather than its Kotlin name. Many properties are
 * var, so the object can be changed after it is built.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.SerializedName

/**
 * Only the payment type list, the order map and the voucher length carry defaults, and these fill
 * in only when the constructor is called from Kotlin without them; the order map ranks each method
 * key from 1 for wallet to 9 for stripe, and the voucher length is 8.
 */
data class PurchaseOptions(
    @SerializedName(value = "supported_payment_types")
    val supportedPaymentTypes: List<SupportedPaymentType> = ArrayList(),
    @SerializedName(value = "currency_code")
    var currencyCode: String,
    @SerializedName(value = "purchase_requires_terms_acceptance")
    val purchaseRequiresTermsAcceptance: Boolean,
    @SerializedName(value = "split_payments")
    val splitPaymentConfiguration: SplitPaymentConfiguration,
    @SerializedName(value = "allows_promotional_codes")
    var allowsPromotionalCodes: Boolean,
    @SerializedName(value = "allows_load_money_promotional_codes")
    var allowsLoadMoenyPromotionalCodes: Boolean,
    @SerializedName(value = "is_place_order")
    var usingOldOrderEndpoint: Boolean,
    @SerializedName(value = "require_additional_cc_fields")
    var isAdditionalCCFieldsRequired: Boolean,
    @SerializedName(value = "google_pay_configuration")
    var googlePayConfiguration: GooglePayConfiguration,
    @SerializedName(value = "is_v2_payment_methods")
    var v2PaymentMethodEnabled: Boolean,
    @SerializedName(value = "is_default_payment_method")
    var isDefaultPaymentMethodEnabled: Boolean?,
    @SerializedName(value = "payment_methods_order")
    var paymentMethodsOrder: HashMap<String, Int>? = hashMapOf(
        "wallet" to 1,
        "googlepay" to 2,
        "card" to 3,
        "paypal" to 4,
        "ideal" to 5,
        "dotpay" to 6,
        "paynearme" to 7,
        "incomm" to 8,
        "stripe" to 9
    ),
    @SerializedName("voucher_code_length")
    val voucherCodeLength: Int = 8,
    @SerializedName("save_to_device")
    val saveToDevice: Boolean?
)
