/*
 * Hosts the available-passes screen: sets the toolbar title from the launching intent's "title"
 * extra and puts an AvailablePassesFragment, entering with a slide transition, into the container.
 */
package co.tallato.manage.available_passes

import android.os.Bundle
import android.transition.Slide

import androidx.fragment.app.Fragment

import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class AvailablePassesActivity : ToolbarActivity() {

    override fun getLayoutRes(): Int = R.layout.activity_available_passes
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarTitle = intent?.extras?.getString("title")
        setToolbarTitle(toolbarTitle)
        // Runs only on first creation, because after recreation the restored fragment is already
        // in the container.
        if (savedInstanceState == null) {
            val fragment = AvailablePassesFragment.newInstance()
            fragment.enterTransition = Slide()
            replaceFragment(fragment, R.id.container)
        }
    }
}
