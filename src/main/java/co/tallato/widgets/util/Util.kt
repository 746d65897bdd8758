/*
 * Gathers stateless helpers for a widget layer: reflective calls into the static methods of
 * co.tallato.elerts.ElertsUtil and ECUISDK, pixel and screen measurements, payment-type icon
 * lookup and one-shot layout callbacks. Every reflective helper resolves its class by name on each
 * call and catches Exception, printing the stack trace, so a failed lookup or call does nothing
 * further. Registration runs through registerUserAndOrg, which clears alerts before registering
 * the org. regUserAndOrgForECUI and userUpdate both reach it, with forceUpdate false and true
 * respectively.
 */
package co.tallato.widgets.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.accessibility.AccessibilityManager

import co.tallato.elerts.ElertsUserRegistrationListener
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User

import java.util.Locale

import kotlin.jvm.JvmStatic

@Suppress("MemberVisibilityCanBePrivate")
object Util {

    /**
     * Callback for registerForLayout, typed so that it receives the same view instance that was
     * registered.
     */
    interface LayoutDoneListener<V : View?> {
        fun onLayoutFinished(view: V)
    }

    /**
     * Only two class names are recognised. For ECUISDK the result is not that class but the Class
     * returned by its static getMessageListClass, which is invoked with a null receiver. Unknown
     * names give null. A reflection failure or a non-Class result gives null after the stack trace
     * is printed.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getClass(className: String): Class<*>? {
        return try {
            when (className) {
                "com.elerts.ecsdk.ui.ECUISDK" -> {
                    val clazz = Class.forName(className)
                    val getMessageListClassMethod = clazz.getMethod("getMessageListClass")
                    getMessageListClassMethod.invoke(null) as Class<*>
                }
                "co.tallato.elerts.ElertsReportActivity" -> {
                    Class.forName(className)
                }
                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Calls the static ElertsUtil.getOrg. Boolean::class.java is the primitive boolean type, so
     * the lookup matches a method declared with a primitive boolean parameter.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getOrgs(app: Application, activity: Activity?, showDialog: Boolean) {
        try {
            val clazz = Class.forName("co.tallato.elerts.ElertsUtil")
            val method = clazz.getMethod(
                "getOrg",
                Application::class.java,
                Activity::class.java,
                Boolean::class.java
            )
            method.invoke(null, app, activity, showDialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches on the method name. showCallPromptDialog receives the Activity, while
     * fetchECUINotifications and clearAlerts receive the Context. Any other name does nothing
     * after the class lookup. Null arguments are passed through unchanged.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun invokeECUIUtilMethod(
        methodName: String,
        context: Context?,
        currentActivity: Activity?
    ) {
        try {
            val clazz = Class.forName("co.tallato.elerts.ElertsUtil")
            when (methodName) {
                "showCallPromptDialog" -> {
                    val method = clazz.getMethod(methodName, Activity::class.java)
                    method.invoke(null, currentActivity)
                }
                "fetchECUINotifications", "clearAlerts" -> {
                    val method = clazz.getMethod(methodName, Context::class.java)
                    method.invoke(null, context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when accessibility is on and at least one enabled service gives spoken feedback.
     * Any such service counts, not one particular screen reader.
     */
    @JvmStatic
    fun isTalkBackAccessibilityEnabled(context: Context?): Boolean {
        val accessibilityManager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager.run {
            isEnabled && getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                .size > 0
        }
    }

    // Replaces every character except the first two and the last two with '*'.
    @JvmStatic
    fun maskMobileNumber(mobile: String): String {
        // For example, "12345678" becomes "12****78". The lookbehind excludes indexes 0 and 1, and
        // the lookahead excludes the last two characters. A string of four or fewer characters is
        // returned unchanged.
        return mobile.replace(
            "(?<!^.?).(?!.?$)".toRegex(),
            "*"
        )
    }

    /**
     * Clears alerts first, with a null Activity. A failure there is caught inside
     * invokeECUIUtilMethod, so the org registration is still attempted. forceUpdate is looked up
     * as a primitive boolean parameter.
     */
    private fun registerUserAndOrg(
        application: Application?,
        email: String?,
        firstName: String?,
        lastName: String?,
        mobile: String?,
        forceUpdate: Boolean
    ) {
        try {
            invokeECUIUtilMethod(
                "clearAlerts",
                context = application?.applicationContext,
                currentActivity = null
            )
            val clazz = Class.forName("co.tallato.elerts.ElertsUtil")
            val method = clazz.getMethod(
                "registerECUIOrg",
                Application::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java
            )
            method.invoke(null, application, email, firstName, lastName, mobile, forceUpdate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener is handed to registerECUIUser untouched. If the reflective lookup or call
     * fails, nothing in this method calls the listener.
     */
    @JvmStatic
    fun registerUserForECUI(
        application: Application,
        email: String?,
        firstName: String?,
        lastName: String?,
        mobile: String?,
        listener: ElertsUserRegistrationListener
    ) {
        try {
            val clazz = Class.forName("co.tallato.elerts.ElertsUtil")
            val method = clazz.getMethod(
                "registerECUIUser",
                Application::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ElertsUserRegistrationListener::class.java
            )
            method.invoke(null, application, email, firstName, lastName, mobile, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Payment type names are compared lowercased and without whitespace.
    @JvmStatic
    fun getImageResForSupportedPaymentTypes(supportedPaymentTypes: List<String>?): List<Int> =
        mutableListOf<Int>().apply {
            val supportedTypes = mutableListOf<String>()
            supportedPaymentTypes?.let {
                supportedTypes.addAll(it)
                // Icons follow the input order. Repeated types add repeated ids, unrecognised
                // names add nothing, and a null list yields an empty list. For example, "American
                // Express" normalises to "americanexpress" and maps to american_express_small.
                supportedPaymentTypes.forEach { type ->
                    when (type?.lowercase(Locale.getDefault())?.replace("\\s+".toRegex(), "")) {
                        "googlepay" -> {
                            add(R.drawable.ic_google_pay_mark)
                        }
                        "americanexpress" -> {
                            add(R.drawable.american_express_small)
                        }
                        "paypal" -> {
                            add(R.drawable.bt_ic_paypal)
                        }
                        "mastercard" -> {
                            add(R.drawable.mastercard_small)
                        }
                        "visa" -> {
                            add(R.drawable.visa_small)
                        }
                        "solodebit" -> {
                            add(R.drawable.solo_dark)
                        }
                        "maestro" -> {
                            add(R.drawable.ic_maestro)
                        }
                        "ideal" -> {
                            add(R.drawable.ic_ideal)
                        }
                        "walletpay" -> {
                            add(R.drawable.ic_wallet)
                        }
                        "jcb" -> {
                            add(R.drawable.bt_ic_vaulted_jcb)
                        }
                        "unionpay" -> {
                            add(R.drawable.unionpay_light)
                        }
                        "stripe" -> {
                            add(R.drawable.ic_stripe)
                        }
                        "discover" -> {
                            add(R.drawable.discover_small)
                        }
                        "dinersclub" -> {
                            add(R.drawable.dinersclub_light)
                        }
                        "paynearme" -> {
                            add(R.drawable.pay_near_me_logo)
                        }
                        "dotpay" -> {
                            add(R.drawable.ic_dot_pay)
                        }
                        "cirrusdebit" -> {
                            add(R.drawable.cirrus_light)
                        }
                        "incomm" -> {
                            add(R.drawable.ic_incomm)
                        }
                    }
                }
            }
        }

    /**
     * Converts using the system Resources display metrics and truncates the fraction. For example,
     * 14.7 px becomes 14.
     */
    fun spToPx(context: Context?, sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun getSystemBrightness(activity: Activity?): Float {
        // 0.5 is returned when the activity is null or the setting is missing; otherwise the
        // setting value is scaled from 0..255 to 0..1.
        var screenBrightness = 0.5f
        activity?.let {
            try {
                // SCREEN_BRIGHTNESS is stored on a 0..255 scale, so a stored 128 yields about
                // 0.502. Only SettingNotFoundException is caught.
                screenBrightness = Settings.System.getFloat(
                    it.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS
                ) / 255f
            } catch (e: Settings.SettingNotFoundException) { }
        }
        return screenBrightness
    }

    /**
     * Returns five times the given width, so 60 gives 300. The Int multiplication wraps on
     * overflow.
     */
    @JvmStatic
    fun navigationDrawerWidth(width: Int) = width * 5

    @JvmStatic
    fun dpToPx(dp: Double): Int {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 3 dp at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8. For negative values
        // the truncation goes toward zero.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5).toInt()
    }

    private fun calculateActionBarHeight(context: Context): Int {
        val tv = TypedValue()
        // Resolves the theme's actionBarSize attribute into pixels for the context's display
        // metrics. If the attribute does not resolve, 56 is returned as is, with no density
        // scaling.
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        } else {
            56
        }
    }

    @JvmStatic
    fun getActionBarHeight(context: Context): Int = calculateActionBarHeight(context)

    @SuppressLint("ObsoleteSdkInt")
    @JvmStatic
    fun getScreenSize(activity: Activity): Point {
        // On API 30 and later, the system-bar insets are subtracted from the window bounds,
        // including the insets of hidden bars. For example, 1080x2400 with a 63 px top inset and a
        // 126 px bottom inset gives 1080x2211. Older versions read the default display's metrics
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val currentWindowMetrics = activity.windowManager.currentWindowMetrics
            val insets = currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            Point(
                currentWindowMetrics.bounds.width() - insets.left - insets.right,
                currentWindowMetrics.bounds.height() - insets.top - insets.bottom
            )
        } else {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            Point(dm.widthPixels, dm.heightPixels)
        }
    }

    @JvmStatic
    fun <V : View?> registerForLayout(
        v: V,
        callback: LayoutDoneListener<V>
    ) {
        // The callback fires once, on the next global layout. If the observer is no longer alive,
        // nothing is registered and the callback never runs.
        val vto = v!!.viewTreeObserver
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself before calling back, so later layouts do not
                    // repeat the callback. The observer is fetched again because the one captured
                    // earlier may no longer be alive.
                    v!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callback.onLayoutFinished(v)
                }
            })
        }
    }

    fun fromHtml(html: String): Spanned {
        // FROM_HTML_MODE_LEGACY separates block-level elements with two newlines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun regUserAndOrgForECUI(application: Application) {
        // Runs only when the user is logged in and not yet registered for Elerts. If getUserInfo
        // throws, user stays null and no registration happens. forceUpdate is false here.
        if (!TallatoSDK.SDKUtility.isClientAndOrgRegisteredForElerts() && TallatoSDK.isLoggedIn()) {
            var user: User? = null
            try {
                user = TallatoSDK.SDKUtility.getUserInfo()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            user?.run {
                registerUserAndOrg(application, email, firstName, lastName, mobile, false)
            }
        }
    }

    @JvmStatic
    fun userUpdate(application: Application?, user: User?) {
        // A null user is a no-op. Otherwise registration is forced with forceUpdate set to true,
        // whatever the current registration state.
        if (user != null) {
            registerUserAndOrg(application, user.email, user.firstName, user.lastName, user.mobile, true)
        }
    }

    @JvmStatic
    fun mapValueFromRangeToRange(value: Double, fromLow: Double, fromHigh: Double, toLow: Double, toHigh: Double): Double {
        // A linear map with no clamping. For example, 5 in 0..10 mapped to 100..200 gives 100 +
        // 0.5 × 100 = 150, while 15 gives 250. Equal fromLow and fromHigh divide by zero, which
        // produces Infinity or NaN.
        return toLow + (value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow)
    }

    @SuppressLint("PrivateApi")
    fun loginToElerts(application: Application, token: String?) {
        try {
            val clazz = Class.forName("co.tallato.elerts.ElertsUtil")
            val method = clazz.getMethod(
                "login",
                Application::class.java,
                String::class.java
            )
            // A null token is passed through to login unchanged.
            method.invoke(null, application, token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
