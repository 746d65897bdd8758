/*
 * Supplies a three-page pager of ticket fragments: page 0 shows active tickets, page 1 shows
 * available tickets built with the filter flag given to the constructor, and every other index
 * shows the ticket history. Titles come from string resources in the same order.
 */
package co.tallato.use_tickets.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import co.tallato.sam.R
import co.tallato.use_tickets.TicketHistoryFragment
import co.tallato.use_tickets.UseTicketsActiveFragment
import co.tallato.use_tickets.UseTicketsAvailableFragment

class UseTicketsViewPagerAdapter(fm: FragmentManager, private val context: Context, private val useAvailableFilter: Boolean) : FragmentPagerAdapter(fm) {

    override fun getItem(i: Int): Fragment {

        val fragment: Fragment

        when (i) {
            0 -> fragment = UseTicketsActiveFragment()

            // The constructor's useAvailableFilter is handed only to this page; the other two
            // fragments are built without arguments.
            1 -> fragment = UseTicketsAvailableFragment.newInstance(useAvailableFilter)

            else -> fragment = TicketHistoryFragment()

        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? = when(position){
        0-> context.getString(R.string.use_tickets_active)
        1-> context.getString(R.string.use_tickets_available)
        else-> context.resources!!.getString(R.string.use_tickets_history)
    }


    override fun getCount(): Int {
        // Must stay in step with the branches in getItem and getPageTitle, because any index from
        // 2 up falls to their history branch.
        return 3
    }
}
