/*
 * Declares nine lowercase constants named after payment methods, in fixed order.
 */
package co.tallato.sdk.model.payment_methods

enum class PaymentsOrderName {
    paypal,
    card,
    ideal,
    paynearme,
    dotpay,
    googlepay,
    wallet,
    incomm,
    stripe
}
