/*
 * Collects string constants naming the screens an active ticket can display.
 */
package co.tallato.sdk.model.config

class ActiveTicketScreen {
    companion object {
        const val V3_SCREEN = "V3 Screen"
        const val PHOTO_ID = "Photo ID"
        const val QR_CODE = "QR Code"
        const val DATA_SCREEN = "Data Screen"
    }
}
