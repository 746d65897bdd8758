/*
 * Shows configurable menu groups in a RecyclerView and handles menu clicks as the
 * MenuClickManager. onViewCreated obtains MenuViewModel through a factory that hands out the app
 * component's instance. It then creates the MenuAdapter and observes the view model's LiveData, so
 * each emitted group list is pushed into the adapter. onResume reads the host activity's intent to
 * choose between map groups and action-supplied or configured groups, then sets the action bar
 * title. onResume relies on viewModel, which is assigned in onViewCreated.
 */
package co.tallato.menu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.BMError
import co.tallato.sam.R
import co.tallato.sdk.model.common.Action
import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.dynamicmenu.MenuClickManager
import javax.inject.Inject

class MenuFragment : BaseMvvmFragment(), MenuClickManager {

    private lateinit var viewModel: MenuViewModel

    private lateinit var menuAdapter: MenuAdapter

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun shouldUseTaskStack() = false

    override fun getAttachedActivity(): Activity? {
        return activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_more_info, container, false)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Returns true only when the device is offline and the item's action screen equals
     * "native_app_support", ignoring case, after showing the connection error dialog; all other
     * clicks return false.
     */
    override fun onMenuItemClicked(item: MenuItem): Boolean {
        if (!isOnline) {
            val menuItemActionScreen = item.action
            if (menuItemActionScreen?.screen != null) {
                if (menuItemActionScreen.screen.equals("native_app_support", ignoreCase = true)) {
                    connectionErrorDialog()
                    return true
                }
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // When there is no action extra, or the action has no menuGroups, null is passed and
        // MenuViewModel falls back to the configured lists for the current login state.
        val menuItemAction = activity?.intent?.getParcelableExtra<Action>("EXTRA_KEY_ACTION")
        val isMapType: Boolean = activity?.intent?.getBooleanExtra("is_map_type_menu", false)
                ?: false
        // A map-type menu ignores the action extra and always loads the configured map groups.
        if (isMapType) {
            viewModel.loadMapGroups()
        } else {
            viewModel.loadMenuGroups(menuItemAction?.menuGroups)
        }
        val title = activity?.intent?.getStringExtra("title")
        (activity as AppCompatActivity?)?.supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            // The action bar title changes only when a "title" extra is present; otherwise the
            // current title stays.
            title?.let { this.title = it }
        }
    }

    override fun onActionSheetClicked(action: String) {}

    override fun onLogInInitiated() {}

    override fun onLogOutInitiated() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory accepts only MenuViewModel and rejects any other class with
        // IllegalArgumentException; ViewModelProvider keeps the returned instance for this
        // fragment's store.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass != MenuViewModel::class.java) {
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
                return CustomerMobileApp.appComponent.menuViewModel as T
            }
        }).get(MenuViewModel::class.java)
        // initMenuList must run before observeLiveData, because the list observer writes into
        // menuAdapter.
        initMenuList()
        observeLiveData()
        analyticsPlatformAdapter.moreInfoScreenDisplayed()
    }

    private fun initMenuList() {
        context?.let {
            menuAdapter = MenuAdapter(it, this)
            view?.findViewById<RecyclerView>(R.id.moreInfoMenuGroupRecyclerView)?.apply {
                adapter = menuAdapter
            }
        }
    }

    private fun observeLiveData() {
        // Each emission replaces the adapter's groups; both observers stop with the view
        // lifecycle.
        viewModel.menuListLiveData.observe(viewLifecycleOwner, { menuGroups: List<MenuGroup>? ->
            menuAdapter.setMenuGroups(menuGroups!!)
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, { error: BMError? ->
            error?.let { handleError(it) }
        })
    }

    /**
     * Always shows the connection error dialog and returns true.
     */
    override fun onWebViewItemRequiresConnection(): Boolean {
        connectionErrorDialog()
        return true
    }
}
