/*
 * Hosts the store barcode screen: it reads the barcode detail, store, amount, order id and three
 * load flags from its launch intent and passes them to RetailerDetailsFragment in R.id.fragment.
 * Back first undoes the landscape barcode view before it leaves.
 */
package co.tallato.incomm.retailer_details

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.domain.model.incomm.Incomm
import co.tallato.domain.model.incomm.IncommBarcodeDetail
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

class RetailerDetailsActivity : ToolbarActivity() {
    /**
     * In landscape, back only forces portrait and the screen stays open; a second press in
     * portrait runs the normal back handling.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.incomm_toolbar_title_store_details))

        val incommBarcodeDetail = intent?.getParcelableExtra<IncommBarcodeDetail>("INCOMM_BARCODE_DETAIL")
        val incomm = intent?.getParcelableExtra<Incomm>("INCOMM_STORE")
        // A missing amount becomes 0, and each missing flag becomes false.
        val price = intent.getIntExtra("ORDER_INCOMM_AMOUNT", 0)
        val orderUuid = intent.getStringExtra("INTENT_INCOMM_ORDER_UUID")
        val isWalletLoad = intent.getBooleanExtra("INCOMM_WALLET_LOAD", false)
        val isHistoryWalletLoad = intent.getBooleanExtra("INCOMM_HISTORY_WALLET_LOAD", false)
        val isFaremediumLoad =
            intent.getBooleanExtra("INCOMM_FAREMEDIUM_LOAD", false)
        
        // On recreation, such as after a rotation, the fragment manager restores the existing
        // fragment, so a new one is added only on first creation.
        if (savedInstanceState == null) replaceFragment(RetailerDetailsFragment.newInstance(incomm, incommBarcodeDetail,
                price,
                isWalletLoad,
                isHistoryWalletLoad,
                orderUuid,
                isFaremediumLoad),
            R.id.fragment)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_retailer_details
    }
}
