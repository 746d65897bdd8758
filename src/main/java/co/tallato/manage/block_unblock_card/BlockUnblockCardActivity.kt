/*
 * Hosts the block/unblock card screen: sets the toolbar title from the "title" extra and places
 * the fragment from getFragment in the container.
 */
package co.tallato.manage.block_unblock_card

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

open class BlockUnblockCardActivity: ToolbarActivity() {
   override fun getLayoutRes(): Int {
      return R.layout.activity_card_action
   }

   open fun getFragment(): BlockUnblockCardFragment {
      return BlockUnblockCardFragment.newInstance()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setToolbarTitle(intent.extras?.getString("title"))
      // The fragment is only added on first creation. On recreation the fragment manager restores
      // the existing one, and adding another would stack a duplicate.
      if (savedInstanceState == null) {
         val newFragment: Fragment = getFragment()
         newFragment.arguments = intent.extras
         replaceFragment(newFragment, R.id.container)
      }
   }
}
