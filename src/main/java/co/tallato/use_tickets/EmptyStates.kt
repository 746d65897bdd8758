/*
 * Bundles optional references to the views used for a screen's empty, loading, login, no-network
 * and active-ticket states, so they can be passed together as one value.
 */
package co.tallato.use_tickets

import android.widget.LinearLayout
import android.widget.TextView

/**
 * Every field defaults to null, so a caller can name only the views its layout has.
 */
data class EmptyStates(
    val activeTicketsText: TextView? = null,
    val linearLayoutLogin: LinearLayout? = null,
    val activeTicketsLayout: LinearLayout? = null,
    val linearLayoutNoTickets: LinearLayout? = null,
    val linearLayoutNoVirtualFareMedium: LinearLayout? = null,
    val linearLayoutNetworkDown: LinearLayout? = null,
    val loadingUseTickets: LinearLayout? = null,
    val linearLayoutNoLoggedInText: LinearLayout? = null,
    val linearLayoutNoTicketsText: LinearLayout? = null,
    val linearLayoutNoNetworkText: LinearLayout? = null
)
