/*
 * Declares the Retrofit endpoints for user accounts: registration, login, profile reads and
 * updates, deletion, passwords, PIN changes and multi-factor authentication. Retrofit builds the
 * implementation from the annotations, so each method maps to one HTTP call on a fixed path.
 * Suspend methods are called directly from coroutines. Non-suspend methods return a Deferred that
 * the caller must await, which needs a Deferred call adapter on the Retrofit instance.
 */
package co.tallato.data.net

import co.tallato.domain.interactor.agency.AgencyListResponse
import co.tallato.domain.interactor.authentication.ChangePinRequest
import co.tallato.domain.interactor.authentication.VelociaLoginRequest
import co.tallato.domain.model.authentication.ChangePinData
import co.tallato.domain.model.authentication.SignInResponse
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
import co.tallato.domain.model.delete_account.OrganizationListResponse
import co.tallato.sdk.remote_config.ConfigPair

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Retrofit API for all account endpoints
 */
interface CoroutineAccountApi {

    /**
     * The RequestBody is sent as is, with its own content type, instead of going through a JSON
     * converter, so the caller chooses the encoding.
     */
    @POST("/users")
    suspend fun register(@Body requestBody: RequestBody): Response<Any>

    @GET("/organizations")
    suspend fun getAgencyList(): Response<AgencyListResponse>

    @POST("/third_party/velocia/users/sign_in")
    suspend fun loginToVelocia(@Body velociaRequest: VelociaLoginRequest): Response<VelociaLoginData>

    @GET("/users/organizations ")
    suspend fun getOrganizationList(): Response<OrganizationListResponse>

    /**
     * The inner JvmSuppressWildcards keeps the map's value type as plain Object in the JVM
     * signature, so Retrofit finds no wildcard type when it picks a body converter.
     */
    @POST("/users/login")
    suspend fun getLoginOAuthToken(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<SignInResponse>

    /**
     * Returns at once without suspending; the server's reply is only available by awaiting the
     * Deferred.
     */
    @PUT("/users")
    fun updateUserAsync(@Body requestBody: RequestBody): Deferred<BMResponse>

    @GET("/users/self")
    fun getUserAsync(): Deferred<ApiResponse<UserProfileData>>

    @DELETE("/users/delete")
    suspend fun deleteAccount(): Response<Any>

    /**
     * Deactivation goes through a POST whose map values may be null, unlike deleteAccount above,
     * which sends a DELETE with no body.
     */
    @POST("/users/deactivate")
    @JvmSuppressWildcards
    fun deleteAccountAsync(@Body body: Map<String, String?>): Deferred<BMResponse>

    @PUT("/mfa/user/config")
    suspend fun update2FAConfig(@Body body: ConfigPair): Response<Any>

    @GET("/mfa/otp/config")
    suspend fun getMFAConfig(): Response<MFAConfigResponse>

    @POST("/mfa/setup")
    suspend fun setup2FA(@Body setupRequest: MFASetupRequest): Response<MFASetupResponse>

    /**
     * The same MFAValidateRequest type is the body for PIN validation, the 2FA sign-in and the
     * code resend.
     */
    @POST("/mfa/validate")
    suspend fun validatePIN(@Body setupRequest: MFAValidateRequest): Response<MFAValidateResponse>

    @POST("/mfa/signin")
    suspend fun signIn2FA(@Body setupRequest: MFAValidateRequest): Response<MFAValidateResponse>

    @PUT("/mfa/resend")
    suspend fun resendVerificationCode(@Body setupRequest: MFAValidateRequest): Response<Any>

    @PUT("/users/change_password")
    @JvmSuppressWildcards
    fun changePasswordAsync(@Body body: Map<String, String>): Deferred<BMResponse>

    @POST("/users/reset_password_request")
    suspend fun resetPassword(@Body body: Map<String, String>): Response<Any>

    /**
     * A POST with no Body parameter, so Retrofit sends an empty request body.
     */
    @POST("/users/resend_account_verification")
    suspend fun resendVerificationEmail(): Response<Any>

    @PUT("/users/useraccountdata")
    suspend fun updateElertsToken(@Body updateElertsTokenRequestData: UpdateElertsTokenRequestData): Response<Data>

    @PUT("/users/update_phone_pin")
    suspend fun changePin(@Body changePinRequest: ChangePinRequest): Response<ChangePinData>
}
