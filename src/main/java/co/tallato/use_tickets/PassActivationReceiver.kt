/*
 * Reports the result of a pass activation or a ticket display to analytics when a local broadcast
 * arrives, then unregisters itself. The constructor fixes which ticket is reported and whether the
 * report is an activation or a display, so each instance serves one request.
 */
package co.tallato.use_tickets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.tallato.analytics.AnalyticsPlatformAdapter

class PassActivationReceiver(
    private val analyticsPlatformAdapter: AnalyticsPlatformAdapter,
    private val mode: Int,
    private val ticketId: Int,
    private val isRecurring: Boolean,
    private val isActivated: Boolean
) : BroadcastReceiver() {

    /**
     * Does nothing when the context is null, and it then also stays registered, because the
     * unregister call is inside the same block.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.run {
            // A missing intent or extra is reported as an empty string, so analytics always gets
            // non-null status and error values.
            val status: String = intent?.getStringExtra("status") ?: ""
            val errorMessage: String = intent?.getStringExtra("errorMessage") ?: ""

            // Mode 1 reports an activation, any other mode a ticket display
            if (mode == 1) analyticsPlatformAdapter.activateTicket(
                ticketId, (
                        if (isActivated) 1 else 0
                        ), (if (isRecurring) 1 else 0), status, errorMessage
            ) else analyticsPlatformAdapter.displayTicket(
                ticketId,
                status,
                errorMessage
            )

            // Unregistering after the first broadcast makes the receiver one-shot. This only
            // undoes a registration made through LocalBroadcastManager, not one made on the
            // context.
            LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(this@PassActivationReceiver)
        }
    }

}
