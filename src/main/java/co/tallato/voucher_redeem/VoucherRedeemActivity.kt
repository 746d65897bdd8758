/*
 * Hosts the voucher redeem layout without a hamburger menu and marks the settings entry as checked
 * in the navigation view.
 */
package co.tallato.voucher_redeem

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R

class VoucherRedeemActivity : MasterActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setNavigationViewCheckedItem("settings")
  }

  override fun getLayoutRes(): Int = R.layout.activity_voucher_redeem

  override fun useHamburgerMenu() = false
}
