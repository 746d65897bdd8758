/*
 * Toolbar screen that places the add-payment-methods fragment in its container.
 */
package co.tallato.addPaymentMethods

import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class AddPaymentMethodsActivity : ToolbarActivity() {

    override fun getLayoutRes() = R.layout.activity_add_payment_methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.screen_title_add_payment_method))
        // Skipped on recreation, when the fragment manager restores the fragment itself; adding it
        // again would stack a copy.
        if (savedInstanceState == null) {
            replaceFragment(AddPaymentMethodsFragment(), R.id.container)
        }
    }
}
