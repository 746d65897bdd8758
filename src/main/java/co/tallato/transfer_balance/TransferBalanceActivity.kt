/*
 * Hosts the balance-transfer fragment under a toolbar whose title comes from the launching intent,
 * and lets that fragment block back navigation.
 */
package co.tallato.transfer_balance

import android.os.Bundle

import co.tallato.base.ToolbarActivity
import co.tallato.sam.R

class TransferBalanceActivity : ToolbarActivity() {
    override fun getLayoutRes(): Int = R.layout.activity_transfer_balance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to the default title when there are no extras or no "title" string.
        val title = intent?.extras?.getString("title", null) ?: getString(R.string.transfer_balance_title)
        setToolbarTitle(title)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.transferBalanceFragment)

        // When no fragment is found, canGoBack is false.
        val canGoBack = fragment != null && (fragment as TransferBalanceFragment).canGoBack()

        // When the fragment refuses, the back press is swallowed and the activity stays open.
        if (canGoBack) {
            super.onBackPressed()
        }
    }
}
