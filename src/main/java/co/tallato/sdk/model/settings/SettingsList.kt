package co.tallato.sdk.model.settings

import co.tallato.sdk.model.menu.MenuGroup
import com.google.gson.annotations.SerializedName

/**
 * The list of menu groups we receive from the backend requests.
 *
 * @param signedInMenuGroups List of groups item visible to the users who are signed in.
 * @param signedOutMenuGroups List of groups item visible to the users who are signed out.
 */
data class SettingsList(
    @SerializedName("signed_in_menu_groups")
    val signedInMenuGroups: List<MenuGroup>? = ArrayList(),
    @SerializedName("signed_out_menu_groups")
    val signedOutMenuGroups: List<MenuGroup>? = ArrayList()
)
