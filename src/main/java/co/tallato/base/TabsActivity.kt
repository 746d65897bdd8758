/*
 * A tabbed screen built on MasterActivity. After the base sets activity_tabs, onCreate finds the
 * tabs and the pager, wraps the subclass's fragment list in a pager adapter and links the tab
 * strip to it. The intent's title reaches the toolbar through toolbarTitle.
 */
package co.tallato.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import co.tallato.sam.R
import co.tallato.widgets.SwipeToggleViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Screen of tabs, one per fragment of [getFragmentsForTabs]; each tab's title is the fragment's
 * "title" argument, the toolbar title the intent's "title" extra.
 */
abstract class TabsActivity : MasterActivity(), TabLayout.OnTabSelectedListener {

    lateinit var tabs: TabLayout
    lateinit var viewPager: SwipeToggleViewPager

    /**
     * The setter is renamed on the JVM to avoid clashing with MasterActivity's
     * setToolbarTitle(String?).
     */
    @set:JvmName("setTabsToolbarTitle")
    var toolbarTitle: String? = null
        set(value) {
            field = value
            setToolbarTitle(value)
        }

    protected abstract fun getFragmentsForTabs(): List<Fragment>

    override fun getLayoutRes(): Int = R.layout.activity_tabs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Found after super.onCreate, which has already set the layout.
        tabs = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.swipeToggleViewPager)
        val fragments = getFragmentsForTabs()
        // Only the selected page is resumed; the others stay started. The list is fetched once,
        // and after recreation FragmentPagerAdapter reuses the fragments the fragment manager
        // restored instead of calling getItem.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            // Null when a fragment has no arguments or no "title" in them.
            override fun getPageTitle(position: Int): CharSequence? =
                fragments[position].arguments?.getString("title")
        }
        tabs.setupWithViewPager(viewPager)
        tabs.addOnTabSelectedListener(this)
        toolbarTitle = intent.getStringExtra("title")
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
