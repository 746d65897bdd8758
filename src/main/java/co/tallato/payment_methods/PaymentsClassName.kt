/*
 * Names the payment classes the order comparator recognizes by their simple class name.
 */
package co.tallato.payment_methods

enum class PaymentsClassName {
    Card,
    BraintreePaypalPaymentMethod,
    GooglePay,
    DotPay,
    Ideal,
    PayNearMe,
    Wallet,
    Incomm,
    Stripe;
}
