package co.tallato.helpers.glide

/**
 * Glide model of a payment card picture drawn for [cardType]; equal types share a cached image.
 */
data class CardTypeImage(val cardType: String?)
