/*
 * Declares the account and sign-in contract: registration, token sign-in, multi-factor setup and
 * validation, PIN change, profile read and update, password change and reset, account deletion and
 * voucher submission. Calls come in three shapes: suspending functions returning Response,
 * Deferred values the caller must await, and one rx Observable. Callers must therefore match each
 * method's own style. One validate request type is shared by second-factor sign-in, PIN validation
 * and verification code resend, so a change to that type affects all three.
 */
package co.tallato.domain.repository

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

interface AuthenticationRepository : Repository {

    suspend fun getMFAConfig(): Response<MFAConfigResponse>

    /**
     * Spells out ApiResponse in full although the same class is imported; both refer to one type.
     */
    fun getUserAsync(): Deferred<co.tallato.domain.model.common.ApiResponse<UserProfileData>>

    /**
     * The serial number is nullable, so implementations must accept a call made without one.
     */
    fun deleteAccountAsync(serialNumber: String?): Deferred<BMResponse>

    /**
     * Takes untyped string params rather than a request object, so field names are the caller's
     * responsibility.
     */
    fun changePassword(params: Map<String, String>): Deferred<BMResponse>

    fun updateUserAsync(params: Map<String, Any>): Deferred<BMResponse>

    suspend fun updateElertsToken(data: UpdateElertsTokenRequestData): Response<co.tallato.domain.model.common.Data>

    suspend fun loginToVelocia(request: VelociaLoginRequest): Response<VelociaLoginData>

    suspend fun setup2FA(request: MFASetupRequest): Response<MFASetupResponse>

    /**
     * Result is Response<Any>, so callers can check only for success, not read a typed payload.
     */
    suspend fun update2FAConfig(configPair: ConfigPair): Response<Any>

    suspend fun signIn2FA(request: MFAValidateRequest): Response<MFAValidateResponse>

    suspend fun validatePIN(request: MFAValidateRequest): Response<MFAValidateResponse>

    suspend fun resendVerificationCode(request: MFAValidateRequest): Response<Any>

    suspend fun changePin(request: ChangePinRequest): Response<ChangePinData>

    fun submitVoucherCode(voucherLookupData: Map<String, String>): Observable<BMResponse>

    suspend fun registerNewUser(signUpRequestValue: SignUpRequestValue): Response<Any>

    suspend fun getOauthToken(signInRequestValue: SignInRequestValue): Response<SignInResponse>

    suspend fun resetPassword(params: Map<String, String>): Response<Any>

    suspend fun resentVerificationEmail(): Response<Any>
}
