/*
 * Registers a new user from sign-up form input and then signs them in. The screen loads field
 * definitions with loadFormData, passes each entered value to updateLoginModel (which keeps only
 * username, email and password in params), and then calls signUp with the full query map. signUp
 * adds the locale, security questions, captcha details and device fields, calls the register use
 * case, and runs loginUser on success or on error code 102. loginUser exchanges params for an
 * OAuth token, logs into the SDK, and publishes either userData or isEmailVerificationSent. Errors
 * are published through errorLiveData from the base class.
 */
package co.tallato.authentication.sign_up

import android.os.Build
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.BaseAuthenticationViewModel
import co.tallato.captcha.HCaptchaHelper
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase
import co.tallato.domain.model.authentication.CaptchaDetails
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.authentication.SignInRequestValue
import co.tallato.domain.model.authentication.SignInResponse
import co.tallato.domain.model.authentication.SignUpRequestValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.TallatoSDK.SDKUtility
import co.tallato.sdk.model.common.User
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.widgets.util.getDeviceLocale
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.hcaptcha.sdk.HCaptchaTokenResponse
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.GregorianCalendar
import java.util.TreeMap
import kotlinx.coroutines.launch
import timber.log.Timber

class SignUpViewModel(
    private val resendEmailUseCase: ResendVerificationEmailUseCase,
    private val registerUseCase: RegisterNewUserUseCase,
    private val oauthTokenUseCase: GetOAuthTokenUseCase,
    private val confHelper: ConfHelper,
    private val gson: Gson,
    updateElertsTokenUseCase: UpdateElertsTokenUseCase,
) : BaseAuthenticationViewModel(confHelper, updateElertsTokenUseCase, gson) {

    private var captchaToken: HCaptchaTokenResponse? = null
    /**
     * Sorted map of the credentials collected by updateLoginModel; loginUser sends it as the
     * sign-in body, so it must be filled before signUp can lead to loginUser.
     */
    private val params = TreeMap<String, String>()
    val formData: MutableLiveData<List<Formly>> by lazy { MutableLiveData() }
    /**
     * Starts false and becomes true only when the organization requires email verification and the
     * logged-in user is not yet verified; in that case userData is not published.
     */
    val isEmailVerificationSent = MutableLiveData<Boolean>().apply { value = false }
    val userData: MutableLiveData<User> by lazy { MutableLiveData() }
    /**
     * Set from outside; it is sent with the sign-up request, and when it is non-empty a successful
     * token fetch marks the SDK user as having updated security questions.
     */
    var securityQuestions: List<SecurityQuestionInfo>? = null

    /**
     * Has three states: null until resendVerificationEmail finishes, then true on success, or
     * false on any failure code other than 122 and 102.
     */
    val isEmailVerificationSuccessful =
        MutableLiveData<Boolean>().apply { value = null }

    private fun loginUser() {
        // Sign-in runs right after registration, so the request carries a flag asking the server
        // to skip captcha validation.
        params["skip_captcha_validation"] = true.toString()
        captchaToken?.markUsed()
        uiScope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = oauthTokenUseCase(SignInRequestValue(params as MutableMap<String, Any>))
            when (result) {
                is Result.Success -> if (securityQuestions?.isNotEmpty() == true) {
                    SDKUtility.setIsUserUpdatedSecurityQuestions(true)
                }
                is Result.Failure -> errorLiveData.value = result.bmError.first()
                else -> Timber.d("UnImplemented else block: Signup login Result")
            }
            (result as? Result.Success<SignInResponse>)?.data?.oauthToken?.let {
                TallatoSDK.doLogin(it)
                    .map { response -> response.data }
                    ?.subscribe({ loginData ->
                        uiScope.launch {
                            loginData.user?.let { user ->
                                this@SignUpViewModel.checkAndLoginToElerts(user)
                                // Example: requiresEmailVerification true with isEmailVerified
                                // false sets isEmailVerificationSent; isEmailVerified null, or
                                // missing organization details, publishes userData instead.
                                loginData.organizationDetails?.let { orgDetails ->
                                    if (orgDetails.requiresEmailVerification == true && user.isEmailVerified == false) {
                                        isEmailVerificationSent.value = true
                                    } else {
                                        userData.value = user
                                    }
                                } ?: kotlin.run {
                                    userData.value = user
                                }
                            }
                        }
                    }, { throwable ->
                        errorLiveData.value = BMError.fromThrowable(throwable)
                    })
            }
        }
    }

    /**
     * Adds device and app identifiers to the caller's map in place and returns that same map. The
     * model name is URL-encoded, so "Pixel 7" becomes "Pixel+7". If encoding throws, both
     * device_model and device_nickname are left out.
     */
    private fun prepareQueryMap(queryMap: MutableMap<String, Any>): MutableMap<String, Any> {
        var deviceModel: String? = null
        try {
            deviceModel = URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (uee: UnsupportedEncodingException) {
            uee.printStackTrace()
        }
        queryMap["device_os_version"] = Build.VERSION.RELEASE
        queryMap["device_os"] = "android"
        queryMap["osi"] = SDKUtility.getDeviceOsi()
        if (deviceModel != null) queryMap["device_model"] = deviceModel
        if (deviceModel != null) queryMap["device_nickname"] = deviceModel
        queryMap["aii"] = SDKUtility.getAii()
        queryMap["app_version"] = SDKUtility.getAppVersion()
        return queryMap
    }

    /**
     * Joins the stored email and password with a hyphen; a key that was never set appears as the
     * text null.
     */
    fun getFormattedLoginCredential() = "${params["email"]}-${params["password"]}"

    fun logAccessTime() {
        TallatoSDK.saveLastAccessTime(GregorianCalendar())
    }

    fun resendVerificationEmail() {
        uiScope.launch {
            when (val result = resendEmailUseCase(Unit)) {
                is Result.Success -> isEmailVerificationSuccessful.value = true
                is Result.Failure -> when (result.bmError.first().code) {
                    122, 102 -> errorLiveData.value =
                        result.bmError.first()
                    else -> isEmailVerificationSuccessful.value = false
                }
                else -> Timber.d("UnImplemented else block: SignUpViewmodel Result")
            }
        }
    }

    fun signUp(
        queryMap: MutableMap<String, Any>,
        captchaToken: HCaptchaTokenResponse?,
        analyticsPlatformAdapter: AnalyticsPlatformAdapter,
    ) {
        // queryMap is changed in place, so the caller's map gains these keys.
        uiScope.launch {
            securityQuestions?.let { queryMap["security_questions"] = it }
            queryMap["locale"] = getApplication().getDeviceLocale()
            // Captcha details are attached only when a token was supplied; a missing site key is
            // passed as an empty string.
            captchaToken?.let { hCaptchaTokenObj ->
                HCaptchaHelper.let {
                    queryMap["captcha_details"] = CaptchaDetails(
                        "HCAPTCHA",
                        it.getCaptchaParams(
                            hCaptchaTokenObj.tokenResult,
                            confHelper.hCaptchaSiteKey ?: ""
                        )
                    )
                }
            }

            val queryParamsMap = prepareQueryMap(queryMap)
            when (val result =
                registerUseCase(SignUpRequestValue(queryParamsMap))) {
                is Result.Failure -> {
                    when (result.bmError.first().code) {
                        // Error 102 still goes on to loginUser with the stored credentials. Any
                        // other code logs out the Facebook LoginManager session, clears userData
                        // and reports the first error.
                        102 -> loginUser()
                        else -> {
                            LoginManager.getInstance().logOut()
                            userData.value = null
                            errorLiveData.value = result.bmError.first()
                        }
                    }
                    // The supplied token is marked used after every registration attempt, and the
                    // outcome goes to analytics, with the first error's text on failure.
                    captchaToken?.let {
                        it.markUsed()
                        analyticsPlatformAdapter.captchaVerification(
                            "signup",
                            "",
                            "failure",
                            result.bmError.first().toString()
                        )
                    }
                }
                else -> {
                    // Every non-failure result is treated as success here, so it is reported to
                    // analytics and followed by loginUser.
                    captchaToken?.let {
                        it.markUsed()
                        analyticsPlatformAdapter.captchaVerification(
                            "signup",
                            "",
                            "success",
                            ""
                        )
                    }
                    loginUser()
                }
            }
        }
    }

    /**
     * Only the three credential keys are stored and other form fields are ignored; a repeated key
     * overwrites the earlier value.
     */
    fun updateLoginModel(values: Pair<Formly, String>) {
        when (values.first.key) {
            "username", "email", "password" ->
                this.params[values.first.key] = values.second
        }
    }

    fun loadFormData() {
        formData.value = confHelper.supportedFormlySignUpList
    }

}
