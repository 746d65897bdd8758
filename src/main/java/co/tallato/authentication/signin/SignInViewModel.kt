/*
 * Runs the sign-in screen. It builds a map of credentials and device details and trades it for an
 * OAuth token through the use case. It then either hands off to multi-factor verification or
 * finishes the login through the SDK. Results reach the UI only through the LiveData fields, with
 * loadingLiveData switched on before each network call and errorLiveData coming from the base
 * class. getOauthToken calls signIn itself when no MFA step is needed, and signIn can also be
 * called directly with a token.
 */
package co.tallato.authentication.signin

import android.os.Build

import androidx.lifecycle.MutableLiveData

import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.BaseAuthenticationViewModel
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity
import co.tallato.captcha.HCaptchaHelper
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase
import co.tallato.domain.interactor.notification.GetNotificationsUseCase
import co.tallato.domain.model.authentication.CaptchaDetails
import co.tallato.domain.model.authentication.SignInRequestValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.Data
import co.tallato.sdk.model.common.User

import com.google.gson.Gson
import com.hcaptcha.sdk.HCaptchaTokenResponse

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.GregorianCalendar

import kotlinx.coroutines.launch

import rx.functions.Action1

import timber.log.Timber

class SignInViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val oAuthTokenUseCase: GetOAuthTokenUseCase,
    private val confHelper: ConfHelper,
    private val gson: Gson,
    updateElertsTokenUseCase: UpdateElertsTokenUseCase
) : BaseAuthenticationViewModel(confHelper, updateElertsTokenUseCase, gson) {
    /**
     * Holds the count of unread notifications that loadNotification works out.
     */
    val unreadNotificationLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val resendVerificationLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val emailConfirmationLiveData: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }
    val signInSuccessLiveData: MutableLiveData<User> by lazy { MutableLiveData<User>() }
    val invalidUserNamePasswordLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val mfaLaunchLiveData: MutableLiveData<MFALaunchData> by lazy { MutableLiveData<MFALaunchData>() }

    /**
     * Uses postValue, so it can be called from any thread, but the new values arrive later: a read
     * straight after this call still sees the old ones.
     */
    fun clearLiveData(){
        errorLiveData.postValue(null)
        invalidUserNamePasswordLiveData.postValue(false)
    }

    /**
     * Only non-null arguments become entries. For example, a social login with password = null
     * sends no "password" key at all rather than an empty one. prepareQueryMap then adds the
     * device fields.
     */
    private fun buildQueryMap(firstName: String?, email: String?, password: String?, loginType: String?, accessToken: String?): MutableMap<String, Any> {
        val map = hashMapOf<String, Any>()
            .addIfNotNullValue("first_name", firstName)
            .addIfNotNullValue("email", email)
            .addIfNotNullValue("login_type", loginType)
            .addIfNotNullValue("password", password)
            .addIfNotNullValue("access_token", accessToken)
        return prepareQueryMap(map)
    }

    /**
     * Changes and returns the same map it is given. If URL-encoding the model name fails,
     * device_model and device_nickname are left out while every other device field is still set.
     */
    private fun prepareQueryMap(map: MutableMap<String, Any>): MutableMap<String, Any> {
        var deviceModelName: String? = null
        try {
            deviceModelName = URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        map["device_os_version"] = Build.VERSION.RELEASE
        map["device_os"] = "android"
        map["osi"] = TallatoSDK.SDKUtility.getDeviceOsi()
        // device_model and device_nickname both get the same encoded model string.
        deviceModelName?.let { map["device_model"] = it }
        deviceModelName?.let { map["device_nickname"] = it }
        map["aii"] = TallatoSDK.SDKUtility.getAii()
        map["app_version"] = TallatoSDK.SDKUtility.getAppVersion()
        map["client_id"] = TallatoSDK.SDKUtility.getClientId()
        // device_time is added only when ApiUtility returns a non-null string for the current
        // calendar.
        ApiUtility.getSFromCalendar(Calendar.getInstance()).let { time ->
            if (time != null) {
                map["device_time"] = time
            }
        }
        return map
    }


    /**
     * Returns the launched Job, and every result is reported through LiveData rather than a return
     * value.
     */
    fun getOauthToken(
        firstName: String?,
        email: String?,
        password: String?,
        loginType: String?,
        accessToken: String?,
        hCaptchaTokenResponse: HCaptchaTokenResponse?,
        analyticsPlatformAdapter: AnalyticsPlatformAdapter
    ) = uiScope.launch {
        loadingLiveData.value = true
        val input = buildQueryMap(
            firstName,
            email,
            password,
            loginType,
            accessToken
        )

        // Captcha details are sent only when a token response is supplied, and the skip flag goes
        // out as the string "false", not a boolean.
        if(hCaptchaTokenResponse != null) {
            input["captcha_details"] = CaptchaDetails(
                "HCAPTCHA",
                HCaptchaHelper.getCaptchaParams(
                    hCaptchaTokenResponse.tokenResult,
                    confHelper.hCaptchaSiteKey ?: ""
                )
            )
            input["skip_captcha_validation"] = "false"
        }

        // A Success whose data is null matches this branch but has no further effect.
        when (val result = oAuthTokenUseCase(SignInRequestValue(input))) {
            is Result.Success -> {
                result.data?.let {
                    // The captcha token is marked used on both success and failure, so it is never
                    // submitted twice.
                    hCaptchaTokenResponse?.run {
                        markUsed()
                        analyticsPlatformAdapter.captchaVerification("signin", "native", "success", "")
                    }
                    val mfaEnrollmentStatus = it.mfaEnrollmentStatus

                    // The MFA route needs both the config flag and a status of exactly 1. For
                    // example, flag on with status 1 posts VERIFICATION with the key, the mobile
                    // number or "" and the uuid or "". Status 0 or null goes on to signIn.
                    if (confHelper.isMultiFactorAuthEnabled && mfaEnrollmentStatus == 1) {
                        mfaLaunchLiveData.postValue(
                            MFALaunchData(
                                MultiFactorAuthenticationActivity.MFAStages.VERIFICATION,
                                it.mfaConfig.verificationKey,
                                it.user?.mobile ?: "",
                                it.user?.uuid ?: ""
                            )
                        )
                    } else {
                        val oAuthToken = it.oauthToken
                        // When the response has no token, nothing further is posted.
                        if (oAuthToken != null) {
                            signIn(oAuthToken, it.mfaEnrollmentStatus ?: 0)
                        }
                    }
                }
            }
            is Result.Failure -> {
                loadingLiveData.value = false
                // Only the first error in the list is checked. A 401 is shown as wrong
                // credentials; any other code goes to the general error LiveData.
                if (result.bmError.first().code != 401) {
                    errorLiveData.value = result.bmError.first()
                } else {
                    invalidUserNamePasswordLiveData.value = true
                }
                hCaptchaTokenResponse?.run {
                    markUsed()
                    analyticsPlatformAdapter.captchaVerification("signin", "native", "failure", "")
                }
            }
            else -> {}
        }
    }

    /**
     * Counts notifications whose read flag is false, and a null data object or list gives 0. For
     * example, five notifications with two read posts 3.
     */
    fun loadNotification() = uiScope.launch {
        when (val result = getNotificationsUseCase(Unit)) {
            is Result.Success -> {
                var counter = 0
                result.data?.notifications?.forEach {
                    if (!it.read) counter++
                }
                unreadNotificationLiveData.value = counter
            }
            else -> {
                Timber.d("UnImplemented else block: SignIn loadNotification")
            }
        }
    }

    fun setProgressBarVisibility(isVisible: Boolean) {
        loadingLiveData.value = isVisible
    }

    /**
     * Stores the current time in the SDK as the last access time.
     */
    fun logAccessTime() = uiScope.launch {
        TallatoSDK.saveLastAccessTime(GregorianCalendar())
    }


    /**
     * Posts a string resource id rather than text, so the observer must resolve it.
     */
    fun resendVerificationEmail() = uiScope.launch {
        loadingLiveData.value = true
        when (resendVerificationEmailUseCase(Unit)) {
            is Result.Success -> {
                loadingLiveData.value = false
                resendVerificationLiveData.value = R.string.msg_verification_email_sent
            }
            is Result.Failure -> {
                loadingLiveData.value = false
                resendVerificationLiveData.value = R.string.msg_problem_sending_verification_email
            }
            else -> {
                Timber.d("UnImplemented else block: SignIn resendVerificationEmail")
            }
        }
    }

    /**
     * Subscribes to the SDK login Observable and keeps only the data part of each result for the
     * handlers below.
     */
    fun signIn(oauthToken: String, mfaEnrollmentStatus: Int?) = uiScope.launch {
        loadingLiveData.value = true
        TallatoSDK.doLogin(oauthToken)
            .map { result -> result.data }
            .subscribe(
                Action1<Data> { loginData ->
                    // Check if organization requires verification
                    if (loginData.organizationDetails?.requiresEmailVerification == true) {
                        // The gate applies only when the organization demands verification and the
                        // user is explicitly unverified. A null isEmailVerified passes through.
                        // When it stops here, only emailConfirmationLiveData is set and sign-in
                        // does not finish.
                        if (loginData.user?.isEmailVerified == false) {
                            loadingLiveData.value = false
                            emailConfirmationLiveData.value = Unit
                            return@Action1
                        }
                    }

                    // Finish sign-in for the logged-in user
                    loginData.user?.let { user ->
                        uiScope.launch {
                            // The status is stored on the user before the Elerts check, with null
                            // turned into 0. The user is posted as signed in only after
                            // checkAndLoginToElerts has been called.
                            user.mfaEnrollmentStatus = mfaEnrollmentStatus ?: 0
                            checkAndLoginToElerts(user)
                            signInSuccessLiveData.value = loginData.user
                        }
                    }
                },

                Action1<Throwable> { throwable ->
                    loadingLiveData.value = false
                    // Any login error ends loading and is turned into a BMError for the shared
                    // error LiveData.
                    errorLiveData.value = BMError.fromThrowable(throwable)
                }
            )
    }

    /**
     * apply returns the map itself, which lets buildQueryMap chain these calls.
     */
    private fun <K, V> MutableMap<K, V>.addIfNotNullValue(key: K, value: V?) = apply {
        value?.let { put(key, it) }
    }


    /**
     * Carries what the MFA screen needs, with empty strings as defaults when a value is absent.
     */
    data class MFALaunchData(
        val purpose: MultiFactorAuthenticationActivity.MFAStages,
        val verificationKey: String = "",
        val mobileNumber: String = "",
        val userUuid: String = ""
    )

}
