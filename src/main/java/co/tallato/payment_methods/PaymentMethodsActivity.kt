/*
 * Hosts the payment methods screen. It injects its dependencies, marks the payment methods entry
 * in the navigation menu and takes the toolbar title from the configuration. It then places a
 * PaymentsFragment in the container.
 */
package co.tallato.payment_methods

import android.os.Bundle
import co.tallato.CustomerMobileApp
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class PaymentMethodsActivity : MasterActivity() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_payment_methods
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before confHelper is read a few lines below.
        CustomerMobileApp.component.inject(this)
        // The same key selects the checked navigation item and the toolbar title from the config.
        val menuScreen = "payment_methods"
        setNavigationViewCheckedItem(menuScreen)
        setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig(menuScreen))
        // The fragment reads its mode (shopping cart, autoload, hidden buttons) from this intent.
        if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the fragment manager restores the existing
            // fragment, and adding another would stack a duplicate.
            replaceFragment(PaymentsFragment(), R.id.container)
        }
    }
}
