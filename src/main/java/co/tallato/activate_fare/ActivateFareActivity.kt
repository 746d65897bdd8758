/*
 * Hosts ActivateFareFragment in the container under a toolbar titled with the activate-fare text.
 */
package co.tallato.activate_fare

import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class ActivateFareActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.fare_medium_activate))
        // Skipped on restore because the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) replaceFragment(ActivateFareFragment(), R.id.container)
    }

    override fun getLayoutRes() = R.layout.activity_activate_fare

}
