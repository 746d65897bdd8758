/*
 * Keeps the user's default ticket storage location in SharedPreferences as a
 * TicketStorageTargetType ordinal. When nothing has been stored, it falls back to the
 * configuration's save-to-device flag. Reads map the stored number back to device or cloud, and
 * writes persist through apply().
 */
package co.tallato.ticket_storage

import android.content.SharedPreferences
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType

class TicketStorageHelper(
    private var sharedPreferences: SharedPreferences,
    private val confHelper: ConfHelper,
) {
    fun getTicketStorageLocation() = when (
        sharedPreferences.getInt(
            DEFAULT_TICKET_STORAGE_LOCATION,
            getConfigDefaultTicketLocation()
        )
    ) {
        // Any stored value other than the device ordinal, even an unknown one such as 7, reads as
        // TYPE_CLOUD.
        TicketStorageTargetType.TYPE_DEVICE.ordinal -> TicketStorageTargetType.TYPE_DEVICE
        else -> TicketStorageTargetType.TYPE_CLOUD
    }

    private fun getConfigDefaultTicketLocation() =
        if (confHelper.savePassToDevice()) TicketStorageTargetType.TYPE_DEVICE.ordinal
        else TicketStorageTargetType.TYPE_CLOUD.ordinal

    /**
     * Stores the ordinal, so reordering TicketStorageTargetType would change what already stored
     * values mean.
     */
    fun setTicketStorageLocation(ticketStorageLocation: TicketStorageTargetType) = sharedPreferences.edit().run {
        putInt(
            DEFAULT_TICKET_STORAGE_LOCATION,
            ticketStorageLocation.ordinal
        )
        apply()
    }

    fun isSaveToDevice() = getTicketStorageLocation() == TicketStorageTargetType.TYPE_DEVICE

    companion object {
        private const val DEFAULT_TICKET_STORAGE_LOCATION = "default_ticket_storage_location"
    }
}
