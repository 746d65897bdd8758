/*
 * Hosts the add-wallet screen. It inflates its layout through view binding and sets it as the
 * content, sets the toolbar title, and marks the settings navigation item. It exposes the toolbar
 * so the fragment can hide it while a wallet is being created.
 */
package co.tallato.add_wallet

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import co.tallato.base.MasterActivity
import co.tallato.databinding.ActivityAddWalletBinding
import co.tallato.sam.R

class AddWalletActivity : MasterActivity() {

    private lateinit var binding: ActivityAddWalletBinding

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun useHamburgerMenu(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle(R.string.screen_title_add_wallet)
        setNavigationViewCheckedItem("settings")
    }

    fun toolbar(): Toolbar = binding.appBarMaster.toolbar

}
