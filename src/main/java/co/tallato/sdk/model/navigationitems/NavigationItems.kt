/*
 * Wraps the navigation_items JSON array as a list of menu items, empty by default.
 */
package co.tallato.sdk.model.navigationitems

import co.tallato.sdk.model.menu.MenuItem
import com.google.gson.annotations.SerializedName

data class NavigationItems(
    @SerializedName("navigation_items")
    val navigationItems: List<MenuItem> = arrayListOf()
)
