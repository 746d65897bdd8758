/*
 * Hosts the transfer fragment under a toolbar titled from resources. Back presses go through the
 * fragment: the activity leaves only when canGoBack returns true, and does nothing when no
 * fragment is attached.
 */
package co.tallato.transfer_virtual_card

import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R

class TransferVirtualCardActivity: ToolbarActivity() {

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.transferVirtualCardFragment)
        currentFragment?.let {
            // An unchecked cast: the fragment in this container is assumed to be a
            // TransferVirtualCardFragment.
            val fragment = currentFragment as TransferVirtualCardFragment
            if(fragment.canGoBack()){
                super.onBackPressed()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.transfer_existing_virtual_card))
    }
    override fun getLayoutRes(): Int {
        return R.layout.activity_transfer_virtual_card
    }
}
