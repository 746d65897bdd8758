package co.tallato.menu

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.menu.MenuGroup
import javax.inject.Inject

class MenuViewModel : BaseViewModel() {

    val menuListLiveData by lazy { MutableLiveData<List<MenuGroup>>() }

    @Inject
    lateinit var configHelper: ConfHelper

    /**
     * The login state is read on each load, so signing in or out later changes which groups are
     * picked.
     */
    private val loggedIn: Boolean get() = TallatoSDK.isLoggedIn()

    fun loadMapGroups() {
        val supportedMapMenu = configHelper.supportedMapsMenuList
        // Return strictly map menu in the UI
        menuListLiveData.setValue(supportedMapMenu.menuGroups)
    }

    fun loadMenuGroups(menuGroups: List<MenuGroup>?) {
        // First check if external menu groups are supplied for building the menu
        if (menuGroups != null) {
            menuListLiveData.setValue(menuGroups)
            return
        }
        // A null result from getSupportedMoreInfoList throws at the !! below.
        val configSpecificMoreInfo = configHelper.supportedMoreInfoList
        // Need to check if the user is logged in or out in order to return the appropriate menu
        val updatedMenuGroups: List<MenuGroup>?
        if (loggedIn && !configSpecificMoreInfo!!.signedInMenuGroups.isNullOrEmpty()) {
            /*
             * If specific menu groups are provided for a user that is signed in, return those menu groups
             */updatedMenuGroups = configSpecificMoreInfo.signedInMenuGroups
        } else if (!loggedIn && !configSpecificMoreInfo!!.signedOutMenuGroups.isNullOrEmpty()) {
            /*
             * If specific menu groups are provided for a user that is signed out, return those menu groups
             */updatedMenuGroups = configSpecificMoreInfo.signedOutMenuGroups
        } else {
            /*
             * Return the original menu group if not specific menu groups are listed for the given
             * signed in, signed out state
             */updatedMenuGroups = configSpecificMoreInfo!!.menuGroups
        }
        menuListLiveData.setValue(updatedMenuGroups)
    }
}
