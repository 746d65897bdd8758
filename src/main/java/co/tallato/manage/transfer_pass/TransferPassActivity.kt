/*
 * Shows TransferPassFragment in R.id.container under a toolbar titled from the optional "title"
 * extra, or a default string. Pressing back always returns RESULT_CANCELED to the caller.
 */
package co.tallato.manage.transfer_pass

import android.app.Activity
import android.os.Bundle
import co.tallato.base.ToolbarActivity
import co.tallato.sam.R
import co.tallato.widgets.util.addFragment

class TransferPassActivity : ToolbarActivity() {
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun getLayoutRes() = R.layout.activity_transfer_pass

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(
            intent?.extras?.getString("title", null)
                ?: getString(R.string.transfer_balance_title)
        )
        // Add the fragment only on first creation, because after recreation the fragment manager
        // restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(
                TransferPassFragment.newInstance(),
                R.id.container,
                false
            )
        }
    }
}
