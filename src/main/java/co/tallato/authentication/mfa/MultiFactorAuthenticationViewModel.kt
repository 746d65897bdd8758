/*
 * Runs the multi-factor authentication screens: it reads and updates the SMS configuration, enrols
 * a mobile number, checks or signs in with a code, and asks for a code to be resent. Each action
 * starts a coroutine in viewModelScope, posts a DisplayState first, calls one use case, and then
 * posts the result to LiveData. Successes and errors are wrapped in one-shot Event objects so
 * observers react only once. The actions share state: setupMFA stores verificationKey and
 * mobileNumber, and the code, resend and sign-in requests send them later. getUserId chooses which
 * user id goes out based on launchPurpose.
 */
package co.tallato.authentication.mfa

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.authentication.mfa.MFAGetConfigUseCase
import co.tallato.domain.interactor.authentication.mfa.MFAResendCodeUseCase
import co.tallato.domain.interactor.authentication.mfa.MFASetupUseCase
import co.tallato.domain.interactor.authentication.mfa.MFASignInUseCase
import co.tallato.domain.interactor.authentication.mfa.MFAUpdateConfigUseCase
import co.tallato.domain.interactor.authentication.mfa.MFAValidatePINUseCase
import co.tallato.domain.model.authentication.mfa.MFAConfig
import co.tallato.domain.model.authentication.mfa.MFAConfigResponse
import co.tallato.domain.model.authentication.mfa.MFASetupRequest
import co.tallato.domain.model.authentication.mfa.MFASetupResponse
import co.tallato.domain.model.authentication.mfa.MFAValidateRequest
import co.tallato.domain.model.authentication.mfa.MFAValidateResponse
import co.tallato.domain.model.authentication.mfa.SMSConfig
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.User
import co.tallato.sdk.remote_config.ConfigPair
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar

class MultiFactorAuthenticationViewModel(
    private val mfaGetConfigUseCase: MFAGetConfigUseCase,
    private val mfaUpdateConfigUseCase: MFAUpdateConfigUseCase,
    private val mfaSetupUseCase: MFASetupUseCase,
    private val mfaValidatePINUseCase: MFAValidatePINUseCase,
    private val mfaResendCodeUseCase: MFAResendCodeUseCase,
    private val mfaSignInUseCase: MFASignInUseCase
) : ViewModel() {

    /**
     * Wraps a value so it is consumed only once. LiveData hands its last value to every new
     * observer, for example after a configuration change, and without this wrapper an error or a
     * navigation result would be handled a second time.
     */
    open class Event<out T>(private val content: T) {
        private var handled = false

        /**
         * Returns the content and prevents its use again.
         */
        fun getContentIfNotHandled(): T? {
            // The first call returns the content and sets handled, so a second call on the same
            // Event returns null.
            return if (handled) {
                null
            } else {
                handled = true
                content
            }
        }

        /**
         * Returns the content, even if it's already been handled.
         */
        fun peekContent(): T = content
    }

    var exitState: Int = 0
    var authToken: String = ""
    var verificationKey: String = ""
    var mobileNumber: String = ""
    var userUuid: String = ""
    /**
     * Assigned only by getMFAConfig, and only when the response has at least one otpConfig.
     * Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var mfaConfig: MFAConfig
    /**
     * Decides which id getUserId returns, so callers set it before starting any request that sends
     * a user id.
     */
    var launchPurpose = MultiFactorAuthenticationActivity.MFAStages.STATUS
    /**
     * Read once when the ViewModel is built. It seeds mfaEnrollmentStatus and the enrolment flag
     * that validateCode sends.
     */
    val user: User? = TallatoSDK.SDKUtility.getUserInfo()

    /**
     * Starts from the stored user's enrolment status, or null when there is no user, until
     * updateMFAStatus posts a new value.
     */
    val mfaEnrollmentStatus by lazy {
        MutableLiveData<Int?>(
            user?.mfaEnrollmentStatus
        )
    }
    val navigationState by lazy { MutableLiveData<MultiFactorAuthenticationActivity.MFAStages>() }

    val enrolmentErrorData by lazy { MutableLiveData<Event<BMError>>() }

    val setupErrorData by lazy { MutableLiveData<Event<BMError>>() }

    val validationErrorData by lazy { MutableLiveData<Event<BMError>>() }

    val errorData by lazy { MutableLiveData<Event<BMError>>() }

    val displayState by lazy { MutableLiveData<DisplayState>() }

    val updateConfigStatus by lazy { MutableLiveData<Event<Boolean>>() }

    val getConfigStatus by lazy { MutableLiveData<SMSConfig>() }

    val pinRequestStatus by lazy { MutableLiveData<Event<Boolean>>() }

    val resendCodeStatus by lazy { MutableLiveData<Event<Boolean>>() }

    val validationStatus by lazy { MutableLiveData<Event<Boolean>>() }

    val signInStatus by lazy { MutableLiveData<Event<String>>() }

    fun getMFAConfig() = viewModelScope.launch {
        displayState.postValue(DisplayState.GETTING_CONFIG)
        val result = mfaGetConfigUseCase.invoke(Unit)
        when (result) {
            is Result.Success -> {
                // A null response skips the config update, but the display is still reset to NONE.
                val data = result.data as MFAConfigResponse?
                data?.let {
                    // Only the first OTP config is kept, and its SMS settings are published to
                    // getConfigStatus.
                    if (data.otpConfigs.isNotEmpty()) {
                        mfaConfig = data.otpConfigs.first()
                        getConfigStatus.postValue(mfaConfig.config)
                    }
                }
                displayState.postValue(DisplayState.NONE)
            }
            is Result.Failure -> {
                errorData.postValue(Event(result.bmError.first()))
            }
            else -> Timber.d("UnImplemented else block: MFA getMFAConfig")
        }
    }

    /**
     * For the VERIFICATION stage this returns the userUuid set by the caller. For any other stage
     * it returns the stored user's uuid, which is null when no user is stored.
     */
    fun getUserId() = when (launchPurpose) {
        MultiFactorAuthenticationActivity.MFAStages.VERIFICATION -> {
            userUuid
        }
        else -> {
            user?.uuid
        }
    }

    fun requestResendCode() = viewModelScope.launch {
        displayState.postValue(DisplayState.RESEND_CODE_REQUEST)
        // A resend uses the current verificationKey with an empty code, so the key from setupMFA,
        // or one assigned by the caller, must already be set.
        val resendRequest = MFAValidateRequest(
            verificationKey,
            "",
            getUserId(),
            true
        )
        val result = mfaResendCodeUseCase.invoke(resendRequest)
        when (result) {
            is Result.Success -> {
                // A successful result with no data posts nothing, so observers only hear about
                // resends the server confirmed.
                if (result.data != null) {
                    resendCodeStatus.postValue(Event(true))
                }
            }
            is Result.Failure -> {
                validationErrorData.postValue(Event(result.bmError.first()))
            }
            else -> Timber.d("UnImplemented else block: MFA requestResendCode")
        }
    }

    fun setupMFA(mobile: String, isEdit: Boolean) =
        viewModelScope.launch {
            // Keeps the number so validateCode can send it with the code later.
            this@MultiFactorAuthenticationViewModel.mobileNumber = mobile
            displayState.postValue(DisplayState.SETUP_MFA)
            val setupRequest =
                MFASetupRequest(
                    mobile,
                    isEdit
                )
            val result = mfaSetupUseCase.invoke(setupRequest)
            when (result) {
                is Result.Success -> {
                    val data = result.data as MFASetupResponse?
                    data?.let {
                        // Replaces any earlier key, so later resend, validation and sign-in calls
                        // refer to this newest setup.
                        verificationKey = data.verificationKey
                        pinRequestStatus.postValue(Event(true))
                    }
                }
                is Result.Failure -> {
                    setupErrorData.postValue(Event(result.bmError.first()))
                }
                else -> Timber.d("UnImplemented else block: MFA setupMFA")
            }
        }

    fun signInMFA(code: String) = viewModelScope.launch {
        // Sign-in shows the same VALIDATE_CODE state as validateCode.
        displayState.postValue(DisplayState.VALIDATE_CODE)
        var model: String? = ""
        try {
            // URL-encodes the device model, so a model such as "Pixel 7" is sent as "Pixel+7". If
            // encoding fails, model stays an empty string.
            model = URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (exp: UnsupportedEncodingException) {
            exp.printStackTrace()
        }

        // The sign-in request also carries the device installation details.
        val deviceAppInfo = MFAValidateRequest(
            verificationKey,
            code,
            getUserId(),
            true
        ).also {
            it.aii = TallatoSDK.SDKUtility.getAii()
            it.appVersion = TallatoSDK.SDKUtility.getAppVersion()
            // The encoded model also serves as the device nickname.
            it.deviceModel = model ?: ""
            it.deviceNickname = model ?: ""
            it.deviceOs = "android"
            it.deviceOsVersion = Build.VERSION.RELEASE
            // Falls back to an empty string when the formatted device time is null.
            it.deviceTime = ApiUtility.getSFromCalendar(Calendar.getInstance()) ?: ""
            it.clientId = TallatoSDK.SDKUtility.getClientId()
            it.osi = TallatoSDK.SDKUtility.getDeviceOsi()
        }
        val result = mfaSignInUseCase.invoke(deviceAppInfo)
        when (result) {
            is Result.Success -> {
                val data = result.data as MFAValidateResponse?
                data?.let {
                    // Only a non-null token is posted to signInStatus as a one-shot event. A
                    // missing token posts nothing.
                    val authToken = data.authToken
                    authToken?.let {
                        signInStatus.postValue(Event(it))
                    }
                }
            }
            is Result.Failure -> {
                validationErrorData.postValue(Event(result.bmError.first()))
            }
            else -> Timber.d("UnImplemented else block: MFA signInMFA")
        }
    }

    fun updateConfig(configPair: ConfigPair) = viewModelScope.launch {
        displayState.postValue(DisplayState.UPDATING_CONFIG)
        val result = mfaUpdateConfigUseCase.invoke(configPair)
        when (result) {
            is Result.Success -> {
                updateConfigStatus.postValue(Event(true))
            }
            is Result.Failure -> {
                enrolmentErrorData.postValue(Event(result.bmError.first()))
            }
            else -> Timber.d("UnImplemented else block: MFA update config")
        }
    }

    /**
     * Posts the new status to observers and also writes it into the SDK's stored user, so later
     * calls to getUserInfo see the change.
     */
    fun updateMFAStatus(status: Int) {
        mfaEnrollmentStatus.postValue(status)
        if (TallatoSDK.SDKUtility.getUserInfo() != null) {
            TallatoSDK.SDKUtility.getUserInfo()!!.mfaEnrollmentStatus = status
        }
    }

    fun validateCode(code: String) = viewModelScope.launch {
        displayState.postValue(DisplayState.VALIDATE_CODE)
        val validateRequest = MFAValidateRequest(
            verificationKey,
            code,
            getUserId(),
            user?.mfaEnrollmentStatus != 1,
            mobileNumber
        )
        val result = mfaValidatePINUseCase.invoke(validateRequest)
        when (result) {
            is Result.Success -> {
                validationStatus.postValue(Event(true))
            }
            is Result.Failure -> {
                validationErrorData.postValue(Event(result.bmError.first()))
            }
            else -> Timber.d("UnImplemented else block: MFA validateCode")
        }
    }

    /**
     * A selectable country dialing code. Its toString gives the label shown to the user, such as
     * "US +1".
     */
    class ISDCodes(
        private val countryName: String, private val countryCode: String,
        val isdCode: String
    ) {
        override fun toString(): String {
            return "$countryCode $isdCode"
        }

        /**
         * Equality compares all three fields, so the United States and Canada entries stay
         * distinct even though both use +1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ISDCodes
            if (countryName != other.countryName) return false
            if (countryCode != other.countryCode) return false
            return isdCode == other.isdCode
        }

        override fun hashCode(): Int {
            // Combines the same three fields as equals, using the usual multiplier of 31, so equal
            // entries always hash alike.
            var result = countryName.hashCode()
            result = 31 * result + countryCode.hashCode()
            result = 31 * result + isdCode.hashCode()
            return result
        }
    }

    /**
     * Tells the UI which request is in progress. Only getMFAConfig sets it back to NONE, and only
     * when it succeeds.
     */
    enum class DisplayState {
        UPDATING_CONFIG,
        SETUP_MFA,
        GETTING_CONFIG,
        RESEND_CODE_REQUEST,
        VALIDATE_CODE,
        MFA_SIGN_IN,
        NONE
    }

    /**
     * Fixed list of selectable dialing codes. The first two entries share +1, so an entry cannot
     * be found by isdCode alone.
     */
    val supportedCountryCodes: List<ISDCodes> = listOf(
        ISDCodes("United States", "US", "+1"),
        ISDCodes("Canada", "CA", "+1"),
        ISDCodes("India", "IN", "+91")
    )
}
