/*
 * Renders the settings screen as groups of menu items supplied by SettingsViewModel, with branding
 * and version labels, and handles menu clicks, log-out and elerts actions. The view model is built
 * in onViewCreated. Its LiveData then drives the list adapter, the error dialogs and the security
 * question screen, and onResume reloads the menu groups every time the screen returns. Log-out
 * shows a progress dialog and waits for a local broadcast, whose receiver dismisses that dialog
 * and reloads the menu. The binding exists only between onCreateView and onDestroyView, while view
 * model clean-up and receiver unregistering happen in onDestroy.
 */
package co.tallato.settings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentSettingsDynamicBinding
import co.tallato.elerts.ElertsUIComponent
import co.tallato.sam.BuildConfig
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.showMaterialDialog
import co.tallato.sdk.showProgressMaterialDialog
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.securityquestion.SecurityQuestionActivity
import co.tallato.settings.menu.SettingsMenuAdapter
import co.tallato.widgets.dynamicmenu.MenuClickManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject

class SettingsFragment : BaseMvvmFragment(), MenuClickManager {

    /**
     * Listens for the logout-completed broadcast, hides the progress dialog shown by
     * onLogOutInitiated and rebuilds the menu list.
     */
    private val logoutCompletedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            progressDialog?.dismiss()
            viewModel.loadMenuGroups()
        }
    }

    private var elertBottomSheet: BottomSheetDialog? = null
    /**
     * Time at which the user last started a log-in from the menu.
     */
    private var logInTime: Calendar? = null
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    private var binding: FragmentSettingsDynamicBinding? = null
    private lateinit var viewModel: SettingsViewModel
    private var progressDialog: AlertDialog? = null
    private lateinit var settingMenuGroupAdapter: SettingsMenuAdapter

    /**
     * Throws outside the onCreateView to onDestroyView window, because onDestroyView sets binding
     * to null.
     */
    private val requireBinding get() = binding!!

    override fun shouldUseTaskStack(): Boolean = false

    override fun getAttachedActivity(): Activity? = activity

    override fun onInject() = CustomerMobileApp.component.inject(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsDynamicBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory hands back the SettingsViewModel held by the app component instead of
        // constructing one, and rejects any other class.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass == SettingsViewModel::class.java) {
                        return CustomerMobileApp.appComponent.settingsViewModel as T
                    }
                    throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        ).get(SettingsViewModel::class.java)
        // Observers are attached before initMenuList creates the adapter. LiveData delivers values
        // only once the fragment is started, which is after onViewCreated returns.
        observeLiveData()
        analyticsPlatformAdapter.settingsScreenDisplayed()
        initMenuList()
        with(requireBinding) {
            val domain = confHelper.domain
            // Only a region equal to "EU" (case-sensitive) shows the bytetoken branding. A missing
            // domain or region, or any other region, falls back to the tallato string.
            if (domain?.region != null) {
                if (domain.region?.contentEquals("EU") == true) {
                    brandingNameTextView.setText(R.string.settings_bytetoken)
                } else {
                    brandingNameTextView.setText(R.string.settings_tallato)
                }
            } else {
                brandingNameTextView.setText(R.string.settings_tallato)
            }
            brandingLogoImageView.contentDescription =
                "${getString(R.string.settings_tallato)} ${(getString(R.string.buy_tickets_logo_voonly))}"
            appNameTextView.setText(
                String.format(
                    getString(R.string.settings_mobile_app),
                    getString(R.string.app_name)
                )
            )
            val isAlpha = BuildConfig.APPLICATION_ID.endsWith(".alpha", true)
            val isUAT = BuildConfig.APPLICATION_ID.endsWith(".uat", true)
            // Version name 2.1.0 with code 45 shows as "V 2.1.0 (45)". In the content description
            // below, the regex adds a space after every character except the last, so "45" becomes
            // "4 5".
            appVersionTextView.setText(
                String.format(
                    "V %s (%d)", BuildConfig.VERSION_NAME,
                    BuildConfig.VERSION_CODE
                )
            )

            // Space out the characters so the version is read one by one
            appVersionTextView.contentDescription = String.format(
                getString(R.string.settings_app_version_is),
                "${BuildConfig.VERSION_NAME}  ${BuildConfig.VERSION_CODE}"
            )
                .replace(
                    Pattern.compile(".(?!$)", Pattern.DOTALL).toRegex(),
                    "$0 "
                )
        }

        // The bottom sheet is built only when configuration enables the elerts SDK. Otherwise
        // elertBottomSheet stays null and showElertsBottomSheet does nothing.
        if (confHelper.isElertSdkEnabled()) {
            setupElertBottomSheet()
        }
        // Listens for the logout-completed broadcast from here on. onDestroy unregisters it.
        registerReceiver()
    }

    private fun initMenuList() {
        // The adapter receives this fragment as its MenuClickManager, so menu callbacks arrive at
        // the overrides below.
        context?.let { context ->
            settingMenuGroupAdapter = SettingsMenuAdapter(context, this)
            requireBinding.settingsMenuRecyclerView.adapter = settingMenuGroupAdapter
        }
    }

    private fun initProgressIndicator() {
        context?.let {
            // Keeps the loading dialog in progressDialog so that the logout receiver can dismiss
            // it. Callers show it themselves.
            progressDialog = it.showProgressMaterialDialog(R.string.loading, false, null)
        }
    }

    override fun onLogInInitiated() {
        logInTime = Calendar.getInstance()
    }

    /**
     * Asks for confirmation first. Only the sign-out button starts the logout, and cancel just
     * closes the dialog.
     */
    override fun onLogOutInitiated() {
        context?.let { context ->
            context.showMaterialDialog(
                R.string.settings_popup_logout_confirmation_title,
                R.string.settings_popup_logout_confirmation_body,
                R.string.settings_popup_signout,
                R.string.receipt_popup_cancel,
                0,
                0,
                false,
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The progress dialog and the receiver are in place before TallatoSDK.logout,
                    // so the completion broadcast finds something to dismiss.
                    initProgressIndicator()
                    registerReceiver()
                    progressDialog?.show()
                    // User info is read before logout, so the analytics sign-out event is sent
                    // only if a user was present.
                    val userInfo = TallatoSDK.SDKUtility.getUserInfo()
                    TallatoSDK.logout(activity?.applicationContext)
                    if (userInfo != null) {
                        analyticsPlatformAdapter.signOut(1)
                    }
                },
                { materialDialog, _ -> materialDialog.dismiss() }
            )
        }
    }

    /**
     * Offline, an item with a screen other than acknowledgments, account_photo or notifications
     * (compared ignoring case) gets the connection error dialog and returns true. Items with no
     * screen, those three screens, and every item while online return false.
     */
    override fun onMenuItemClicked(item: MenuItem): Boolean {
        if (!isOnline &&
            item.action?.screen != null &&
            !item.action?.screen.equals("acknowledgments", true) &&
            !item.action?.screen.equals("account_photo", true) &&
            !item.action?.screen.equals("notifications", true)
        ) {
            connectionErrorDialog()
            return true
        }
        return false
    }

    /**
     * Shows the connection error and always reports the request as handled.
     */
    override fun onWebViewItemRequiresConnection(): Boolean {
        connectionErrorDialog()
        return true
    }

    private fun observeLiveData() {
        with(viewModel) {
            settingListLiveData.observe(this@SettingsFragment) { menuGroups ->
                settingMenuGroupAdapter.setMenuGroups(menuGroups)
            }
            // Code 50011 reloads the menu and still goes on to handleError. Code 50020 instead
            // shows a dialog whose OK button reloads the menu.
            errorLiveData.observe(this@SettingsFragment) { error ->
                error?.run {
                    if (this.code == 50011) {
                        viewModel.loadMenuGroups()
                    }

                    if (this.code == 50020) {
                        showSessionExpiredError(this@run.message)
                    } else {
                        handleError(this)
                    }
                }
            }
            // Every emission opens the security question screen.
            enforceSecurityQuestionsLiveData.observe(this@SettingsFragment) {
                startActivity(Intent(activity, SecurityQuestionActivity::class.java))
                return@observe
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The user info and security-question checks run only when logged in and online. The menu
        // reload below runs every time.
        if (TallatoSDK.isLoggedIn() && ApiUtility.internetIsAvailable(activity)) {
            viewModel.checkUserInfo()
            viewModel.checkIfSecurityQuestionsAreAnswered()
        }
        viewModel.loadMenuGroups()
    }

    private fun registerReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(
                    logoutCompletedReceiver,
                    IntentFilter("ACTION_LOGOUT_API_CALL_COMPLETED")
                )
        }
    }

    private fun unRegisterReceiver() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(logoutCompletedReceiver)
        }
    }

    /**
     * After this, requireBinding throws until the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupElertBottomSheet() {
        activity?.let {
            val elertsUIComponent = ElertsUIComponent()
            elertBottomSheet = BottomSheetDialog(it)
            elertsUIComponent.setupElertsBottomSheet(
                elertBottomSheet!!,
                it,
                this@SettingsFragment
            )

            // If the host activity was started with navigationToOption set to elerts_report, the
            // report screen is started straight away.
            if (it.intent.hasExtra("navigationToOption") &&
                it.intent?.getStringExtra("navigationToOption") ==
                "elerts_report"
            ) {
                elertsUIComponent.startElertsReportActivity(it, this@SettingsFragment)
            }
        }
    }

    private fun showElertsBottomSheet() {
        if (activity != null) {
            elertBottomSheet?.show()
        }
    }

    /**
     * Only the elerts_action_sheet action, compared ignoring case, opens the sheet. Null and other
     * actions are ignored.
     */
    override fun onActionSheetClicked(action: String?) {
        if (action != null && action.equals("elerts_action_sheet", true)) {
            showElertsBottomSheet()
        }
    }

    private fun showSessionExpiredError(message: String) {
        context?.let {
            it.showMaterialDialog(
                R.string.popup_error,
                message,
                R.string.ok,
                confHelper.dataThemeAccentColor,
                false
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.loadMenuGroups()
            }
        }
    }

    /**
     * Calls the view model's cleanUp and stops listening for the logout broadcast before the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        viewModel.cleanUp()
        unRegisterReceiver()
        super.onDestroy()
    }

    /**
     * Called by SettingsActivity when the elerts report returns. Success shows the success title
     * and text. On failure, a status code of 0 (also what a missing code reads as) shows the
     * connection error text. Any other code shows the given message, or an empty string if there
     * is none. For example, isSuccess false with code 500 and message "Timeout" shows the failure
     * title with "Timeout".
     */
    fun showElertsDialog(isSuccess: Boolean, message: String?, statusCode: Int?) {
        val localMessage = if (isSuccess) {
            getString(R.string.elert_report_success)
        } else {
            if (statusCode == 0) {
                getString(R.string.report_connection_error_message)
            } else {
                message ?: ""
            }
        }

        val title =
            if (isSuccess) R.string.report_success_pop_up_title else R.string.report_failure_pop_up_title

        requireActivity().showMaterialDialog(
            title,
            localMessage,
            R.string.ok,
            confHelper.dataThemeAccentColor,
            false
        ) { dialog, _ -> dialog.dismiss() }
    }
}
