/*
 * Turns a list of menu entries into RecyclerView rows and decides what a tap on each row does. The
 * constructor copies the items, and onBindViewHolder attaches a click listener that gives the
 * MenuClickManager the first chance to consume the tap. If the manager does not consume it, the
 * listener routes the item's Action to sign-in or sign-out handling, an activity or web view
 * intent, email, phone dial, a sub-menu screen, another app, a static resource or an action sheet.
 * Screen intents go through launchIntent. When a config flag is set, launchIntent reroutes certain
 * titled screens to an activity loaded by reflection; otherwise startActivity starts the intent
 * directly or rebuilds the task stack. Subclasses supply the holder type and the per-row view
 * binding.
 */
package co.tallato.widgets.dynamicmenu

import android.app.Activity
import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.EmailIntentBuilder
import co.tallato.menu.MenuActivity
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.Action
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.shared.ActionUtil
import co.tallato.widgets.util.Util

import timber.log.Timber

abstract class AbstractMenuItemAdapter<T : AbstractMenuItemAdapter.AbstractMenuItemHolder>(
        var confHelper: ConfHelper, context: Context, menuItems: List<MenuItem>,
        private val menuClickManager: MenuClickManager, private val analyticsPlatformAdapter: AnalyticsPlatformAdapter?) : RecyclerView.Adapter<T>() {
    /**
     * Filled only through setMenuItems, which the init block at the end of the class calls; that
     * block runs after these property initializers, so the list already exists.
     */
    val menuItems: MutableList<MenuItem> = arrayListOf()
    /**
     * Holds the application context rather than the caller's. Starts from it need
     * FLAG_ACTIVITY_NEW_TASK, which is why the dial and store intents add that flag.
     */
    private val context: Context = context.applicationContext
    /**
     * Read once at construction; the click listener uses this cached value, while other methods
     * ask confHelper again on each call.
     */
    private val nativeLogin : Boolean = confHelper.isNativeLogin()
    abstract class AbstractMenuItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Binds the view fields declared by subclass holders as soon as each holder is
            // created.
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * A null or empty address returns without building any intent.
     */
    private fun composeEmail(emailAddress: String) {
        if (TextUtils.isEmpty(emailAddress)) return
        EmailIntentBuilder(context)
                .to(emailAddress).build().start()
    }

    /**
     * Turns a number such as 555 into the URI tel:555 and only starts the dialer if some activity
     * resolves it, so a device without one does nothing.
     */
    private fun dialPhoneNumber(phoneNumber: String) {
        if (TextUtils.isEmpty(phoneNumber)) return
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        val flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = flags
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Looked up on every access, so it returns whichever activity the manager currently has
     * attached, or null.
     */
    protected val activity: Activity?
        get() = if (menuClickManager != null) {
            menuClickManager.attachedActivity
        } else {
            null
        }

    /**
     * If the config has no supported language tag, the intent stays null and launchIntent returns
     * without starting anything.
     */
    private fun handleStaticResource(activity: Activity?, item: MenuItem) {
        val langTag = confHelper.supportedLocaleLanguageTag
        var staticResourceIntent: Intent? = null
        langTag?.run {
            staticResourceIntent = ActionUtil.getStaticResourcesIntent(activity!!, item, langTag)
        }
        launchIntent(activity, staticResourceIntent)
    }

    /**
     * Returns true for any action whose type equals "authentication" ignoring case, so the caller
     * stops there. A logged-in user is logged out; otherwise native login launches the activity
     * intent, and non-native login notifies the manager. Returns false when no activity is
     * attached.
     */
    private fun handledSignItems(item: MenuItem): Boolean {
        if(activity == null){
            return false
        }
        val action = item.action
        if (action?.type.equals("authentication", ignoreCase = true)) {
            if (TallatoSDK.isLoggedIn()) {
                Timber.d("Sign out clicked")
                menuClickManager?.onLogOutInitiated()
            } else {
                if (confHelper.isNativeLogin()) {
                    Timber.d("Sign in clicked")
                    val signInAction = Action()
                    signInAction.screen = "native_authentication"
                    launchIntent(activity, ActionUtil.getActivityIntent(activity!!, item, confHelper.isNativeLogin()))
                    menuClickManager?.onLogInInitiated()
                }else {
                    menuClickManager?.onWebViewItemRequiresConnection()
                }

            }

            return true
        }
        return false
    }

    /**
     * When offline, the manager can return true to stop the launch; any other answer lets it go
     * ahead. Four specific titles also get a "toggle" extra on the web view intent.
     */
    open fun handleWebView(activity: Activity?, item: MenuItem) {
        if (!ApiUtility.internetIsAvailable(context)) {
            if (menuClickManager?.onWebViewItemRequiresConnection() == true) return
        }
        val baseUrl = TallatoSDK.SDKUtility.getBaseAccountUrl()
        val intent = ActionUtil.getWebViewIntent(activity!!, item, baseUrl!!, confHelper.isNativeLogin())
        if (intent != null) {
            if ("Trip Planner".equals(item.title, ignoreCase = true)
                    || "Timetables".equals(item.title, ignoreCase = true)
                    || "Schedule".equals(item.title, ignoreCase = true)
                    || "DART Site".equals(item.title, ignoreCase = true)) {
                intent.putExtra("toggle", true)
            }
        }
        launchIntent(activity, intent)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * A null intent or activity makes this a no-op.
     */
    fun launchIntent(activity: Activity?, intent: Intent?) {
        if (intent == null || activity == null) return
        // True only when the config chain is fully present and the flag is exactly true; any
        // missing link yields false.
        val isHaconEnabled = if (CustomerMobileApp.getConf()?.clients?.customerMobile?.isHaconSdkEnabled != null) {
            CustomerMobileApp.getConf()?.clients?.customerMobile?.isHaconSdkEnabled == true
        } else {
            false
        }
        if (isHaconEnabled) {
            if (isIntentTitleNotNull(intent) && isOneOfHaconScreens(intent)) {
                setupIntentAndStartActivityForHaCon(intent, activity)
            } else {
                startActivity(intent, activity)
            }
        } else {
            startActivity(intent, activity)
        }
    }

    /**
     * Extras can be null, in which case the safe call gives null and the check fails.
     */
    private fun isIntentTitleNotNull(intent: Intent): Boolean {
        return intent.extras?.getString("title") != null
    }

    /**
     * Matching ignores case, and a null title compares false against every name.
     */
    private fun isOneOfHaconScreens(intent: Intent): Boolean {
        return intent.extras?.getString("title").equals("Trip", ignoreCase = true)
                || intent.extras?.getString("title").equals("Schedule", ignoreCase = true)
                || intent.extras?.getString("title").equals("Alarms", ignoreCase = true)
                || intent.extras?.getString("title").equals("Trip Planner", ignoreCase = true)
                || intent.extras?.getString("title").equals("Next Departure", ignoreCase = true)
                || intent.extras?.getString("title").equals("System Map", ignoreCase = true)
                || intent.extras?.getString("title").equals("System Map PDFs", ignoreCase = true)
                || intent.extras?.getString("title").equals("Next Bus", ignoreCase = true)
                || intent.extras?.getString("title").equals("Next DART Bus", ignoreCase = true)
    }

    /**
     * Points the intent at an activity class found by name. It then calls the static getInstance
     * on a provider class with a null receiver, passing a drawer width derived from the action bar
     * height.
     */
    private fun setupIntentAndStartActivityForHaCon(intent: Intent, activity: Activity) {

        try {
            val haconActivityClass = Class.forName("co.tallato.hacon.HaconActivity")
            intent.setClass(activity, haconActivityClass)

            val menuProviderClass = Class.forName("co.tallato.hacon.MenuProvider")
            val getInstanceMethod = menuProviderClass.getMethod("getInstance", Int::class.javaObjectType, ConfHelper::class.java, MenuClickManager::class.java, AnalyticsPlatformAdapter::class.java)
            val menuProvider = getInstanceMethod.invoke(
                    null,
                    Util.navigationDrawerWidth(Util.getActionBarHeight(context)),
                    confHelper,
                    menuClickManager,
                    analyticsPlatformAdapter
            )

            // The provider travels as a Parcelable extra. A provider that is not Parcelable throws
            // here, and the catch below handles it.
            intent.putExtra("de.hafas.app.menu.drawer", menuProviderClass.cast(menuProvider) as Parcelable)

            var setStartActivity = false
            // This when matches titles exactly, case included. A title outside these cases starts
            // the redirected intent as is and leaves setStartActivity false.
            intent.extras?.getString("title")?.run {
                when (this) {
                    "Schedule", "Next Departure", "Next Bus", "Next DART Bus" -> {
                        intent.action = "de.hafas.android.ACTION_SHOW_STATIONBOARD"
                        setStartActivity = true
                    }
                    "Trip Planner", "Trip" -> {
                        intent.action = "de.hafas.android.ACTION_SHOW_CONNECTION"
                        setStartActivity = true
                    }
                    "System Map PDFs" -> {
                        intent.action = "de.hafas.android.ACTION_SHOW_NETWORKMAPS"
                        intent.putExtra("title", "System Map PDFs")
                        setStartActivity = true
                    }
                    "System Map" -> {
                        intent.action = "de.hafas.android.ACTION_SHOW_MOBILITYMAP"
                        intent.putExtra("title", "System Map")
                        setStartActivity = true
                    }
                    "Alarms" -> {
                        intent.action = "de.hafas.android.ACTION_SHOW_PUSH"
                        setStartActivity = true
                    }
                    else -> {
                        startActivity(intent, activity)
                    }
                }

                if (setStartActivity) {
                    // The page title is looked up from the intent's "action" extra. An empty
                    // result falls back to the settings-menu title for the same action.
                    var pageTitle = confHelper.getNavigationMenuScreenTitleFromTheConfig(intent.extras?.getString("action"))

                    if (pageTitle == "") {
                        pageTitle = confHelper.getSettingsMenuScreenTitleFromTheConfig(TallatoSDK.isLoggedIn(), true, intent.extras?.getString("action"))
                    }
                    startHaconActivity(intent, pageTitle)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a class that cannot be loaded, is printed, and no screen is
            // started from here.
            e.printStackTrace()
        }
    }

    private fun startHaconActivity(intent: Intent, title: String?) {
        // Overwrites the "title" extra that chose the action above with the configured page title.
        intent.putExtra("title", title)
        if (menuClickManager != null && menuClickManager.shouldClearStack()) {
            // Assigning the flags replaces any set earlier. The screen is started for a result
            // under request code 110.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("is_activity_stack_cleared", true)
            activity?.startActivityForResult(intent, 110)
        } else {
            startActivity(intent, activity)
        }
    }

    /**
     * A null list leaves the adapter empty. The full refresh redraws every row.
     */
    private fun setMenuItems(menuItems: List<MenuItem>?) {
        this.menuItems.clear()
        menuItems?.let { this.menuItems.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * With the task stack option, the current activity is finished after the new stack starts. The
     * stack is built from the intent's declared parents, so Back walks that parent chain instead
     * of returning here.
     */
    private fun startActivity(intent: Intent, activity: Activity?) {
        if (menuClickManager != null && menuClickManager.shouldUseTaskStack()) {
            activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            val taskStackBuilder = TaskStackBuilder.create(activity)
            taskStackBuilder.addNextIntentWithParentStack(intent)
            taskStackBuilder.startActivities()
            activity?.finish()
        } else {
            activity?.startActivity(intent)
        }
    }
    /**
     * The click listener only calls this with a non-null action, so there it is true exactly when
     * no activity is attached and the tap is dropped.
     */
    private fun isValid(action:Action?):Boolean{
       return action == null || activity == null
    }
    /**
     * Only reports analytics. An item with an action screen whose title matches one of these names
     * fires a dedicated event; every other titled item reports its title. Exceptions are printed
     * and swallowed so navigation continues.
     */
    private fun logTheEventForMenuClick(item: MenuItem) {
        try {
            analyticsPlatformAdapter?.run {
                if (item.action != null && item.action?.screen != null) {
                    when (item.title) {
                        "hacon_nycf_trip_planner", "Trip Planner" -> haconTripPlannerMenuSelected()
                        "Next Departure", "Schedule" -> haconDepartureMenuSelected()
                        "hacon_alarms", "Alarms" -> haconAlarmsMenuSelected()
                        else -> {
                            item.title?.run {
                                moreInfoOptionSelected(this)
                            }
                        }
                    }
                } else {
                    item.title?.run {
                        moreInfoOptionSelected(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Launches the installed app for the package id; otherwise opens its store page through a
     * market URI. If nothing handles that URI, the error is logged.
     */
    private fun openApp(context: Context?, appId: String) {
        if (context == null) return
        val intent = context.packageManager.getLaunchIntentForPackage(appId)
        if (intent != null) context.startActivity(intent) else {
            try {
                val intent2 = Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")
                )
                intent2.flags = intent2.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent2)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e.message)
            }
        }
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        holder.itemView.run {
            setOnClickListener {
                // Reads the holder's current position at click time rather than the bound
                // position, since rows can move. NO_POSITION means the row is gone, and the tap is
                // ignored.
                val idx = holder.adapterPosition
                if (idx != RecyclerView.NO_POSITION) {
                    val item = menuItems[idx]
                    val action = item.action ?: return@setOnClickListener
                    if (isValid(action)) return@setOnClickListener
                    // The manager sees the item before any built-in handling and can consume it by
                    // returning true.
                    if (menuClickManager != null && menuClickManager.onMenuItemClicked(item))
                        return@setOnClickListener
                    if (handledSignItems(item)) return@setOnClickListener
                    if(item.action != null) {
                        logTheEventForMenuClick(item)
                    }
                    // Check if the URL should be loaded in an Activity
                    if (ActionUtil.isActivity(action, nativeLogin)) {
                        // The activity check runs before the web view check, so an action that
                        // satisfies both opens as an activity.
                        launchIntent(activity, ActionUtil.getActivityIntent(activity!!, item, nativeLogin))
                    } else if (ActionUtil.isWebView(action, nativeLogin)) {
                        handleWebView(activity, item)
                    } else if (action.isEmail) {
                        action.email?.run {
                            composeEmail(this)
                        }
                    } else if (action.isPhone) {
                        action.phone?.run {
                            dialPhoneNumber(this)
                        }
                    } else if (action.isMenuGroup) {
                        val menuScreenIntent = Intent(activity, MenuActivity::class.java)
                        menuScreenIntent.putExtra(EXTRA_KEY_ACTION, action)
                        menuScreenIntent.putExtra("title", menuItems[position].title)
                        launchIntent(activity, menuScreenIntent)
                    } else if (action.isDeepLink) {
                        action.androidStore?.run {
                            openApp(this@AbstractMenuItemAdapter.context, this)
                        }
                    } else if (action.isStaticResource) {
                        handleStaticResource(activity, item)
                    } else {
                        // The last branch does something only when the action is an action sheet
                        // and the sheet itself is non-null.
                        val actionSheet = action.actionSheet
                        if (action.isActionSheet) {
                            actionSheet?.run {
                                menuClickManager?.onActionSheetClicked(actionSheet)
                            }
                        }
                    }
                }
            }
        }

        // Subclass binding runs after the shared click listener is in place.
        onBindViewHolder(holder, position, menuItems[position])
    }

    abstract fun onBindViewHolder(holder: T, position: Int, item: MenuItem)

    companion object {
        // Extra key under which the sub-menu screen receives the Action of a menu group.
        const val EXTRA_KEY_ACTION = "EXTRA_KEY_ACTION"
    }

    init {
        setMenuItems(menuItems)
    }
}
