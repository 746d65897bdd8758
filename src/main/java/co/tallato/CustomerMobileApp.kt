/*
 * Sets up the SDK, the dependency graph, optional modules and configuration when the process
 * starts. onCreate runs in a fixed order: the native library and a weak application reference come
 * first, because getConf reads assets through that reference. The SDK environment, REST client and
 * SDK init follow, and only then is the Dagger component built to inject confHelper and
 * networkManager, which later steps use. Modules looked up by class name are started by reflection
 * and skipped when absent. A background coroutine then swaps in the ConfHelper configuration,
 * updates rating state, logs first open and starts the GTFS update.
 */
package co.tallato

import android.app.Application
import android.content.Context
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.custom_tabs.CustomTabsActivityLifecycleCallbacks
import co.tallato.data.net.manager.NetworkManager
import co.tallato.di.Injector
import co.tallato.di.components.AppComponent
import co.tallato.di.components.DaggerAppComponent
import co.tallato.di.modules.ApiModule
import co.tallato.di.modules.AppModule
import co.tallato.di.modules.ConfigModule
import co.tallato.di.modules.NetworkModule
import co.tallato.di.modules.UiModule
import co.tallato.gtfs.GtfsUpdater_new
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RatingAndFeedBackHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.RestClientImpl
import co.tallato.sdk.model.config.Conf
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.util.getActionBarHeight
import co.tallato.widgets.util.navigationDrawerWidth
import com.google.firebase.messaging.FirebaseMessaging
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CustomerMobileApp : Application() {

    /**
     * Filled by appComponent.inject(this) in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * Started in onCreate right after injection and stopped in onTerminate.
     */
    @Inject
    lateinit var networkManager: NetworkManager

    override fun onCreate() {
        super.onCreate()
        initDebugTools()
        // loadLibrary throws UnsatisfiedLinkError if the native library is absent, and nothing
        // here catches it.
        System.loadLibrary("sqlcipher")
        // Must precede iniRestClientImpl: getConf builds its AssetParser from this reference, and
        // with the reference still null no conf could load.
        applicationRef = WeakReference(this)
        registerActivityLifecycleCallbacks(CustomTabsActivityLifecycleCallbacks())
        initTallatoEnvironment()
        iniRestClientImpl()
        initTallatoSDK()
        // Built only after SDK setup, because ConfigModule receives the SDK's remote config
        // helper.
        appComponent = createAppComponent()
        appComponent.inject(this)
        networkManager.start()
        if (confHelper.isElertSdkEnabled())
            initECUISdk()
        initHacon()

        // Runs off the main thread; initConfFile replaces the asset-loaded conf with
        // confHelper.conf, so code calling getConf before this finishes can see the asset version.
        GlobalScope.launch {
            initConfFile()
            updateSession()
            TallatoSDK.SDKUtility.checkAndLogFirstOpen()
            downloadGTFS()
        }

    }
    override fun onTerminate() {
        super.onTerminate()
        networkManager.stop()
    }

    private fun createAppComponent(): AppComponent {

        return DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .apiModule(ApiModule())
                .networkModule(NetworkModule(overtureURL, accountsURL))
                .uiModule(UiModule())
                .configModule(ConfigModule(TallatoSDK.SDKUtility.getRemoteConfigHelper()))
                .build()
    }
    private fun iniRestClientImpl() {
        // The SDK's client takes its hosts from conf.domain: the backend setting points those too.
        val c = getConf()
        // With backendUrl unset or no domain in conf, conf is passed unchanged; otherwise a copy
        // with both hosts replaced is passed, and the cached conf keeps its own domain. Example:
        // with the property set, overtureUrl and accountsUrl both become fixUrl of that one value.
        RestClientImpl.setApplication(this, if (backendUrl == null || c?.domain == null) c
            else c.copy(domain = c.domain.copy(overtureUrl = overtureURL, accountsUrl = accountsURL)), false)
    }
    private fun initHacon() {

        // Classes are looked up by name, so a ClassNotFoundException is only printed when the
        // module is absent. getInstance is static (invoked on null) and receives the drawer width
        // derived from the action bar height, confHelper and two nulls; the result goes to the
        // static initialize with this Application. Exceptions other than the four caught, such as
        // a ClassCastException from cast, propagate out of onCreate.
        try {
            val haconClass = Class.forName("de.hafas.app.HafasApplication")
            val menuProviderClass = Class.forName("co.tallato.hacon.MenuProvider")
            val navigationMenuProviderInstance = Class.forName("de.hafas.app.menu.NavigationMenuProvider")
            val menuProvider = menuProviderClass.cast(menuProviderClass.getMethod("getInstance", Integer::class.java, ConfHelper::class.java, MenuClickManager::class.java, AnalyticsPlatformAdapter::class.java).invoke(null, navigationDrawerWidth(getActionBarHeight()), confHelper, null, null))
            haconClass.getMethod("initialize", Context::class.java, navigationMenuProviderInstance).invoke(null, this, menuProvider)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

    }
    private fun initECUISdk() {
        // Constructs the class with this Application, then calls its static getBaseContext with
        // this context; the same four reflection failures are printed and ignored.
        try {
            val ecuisdkClass = Class.forName("com.elerts.ecsdk.ui.ECUISDK")
            val constructor = ecuisdkClass.getConstructor(Application::class.java)
            constructor.newInstance(this)
            val baseContextMethod = ecuisdkClass.getMethod("getBaseContext", Context::class.java)
            baseContextMethod.invoke(null, this)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

    }
    private fun updateSession() {
        // Skipped when rating is disabled, leaving ratingPopUpRequired at its earlier value (false
        // by default). The count is updated before checkDisplayRequired runs, so the check works
        // on the updated count.
        if (!confHelper.isAppRatingDisabled) {
            confHelper.setAppRatingConfig()
            RatingAndFeedBackHelper(applicationContext).checkAndUpdateTheCount()
            ratingPopUpRequired = RatingAndFeedBackHelper(applicationContext).checkDisplayRequired()
        }
    }

    private fun initDebugTools() {
    }
    private fun initTallatoEnvironment() {
        TallatoSDK.setupEnvironment("DemoAgency", "YOUR_CLIENT_ID", overtureURL, accountsURL, accountsURL + "oauth/client/callback")
    }
    fun downloadGTFS() {
        // Starts an update only for a non-null, non-empty URL; a NullPointerException from the
        // lookup or the updater is printed and swallowed.
        try {
            if (confHelper.getGTFSURL() != null && confHelper.getGTFSURL() != "") {
                GtfsUpdater_new.getInstance(applicationContext, confHelper.getGTFSURL()).update()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    private fun initTallatoSDK() {
        try {
            // The token task completes later (or fails with no push server): its token is sent on
            // when it succeeds, as onNewToken does. Any exception falls back to init alone.
            val token = FirebaseMessaging.getInstance().token
            TallatoSDK.initInBackground(applicationContext, "", accountsURL)
            TallatoSDK.setAlertOnErrors(false)
            token.addOnSuccessListener { TallatoSDK.sendRegistrationToServer(it) }
        } catch (e: Exception) {
            try {
                // Only an UnsupportedEncodingException from this retry is caught; any other
                // exception leaves onCreate.
                TallatoSDK.initInBackground(applicationContext, "", accountsURL)
            } catch (e1: UnsupportedEncodingException) {
                e1.printStackTrace()
            }
            Timber.e(e.toString())
        }

    }

    private fun initConfFile() {
        // Routes through setConf so the companion cache and the SDK receive the same ConfHelper
        // configuration.
        setConf(confHelper.conf)
    }

    companion object {
        /**
         * Assigned once in onCreate; reading it earlier throws, as does reading component.
         */
        lateinit var appComponent: AppComponent
            private set
        /**
         * Instance of the Configuration object.
         */
        private var conf: Conf? = null

        /**
         * Weak, so the companion does not itself keep the Application reachable; before onCreate
         * sets it, getConf passes a null context to AssetParser.
         */
        private var applicationRef: WeakReference<Application>? = null

        /**
         * Whether the rating popup should be shown.
         */
        private var ratingPopUpRequired: Boolean? = false


        // One setting (system property tallato.backend.url) points both hosts at another server.
        private val backendUrl: String? get() = System.getProperty("tallato.backend.url")
        /**
         * Recomputed on every read, so the system property is consulted each time; with it unset
         * the built-in default host is used.
         */
        val overtureURL: String
            get() = TallatoSDK.fixUrl(backendUrl ?: "https://api.transit.example/")
        private val accountsURL: String
            get() = TallatoSDK.fixUrl(backendUrl ?: "https://accounts.transit.example/")
        val component: Injector
            get() = Injector.getInjector(appComponent)

        /**
         * Lazily loads conf.json on first use; a null result or a caught exception leaves conf
         * null, so each later call tries again.
         */
        fun getConf(): Conf? {
            if (conf == null) {
                try {
                    setConf(AssetParser(applicationRef?.get()).loadConf())
                } catch (e: Exception) {
                    Timber.e(e.toString())
                }

            }
            return conf
        }

        fun setConf(conf: Conf?) {
            // Keeps the SDK's copy in step with this cache; null is passed on as well.
            CustomerMobileApp.conf = conf
            TallatoSDK.SDKUtility.setConf(CustomerMobileApp.conf)
        }

        fun getIsRatingPopUPRequired(): Boolean? {
            // Returns the same value as isRatingPopUpRequired.
            return isRatingPopUpRequired
        }

        /**
         * Yields a boolean which denotes if the rating popup is required depending on the rating configuration.
         *
         * @return boolean if the rating popup is required.
         */
        val isRatingPopUpRequired: Boolean?
            get() = ratingPopUpRequired

        /**
         * Sets the boolean which denotes if the rating popup is required depending on the rating configuration.
         *
         * @param isRatingPopUPRequired  if the rating popup is required.
         */
        fun setRatingPopUpRequired(isRatingPopUPRequired: Boolean?) {
            CustomerMobileApp.ratingPopUpRequired = isRatingPopUPRequired
        }

    }
}
