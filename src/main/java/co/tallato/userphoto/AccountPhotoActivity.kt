/*
 * Hosts the account photo flow in one fragment container, with the settings navigation item
 * checked and no hamburger menu.
 */
package co.tallato.userphoto

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R
import co.tallato.widgets.util.replaceFragment

/** Activity for user photo flow */
class AccountPhotoActivity : MasterActivity() {
  override fun getLayoutRes(): Int = R.layout.activity_user_photo

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setNavigationViewCheckedItem("settings")
    // The photo fragment is added only on first creation, so a restored fragment stays in place
    // after recreation.
    if (savedInstanceState == null) {
      replaceFragment(container = R.id.fragment, fragment = AccountPhotoFragment())
    }
  }

  // Disable hamburger menu
  override fun useHamburgerMenu(): Boolean = false
}
