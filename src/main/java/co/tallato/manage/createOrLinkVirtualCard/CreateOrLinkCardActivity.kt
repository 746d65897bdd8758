/*
 * Hosts a two-tab screen whose tabs are fragments for creating a virtual card and for linking an
 * existing card, each given its label through a "title" argument. Startup sets the toolbar title
 * from configuration and injects dependencies. Choosing the second tab records an analytics event.
 */
package co.tallato.manage.createOrLinkVirtualCard

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.TabsActivity
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment
import co.tallato.sam.R
import co.tallato.widgets.util.adjustHeightForMultilineTabs
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class CreateOrLinkCardActivity : TabsActivity() {

    /**
     * A configuration flag picks which of two string resources labels the linking tab.
     */
    private fun getLinkCardString(): String {
        return if (confHelper.getUseLinkPhysicalCardString()) getString(R.string.fare_medium_link_physical_card) else getString(R.string.fare_medium_link_existing_card)
    }

    /**
     * Because this is lateinit, the inject call in onCreate must fill it before onTabSelected
     * reads it, or the read throws.
     */
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * List order sets the tab positions: index 0 is creation and index 1 is linking, which
     * onTabSelected relies on.
     */
    override fun getFragmentsForTabs(): MutableList<Fragment> = mutableListOf<Fragment>().apply {
        add(CreateVirtualCardFragment.newInstance().also {
            it.arguments = Bundle().apply {
                putString("title", getString(R.string.fare_medium_create_virtual_card))
            }
        })
        add(LinkExistingCardFragment.newInstance().also {
            it.arguments = Bundle().apply {
                putString("title", getLinkCardString())
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbarTitle = confHelper.getNavigationMenuScreenTitleFromTheConfig("manage")
        CustomerMobileApp.component.inject(this)

        tabs.adjustHeightForMultilineTabs()
    }

    override fun useHamburgerMenu() = false

    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        // Only position 1, the linking tab, fires the event; a null tab or position 0 does
        // nothing.
        tab?.position?.takeIf { it == 1 }?.run {
            analyticsPlatformAdapter.linkCardScreenDisplayed()
        }
    }
}
