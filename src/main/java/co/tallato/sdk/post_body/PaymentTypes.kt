/*
 * Lists the payment methods the SDK names, with NA as a separate value.
 */
package co.tallato.sdk.post_body

enum class PaymentTypes {
    STORED_VALUE,
    STORED_CARD,
    GOOGLE_PAY,
    STRIPE,
    DOTPAY,
    INCOMM,
    PAYPAL,
    PAY_NEAR_ME,
    IDEAL,
    NA
}
