/*
 * Hosts two tabs for reloading a wallet: a payment screen and an autoload screen. onCreate takes
 * the wallet passed in the launching intent and writes title and reload extras back onto that
 * intent before the base class is created. Activity results are handed on to the payment tab's
 * fragment.
 */
package co.tallato.payment_methods

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import co.tallato.autoload.AutoloadFragment
import co.tallato.base.TabsActivity
import co.tallato.sam.R
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.shopping_cart.AcceptPaymentFragment

class LoadMoneyWalletActivity : TabsActivity() {

    private var wallet: Wallet? = null


    public override fun getFragmentsForTabs(): List<Fragment> {
        val fragments = ArrayList<Fragment>()
        fragments.add(AcceptPaymentFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString("title", this@LoadMoneyWalletActivity.getString(R.string.shopping_cart_reload))
            }
        })
        val title = getString(R.string.autoload_title)
        fragments.add(AutoloadFragment.newInstance(null, wallet, title))
        return fragments
    }

    override fun useHamburgerMenu(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        // Every AcceptPaymentFragment currently attached gets the result; other fragments, such as
        // the autoload tab, do not.
        for (fragment: Fragment? in fragments) {
            if (fragment is AcceptPaymentFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("title", getString(R.string.payment_load_wallet))
        // The wallet is read before super.onCreate, so getFragmentsForTabs sees the passed wallet
        // if the base class builds its tabs during creation.
        wallet = intent.getParcelableExtra("wallet")
        intent.putExtra("reloading_wallet", wallet)
        intent.putExtra("reload", true)
        super.onCreate(savedInstanceState)
    }
}
