/*
 * Hosts the fare-capping screen without the hamburger menu. It reads the fare medium, title and
 * capping type from the launching intent and shows the title in the toolbar; on first creation it
 * puts an InitFareCappingFragment, built from the medium and type, into R.id.container.
 */
package co.tallato.init_fare_capping

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.sam.R

class InitFareCappingActivity : MasterActivity() {
    private var fareMedium: FareMedium? = null
    private var title: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra leaves the value null, and that null is passed on to the
        // toolbar or fragment as it is.
        fareMedium = intent?.extras?.getParcelable("fare_media") as FareMedium?
        title = intent?.extras?.getString("title")
        val type = intent?.extras?.getString("fare_capping_type")
        setToolbarTitle(title)
        // Only a fresh creation builds the fragment from the extras; a recreated activity keeps its
        // restored fragment.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, InitFareCappingFragment.newInstance(fareMedium, type))
            .commit()
    }

    override fun getLayoutRes() = R.layout.activity_init_fare_capping

    override fun useHamburgerMenu(): Boolean = false
}
