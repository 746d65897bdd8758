/*
 * Pages one ManageCardActionFragment per menu group, titled by the group's header.
 */
package co.tallato.manage

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import co.tallato.sdk.model.menu.MenuGroup

class ManageCardOptionAdapter(fm: FragmentManager,
                              private val menuGroups: List<MenuGroup>)
    : FragmentPagerAdapter(fm) {
    override fun getCount(): Int = menuGroups.size
    /**
     * Each page receives a new ArrayList copy of its group's menu items.
     */
    override fun getItem(position: Int) = ManageCardActionFragment.newInstance(
            ArrayList(menuGroups[position].menuItems))
    override fun getPageTitle(position: Int) = menuGroups[position].header
}
