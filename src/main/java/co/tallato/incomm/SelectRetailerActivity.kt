/*
 * Hosts SelectRetailerFragment and passes it the barcode detail, amount, order id and three
 * load-mode flags read from the launching intent. The same flags steer back navigation. When the
 * fragment back stack is empty, a wallet load simply finishes. A history wallet load rebuilds a
 * task ending in PaymentMethodsActivity. Any other case rebuilds one ending in UseTicketsActivity
 * with a flag extra. A result code of 117 from any launched activity closes this screen.
 */
package co.tallato.incomm

import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import co.tallato.base.ToolbarActivity
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.sam.R
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.widgets.util.replaceFragment

class SelectRetailerActivity : ToolbarActivity() {

    /**
     * All three flags are read in onCreate from intent extras and default to false.
     */
    private var walletLoad = false
    private var historyWalletLoad = false
    private var faremediumLoad = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked regardless of request code, so any started activity that returns 117 closes this
        // screen.
        if (resultCode == 117)
            finish()
    }

    override fun onBackPressed() {
        // Fragments pushed onto the back stack are popped first, before any activity-level
        // navigation happens.
        if (supportFragmentManager.backStackEntryCount > 0)
            super.onBackPressed()
        else if (walletLoad)
            finish()
        else {
            if (historyWalletLoad) {
                // Starts a fresh task stack made of the parent chain plus the target activity.
                // This activity is not finished explicitly here.
                TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(
                        Intent(
                            this@SelectRetailerActivity,
                            PaymentMethodsActivity::class.java
                        )
                    )
                    .startActivities()
            } else
                TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(
                        Intent(
                            this@SelectRetailerActivity,
                            UseTicketsActivity::class.java
                        ).apply {
                            // This extra is set only on the UseTicketsActivity path; the history
                            // path sends no extras.
                            putExtra("INTENT_INCOMM_USE_TICKET", true)
                        }
                    )
                    .startActivities()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.incomm_toolbar_title_select_store))
        val incommBarcodeDetail = intent.getParcelableExtra<IncommBarcodeDetail>(
            "INCOMM_BARCODE_DETAIL"
        )
        // A missing amount becomes 0, and a missing order UUID becomes null.
        val incommAmount = intent.getIntExtra("ORDER_INCOMM_AMOUNT", 0)
        val orderUuid = intent.getStringExtra("INTENT_INCOMM_ORDER_UUID")
        walletLoad = intent.getBooleanExtra("INCOMM_WALLET_LOAD", false)
        historyWalletLoad = intent.getBooleanExtra("INCOMM_HISTORY_WALLET_LOAD", false)
        faremediumLoad = intent.getBooleanExtra("INCOMM_FAREMEDIUM_LOAD", false)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so a duplicate is avoided.
        if (savedInstanceState == null) replaceFragment(
            SelectRetailerFragment.newInstance(
                incommBarcodeDetail,
                incommAmount,
                walletLoad,
                historyWalletLoad,
                orderUuid,
                faremediumLoad
            ),
            R.id.fragment
        )
    }

    /**
     * This layout must contain the R.id.fragment container that onCreate targets.
     */
    override fun getLayoutRes(): Int = R.layout.activity_select_retailer

}
