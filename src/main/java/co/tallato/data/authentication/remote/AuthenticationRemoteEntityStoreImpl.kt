/*
 * Implements the remote authentication store by forwarding each call to the API clients inherited
 * from AccountRestApiStore. Most methods pass their arguments straight through. Registration and
 * profile update first turn empty strings into null and serialize the map as a JSON body. OAuth
 * sign-in first writes device and app details into the caller's parameter map. Voucher submission
 * alone goes through the Rx overture API; every other call uses the coroutine account API.
 */
package co.tallato.data.authentication.remote

import android.app.Application
import android.os.Build
import android.text.TextUtils
import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.AccountRestApiStore
import co.tallato.domain.interactor.authentication.ChangePinRequest
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.model.authentication.ChangePinData
import co.tallato.domain.model.authentication.SignInRequestValue
import co.tallato.domain.model.authentication.SignInResponse
import co.tallato.domain.model.authentication.SignUpRequestValue
import co.tallato.domain.model.authentication.UpdateElertsTokenRequestData
import co.tallato.domain.model.authentication.VelociaLoginData
import co.tallato.domain.model.authentication.mfa.MFAConfigResponse
import co.tallato.domain.model.authentication.mfa.MFASetupRequest
import co.tallato.domain.model.authentication.mfa.MFASetupResponse
import co.tallato.domain.model.authentication.mfa.MFAValidateRequest
import co.tallato.domain.model.authentication.mfa.MFAValidateResponse
import co.tallato.domain.model.common.ApiResponse
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.api_response_data.UserProfileData
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.remote_config.ConfigPair
import com.google.gson.GsonBuilder
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Deferred
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Observable

/**
 * Class for managing authentication data from a remote source
 */
class AuthenticationRemoteEntityStoreImpl (
    accountRestApi: AccountRestApi,
    overtureRestApi: OvertureRestApi,
    application: Application,
    coroutineAccountApi: CoroutineAccountApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : AccountRestApiStore(application, accountRestApi, overtureRestApi, coroutineAccountApi, coroutineOvertureApi), AuthenticationRemoteEntityStore {
    override suspend fun getOauthToken(value: SignInRequestValue): Response<SignInResponse> {
        // The cast requires params to be mutable at runtime; the device keys, such as device_model
        // and client_id, overwrite any caller values stored under the same names.
        prepareQueryMap(value.params as MutableMap<String, Any?>)
        // prepareQueryMap edits the map it is given and its return value is ignored, so
        // value.params already carries the device fields here.
        return coroutineAccountApi.getLoginOAuthToken(value.params)
    }

    override suspend fun registerNewUser(value: SignUpRequestValue): Response<Any> {
        val params: MutableMap<String, Any?> = value.params as MutableMap<String, Any?>
        // TextUtils.isEmpty is true for null or zero length, so {"phone": ""} becomes {"phone":
        // null} while " " is kept. setValue edits the caller's map in place and is allowed during
        // iteration because no key is added or removed.
        for (entry in params.entries) {
            if (entry.value is String) {
                val str = entry.value as String?
                if (TextUtils.isEmpty(str)) {
                    entry.setValue(null)
                }
            }
        }
        // value.params is the map just edited, so the body carries those nulls, which
        // createJsonRequestBody keeps through serializeNulls.
        return coroutineAccountApi.register(createJsonRequestBody(value.params))
    }

    override suspend fun loginToVelocia(velociaLoginRequest: VelociaLoginRequest): Response<VelociaLoginData> {
        return coroutineAccountApi.loginToVelocia(velociaLoginRequest)
    }

    override suspend fun resendVerificationEmail(): Response<Any> {
        return coroutineAccountApi.resendVerificationEmail()
    }

    override fun updateUserAsync(params: MutableMap<String, Any?>): Deferred<BMResponse> {
        // Same blank-to-null pass as registerNewUser, applied to the caller's own map.
        for (entry in params.entries) {
            if (entry.value is String) {
                val str = entry.value as String?
                if (TextUtils.isEmpty(str)) {
                    entry.setValue(null)
                }
            }
        }
        return coroutineAccountApi.updateUserAsync(createJsonRequestBody(params))
    }

    override fun getUserAsync(): Deferred<ApiResponse<UserProfileData>> {
        return coroutineAccountApi.getUserAsync()
    }

    private val application: Application = application

    override suspend fun getMFAConfig(): Response<MFAConfigResponse> {
        return coroutineAccountApi.getMFAConfig()
    }

    override suspend fun update2FAConfig(configPair: ConfigPair): Response<Any> {
        return coroutineAccountApi.update2FAConfig(configPair)
    }

    override suspend fun setup2FA(mfaSetupRequest: MFASetupRequest): Response<MFASetupResponse> {
        return coroutineAccountApi.setup2FA(mfaSetupRequest)
    }

    override suspend fun validatePIN(mfaValidateRequest: MFAValidateRequest): Response<MFAValidateResponse> {
        return coroutineAccountApi.validatePIN(mfaValidateRequest)
    }

    override suspend fun signIn2FA(mfaValidateRequest: MFAValidateRequest): Response<MFAValidateResponse> {
        return coroutineAccountApi.signIn2FA(mfaValidateRequest)
    }

    override suspend fun resendVerificationCode(mfaSMSRequest: MFAValidateRequest): Response<Any> {
         return coroutineAccountApi.resendVerificationCode(mfaSMSRequest)
    }
    override fun deleteAccountAsync(creditCardUuid: String?): Deferred<BMResponse> {
        // The key is always present; a null creditCardUuid is stored as a null value rather than
        // left out of the map.
        val map = HashMap<String, String?>()
        map.put("credit_card_uuid", creditCardUuid)
        return coroutineAccountApi.deleteAccountAsync(map)
    }

    override fun changePassword(params: Map<String, String>): Deferred<BMResponse> {
        return coroutineAccountApi.changePasswordAsync(params)
    }

    override suspend fun resetPassword(map: Map<String, String>): Response<Any> {
        return coroutineAccountApi.resetPassword(map)
    }

    override fun submitVoucherCode(request: Map<String, String>): Observable<BMResponse> {
        // Unlike the other methods, this builds an Rx stream on overtureRestApi and passes it
        // through the base class's responseTransformer.
        return overtureRestApi.postVoucherCode(request).compose(
            responseTransformer
        )
    }
    override suspend fun updateElertsToken(updateElertsTokenRequest: UpdateElertsTokenRequestData): Response<Data> {
        return coroutineAccountApi.updateElertsToken(updateElertsTokenRequest)
    }

    override suspend fun changePin(changePinRequest: ChangePinRequest): Response<ChangePinData> {
        return coroutineAccountApi.changePin(changePinRequest)
    }

    /**
     * This function is used to convert a map to RequestBody
     */
    private fun createJsonRequestBody(map: Map<String, Any?>): RequestBody {
        val json = GsonBuilder().disableHtmlEscaping().serializeNulls().create().toJson(map)
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * This function is used to add device specific params to the path query for auth
     * @param map the query params
     * @return the query params with the added device params
     */
    private fun prepareQueryMap(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        var deviceModel = ""
        try {
            // Form-encodes the model name, so "Pixel 7" is stored as "Pixel+7"; if encoding
            // throws, deviceModel stays empty and both model fields below get that value.
            deviceModel = URLEncoder.encode(Build.MODEL, "UTF-8")
        } catch (exception: UnsupportedEncodingException) {
            exception.printStackTrace()
        }

        map["device_os_version"] = Build.VERSION.RELEASE
        map["device_os"] = "android"
        map["osi"] = TallatoSDK.SDKUtility.getDeviceOsi()
        map["device_model"] = deviceModel
        // The nickname reuses the encoded model value, so both keys hold the same string.
        map["device_nickname"] = deviceModel
        map["aii"]  = TallatoSDK.SDKUtility.getAii()
        map["app_version"]  = TallatoSDK.SDKUtility.getAppVersion()
        map["client_id"]  = TallatoSDK.SDKUtility.getClientId()
        // device_time is written only when getSFromCalendar returns non-null for the current time;
        // otherwise any device_time already in the map is left as it was.
        ApiUtility.getSFromCalendar(Calendar.getInstance())?.let { deviceTime ->
            map["device_time"] = deviceTime
        }
        // Returns the same map instance it was given, not a copy.
        return map
    }
}
