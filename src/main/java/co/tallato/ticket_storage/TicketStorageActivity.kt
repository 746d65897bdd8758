/*
 * Hosts the ticket storage screen: it marks the "settings" navigation item as checked and places a
 * TicketStorageFragment in the container of its own layout, without the hamburger menu.
 */
package co.tallato.ticket_storage

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class TicketStorageActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavigationViewCheckedItem("settings")
        // The fragment is added only on first creation; when there is saved state, the restored
        // fragment is kept rather than replaced with a new one.
        if (savedInstanceState == null) replaceFragment(
            TicketStorageFragment.newInstance(),
            R.id.ticket_storage_container
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_ticket_storage
    }

    override fun useHamburgerMenu(): Boolean {
        return false
    }
}
