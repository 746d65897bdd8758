package co.tallato.helpers.glide

/**
 * Glide model of a payment mark drawn for [paymentMarkerType]; equal types share a cached image.
 */
data class PaymentMarkerTypeImage(val paymentMarkerType: String?)
