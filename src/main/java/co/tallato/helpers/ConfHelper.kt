package co.tallato.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import co.tallato.AssetParser
import co.tallato.CustomerMobileApp
import co.tallato.domain.model.authentication.Formly
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.config.AppRatingConfig
import co.tallato.sdk.model.config.BarcodeValidation
import co.tallato.sdk.model.config.Branding
import co.tallato.sdk.model.config.ChildOrganization
import co.tallato.sdk.model.config.Conf
import co.tallato.sdk.model.config.Domain
import co.tallato.sdk.model.config.Organization
import co.tallato.sdk.model.config.PassViewRowConfiguration
import co.tallato.sdk.model.config.SplitPaymentConfiguration
import co.tallato.sdk.model.config.Themes
import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.sdk.model.more_info.MoreInfoList
import co.tallato.sdk.model.payment_methods.PaymentsOrderName
import co.tallato.sdk.model.settings.SettingsList
import co.tallato.sdk.remote_config.RemoteConfigHelper
import co.tallato.sdk.schedules.ScheduleItem
import com.adyen.checkout.core.api.Environment
import timber.log.Timber
import java.math.BigDecimal
import java.net.URI
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Date
import java.util.Locale

class ConfHelper(context: Context, private val assetParser: AssetParser, private val remoteConfigHelper: RemoteConfigHelper) {
    private val applicationContext: Context = context.applicationContext
    var conf: Conf? = assetParser.loadConf()
        private set

    /**
     * Parse a given color string
     * @param  colorString The color string to be parsed
     * @return integer representation of the color
     */
    @Throws(IllegalArgumentException::class)
    fun parseColor(colorString: String?): Int {
        return Color.parseColor(colorString)
    }

    /**
     * Darkens a color by scaling HSV value to 70%, e.g. value 1.0 becomes 0.7; hue and saturation
     * are kept. Used for the status bar so it sits darker than the header.
     */
    private fun colorPrimaryToColorPrimaryDark(primary: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(primary, hsv)
        hsv[2] *= 0.7f // value component
        return Color.HSVToColor(hsv)
    }

    private fun convertToFractionPriceForCurrency(price: Int, currency: Currency): Double {
        return price.toBigDecimal().movePointLeft(currency.defaultFractionDigits).toDouble()
    }

    /**
     * Rewrites the configured date pattern for screen readers by spelling the month out in full.
     * The span from the first to the last 'm' or 'M' becomes "MMMM", then slashes and dashes
     * become spaces. For example "MM/dd/yyyy" becomes "MMMM dd yyyy". Lowercase 'm' is minutes in
     * DateTimeFormatter, so it is replaced as well. A pattern with no 'm' gives -1 for both
     * indexes, and replaceRange then throws.
     */
    private val accessibilityDateDisplayFormat: DateTimeFormatter
        get() {
            val dateFormat = dateTimeLocaleFormatTriple.first
            val firstM = dateFormat.indexOfFirst { it.equals('m', ignoreCase = true) }
            val lastM = dateFormat.indexOfLast { it.equals('m', ignoreCase = true) }
            val accessibilityPattern = dateFormat.replaceRange(firstM, lastM + 1, "MMMM")
            val dateFormatNoSeparators = accessibilityPattern.replace("/", " ").replace("-", " ")
            return DateTimeFormatter.ofPattern(dateFormatNoSeparators, dateTimeLocaleFormatTriple.third)
        }

    /**
     * Reads the app-wide conf, which can differ from the conf field loaded at construction until
     * setAppRatingConfig syncs them.
     */
    private fun conf(): Conf? = CustomerMobileApp.getConf()

    private val branding: Branding?
        get() = organization?.branding
    private val themes: Themes?
        get() = branding?.themes

    private val defaultSupportedLocale: Locale?
        get() = organization?.supportedLocales?.firstOrNull { it.isDefault }?.run {
            Locale.forLanguageTag("${languageCode}-$countryCode")
        }

    private fun getResId(resourceName: String, c: Class<*>): Int {
        return try {
            val resourceReference = c.getDeclaredField(resourceName)
            resourceReference.getInt(resourceReference)
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            -1
        }
    }

    /******************************************************************************
     * PUBLIC INTERFACE
     */

    /**
     * Should enable NFCReaderMode, defaults to true.
     * @return boolean flag
     */
    fun getEnableNFCReaderMode(): Boolean {
        return conf()?.configuration?.nfcConfiguration?.enableNFCReaderMode ?: true
    }

    /**
     * Check to the flag to use HostCardEmulation
     * @return boolean flag
     */
    fun isHostCardEmulationEnabled(): Boolean {
        return conf()?.configuration?.nfcConfiguration?.usesHostCardEmulation ?: false
    }

    fun getSplitPaymentsConfig(): SplitPaymentConfiguration? {
        return conf?.configuration?.purchaseOptions?.splitPaymentConfiguration
    }

    /**
     * Check to see if an organization is faremedia only
     * @return boolean flag
     */
    fun isFaremediaApp(): Boolean {
        return conf()?.organization?.passConfiguration?.passViewRowConfiguration?.isEmpty() ?: true
    }

    /**
     * Check to see if an organization is a connect only
     * @return boolean flag
     */
    fun isConnectApp(): Boolean {
        return conf?.organization?.isConnectApp ?: false
    }

    /**
     * Check to see if Biometric Authentication is enabled
     * @return boolean flag
     */
    fun isBiometricAuthenticationEnabled(): Boolean {
        return conf()?.clients?.customerMobile?.biometricAuthenticationEnabled ?: false
    }

    /**
     * Checks if the multi passes Activation Enabled by Organisation or ChildOrganisation
     * @return boolean flag
     */
    fun isMultiPassesActivationEnabled(uuid: String?): Boolean {
        val childOrganizations = organization?.childOrganizations
        if (!childOrganizations.isNullOrEmpty()) {
            for (item in childOrganizations) {
                val multiActivation = item.multiPassesActivation
                if (item.uuid == uuid && multiActivation != null) {
                    return multiActivation
                }
            }
        }
        return organization?.multiPassesActivation ?: false
    }

    fun isPhotoValidationEnabled(): Boolean {
        return organization?.passConfiguration?.photoValidation?.photoValidationEnabled ?: false
    }

    fun isShowFareMediaActionsOnUseScreenEnabled(organizationUuid: String): Boolean {
       return remoteConfigHelper.isFareMediaActionsOnUseScreenEnabled(organizationUuid)
    }

    fun isShowVisualValidationOnUseScreenEnabled(organizationUuid: String): Boolean {
        return remoteConfigHelper.isShowVisualValidationOnUseScreenEnabled(organizationUuid)
    }

    @JvmOverloads
    fun isUsingCustomInAppMessagingUI(orgUuid: String = organization?.uuid.orEmpty()): Boolean {
        return remoteConfigHelper.useCustomInAppMessagingUI(orgUuid)
    }

    fun getParentOrganizationDisplayName(): String? {
        return conf?.organization?.run {
            displayName
        }
    }

    /**
     * Get the child level organization Display Name for Multi agency
     * @return String? name of the Organization
     */
    fun getChildOrganizationName(Uuid: String): String? {
        var orgName: String? = null
        val childOrganizations = organization?.childOrganizations
        if (childOrganizations.isNullOrEmpty().not()) {
            childOrganizations?.forEach { it ->
                if (it.uuid == Uuid) {
                    orgName = it.displayName
                }
            }
        }
        return orgName
    }

    /**
     * Get the child level organization Name if found, else the top level organization Display Name
     * @return String? name of the Organization
     */
    fun getOrganizationName(uuid: String?): String? {
        // The !! throws NullPointerException on a null uuid. An unknown uuid falls back to the
        // parent display name.
        return getChildOrganizationName(uuid!!) ?: getParentOrganizationDisplayName()
    }

    /**
     * Get the option to display longName for ODFareMedium
     * @PARAM uuid Orgnanization uuid of the single Item Row
     * @return boolean flag
     */
    fun isDisplayLongNameForOd(uuid: String?): Boolean {
        if (uuid != null) {
            val childOrganizations = organization?.childOrganizations
            if (!childOrganizations.isNullOrEmpty()) {
                childOrganizations?.forEach {
                    val displayLongNameForOd = it.isDisplayLongNameForOd

                    if (it.uuid == uuid && displayLongNameForOd != null) {
                        return displayLongNameForOd
                    }
                }
            }
        }
        return organization?.isDisplayLongNameForOd ?: false
    }

    /**
     * Check to see if url_scheme is available in conf
     * @return Optional url_scheme
     */
    fun getScheme(): String {
        return conf?.clients?.customerMobile?.schemes?.firstOrNull() ?: ""
    }

    /**
     * Check if app access is blocked while security questions are not set
     * @return boolean flag
     */
    fun blockAccessWithoutSecurityQuestions(): Boolean {
        if (!isSecurityQuestionsEnabled()) {
            return false
        }
        return conf?.configuration?.securityQuestion?.blockAppAccess ?: false
    }

    /**
     * Check to see if notifications are enabled on the app
     * @return boolean flag
     */
    fun isNotificationEnabled(): Boolean {
        return conf?.configuration?.notificationEnabled ?: true
    }

    @Throws(InterruptedException::class)
    fun getActiveFareTimeType(organizationUuid: String): String? {
        return remoteConfigHelper.getActiveFareTimeType(organizationUuid, "activated_on")
    }

    /**
     * Check to see if the app is a native login type app
     * @return boolean flag
     */
    fun isNativeLogin(): Boolean {
        return try {
            conf?.clients?.customerMobile?.authenticationMethod?.equals("native", true) ?: false
        } catch (e: Exception) {
            false
        }
    }

    fun isSecurityQuestionsEnabled(): Boolean {
        return conf?.configuration?.securityQuestion?.isEnabled ?: false
    }

    /**
     * Get the app name
     * @return Optional string
     */
    fun getAppName(): String? {
        return conf?.clients?.customerMobile?.displayName
    }

    val statusBarColor: Int
        get() = colorPrimaryToColorPrimaryDark(headerThemeBackgroundColor)

    /**
     * Convert a price in minor units to the configured currency
     * @return double value
     */
    fun getConfigurationPurchaseOptionsCurrency(price: Int): Double {
        val configurationPurchaseOptionsCurrency =
            conf?.configuration?.purchaseOptions?.currencyCode
        val currency = Currency.getInstance(configurationPurchaseOptionsCurrency)
        return convertToFractionPriceForCurrency(price, currency)
    }

    /**
     * Format a price in cents with the configured currency
     * @return String value
     */
    fun getConfigurationPurchaseOptionsCurrencySymbol(price: Int): String {
        return getConfigurationPurchaseOptionsCurrencySymbol(price, false)
    }

    /**
     * Format a price in cents with the configured currency
     * @return String value
     */
    fun getConfigurationPurchaseOptionsCurrencySymbol(price: Int, isForStoredPass: Boolean): String {
        // Falls back to USD when no currency code is configured.
        val currencyStr = conf?.configuration?.purchaseOptions?.currencyCode ?: "USD"
        val currency = Currency.getInstance(currencyStr)
        val currencyFormatter = NumberFormat.getCurrencyInstance(supportedTransactionLocale())
        currencyFormatter.currency = currency
        val priceBD = BigDecimal(price).divide(BigDecimal(100))
        val decimalValue = priceBD.remainder(BigDecimal.ONE)
        val hasFractionValue = decimalValue.compareTo(BigDecimal.ZERO) != 0
        if (isForStoredPass && !hasFractionValue) {
            currencyFormatter.maximumFractionDigits = 0
        } else if (isForStoredPass) {
            currencyFormatter.minimumFractionDigits = decimalValue.scale()
            currencyFormatter.maximumFractionDigits = decimalValue.scale()
        } else {
            currencyFormatter.minimumFractionDigits = 2
            currencyFormatter.maximumFractionDigits = 2
        }
        return currencyFormatter.format(priceBD)
    }

    /**
     * Get the configured currency code
     * @return String value
     */
    fun getConfigurationPurchaseOptionsCurrencyCode(): String? {
        return conf?.configuration?.purchaseOptions?.currencyCode
    }

    /**
     * Check to see if the logo is shown on sign in.
     * @return boolean flag
     */
    fun isSignInLogoVisible(): Boolean {
        return conf?.clients?.customerMobile?.shouldShowLogoInSignin ?: false
    }

    /**
     * Get the client id
     * @return String? value
     */
    fun clientId(): String? {
        return try {
            conf?.clients?.customerMobile?.client?.clientId
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Check to see if promotional codes are allowed
     * @return boolean flag
     */
    fun isPromotionalCodesAllowed(): Boolean {
        return conf?.configuration?.purchaseOptions?.allowsPromotionalCodes ?: false
    }

    /**
     * Check to see if promotional codes are allowed when loading money
     * @return boolean flag
     */
    fun isLoadMoneyPromotionalCodesAllowed(): Boolean {
        return conf()?.configuration?.purchaseOptions?.allowsLoadMoenyPromotionalCodes ?: false
    }

    /**
     * Is default payment method enabled
     */
    fun isDefaultPaymentMethodEnabled(): Boolean {
        return conf()?.configuration?.purchaseOptions?.isDefaultPaymentMethodEnabled ?: false
    }

    @JvmOverloads
    fun showSelectIfNoDefaultPaymentSet(orgUuid: String = organization?.uuid.orEmpty()): Boolean {
        return remoteConfigHelper.showSelectIfNoDefaultPaymentSet(orgUuid)
    }

    /**
     * gets order for the payment method
     */
    fun getOrderOf(paymentMethod: PaymentsOrderName): Int {
        val paymentMethodsOrder: HashMap<String, Int>? = conf?.configuration?.purchaseOptions?.paymentMethodsOrder
        return paymentMethodsOrder?.get(paymentMethod.name) ?: 1000
    }

    /**
     * For additional credit card fields like address, city, state, zipocde
     * @return boolean flag
     */
    fun isAdditionalCCFieldsRequired(): Boolean {
        return conf?.configuration?.purchaseOptions?.isAdditionalCCFieldsRequired ?: false
    }

    /**
     * Check to see if the old orders endpoint is used
     * @return boolean flag
     */
    fun isUsingOldOrdersEndPoint(): Boolean {
        return conf?.configuration?.purchaseOptions?.usingOldOrderEndpoint ?: false
    }

    /**
     * Check to see if v2 payment methods are enabled
     * @return boolean flag
     */
    fun isV2PaymentMethodsEnabled(): Boolean {
        return conf?.configuration?.purchaseOptions?.v2PaymentMethodEnabled ?: false
    }

    /**
     * If 'save to device' should be used
     */
    fun savePassToDevice(): Boolean {
        return conf()?.configuration?.purchaseOptions?.saveToDevice ?: true
    }

    /**
     * Check to see if removing the virtual card is enabled
     * @return boolean flag
     */
    fun isRemoveVirtualCardEnabled(): Boolean {
        // toString() on a null uuid passes the literal "null" as the organization key. The same
        // applies to the other remote-config lookups below.
        return remoteConfigHelper.isRemoveVirtualCardEnabled(conf?.organization?.uuid.toString())
    }

    /**
     * To disable fare category selection
     * @return boolean flag
     */
    fun shouldDisableFareCategorySelection(): Boolean {
        return remoteConfigHelper.shouldDisableFareCategorySelection(conf?.organization?.uuid.toString())
    }

    val transferCountResetPeriod: Int
        get() {
            return remoteConfigHelper.getTransferCountResetPeriod(conf?.organization?.uuid.toString())
        }

    /**
     * To show alert when time is not synced
     * @return boolean flag
     */
    fun shouldShowTimeSyncAlert(): Boolean {
        return remoteConfigHelper.shouldShowTimeSyncAlert(conf?.organization?.uuid.toString())
    }

    /**
     * Check to see if commuter benefits funds are allowed
     * @return boolean flag
     */
    fun isCommuterBenefitsFundsAllowed(): Boolean {
        return remoteConfigHelper.isCommuterBenefitsFundsAllowed(conf?.organization?.uuid.toString())
    }

    /**
     * Get fare medium row config
     * @return List<PassViewRowConfiguration>?
     */
    fun getOrganizationFareMediumConfigs(): List<PassViewRowConfiguration>? {
        return organization?.run { passConfiguration?.fareMediumRowConfiguration }
    }

    /**
     * Get pass view row config
     * @return List<PassViewRowConfiguration>?
     */
    fun getOrganizationPassRowConfigs(): List<PassViewRowConfiguration>? {
        return organization?.run { passConfiguration?.passViewRowConfiguration }
    }

    /**
     * Get unattached pass row config
     * @return List<PassViewRowConfiguration>?
     */
    fun getUnAttachPassRowRowConfiguration(): List<PassViewRowConfiguration>? {
        return organization?.run { passConfiguration?.unAttachPassRowRowConfiguration }
    }

    /**
     * Get the organization
     * @return Organization?
     */
    val organization: Organization?
        get() = conf?.organization

    /**
     * Get the organization uuid with dashes replaced by underscores
     * @return String
     */
    fun getOrganizationUuid(): String? {
        // Replaces every dash with an underscore, e.g. "a-b-c" becomes "a_b_c".
        return organization?.uuid.run {
            this?.replace("-".toRegex(), "_")
        }
    }

    /**
     * Check to see if payment is mandatory for a zero total
     * @return boolean flag
     */
    fun isPaymentMandatory(): Boolean {
        return remoteConfigHelper.isPaymentMandatoryForZeroTotal(conf?.organization?.uuid.toString())
    }

    /**
     * Get the maxTransferCount value
     * @return Integer
     */
    val maxTransferCount: Int
        get() {
            return remoteConfigHelper.getMaxTransferCount(conf?.organization?.uuid.toString())
        }

    /**
     * Get the length value for PIN
     * @return Integer
     */
    val pinLength: Int
        get() {
            return remoteConfigHelper.getPinLength(conf?.organization?.uuid.toString())
        }


    /**
     * Get the zip code
     * @return String
     */
    val zipCode: String
        get() {
            return remoteConfigHelper.getZipCode(conf?.organization?.uuid.toString())
        }

    /**
     * Check flag for AppRating
     * @return Boolean
     */
    val isAppRatingDisabled: Boolean
        get() {
            return remoteConfigHelper.isAppRatingDisabled(conf?.organization?.uuid.toString())
        }

    /*
     * Get GoogleGateway from Remote config
     */

    @JvmOverloads
    fun <T> getGooglePayGateway(orgUuid: String, defaultValue: T? = null): T? {
        return remoteConfigHelper.getGooglePayGateway(orgUuid, defaultValue)
    }
    @JvmOverloads
    fun <T> getGooglePayMerchantId(orgUuid: String, defaultValue: T? = null): T? {
        return remoteConfigHelper.getGooglePayMerchantId(orgUuid, defaultValue)
    }

    fun <T> getIdealClientID(orgUuid: String, defaultValue: T?): T? {
        return remoteConfigHelper.getIdealClientID(orgUuid, defaultValue)
    }

    /**
     * Any value not listed, including null, selects the test environment.
     */
    fun <T> getIdealEnvironment(orgUuid: String, defaultValue: T?): Environment {
        return when (remoteConfigHelper.getIdealEnvironment(orgUuid, defaultValue)) {
            "us" -> Environment.UNITED_STATES
            "europe" -> Environment.EUROPE
            "australia" -> Environment.AUSTRALIA
            "india" -> Environment.INDIA
            "apse" -> Environment.APSE
            else -> Environment.TEST
        }
    }

    /**
     * Check flag for UPassRegistrationCode
     * @return Boolean
     */
    val isUPassRegistrationCodeRequired: Boolean
        get() {
            return remoteConfigHelper.isUPassRegistrationCodeRequired(conf?.organization?.uuid.toString())
        }
    /**
     * Check flags for GooglePay button
     * @return Boolean
     */
    val isGooglePayEnabledOnStoreScreen: Boolean
        get() {
            return remoteConfigHelper.isGooglePayEnabledOnStoreScreen(conf?.organization?.uuid.toString())
        }

    /**
     * Check flag isNew for store screen
     * @return Boolean
     */
    val isNewStoreScreen: Boolean
        get() {
            return conf?.clients?.customerMobile?.isNewStoreScreen ?: false
        }

    /**
     * Check flag for Multi-agency organization
     * @return Boolean
     */
    val isMultiAgencyOrganisation: Boolean
        get() {
            return remoteConfigHelper.isMultiAgencyOrganisation(conf?.organization?.uuid.toString())
        }

    val incommMinValue: Int
        get() {
            return remoteConfigHelper.getIncommMinValue(conf?.organization?.uuid.toString())
        }

    /**
     * Get the Incomm max value
     * @return Integer value
     */
    val incommMaxValue: Int
        get() {
            return remoteConfigHelper.getIncommMaxValue(conf?.organization?.uuid.toString())
        }

    /**
     * Get the HCaptcha site key
     * @return String Site Key
     */
    val hCaptchaSiteKey: String?
        get() {
            return remoteConfigHelper.getHCaptchaSiteKey(conf?.organization?.uuid.toString())
        }
    /*
    * check for enable new credit card payment alert Message
    */
    val isCreditCardAlertMessageEnabled: Boolean
        get() {
            return remoteConfigHelper.isCreditCardAlertMessageEnabled(conf?.organization?.uuid.toString())
        }


    /**
     * Check if multi factor authentication is enabled
     */
    val isMultiFactorAuthEnabled: Boolean
        get() {
            return remoteConfigHelper.isMultiFactorAuthEnabled(conf?.organization?.uuid.toString())
        }

    /**
     * Check if NMI is enabled
     */
    val isNMIEnabled: Boolean
        get() {
            return remoteConfigHelper.isNMIEnabled(conf?.organization?.uuid.toString())
        }

    /**
     * check for enable auto renewal for Passes In Wallet
     */
    fun isPassAutoRenewalEnabledForWallet(organizationUuid: String): Boolean {
        return remoteConfigHelper.isPassAutoRenewalEnabledForWallet(organizationUuid)
    }

    /**
     * Check if captcha is enabled for sign up
     */
    val isSignupCaptchaEnabled: Boolean
        get() {
            return remoteConfigHelper.isSignupCaptchaEnabled(conf?.organization?.uuid.toString())
        }

    /**
     * Check if captcha is enabled for sign in
     */
    val isSignInCaptchaEnabled: Boolean
        get() {
            return remoteConfigHelper.isSignInCaptchaEnabled(conf?.organization?.uuid.toString())
        }

    /**
     * Check if captcha is enabled for profile updates
     */
    val isUpdateProfileCaptchaEnabled: Boolean
        get() {
            return remoteConfigHelper.isUpdateProfileCaptchaEnabled(conf?.organization?.uuid.toString())
        }

    val isCommuterBenefitFundsAllowed : Boolean
        get() {
            return remoteConfigHelper.isCommuterBenefitFundsAllowed(conf?.organization?.uuid.toString())
        }

    /**
     * Check if the fare medium nickname field is mandatory
     * @return boolean flag
     */
    val isFareMediumNickNameFieldMandatory: Boolean
        get() {
            return conf?.configuration?.isFareMediumNickNameFieldMandatory ?: false
        }

    /**
     * Check for isEnableTransferPassInUseTicket value for hide transfer button in use ticket screen
     * @return boolean flag
     */
    val isEnableTransferPassInUseTicket: Boolean
        get() = conf()?.organization?.enableTransferPassInUseTicket ?: true

    /**
     * Check maxCartItemCount value for get limit of Max cart items
     * @return Integer
     */
    fun getMaxCartItemCount(): Int {
        return 20
    }

    /**
     * To disable restricting of transfer and activate action in the service_levels_screen
     * @return boolean flag
     */
    fun isTransferRestrictionEnabled(): Boolean {
        return remoteConfigHelper.isTransferRestrictionEnabled(conf?.organization?.uuid.toString())
    }

    /**
     * To check transfer time is present in configuration
     * @return boolean flag
     */
    fun isTransferTimeEnabled(): Boolean {
        val rows = getOrganizationFareMediumConfigs()
        if (!rows.isNullOrEmpty()) return rows.any { it.singleItemRowType?.item == "transfer_time" }
        return false
    }

    /**
     * Check flag for Virtual Card transfer
     * @return Boolean
     */
    fun isTransferVirtualCardEnabled(): Boolean {
        return remoteConfigHelper.isTransferVirtualCardEnabled(conf?.organization?.uuid.toString())
    }

    /**
     * Check for the flag to use the link physical card string
     * @return boolean flag
     */
    fun getUseLinkPhysicalCardString(): Boolean {
        return conf?.configuration?.useLinkPhysicalCardString ?: false
    }

    /**
     * Check for the flag to use the wording fare
     * @return boolean flag
     */
    fun getUseWordingFare(): Boolean {
        return conf?.configuration?.useWordingFare ?: false
    }

    /**
     * Navigation Theme , Text Colors.
     * @return ARGB Color
     */

    fun getNavigationThemePrimaryTextColor(): Int {
        return parseColor(organization?.branding?.themes?.navigationTheme?.primaryColor)
    }

    fun getNavigationThemeBackgroundColor(): Int {
        return parseColor(organization?.branding?.themes?.navigationTheme?.backgroundColor)
    }

    fun getNavigationThemeAccentColor(): Int {
        return parseColor(organization?.branding?.themes?.navigationTheme?.accentColor)
    }
    /**
     * HeaderTheme , Text Colors.
     * @return ARGB Color
     */

    // V1 Themes colors
    val headerThemePrimaryTextColor: Int
        get() = parseColor(themes?.headerTheme?.primaryColor)

    val headerThemeSecondaryTextColor: Int
        get() = parseColor(themes?.headerTheme?.secondaryColor)

    /**
     * HeaderTheme , Background Colors.
     * @return ARGB Color
     */
    val headerThemeBackgroundColor: Int
        get() = parseColor(themes?.headerTheme?.backgroundColor)

    /**
     * HeaderTheme , Accent Colors.
     * @return ARGB Color
     */
    val headerThemeAccentColor: Int
        get() = parseColor(themes?.headerTheme?.accentColor)

    /**
     * Background Theme , Text Colors.
     * @return ARGB Color
     */
    val backgroundThemePrimaryTextColor: Int
        get() = parseColor(themes?.backgroundTheme?.primaryColor)

    val backgroundThemeSecondaryTextColor: Int
        get() = parseColor(themes?.backgroundTheme?.secondaryColor)

    val backgroundThemeBackgroundColor: Int
        get() = parseColor(themes?.backgroundTheme?.backgroundColor)

    val backgroundThemeAccentColor: Int
        get() = parseColor(themes?.backgroundTheme?.accentColor)

    /**
     * Accent Theme , Text Colors.
     * @return ARGB Color
     */
    val accentThemePrimaryTextColor: Int
        get() = parseColor(themes?.accentTheme?.primaryColor)

    val accentThemeSecondaryTextColor: Int
        get() = parseColor(themes?.accentTheme?.secondaryColor)

    val accentThemeBacgroundColor: Int
        get() = parseColor(themes?.accentTheme?.backgroundColor)
    val accentThemeAccentColor: Int
        get() = parseColor(themes?.accentTheme?.accentColor)

    /**
     * Data Theme , Text Colors.
     * @return ARGB Color
     */
    val dataThemePrimaryTextColor: Int
        get() = parseColor(themes?.dataTheme?.primaryColor)

    val dataThemeBackgroundColor: Int
        get() = parseColor(themes?.dataTheme?.backgroundColor)

    val dataThemeAccentColor: Int
        get() = parseColor(themes?.dataTheme?.accentColor)

    /**
     * Collection Theme , Text Colors.
     * @return ARGB Color
     */
    val collectionThemePrimaryTextColor: Int
        get() = parseColor(themes?.collectionTheme?.primaryColor)

    val collectionThemeSecondaryTextColor: Int
        get() = parseColor(themes?.collectionTheme?.secondaryColor)

    val collectionThemeBackgroundColor: Int
        get() = parseColor(themes?.collectionTheme?.backgroundColor)

    val collectionThemeAccentColor: Int
        get() = parseColor(themes?.collectionTheme?.accentColor)

    /**
     * Indicators (Error , success).
     * @return ARGB Color
     */
    val indicatorsError: Int
        get() = parseColor(branding?.indicators?.error)

    val indicatorsSuccess: Int
        get() = parseColor(branding?.indicators?.success)
    /**
     * Get the UpAction Drawable with its color
     * @return Drawable
     */
    val upArrowDrawable: Drawable?
        get() {
            val upArrow = ContextCompat.getDrawable(applicationContext, R.drawable.ic_arrow_back_icon)
            upArrow?.setTintList(ColorStateList.valueOf(headerThemePrimaryTextColor))
            return upArrow
        }

    val childOrganizations: List<ChildOrganization>?
        get() = organization?.childOrganizations

    val dateDisplayFormat: SimpleDateFormat
        get() = SimpleDateFormat(dateTimeLocaleFormatTriple.first, dateTimeLocaleFormatTriple.third)

    val timeDisplayFormat: SimpleDateFormat
        get() = SimpleDateFormat(dateTimeLocaleFormatTriple.second, dateTimeLocaleFormatTriple.third)

    /**
     * Builds (date pattern, time pattern, locale) from the organization's supported locales. An
     * entry whose "language_country" equals the device locale's toString() wins; otherwise the
     * entry flagged default supplies the values. Throws IllegalStateException when neither gives
     * all three, so every caller of the date and time formats can throw.
     */
    val dateTimeLocaleFormatTriple: Triple<String, String, Locale>
        get() {
            var dateResult: String? = null
            var timeResult: String? = null
            var defaultDateResult: String? = null
            var defaultTimeResult: String? = null
            var localeResult: Locale? = null
            var defaultLocaleResult: String? = null
            val deviceLocale = Locale.getDefault()

            organization?.supportedLocales?.let { supportedLocales ->
                for (supportedLocale in supportedLocales) {
                    // Compares against Locale.toString(), which joins with an underscore, e.g.
                    // "en_US". A locale with a script or variant never matches here and falls
                    // through to the default entry.
                    if ("${supportedLocale.languageCode}_${supportedLocale.countryCode}" == deviceLocale.toString()) {
                        // Supported locale translation for the device locale
                        dateResult = supportedLocale.dateDisplayFormat
                        timeResult = supportedLocale.timeDisplayFormat
                        localeResult = deviceLocale
                    } else if (supportedLocale.isDefault) {
                        // Default supported locale
                        defaultDateResult = supportedLocale.dateDisplayFormat
                        defaultTimeResult = supportedLocale.timeDisplayFormat
                        // Only the language code is kept for the default, so the fallback locale
                        // has no country, e.g. "en" rather than "en-US".
                        defaultLocaleResult = supportedLocale.languageCode
                    }
                }
            }

            // Device-locale values take priority; defaults only fill gaps. Null format fields on a
            // matched entry are also filled from the default.
            if (dateResult == null) dateResult = defaultDateResult
            if (timeResult == null) timeResult = defaultTimeResult
            if (localeResult == null && defaultLocaleResult != null)
                localeResult = Locale.forLanguageTag(defaultLocaleResult)

            if (dateResult == null || timeResult == null || localeResult == null) {
                throw IllegalStateException("Date format not found.")
            }

            return Triple(dateResult!!, timeResult!!, localeResult!!)
        }

    val domain: Domain?
        get() = conf?.domain

    /**
     * Used as the asset key for every localized list below, in the form "language-country". Gives
     * "null-null" only if no locale resolves.
     */
    val supportedLocaleLanguageTag: String
        get() = supportedTransactionLocale().run { "${this?.language}-${this?.country}" }

    val supportedNavigationMenuItems: List<MenuItem>
        get() = assetParser.loadNavigationMenuItems(supportedLocaleLanguageTag) ?: arrayListOf()
    /**
     * The unchecked cast throws when the loader returns null or a non-mutable-list type. The same
     * holds for the other Formly lists below.
     */
    val supportedFormlySignUpList: List<Formly>
        get() = assetParser.loadDefaultSignUpFormList(supportedLocaleLanguageTag) as MutableList<Formly>

    val supportedMapsMenuList: MoreInfoList
        get() = assetParser.loadDefaultMapsMenuList(supportedLocaleLanguageTag) ?: MoreInfoList()

    val supportedMoreInfoList: MoreInfoList
        get() = assetParser.loadDefaultMoreInfoList(supportedLocaleLanguageTag) ?: MoreInfoList()

    val supportedSettingsList: SettingsList
        get() = assetParser.loadDefaultSettingsList(supportedLocaleLanguageTag) ?: SettingsList()

    private val supportedFareCappingCardDetailItems: MoreInfoList?
        get() = assetParser.loadDefaultFareMediumCardDetails(supportedLocaleLanguageTag)

    val accountManagementForms: List<Formly>
        get() = assetParser.loadDefaultAccountManagementFormList(supportedLocaleLanguageTag) as MutableList<Formly>

    val changePasswordForms: List<Formly>
        get() = assetParser.loadDefaultChangePasswordFormList(supportedLocaleLanguageTag) as MutableList<Formly>

    val forgotPasswordForms: List<Formly>
        get() = assetParser.loadDefaultForgotPasswordFormList(supportedLocaleLanguageTag) as MutableList<Formly>

    val nativeAppSupportForms: List<Formly>
        get() = assetParser.loadNativeAppSupportFormList(supportedLocaleLanguageTag) as MutableList<Formly>

    val voucherCodeForms: List<Formly>
        get() = assetParser.loadDefaultVoucherCodeFormList(supportedLocaleLanguageTag) as MutableList<Formly>

    /**
     * A relative gtfs_url is a path on the API host, so the feed follows the backend setting as the
     * other base URLs do; an absolute one is kept as it is.
     */
    fun getGTFSURL(): String? {
        return assetParser.getGTFSURL(supportedLocaleLanguageTag)?.let { URI(CustomerMobileApp.overtureURL).resolve(it).toString() }
    }

    val fareMediumCardDetails: MoreInfoList
        get() = assetParser.loadDefaultFareMediumCardDetails(supportedLocaleLanguageTag) ?: MoreInfoList()

    val voucherCodeLength: Int
        get() = conf?.configuration?.purchaseOptions?.voucherCodeLength ?: 0

    /**
     * @param uuid Service Level UUID
     * @return Returns the AppMessaging.ServiceLevelUUID attached with Service Level
     */
    fun getServiceLevelUUID(uuid: String?): String? {
        return uuid?.run {
            remoteConfigHelper.getServiceLevelUUID(
                this,
                conf?.organization?.uuid.toString()
            )
        }
    }

    /*
     * Schedule items
     */
    fun getScheduleItems(): List<ScheduleItem> {
        return (assetParser.loadScheduleItems(supportedLocaleLanguageTag) ?: arrayListOf()) as List<ScheduleItem>
    }

    fun getBarcodeValidation(): BarcodeValidation? {
        return conf?.organization?.passConfiguration?.barcodeValidation
    }

    /**
     * Barcode refresh rate, 150 when no positive rate is configured
     */
    fun getQrCodeRefreshRate(): Long {
        val refreshRate = organization?.passConfiguration?.barcodeValidation?.refreshRate
        if (refreshRate != null && refreshRate > 0) {
            return refreshRate.toLong()
        }
        return 150L
    }

    fun getFareMediumCardDetailTitleFromTheConfig(screenType: String?): String? {
        return supportedFareCappingCardDetailItems?.menuGroups?.flatMap { it.menuItems }
            ?.find { it.action?.screen == screenType }?.title
    }

    /**
     * Prefers screenTitle, then title. Returns "" when no menu item's screen matches.
     */
    fun getNavigationMenuScreenTitleFromTheConfig(screenType: String?): String {
        return supportedNavigationMenuItems.find { menuItem ->
            menuItem.action?.run { screen?.equals(screenType, ignoreCase = true) } ?: false
        }?.run {
            if (screenTitle.isNullOrEmpty()) title else screenTitle
        } ?: ""
    }

    /**
     * Searches signed-in or signed-out groups for the first item whose action screen (when
     * isScreen) or action type matches param, ignoring case. The type is checked even when
     * isScreen is true and the screen did not match. Returns "" when nothing matches.
     */
    fun getSettingsMenuScreenTitleFromTheConfig(isSignedIn : Boolean, isScreen : Boolean, param : String?): String {
        var signMenuGroups:List<MenuGroup>? = null
       if(isSignedIn){
           signMenuGroups = supportedSettingsList.signedInMenuGroups
       }else{
           signMenuGroups = supportedSettingsList.signedOutMenuGroups
       }
        signMenuGroups?.let {
            it.forEach {
                val menuItemList = it.menuItems
                if(menuItemList != null && menuItemList.size > 0){
                    menuItemList.forEach { menuItem ->
                        menuItem.action?.let {
                            if(isScreen && it.screen != null && it.screen.equals(param, ignoreCase = true)){
                                return (menuItem.title)
                            }else if(it.type != null && it.type.equals(param, ignoreCase = true)){
                                return(menuItem.title)
                            }
                        }
                    }
                }
            }
        }
       return ""
    }

    /**
     * Resolves a drawable by field name through reflection. Gives -1 and logs when the name is
     * unknown.
     */
    fun getDrawableRes(drawableName: String): Int {
        return getResId(drawableName, co.tallato.R.drawable::class.java)
    }

    fun getDrawableByName(drawableName: String): Drawable? {
        val id = getDrawableRes(drawableName)
        // The id is positive only for a resolved resource, so -1 maps to null.
        return if (id > 0) ContextCompat.getDrawable(applicationContext, id) else null
    }

    fun getDrawableById(id: Int): Drawable? {
        return ContextCompat.getDrawable(applicationContext, id)
    }

    /**
     * A millis value of 0 is treated as unset and returns null. Both formats are read first, so an
     * unresolved locale config throws even for 0.
     */
    fun getFormattedDateAndTime(millis: Long, dateOnly: Boolean = false, dateTimeSeparator: String = " "): String? {
        val dateDisplayFormat = dateDisplayFormat
        val timeDisplayFormat = timeDisplayFormat
        if (millis != 0L) {
            val sb = StringBuilder()
            sb.append(dateDisplayFormat.format(Date(millis)))
            if (!dateOnly) {
                sb.append(dateTimeSeparator)
                sb.append(timeDisplayFormat.format(Date(millis)))
            }
            return sb.toString()
        }
        return null
    }

    /**
     * Only the date part uses the spelled-out month pattern, in the system zone. The time part
     * reuses the regular SimpleDateFormat, so both parts use the system default zone. A value of 0
     * millis is treated as "no date" and returns null.
     */
    fun getFormattedDateAndTimeForAccessibility(millis: Long, dateOnly: Boolean = false, dateTimeSeparator: String = " "): String? {
        val dateDisplayFormat = accessibilityDateDisplayFormat
        if (millis != 0L) {
            val sb = StringBuilder()
            val instant = Instant.ofEpochMilli(millis)
            sb.append(dateDisplayFormat.format(instant.atZone(ZoneId.systemDefault()).toLocalDate()))
            if (!dateOnly) {
                sb.append(dateTimeSeparator)
                sb.append(timeDisplayFormat.format(Date(millis)))
            }
            return sb.toString()
        }
        return null
    }

    fun getShouldHideCreateButton(): Boolean {
        return remoteConfigHelper.shouldHideCreateButton(conf?.organization?.uuid.toString())
    }

    /**
     * Uses the matching child's header background when it is non-empty; otherwise the parent
     * header background. An unparseable child color makes parseColor throw.
     */
    fun getOrganizationHeaderThemeColor(uuid: String): Int {
        val childOrganization = organization?.childOrganizations
        childOrganization?.forEach {
            if (it.uuid.contentEquals(uuid)) {
                val bgColor = it.branding.themes.headerTheme.backgroundColor
                if (!bgColor.isNullOrEmpty() && bgColor.isNotEmpty()) {
                    return parseColor(bgColor)
                }
            }
        }
        return headerThemeBackgroundColor
    }

    /**
     * Get the CountryCode from Remote-Config
     * @return String value
     */
    fun getCountryCode(): String {
        return remoteConfigHelper.getCountryCode(conf?.organization?.uuid.toString())
    }

    /**
     * Get the  field showing whether ELertSdk is enable for organisation
     * @return flag
     */
    fun isElertSdkEnabled(): Boolean {
        return conf?.organization?.isElertSdkEnabled ?: false
    }

    /**
     * Get the  field showing whether ELertSdk is enable for ticket screen
     * @return flag
     */
    fun isElertSdkEnabledOnTicketsScreen(): Boolean {
        return conf()?.organization?.isElertSdkEnabledOnTicketsScreen ?: false
    }

    /**
     * Check if the info icon is enabled for the given screen
     * @return boolean flag
     */
    fun isInfoIconEnabledFor(screen: String): Boolean {
        return conf?.clients?.customerMobile?.infoIconScreenList?.contains(screen) ?: false
    }

    /**
     * Set a default app rating configuration when none is configured
     */
    fun setAppRatingConfig() {
        conf()?.let { config ->
            if (config.organization?.appRatingConfiguration == null) {
                config.organization?.appRatingConfiguration = AppRatingConfig(
                    3, 2, 43200, 525600,
                    "support@mail.example",
                    "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
                )
                TallatoSDK.SDKUtility.setConf(config)
                conf = config
            }
        }
    }

    /**
     * The first supported locale whose language and country match the device's primary locale
     * ignoring case. Otherwise the configured default supported locale. Otherwise the device
     * locale's own language tag.
     */
    private fun supportedTransactionLocale(): Locale? {
        val supportedLocales = organization?.supportedLocales
        val currentDeviceLocale = ConfigurationCompat.getLocales(applicationContext.resources.configuration).get(0)
        val currentDeviceLocaleLangTag = currentDeviceLocale?.toLanguageTag()
        var currentSupportedLocale: Locale? = null
        if (supportedLocales != null) {
            for (it in supportedLocales) {
                if (it.languageCode.equals(currentDeviceLocale?.language, true) &&
                    it.countryCode.equals(currentDeviceLocale?.country, true)) {
                    currentSupportedLocale = currentDeviceLocale
                    break
                }
            }
        }
        return currentSupportedLocale ?: defaultSupportedLocale ?: Locale.forLanguageTag(currentDeviceLocaleLangTag)
    }
}
