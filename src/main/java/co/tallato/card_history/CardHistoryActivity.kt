/*
 * Hosts CardHistoryFragment in a toolbar activity without the hamburger menu, passing it the title
 * and fare medium read from the launching intent's extras.
 */
package co.tallato.card_history

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class CardHistoryActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent?.extras?.getString("title"))
        val fareMedia = intent?.extras?.getParcelable<FareMedium>("fare_media")
        // Added only on first creation; after a recreation the fragment manager restores the
        // existing fragment.
        if (savedInstanceState == null) replaceFragment(CardHistoryFragment.newInstance(fareMedia), R.id.container)
    }

    override fun getLayoutRes() = R.layout.activity_card_history


    override fun useHamburgerMenu() = false

}
