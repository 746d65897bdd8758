/*
 * Loads JSON configuration bundled in the app's assets and maps it onto model classes with a
 * shared Gson instance. Per-language resources are named by a pattern with one %s slot. getClazz
 * fills that slot with candidate language codes in priority order and parses the first asset that
 * readAssetFile can open. The public loaders then unwrap the part each caller needs, such as the
 * formly list inside a BMResponse. Unlocalized files (conf, countries, states) are read directly,
 * and a missing context, missing asset or unavailable Gson yields null or an empty list.
 */
package co.tallato

import android.content.Context
import co.tallato.add_payment_card.Items
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.BMResponse
import co.tallato.helpers.GsonFactory
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.sdk.model.more_info.MoreInfoList
import co.tallato.sdk.model.navigationitems.NavigationItems
import co.tallato.sdk.model.settings.SettingsList
import co.tallato.sdk.schedules.ScheduleItem
import co.tallato.sdk.schedules.Schedules
import co.tallato.widgets.util.getDeviceLocale
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import timber.log.Timber

/**
 * Each instance reads assets through the context it was built with; a null context makes every
 * loader return null or an empty list.
 */
class AssetParser(context: Context?) {

    /**
     * Keeps the application context rather than the one passed in, so an Activity handed to the
     * constructor is not held by this parser.
     */
    private val appContext: Context? = context?.applicationContext
    /**
     * Candidate order is the device locale, its base language, defLanguage, its base, then en and
     * en-US. Example: device locale fr-CA, defLanguage es and settings_%s.json try
     * settings_fr-CA.json, settings_fr.json, settings_es.json twice (es has no dash, so
     * substringBefore returns it whole), settings_en.json, then settings_en-US.json. Repeated
     * codes are harmless because a failed read just moves on to the next code.
     */
    private fun <T> getClazz(fileName: String, defLanguage: String?, classOfT: Class<T>?): T? {
        val langCodes = ArrayList<String>()
        appContext?.let { appContext ->
            val deviceLocale = appContext.getDeviceLocale()
            deviceLocale?.let {
                langCodes.add(it)
                langCodes.add(deviceLocale.substringBefore("-"))
            }
        }
        defLanguage?.let {
            langCodes.add(defLanguage)
            langCodes.add(defLanguage.substringBefore("-"))
        }
        langCodes.add("en")
        langCodes.add("en-US")
        var clazz: T? = null
        // The first language whose asset file exists wins
        for (lang in langCodes) {
            val langFilename = String.format(fileName, lang)
            // A missing asset makes open throw an IOException inside readAssetFile, which returns
            // null, so the loop continues with the next code.
            val input = readAssetFile(langFilename) ?: continue
            val gson = gson
            if (gson != null) {
                // Malformed JSON is not caught here; Gson's exception reaches the caller.
                clazz = gson.fromJson(input, classOfT)
            }
            // The loop stops at the first readable file even when Gson is unavailable, so no later
            // language is tried and null is returned.
            break
        }

        return clazz
    }

    /**
     * Fetched from GsonFactory on each access rather than cached in this class.
     */
    private val gson: Gson?
        get() = GsonFactory.getGson()

    /**
     * Opens the asset, sizes a buffer from available(), fills it with one read and decodes it as
     * UTF-8. Returns null when there is no context, or when open or read throws an IOException,
     * which is logged.
     */
    private fun readAssetFile(fileName: String): String? {
        return try {
            val assetManager = appContext?.resources?.assets
            val input = assetManager?.open(fileName)
            val size = input?.available()
            val bytes = if (size != null) ByteArray(size) else null
            if (input != null && bytes != null) {
                input.read(bytes)
            }
            input?.close()
            if (bytes != null) {
                String(bytes, Charsets.UTF_8)
            } else {
                null
            }
        } catch (e: IOException) {
            Timber.e(e.toString())
            null
        }
    }

    fun getGTFSURL(defLanguage: String?): String? {
        // Reads the same localized schedules file as loadScheduleItems but keeps only its
        // gtfs_url.
        return getClazz(SCHEDULES_FILE_NAME, defLanguage, Schedules::class.java)?.gtfs_url
    }

    fun loadConf(): Conf? {
        // Gson returns null for a null JSON string, so a missing conf.json gives null here instead
        // of an exception.
        return gson?.fromJson(readAssetFile(CONFIG_FILE), Conf::class.java)
    }

    fun loadCountries(): List<Items?> {
        val jsonString = readAssetFile(COUNTRIES_FILE)
        if (jsonString != null) {
            val gson = gson
            if (gson != null) {
                // The anonymous TypeToken subclass keeps the generic List<Items?> type, which a
                // plain class literal would lose to erasure.
                val list: List<Items?>? = gson.fromJson(jsonString, object : TypeToken<List<Items?>?>() {}.type)
                if (list != null) {
                    return list
                }
            }
        }
        // Reached when the file, Gson or the parsed value is missing, so callers always receive a
        // list.
        return ArrayList()
    }

    fun loadDefaultAccountManagementFormList(defLanguage: String?): List<Formly?>? {
        // Form assets share the BMResponse envelope; only its data.formly list is returned, and
        // the result is null if any level is absent.
        return getClazz(ACCOUNT_MANAGEMENT_FILE_NAME, defLanguage, BMResponse::class.java)?.data?.formly
    }

    fun loadDefaultChangePasswordFormList(defLanguage: String?): List<Formly?>? {
        return getClazz(CHANGE_PASSWORD_FILE_NAME, defLanguage, BMResponse::class.java)?.data?.formly
    }

    fun loadDefaultFareMediumCardDetails(defLanguage: String?): MoreInfoList? {
        return getClazz(FARE_MEDIUM_CARD_DETAILS, defLanguage, MoreInfoList::class.java)
    }

    fun loadDefaultForgotPasswordFormList(defLanguage: String?): List<Formly?>? {
        return getClazz(FORGOT_PASSWORD_FILE_NAME, defLanguage, BMResponse::class.java)?.data?.formly
    }

    fun loadDefaultMapsMenuList(defLanguage: String?): MoreInfoList? {
        return getClazz(MAPS_MENU_FILE_NAME, defLanguage, MoreInfoList::class.java)
    }

    fun loadDefaultMoreInfoList(lang: String?): MoreInfoList? {
        return getClazz(MORE_MENU_FILE_NAME, lang, MoreInfoList::class.java)
    }

    fun loadDefaultSettingsList(defLanguage: String?): SettingsList? {
        return getClazz(SETTINGS_FILE_NAME, defLanguage, SettingsList::class.java)
    }

    fun loadDefaultSignUpFormList(defLanguage: String?): List<Formly?>? {
        return getClazz(SIGN_UP_FILE_NAME, defLanguage, BMResponse::class.java)?.data?.formly
    }

    fun loadDefaultVoucherCodeFormList(defLanguage: String?): List<Formly?>? {
        return getClazz(VOUCHER_CODE_FILE_NAME, defLanguage, BMResponse::class.java)?.data?.formly
    }

    fun loadNativeAppSupportFormList(defLanguage: String?): List<Formly?>? {
        return getClazz(APP_SUPPORT_FILE_NAME, defLanguage, BMResponse::class.java)?.data?.formly
    }

    fun loadNavigationMenuItems(defLanguage: String?): List<MenuItem>? {
        return getClazz(NAVIGATION_MENU_FILE_NAME, defLanguage, NavigationItems::class.java)?.navigationItems
    }

    fun loadScheduleItems(defLanguage: String?): List<ScheduleItem>? {
        return getClazz(SCHEDULES_FILE_NAME, defLanguage, Schedules::class.java)?.schedule_items
    }

    fun loadStates(): List<Items?> {
        val result = readAssetFile(STATES_FILE)
        if (result != null) {
            val gson = gson
            if (gson != null) {
                val list: List<Items?>? = gson.fromJson(result, object : TypeToken<List<Items?>?>() {}.type)
                if (list != null) {
                    return list
                }
            }
        }

        // Same fallback as loadCountries: an empty list, never null.
        return ArrayList()
    }

    /**
     * Names containing %s go through getClazz's language fallback; the others are read as they
     * stand.
     */
    companion object {
        private const val CONFIG_FILE = "conf.json"
        private const val ACCOUNT_MANAGEMENT_FILE_NAME = "formly_account_management_%s.json"
        private const val CHANGE_PASSWORD_FILE_NAME = "formly_change_password_%s.json"
        private const val FORGOT_PASSWORD_FILE_NAME = "formly_forgot_password_%s.json"
        private const val SIGN_UP_FILE_NAME = "formly_sign_up_%s.json"
        private const val VOUCHER_CODE_FILE_NAME = "formly_voucher_code_%s.json"
        private const val NAVIGATION_MENU_FILE_NAME = "navigation_%s.json"
        private const val MORE_MENU_FILE_NAME = "more_menu_%s.json"
        private const val MAPS_MENU_FILE_NAME = "maps_menu_%s.json"
        private const val SCHEDULES_FILE_NAME = "schedules_%s.json"
        private const val APP_SUPPORT_FILE_NAME = "app_support_%s.json"
        private const val SETTINGS_FILE_NAME = "settings_%s.json"
        private const val FARE_MEDIUM_CARD_DETAILS = "fare_medium_card_details_%s.json"
        private const val COUNTRIES_FILE = "countries.json"
        private const val STATES_FILE = "states_us.json"
    }
}
