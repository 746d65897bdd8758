/*
 * Hosts the autoload screen without a hamburger menu, titling the toolbar from the "title" extra
 * and placing an AutoloadFragment for the "fare_media_id" extra into the container.
 */
package co.tallato.autoload

import android.os.Bundle

import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class AutoloadActivity : MasterActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_autoload
    }

    override fun useHamburgerMenu(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        setToolbarTitle(bundle?.getString("title"))

        // Only on first creation, since after recreation the fragment manager restores the
        // existing fragment.
        if (savedInstanceState == null) replaceFragment(
                AutoloadFragment.newInstance(intent.getStringExtra("fare_media_id"), null, getString(R.string.autoload_title)),
                R.id.container)
    }
}
