/*
 * Carries the raw payload bytes that QRCodeLoader renders, plus an optional BarcodeValidation.
 */
package co.tallato.helpers.glide

import co.tallato.sdk.model.config.BarcodeValidation

class QRCodeImage(val qrPayload: ByteArray, private val barcodeValidation: BarcodeValidation?) {
}
