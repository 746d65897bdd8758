/*
 * Hosts the ticket details screen: it reads a Pass and a fragment type from the launching intent
 * and places a TicketDetailsFragment built from them in the details container.
 */
package co.tallato.use_tickets

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.sdk.Pass

class TicketDetailsActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.ticket_details))

        // If the pass extra is missing, no fragment is added and the container stays empty.
        val pass = intent.getParcelableExtra<Pass>("pass")
        val fragmentType = intent.getStringExtra("fragment_type")
        // On recreation the fragment manager restores the fragment it already has, so a fragment
        // is added only on the first creation. When the pass is present, the fragment_type extra
        // must also be set, or the !! below throws.
        if (savedInstanceState == null) pass?.let { po ->
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.ticket_detail_container, TicketDetailsFragment.newInstance(po, fragmentType!!))
                .commit()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_ticket_details
    override fun useHamburgerMenu(): Boolean = false
}
