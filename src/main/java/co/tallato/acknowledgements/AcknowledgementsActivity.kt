/*
 * Shows an acknowledgements screen by hosting an AboutLibraries list fragment in this activity,
 * with the back-style toolbar instead of the hamburger menu. The fragment gets the settings title,
 * app icon, version and sorted entries.
 */
package co.tallato.acknowledgements

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment

class AcknowledgementsActivity : MasterActivity() {

    override fun useHamburgerMenu(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setNavigationViewCheckedItem("settings")
        super.setToolbarTitle(co.tallato.sam.R.string.settings_acknowledgements)
        // Only the first creation adds the fragment; after a configuration change the fragment
        // manager restores it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment, libraryFragment).commit()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_acknowledgements

    /**
     * Each read of this getter builds a new fragment. The string resource fields are passed so the
     * builder can read library metadata defined as string resources.
     */
    private val libraryFragment: LibsSupportFragment
        get() = LibsBuilder()
            .withFields(co.tallato.R.string::class.java.fields)
            .withAboutIconShown(true)
            .withAboutVersionShown(true)
            .withActivityTitle(getString(R.string.settings_acknowledgements))
            .withAboutAppName(getString(R.string.app_name))
            .withSortEnabled(true)
            .supportFragment()
}
