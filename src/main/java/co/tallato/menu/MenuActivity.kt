/*
 * Shows the menu screen from the layout given by getLayoutRes. After the base setup, it passes
 * "maps_menu" to setNavigationViewCheckedItem when the "is_map_type_menu" extra is true, and
 * "more_menu" otherwise.
 */
package co.tallato.menu

import android.os.Bundle
import co.tallato.base.MasterActivity
import co.tallato.sam.R

class MenuActivity : MasterActivity() {

    override fun getLayoutRes() = R.layout.activity_more_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("is_map_type_menu", false)) {
            setNavigationViewCheckedItem("maps_menu")
        } else {
            setNavigationViewCheckedItem("more_menu")
        }
    }
}
