/*
 * Hosts the receipt screen: it reads the Order parcelable under the "Receipt" extra and, when one
 * is present, sets the toolbar title and places ReceiptFragment in the container.
 */
package co.tallato.receipt

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.sdk.model.common.Order

class ReceiptActivity: MasterActivity() {
    override fun getLayoutRes()= R.layout.activity_receipt
    override fun useHamburgerMenu(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receipt = intent.getParcelableExtra<Order>("Receipt")
        // Without the extra, no title or fragment is set.
        if (receipt != null) {
            setToolbarTitle(getString(R.string.purchase_history_receipt))
            supportFragmentManager.beginTransaction()
                    .replace(R.id.receipt_container, ReceiptFragment.newInstance(receipt))
                    .commit()
        }
    }
}
