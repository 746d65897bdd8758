/*
 * Hosts the add-card screen. It blocks screenshots, uses confHelper to pick the NMI web view
 * fragment or the native card form, and presets a cancelled result that carries the caller's
 * shopping cart flag.
 */
package co.tallato.add_payment_card

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import co.tallato.add_payment_card.nmi.NMIAddCardWebViewFragment
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.addFragment

class AddPaymentCardActivity : ToolbarActivity() {


    override fun getLayoutRes() = R.layout.activity_add_payment_card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps card details out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        setToolbarTitle(getString(R.string.screen_title_add_payment_card))
        val addCardFragment = if (confHelper.isNMIEnabled) {
            NMIAddCardWebViewFragment.newInstance()
        } else {
            AddPaymentCardFragment.newInstance()
        }
        // The fragment is only added on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) addFragment(addCardFragment, R.id.container)

        // Pass back the shopping cart flag this screen was started with
        val responseIntent = Intent().apply {
            putExtra("shopping_cart_intent",
                intent.getBooleanExtra("shopping_cart_intent", false))
        }
        // This is the default result if the user leaves; a later setResult call replaces it.
        setResult(RESULT_CANCELED, responseIntent)
    }
}
