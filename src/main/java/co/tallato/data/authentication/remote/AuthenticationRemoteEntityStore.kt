/*
 * Declares the remote calls for account authentication: OAuth sign-in, registration, profile read
 * and update, MFA setup and validation, password and PIN changes, account deletion, voucher
 * submission and token updates. The methods updateUserAsync, getUserAsync, deleteAccountAsync and
 * changePassword return a Deferred the caller must await, submitVoucherCode returns an Rx
 * Observable, and the rest are suspend functions returning a Response.
 */
package co.tallato.data.authentication.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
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
import co.tallato.sdk.remote_config.ConfigPair
import kotlinx.coroutines.Deferred
import rx.Observable

interface AuthenticationRemoteEntityStore : RemoteEntityStore {
    /**
     * The implementation writes device and app fields into value.params before sending, so the
     * caller's map holds those extra keys afterwards.
     */
    suspend fun getOauthToken(value: SignInRequestValue): Response<SignInResponse>
    suspend fun registerNewUser(value: SignUpRequestValue): Response<Any>
    suspend fun loginToVelocia(velociaLoginRequest: VelociaLoginRequest): Response<VelociaLoginData>
    suspend fun resendVerificationEmail(): Response<Any>
    /**
     * Empty string values in params are replaced with null in place before the request body is
     * built.
     */
    fun updateUserAsync(params: MutableMap<String, Any?>): Deferred<BMResponse>
    fun getUserAsync(): Deferred<ApiResponse<UserProfileData>>
    suspend fun getMFAConfig(): Response<MFAConfigResponse>
    suspend fun update2FAConfig(configPair: ConfigPair): Response<Any>
    suspend fun setup2FA(mfaSetupRequest: MFASetupRequest): Response<MFASetupResponse>
    /**
     * Validation, 2FA sign-in and code resend all take the same MFAValidateRequest type.
     */
    suspend fun validatePIN(mfaValidateRequest: MFAValidateRequest): Response<MFAValidateResponse>
    suspend fun signIn2FA(mfaValidateRequest: MFAValidateRequest): Response<MFAValidateResponse>
    suspend fun resendVerificationCode(mfaSMSRequest: MFAValidateRequest): Response<Any>
    /**
     * creditCardUuid may be null, and the key is still sent in that case.
     */
    fun deleteAccountAsync(creditCardUuid:String?): Deferred<BMResponse>
    fun changePassword(params: Map<String, String>) : Deferred<BMResponse>
    suspend fun resetPassword(map: Map<String, String>): Response<Any>
    fun submitVoucherCode(request:Map<String, String>): Observable<BMResponse>
    suspend fun updateElertsToken(updateElertsTokenRequest: UpdateElertsTokenRequestData): Response<Data>
    suspend fun changePin(changePinRequest: ChangePinRequest): Response<ChangePinData>
}
