/*
 * Hosts the rewards screen without the hamburger menu. It titles the toolbar from the intent's
 * title extra and puts a VelociaRewardsFragment in the container.
 */
package co.tallato.rewards

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.rewards.velocia.VelociaRewardsFragment
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class RewardsActivity : MasterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title extra is set by the menu; a deep link opens the screen without one.
        setToolbarTitle(intent?.extras?.getString("title"))
        // Skipped after recreation, when the restored fragment is already in the container.
        if (savedInstanceState == null) replaceFragment(VelociaRewardsFragment(), R.id.container)
    }

    override fun getLayoutRes() = R.layout.activity_rewards

    override fun useHamburgerMenu() = false
}
