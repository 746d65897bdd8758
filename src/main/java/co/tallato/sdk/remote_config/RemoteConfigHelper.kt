/*
 * Reads per-organization remote configuration values, stored as text in a local database, and
 * turns them into typed settings with fallbacks. The companion object holds the lookup key names
 * and some default values. Every lookup goes through query, which asks the database DAO for the
 * string stored under an organization uuid and key. The accessors wrap that call in runBlocking on
 * Dispatchers.IO, so they block the calling thread until the read ends. They then convert the text
 * with toInt or toBoolean, and usually fall back to a fixed value or a caller-supplied default
 * when the key is missing or the read or conversion throws. The class keeps no state of its own
 * beyond the injected database.
 */
package co.tallato.sdk.remote_config

import co.tallato.sdk.remote_config.db.RemoteConfigDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Holds one RemoteConfigDatabase for all accessors, and only query reaches into it, so a change to
 * how values are read belongs there.
 */
class RemoteConfigHelper(private val remoteConfigDatabase: RemoteConfigDatabase) {
    /**
     * Key names here are passed as the lookup key to query, and the DEFAULT_ values are the
     * fallbacks used by the typed accessors below.
     */
    companion object {
        const val KEY_MFA_ENABLED = "is_mfa_enabled"
        const val KEY_H_CAPTCHA_SITE_KEY = "hcaptcha_site_key_android"
        const val KEY_UPDATE_PROFILE_CAPTCHA = "enable_captcha_profile"
        const val KEY_SIGN_UP_CAPTCHA = "enable_captcha_signup"
        const val KEY_SIGN_IN_CAPTCHA = "enable_captcha_signin"
        const val KEY_SHOW_TIME_SYNC_ALERT = "show_time_sync_alert"
        const val KEY_MAX_TRANSFER_COUNT = "allowed_card_transfer_count"
        const val KEY_TRANSFER_COUNT_RESET_PERIOD = "allowed_card_transfer_days_interval"

        const val KEY_TRANSFER_VIRTUAL_CARD_ENABLED = "is_card_transfer_enabled"

        const val KEY_TRANSFER_RESTRICTION_ENABLED = "is_transfer_restriction_enabled"
        const val KEY_DISPLAY_BARCODE = "is_display_barcode"

        const val KEY_MULTI_AGENCY_ORG = "multi_agency_system"
        const val KEY_PASS_AUTO_RENEWAL_ENABLED_FOR_WALLET = "enable_pass_auto_renewal_with_wallet"
        const val KEY_ENABLE_REMOVE_VIRTUAL_CARD = "enable_remove_virtual_card"
        const val KEY_HIDE_CREATE_IF_TRANSFERABLE_CARD_AVAILABLE =
            "hide_create_if_transferable_card_available"
        const val DEFAULT_PIN_LENGTH = 4
        const val KEY_PIN_LENGTH = "phone_pin_length"

        //iDeal
        const val KEY_IDEAL_CLIENT_KEY = "ideal_client_key"
        const val KEY_IDEAL_ENVIRONMENT = "ideal_environment"

        //Incomm values
        const val DEFAULT_INCOMM_MAX_VALUE = 50000
        const val INCOMM_MAX_VALUE = "max_value_for_incomm"

        const val DEFAULT_INCOMM_MIN_VALUE = 100
        const val INCOMM_MIN_VALUE = "min_value_for_incomm"

        const val DEFAULT_ZIP_CODE = "10043"
        const val INCOMM_ZIP_CODE = "zip_code_for_incomm"

        const val DEFAULT_COUNTRY_CODE = "USA"
        const val INCOMM_COUNTRY_CODE = "country_code_for_incomm"

        const val PAYMENT_CHECK = "is_payment_check_required"

        const val KEY_GOOGLE_PAY_GATE_WAY = "google_pay_gateway"
        const val KEY_GOOGLE_PAY_MERCHANT_ID = "google_pay_merchant_id"

        const val USE_IN_APP_MESSAGING_UI = "use_custom_in_app_messaging_ui"
        const val SHOW_SELECT_IF_NO_DEFAULT_PAYMENT_SET =
            "show_select_if_no_default_payment_set"

        const val KEY_CREDIT_CARD_ALERT_MESSAGE_ENABLED =
            "credit_card_alert_message_enabled"

        const val GOOGLE_PAY_ENABLED_ON_STORE_SCREEN =
            "google_pay_enabled_on_store_screen"

        const val KEY_APP_RATING_DISABLED = "is_app_rating_disabled"

        const val COMMUTER_BENEFIT_FUNDS_ALLOWED =
            "is_commuter_benefit_funds_allowed"

        const val IS_COMMUTER_BENEFIT_FUNDS_ALLOWED =
            "is_commuter_benefit_funds_allowed"

        const val NMI_ENABLED =
            "is_nmi_enabled"

        const val KEY_DISABLE_FARE_CATEGORY_SELECTION = "disable_fare_category_selection"

        const val SHOW_FARE_MEDIA_ACTIONS_ON_USE_SCREEN =
            "show_fare_media_actions_on_use_screen"

        const val SHOW_VISUAL_VALIDATION_ON_USE_SCREEN =
            "show_visual_validation_on_use_screen"

        const val KEY_UPASS_REGISTRATION_CODE_REQUIRED =
            "upass_registration_code_required"

        const val ACTIVE_FAR_TIME_TYPE =
            "active_fare_time_type"
    }

    /**
     * retrieve value for given key and return default value otherwise, also on any error
     */
    fun <T> get(key: String, orgUuid: String, defaultValue: T? = null): T? {
        // Blocks the caller until the read on Dispatchers.IO finishes. The as T cast is unchecked
        // because T is erased, so the stored String passes through as-is. Asking for a non-String
        // T compiles, but it only fails where the caller uses the value, outside this try. Null
        // from query falls to defaultValue: get<String>("x", uuid, "off") returns "off" when x is
        // unset.
        return runBlocking(Dispatchers.IO) {
            try {
                query(key, orgUuid) as T ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    /**
     * retrieve value for given key and return default value otherwise, also on any error
     */
    fun getActiveFareTimeType(organizationUuid: String, defaultValue: String? = null): String? {
        // Same pattern as get but typed String, so no cast is involved. A missing key and a failed
        // read both yield defaultValue, which is null unless given.
        return runBlocking(Dispatchers.IO) {
            try {
                query(ACTIVE_FAR_TIME_TYPE, organizationUuid) ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    /**
     * Falls back to DEFAULT_COUNTRY_CODE both when the key is absent and when the read throws, so
     * the return type can stay non-null.
     */
    fun getCountryCode(orgUuid: String): String {
        return runBlocking(Dispatchers.IO) {
            try {
                query(INCOMM_COUNTRY_CODE, orgUuid) ?: DEFAULT_COUNTRY_CODE
            } catch (e: Exception) {
                DEFAULT_COUNTRY_CODE
            }
        }
    }

    /**
     * Delegates to get, so the type argument only labels the String that get returns. For example,
     * getGooglePayGateway<String>(uuid) returns the stored text or null.
     */
    fun <T> getGooglePayGateway(orgUuid: String, defaultValue: T? = null): T? {
        return get(KEY_GOOGLE_PAY_GATE_WAY, orgUuid, defaultValue)
    }

    fun <T> getGooglePayMerchantId(orgUuid: String, defaultValue: T? = null): T? {
        return get(KEY_GOOGLE_PAY_MERCHANT_ID, orgUuid, defaultValue)
    }

    /**
     * Unlike most accessors here, it has no fallback value: a missing key and a failed read both
     * return null, so callers must handle null.
     */
    fun getHCaptchaSiteKey(orgUuid: String): String? {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(KEY_H_CAPTCHA_SITE_KEY, orgUuid)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Delegates to get under the ideal_client_key key, so the unchecked type and defaultValue
     * rules of get apply here as well.
     */
    fun <T> getIdealClientID(orgUuid: String, defaultValue: T? = null): T? {
        return get(KEY_IDEAL_CLIENT_KEY, orgUuid, defaultValue)
    }

    fun <T> getIdealEnvironment(orgUuid: String, defaultValue: T? = null): T? {
        return get(KEY_IDEAL_ENVIRONMENT, orgUuid, defaultValue)
    }

    /**
     * Stored text is parsed with toInt, which throws on anything that is not a whole number. The
     * catch turns that into the default, so "abc" and a missing key both give 50000.
     */
    fun getIncommMaxValue(orgUuid: String): Int {
        return runBlocking(Dispatchers.IO) {
            try {
                query(INCOMM_MAX_VALUE, orgUuid)?.toInt() ?: DEFAULT_INCOMM_MAX_VALUE
            } catch (e: Exception) {
                DEFAULT_INCOMM_MAX_VALUE
            }
        }
    }

    /**
     * Same flow as getIncommMaxValue: a stored "250" gives 250, while "2.5" makes toInt throw and
     * yields DEFAULT_INCOMM_MIN_VALUE, 100.
     */
    fun getIncommMinValue(orgUuid: String): Int {
        return runBlocking(Dispatchers.IO) {
            try {
                query(INCOMM_MIN_VALUE, orgUuid)?.toInt() ?: DEFAULT_INCOMM_MIN_VALUE
            } catch (e: Exception) {
                DEFAULT_INCOMM_MIN_VALUE
            }
        }
    }

    /**
     * Returns -1 when the key is missing or its text is not a whole number, so a result of -1
     * cannot be told apart from a stored "-1".
     */
    fun getMaxTransferCount(orgUuid: String): Int {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_MAX_TRANSFER_COUNT, orgUuid)?.toInt() ?: -1
            } catch (e: Exception) {
                -1
            }
        }
    }

    /**
     * A stored "6" gives 6, while an absent key or text such as "six" gives DEFAULT_PIN_LENGTH, 4.
     * No range check is made, so "0" passes through as 0.
     */
    fun getPinLength(orgUuid: String): Int {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_PIN_LENGTH, orgUuid)?.toInt() ?: DEFAULT_PIN_LENGTH
            } catch (e: Exception) {
                DEFAULT_PIN_LENGTH
            }
        }
    }

    /**
     * The key comes from the caller rather than from the companion constants. An empty string is
     * returned for both a missing key and a failed read, so callers test for emptiness rather than
     * null.
     */
    fun getServiceLevelUUID(serviceLevelKey: String, orgUuid: String): String {
        return runBlocking(Dispatchers.IO) {
            try {
                query(serviceLevelKey, orgUuid) ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Same -1 result as getMaxTransferCount for a missing key or a non-numeric value such as "7d".
     */
    fun getTransferCountResetPeriod(orgUuid: String): Int {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_TRANSFER_COUNT_RESET_PERIOD, orgUuid)?.toInt() ?: -1
            } catch (e: Exception) {
                -1
            }
        }
    }

    /**
     * Returns the stored text unchanged, with no format check, or DEFAULT_ZIP_CODE when the key is
     * absent or the read fails.
     */
    fun getZipCode(orgUuid: String): String {
        return runBlocking(Dispatchers.IO) {
            try {
                query(INCOMM_ZIP_CODE, orgUuid) ?: DEFAULT_ZIP_CODE
            } catch (e: Exception) {
                DEFAULT_ZIP_CODE
            }
        }
    }

    /**
     * toBoolean on a String is true only for "true" in any letter case, so "TRUE" gives true while
     * "yes" or "1" gives false rather than the fallback. The fallback applies only to a missing
     * key or a thrown exception.
     */
    fun isAppRatingDisabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_APP_RATING_DISABLED, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isCommuterBenefitFundsAllowed(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(COMMUTER_BENEFIT_FUNDS_ALLOWED, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isCommuterBenefitsFundsAllowed(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(IS_COMMUTER_BENEFIT_FUNDS_ALLOWED, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Defaults to true, unlike most flags here: a missing key or failed read gives true, and only
     * stored text other than "true" turns it off.
     */
    fun isCreditCardAlertMessageEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_CREDIT_CARD_ALERT_MESSAGE_ENABLED, orgUuid)?.toBoolean() ?: true
            } catch (e: Exception) {
                true
            }
        }
    }

    fun isDisplayBarcode(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_DISPLAY_BARCODE, orgUuid)?.toBoolean() ?: true
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isFareMediaActionsOnUseScreenEnabled(
        organizationUuid: String,
        defaultValue: Boolean = false
    ): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                // The caller's defaultValue covers both a missing key and a failed lookup. Any
                // stored text other than "true", ignoring case, gives false, not defaultValue.
                // Underscores become hyphens so the uuid matches the stored form, as in the
                // suspend variant.
                query(SHOW_FARE_MEDIA_ACTIONS_ON_USE_SCREEN, organizationUuid.replace("_", "-"))?.toBoolean() ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    /**
     * Enabled by default: a missing key or failed read gives true, while a stored "false" or any
     * other non-"true" text gives false.
     */
    fun isGooglePayEnabledOnStoreScreen(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(GOOGLE_PAY_ENABLED_ON_STORE_SCREEN, orgUuid)?.toBoolean() ?: true
            } catch (e: Exception) {
                true
            }
        }
    }

    fun isMultiAgencyOrganisation(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(KEY_MULTI_AGENCY_ORG, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isMultiFactorAuthEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(KEY_MFA_ENABLED, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * There is no elvis here, so this relies on Kotlin's String?.toBoolean(), which returns false
     * for null. A missing key therefore gives false, just as a failed read does.
     */
    fun isNMIEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(NMI_ENABLED, orgUuid).toBoolean()
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * defaultValue covers both a missing key and a failed read, but stored text other than "true"
     * still gives false regardless of defaultValue.
     */
    fun isPassAutoRenewalEnabledForWallet(
        organizationUuid: String,
        defaultValue: Boolean = false
    ): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_PASS_AUTO_RENEWAL_ENABLED_FOR_WALLET, organizationUuid)?.toBoolean() ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    /**
     * A missing key or failed read gives true; only stored text other than "true", such as
     * "false", yields false.
     */
    fun isPaymentMandatoryForZeroTotal(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(PAYMENT_CHECK, orgUuid)?.toBoolean() ?: true
            } catch (e: Exception) {
                true
            }
        }
    }

    fun isRemoveVirtualCardEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(KEY_ENABLE_REMOVE_VIRTUAL_CARD, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Unlike isFareMediaActionsOnUseScreenEnabled, the uuid is passed exactly as given, with no
     * underscore-to-hyphen replacement.
     */
    fun isShowVisualValidationOnUseScreenEnabled(
        organizationUuid: String,
        defaultValue: Boolean = false
    ): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(SHOW_VISUAL_VALIDATION_ON_USE_SCREEN, organizationUuid)?.toBoolean() ?: defaultValue
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    /**
     * Off by default: a missing key, any exception, or text other than "true" all give false.
     */
    fun isSignInCaptchaEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_SIGN_IN_CAPTCHA, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isSignupCaptchaEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_SIGN_UP_CAPTCHA, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isTransferRestrictionEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(KEY_TRANSFER_RESTRICTION_ENABLED, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isTransferVirtualCardEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(KEY_TRANSFER_VIRTUAL_CARD_ENABLED, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isUPassRegistrationCodeRequired(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_UPASS_REGISTRATION_CODE_REQUIRED, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun isUpdateProfileCaptchaEnabled(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_UPDATE_PROFILE_CAPTCHA, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Every other method reaches the database through this one. The DAO takes the organization
     * uuid first and the key second, the reverse of this method's parameters. It neither catches
     * errors nor switches threads, so a direct caller receives any exception and blocks on its own
     * thread.
     */
    fun query(string: String, orgUuid: String): String? {
        return remoteConfigDatabase.configDao().getConfig(orgUuid, string)
    }

    fun shouldDisableFareCategorySelection(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(KEY_DISABLE_FARE_CATEGORY_SELECTION, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    fun shouldHideCreateButton(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_HIDE_CREATE_IF_TRANSFERABLE_CARD_AVAILABLE, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Off by default: a missing key, a failed read or stored text other than "true" all give
     * false.
     */
    fun shouldShowTimeSyncAlert(orgUuid: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            try {
                query(KEY_SHOW_TIME_SYNC_ALERT, orgUuid)?.toBoolean() ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * defaultValue is used only when the read throws. A missing key goes through
     * String?.toBoolean() on null and gives false, whatever defaultValue is.
     */
    fun showSelectIfNoDefaultPaymentSet(orgUuid: String, defaultValue: Boolean = false): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(SHOW_SELECT_IF_NO_DEFAULT_PAYMENT_SET, orgUuid).toBoolean()
            } catch (e: Exception) {
                defaultValue
            }
        }
    }

    /**
     * Same rule as showSelectIfNoDefaultPaymentSet: a missing key gives false, and defaultValue
     * applies only when the read throws.
     */
    fun useCustomInAppMessagingUI(orgUuid: String, defaultValue: Boolean = false): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking try {
                query(USE_IN_APP_MESSAGING_UI, orgUuid).toBoolean()
            } catch (e: Exception) {
                defaultValue
            }
        }
    }
}
