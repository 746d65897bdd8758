/*
 * Stateless lookups over the app configuration and a pass list that decide how a visual pass is
 * drawn. They cover which organization's pass settings apply, barcode and payload types, locale
 * date and time patterns, header and footer texts with their fallbacks, and the usage indicator
 * countdown. A null configuration, pass list or V3 setting yields null, false, zero or an empty
 * string rather than an exception. The object also decrypts deep links stored on passes and builds
 * UIC payloads, tagged with a currently valid private key id, inside an RxJava Observable.
 */
package co.tallato.sdk

import android.content.Context
import android.util.Base64
import co.tallato.sdk.model.config.BarcodeValidation
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.model.config.NativeV3Configuration
import co.tallato.sdk.model.config.PassConfiguration
import co.tallato.sdk.model.config.SupportedLocale
import com.google.gson.Gson
import rx.Observable
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Reads the native V3 (visual pass) settings out of the configuration: the pass configuration of
 * the child organization that issued the passes, else the organization's own.
 */
object NativeV3Helper {

    /**
     * Pass attribute holding an encrypted deep link; hasDeepLinkPasses tests for it.
     */
    private const val DEEP_LINK_ATTRIBUTE = "bcycle_deep_link"

    private fun passConfiguration(conf: Conf?, passes: List<Pass>?): PassConfiguration? {
        val organization = conf?.organization ?: return null
        // Only the first pass's issuer is looked at, so a mixed list uses that issuer's settings
        // for every pass.
        val issuerUuid = passes?.firstOrNull()?.issuer?.userUuid
        val child = organization.childOrganizations?.firstOrNull { it.uuid == issuerUuid }
        // Falls back to the organization's own settings when no child matches or the matching
        // child has none.
        return child?.passConfiguration ?: organization.passConfiguration
    }

    /**
     * Barcode settings always come from the top organization, never from a child, unlike
     * passConfiguration.
     */
    private fun barcodeValidation(conf: Conf?): BarcodeValidation? =
        conf?.organization?.passConfiguration?.barcodeValidation

    @JvmStatic
    fun getV3(conf: Conf?, passes: List<Pass>?): NativeV3Configuration? =
        passConfiguration(conf, passes)?.nativeV3Configuration

    @JvmStatic
    fun getBarcodeType(conf: Conf?): String? = barcodeValidation(conf)?._2dBarcodeType

    @JvmStatic
    fun getPayloadType(conf: Conf?): String? = barcodeValidation(conf)?.payloadType

    @JvmStatic
    fun is2dBarcodeTypeAztec(conf: Conf?): Boolean =
        BarcodeValidation.AZTEC.equals(getBarcodeType(conf), ignoreCase = true)

    @JvmStatic
    fun isUsingQrCode(conf: Conf?): Boolean {
        val type = getBarcodeType(conf)
        // Null, empty or NONE in any case means no 2D barcode; any other type, AZTEC included,
        // counts as one.
        return !type.isNullOrEmpty() && !BarcodeValidation.NONE.equals(type, ignoreCase = true)
    }

    @JvmStatic
    fun isBarcodeSizeLarge(conf: Conf?): Boolean =
        BarcodeValidation.BARCODE_SIZE_LARGE.equals(barcodeValidation(conf)?.barcodeSize, ignoreCase = true)

    @JvmStatic
    fun isPayloadTypeUic(conf: Conf?): Boolean {
        val type = getPayloadType(conf)
        // Both the UIC_NL and the Kapsch payload types count as UIC, matched without regard to
        // case.
        return BarcodeValidation.UIC_NL_PAYLOAD.equals(type, ignoreCase = true) ||
                BarcodeValidation.KAPSCH_PAYLOAD.equals(type, ignoreCase = true)
    }

    @JvmStatic
    fun isPhotoValidationEnabled(conf: Conf?): Boolean =
        conf?.organization?.passConfiguration?.photoValidation?.photoValidationEnabled == true

    /**
     * activationAlert is searched with contains, so the earliest-expiration marker may sit among
     * other entries.
     */
    @JvmStatic
    fun isAlertHasEarliestExpiration(conf: Conf?, passes: List<Pass>?): Boolean =
        passConfiguration(conf, passes)?.activationAlert?.contains(PassConfiguration.EARLIEST_EXPIRATION_TIME) == true

    private fun locale(conf: Conf?): SupportedLocale? {
        val locales = conf?.organization?.supportedLocales ?: return null
        val device = Locale.getDefault()
        // Matches on language only: a device set to fr-CA picks a locale whose code is fr. Without
        // a match the default locale is used; with neither, the result is null.
        return locales.firstOrNull { it.languageCode.equals(device.language, ignoreCase = true) }
            ?: locales.firstOrNull { it.isDefault }
    }

    private fun defaultLocale(conf: Conf?): SupportedLocale? =
        conf?.organization?.supportedLocales?.firstOrNull { it.isDefault }

    @JvmStatic
    fun getDateFormat(conf: Conf?, passes: List<Pass>?): String? = locale(conf)?.dateDisplayFormat

    @JvmStatic
    fun getDefaultDateFormat(conf: Conf?, passes: List<Pass>?): String? = defaultLocale(conf)?.dateDisplayFormat

    @JvmStatic
    fun getTimeFormat(conf: Conf?, passes: List<Pass>?): String? = locale(conf)?.timeDisplayFormat

    @JvmStatic
    fun getDefaultTimeFormat(conf: Conf?, passes: List<Pass>?): String? = defaultLocale(conf)?.timeDisplayFormat

    /** Date and time in the given patterns; a missing pattern falls back to the device's format. */
    @JvmStatic
    fun getPrettyTime(calendar: Calendar?, dateFormat: String?, timeFormat: String?, context: Context): String {
        if (calendar == null) return ""
        // An empty pattern is treated like a missing one.
        val date = if (dateFormat.isNullOrEmpty()) android.text.format.DateFormat.getDateFormat(context)
        else SimpleDateFormat(dateFormat, Locale.getDefault())
        val time = if (timeFormat.isNullOrEmpty()) android.text.format.DateFormat.getTimeFormat(context)
        else SimpleDateFormat(timeFormat, Locale.getDefault())
        // Both formatters use the calendar's own zone, so the text shows that calendar's
        // wall-clock time instead of converting to the device zone.
        date.timeZone = calendar.timeZone
        time.timeZone = calendar.timeZone
        return date.format(calendar.time) + " " + time.format(calendar.time)
    }

    /** A title starting with "$" names a pass attribute, read from the first pass. */
    private fun resolveTitle(title: String?, passes: List<Pass>?): String? {
        if (title == null || !title.startsWith(NativeV3Configuration.MATCH_TEXT_SYMBOL)) return title
        // substring(1) drops the one-character symbol and reads the attribute named by the rest. A
        // missing attribute or an empty pass list gives an empty title instead of the raw
        // placeholder.
        return passes?.firstOrNull()?.getAttribute(title.substring(1)) ?: ""
    }

    @JvmStatic
    fun getHeaderLeftTitle(passes: List<Pass>?, v3Config: NativeV3Configuration?): String? =
        resolveTitle(v3Config?.headerLeft, passes)

    @JvmStatic
    fun getHeaderRightTitle(passes: List<Pass>?, v3Config: NativeV3Configuration?): String? =
        resolveTitle(v3Config?.headerRight, passes)

    /** The configured center title, else the parent label that all passes share, else the first pass's label. */
    @JvmStatic
    fun getHeaderCenterTitle(conf: Conf?, passes: List<Pass>?, v3Config: NativeV3Configuration?): String? {
        // An empty configured center title is treated as absent.
        if (!v3Config?.headerCenter.isNullOrEmpty()) return resolveTitle(v3Config?.headerCenter, passes)
        if (passes.isNullOrEmpty()) return null
        val parents = passes.map { it.parentLabelName }.distinct()
        // A single shared parent label wins unless it is empty or the literal text null. For
        // example, parents [A, A] give A, while [A, B] fall back to the first pass's labelName.
        if (parents.size == 1 && !parents[0].isNullOrEmpty() && parents[0] != "null") return parents[0]
        return passes[0].labelName
    }

    @JvmStatic
    fun getTranslatedString(translations: Map<String, String>?, languageTag: String?): String {
        // Returning early on an empty map keeps the final first() call below from throwing.
        if (translations.isNullOrEmpty()) return ""
        val language = languageTag?.substringBefore('-')
        // Lookup order: the exact tag such as pt-BR; then any key with the same language such as
        // pt-PT; then the default locale code; then the map's first value.
        return translations[languageTag]
            ?: translations.entries.firstOrNull { it.key.substringBefore('-').equals(language, ignoreCase = true) }?.value
            ?: translations[NativeV3Configuration.DEFAULT_LOCALE_CODE]
            ?: translations.values.first()
    }

    @JvmStatic
    fun getFooterSubtitle(v3Config: NativeV3Configuration?): String =
        getTranslatedString(v3Config?.footerSubtitle, Locale.getDefault().toLanguageTag())

    @JvmStatic
    fun getIndicatorText(v3Config: NativeV3Configuration?): String? {
        val texts = v3Config?.indicatorText
        // Unlike the footer subtitle, missing indicator text gives null instead of an empty
        // string.
        if (texts.isNullOrEmpty()) return null
        return getTranslatedString(texts, Locale.getDefault().toLanguageTag())
    }

    /**
     * A missing or non-positive duration disables the indicator.
     */
    @JvmStatic
    fun isIndicatorEnabled(v3Config: NativeV3Configuration?): Boolean = (v3Config?.indicatorDuration ?: 0) > 0

    /** Milliseconds left of the indicator: it runs for indicatorDuration seconds after a pass's first use. */
    @JvmStatic
    fun getIndicatorCountDownDuration(v3Config: NativeV3Configuration?, passes: List<Pass>?): Long {
        if (!isIndicatorEnabled(v3Config) || passes == null) return 0
        val now = System.currentTimeMillis()
        var left = 0L
        for (pass in passes) {
            // Passes that have never been used are skipped.
            val firstUse = pass.firstUse ?: continue
            // The !! cannot fail here because isIndicatorEnabled returned true only for a non-null
            // config. The duration is in seconds: with 300 and a first use at 10:00:00, the end is
            // 10:05:00, so at 10:04:00 the value is 60000 ms.
            val end = firstUse.timeInMillis + v3Config!!.indicatorDuration * 1000L
            // Keeps the longest remaining time over all passes. Expired passes give negative
            // values that never beat the starting zero, so a list of only expired passes returns
            // 0.
            if (end - now > left) left = end - now
        }
        return left
    }

    @JvmStatic
    fun isIndicatorOn(v3Config: NativeV3Configuration?, passes: List<Pass>?): Boolean =
        getIndicatorCountDownDuration(v3Config, passes) > 0

    @JvmStatic
    fun getHeaderIndicatorColor(v3Config: NativeV3Configuration?): String? = v3Config?.indicatorColor?.header

    @JvmStatic
    fun getCenterIndicatorColor(v3Config: NativeV3Configuration?): String? = v3Config?.indicatorColor?.center

    @JvmStatic
    fun getFooterIndicatorColor(v3Config: NativeV3Configuration?): String? = v3Config?.indicatorColor?.footer

    /**
     * On when either footer line contains the CURRENT_TIME marker.
     */
    @JvmStatic
    fun isCurrentTimeFeatureTurnedOn(v3Config: NativeV3Configuration?): Boolean =
        v3Config?.footerTitle?.contains(NativeV3Configuration.CURRENT_TIME) == true ||
                v3Config?.footerTitleSecondary?.contains(NativeV3Configuration.CURRENT_TIME) == true

    @JvmStatic
    fun hasDeepLinkPasses(passes: List<Pass>?): Boolean =
        passes?.any { !it.getAttribute(DEEP_LINK_ATTRIBUTE).isNullOrEmpty() } == true

    /** The link ends with the 24-character Base64 IV; the key is derived from the installation id. */
    @JvmStatic
    fun getDecryptedDeepLinkUrl(appLink: String?, aii: String?): String? {
        return try {
            // The last 24 characters are the Base64 IV, and the rest is the Base64 ciphertext. The
            // IV must decode to 16 bytes, the AES block size, or cipher init throws and null is
            // returned.
            val secretMessage = appLink!!.substring(0, appLink.length - 24)
            val iv = Base64.decode(appLink.substring(appLink.length - 24), Base64.DEFAULT)
            val salt = Base64.decode("p+190RD+jVU=", Base64.DEFAULT)
            // The AES key is derived with PBKDF2-HMAC-SHA1 from aii and a fixed salt, using 65536
            // iterations and a 256-bit length, so the same aii always yields the same key.
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(PBEKeySpec(aii!!.toCharArray(), salt, 65536, 256))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.encoded, "AES"), IvParameterSpec(iv))
            String(cipher.doFinal(Base64.decode(secretMessage, Base64.DEFAULT)), Charset.forName("UTF-8"))
        } catch (e: Exception) {
            // Any failure becomes null: a null link or aii, a link shorter than 24 characters, bad
            // Base64, a wrong key or bad padding.
            null
        }
    }

    /**
     * One payload per pass that carries UIC data, each tagged with the id of a private key valid
     * now. Fails when no key is valid or no pass has UIC data.
     */
    @JvmStatic
    fun getUICPayloadObservable(passes: List<Pass>?, privateKeys: List<PrivateKey>?, aii: String?,
                                context: Context): Observable<List<String>> = Observable.fromCallable {
        // fromCallable defers the work until subscription, and the exceptions thrown below reach
        // the subscriber's onError.
        val now = Calendar.getInstance()
        // Takes the first key whose validity window contains now; a missing bound counts as open,
        // and both ends are inclusive.
        val key = privateKeys?.firstOrNull {
            val from = co.tallato.sdk.Api.ApiUtility.getCalendarFromS(it.validFrom)
            val to = co.tallato.sdk.Api.ApiUtility.getCalendarFromS(it.validTo)
            (from == null || !from.after(now)) && (to == null || !to.before(now))
        } ?: throw IllegalStateException("No valid private key")
        val gson = Gson()
        // Each payload is the key id, a pipe, then the pass's Kapsch data as JSON; passes without
        // that data are skipped.
        val payloads = passes.orEmpty().mapNotNull { pass ->
            pass.kapschPayload?.let { key.id + "|" + gson.toJson(it) }
        }
        if (payloads.isEmpty()) throw IllegalStateException("No UIC payload")
        payloads
    }
}
