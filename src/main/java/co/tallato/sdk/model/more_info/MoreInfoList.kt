/*
 * Holds three lists of menu groups that Gson fills from the menu_groups, signed_in_menu_groups and
 * signed_out_menu_groups JSON keys; each list is empty by default.
 */
package co.tallato.sdk.model.more_info

import co.tallato.sdk.model.menu.MenuGroup
import com.google.gson.annotations.SerializedName

data class MoreInfoList(
    @SerializedName("menu_groups")
    val menuGroups: List<MenuGroup> = arrayListOf(),
    @SerializedName("signed_in_menu_groups")
    val signedInMenuGroups: List<MenuGroup> = arrayListOf(),
    @SerializedName("signed_out_menu_groups")
    val signedOutMenuGroups: List<MenuGroup> = arrayListOf()
)
