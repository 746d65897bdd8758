/*
 * Emulates a contactless card that answers NFC reader commands with a barcode payload handed to it
 * by an Intent. onStartCommand stores the payload with the SW_SUCCESS status bytes appended, and
 * processCommandApdu serves it to the reader. Until a payload has been stored, every non-null
 * command gets SW_FILE_NOT_FOUND. Once one is stored, commands matching the aid string resource
 * get SW_SUCCESS. A command starting with GET_RESPONSE_COMMAND gets the stored bytes, and anything
 * else gets SW_UNKNOWN_ERROR.
 */
package co.tallato.nfc

import android.content.Intent
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import co.tallato.data.util.Utils.concatArrays
import co.tallato.data.util.Utils.hexStringToByteArray
import co.tallato.data.util.Utils.toHex
import co.tallato.sam.R
import kotlin.jvm.JvmField

class HostCardEmulatorService : HostApduService() {
    /**
     * Holds the payload followed by the SW_SUCCESS bytes, or null when no payload has been
     * supplied.
     */
    private var responseBytes: ByteArray? = null

    companion object {
        private val LOG_PREFIX = "Host Card Emulator: "
        private val SW_SUCCESS = "9000"
        private val SW_UNKNOWN_ERROR = "6F00"
        private val SW_FILE_NOT_FOUND = "6A82"
        private val GET_RESPONSE_COMMAND = "00C0"
        @JvmField
        val BARCODE_PAYLOAD_EXTRA = "INTENT_BARCODE_PAYLOAD"
    }

    override fun onDeactivated(reason: Int) {
        "Deactivated: $reason"
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val payload = intent?.extras?.getByteArray(BARCODE_PAYLOAD_EXTRA)
        val completeResponse = hexStringToByteArray(SW_SUCCESS)
        // A start Intent without the extra sets this to null, which clears any earlier payload.
        // With a 3-byte payload, the stored response is 5 bytes long.
        responseBytes = payload?.let { concatArrays(it, completeResponse) }
        // START_NOT_STICKY keeps the system from restarting the service with a null Intent after
        // it is killed.
        return START_NOT_STICKY
    }

    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray? {
        if (commandApdu == null) return hexStringToByteArray(SW_UNKNOWN_ERROR)
        try {
            val commandApduAsString = toHex(commandApdu)
            var sw_toSend: ByteArray
            responseBytes?.let {
                // Compares hex characters 10 to 41 (32 characters, or 16 bytes starting at byte 5)
                // with the resource exactly. The length check keeps substring from throwing on
                // short commands.
                if (commandApduAsString.length >= 42 && commandApduAsString.substring(10, 42) == getString(R.string.aid)) {
                    return hexStringToByteArray(SW_SUCCESS)
                } else if (commandApduAsString.contains(getString(R.string.aid), true)) {
                    sw_toSend = hexStringToByteArray(SW_SUCCESS)
                } else if (commandApduAsString.startsWith(GET_RESPONSE_COMMAND)) {
                    return responseBytes ?: hexStringToByteArray(SW_UNKNOWN_ERROR)
                } else {
                    sw_toSend = hexStringToByteArray(SW_UNKNOWN_ERROR)
                }
            } ?: run {
                sw_toSend = hexStringToByteArray(SW_FILE_NOT_FOUND)
            }
            return sw_toSend
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception was caught above.
        return hexStringToByteArray(SW_UNKNOWN_ERROR)
    }
}
