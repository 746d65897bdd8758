/*
 * Implements AuthenticationRepository by forwarding every call to the remote entity store
 * inherited from RepositoryImpl. The local store is never touched. Arguments pass through as
 * given, except in updateUserAsync, which copies its map first. Three return styles coexist.
 * Suspend functions return Response, non-suspending ones return a kotlinx Deferred that callers
 * must await to get a result or an exception, and submitVoucherCode returns an RxJava 1
 * Observable.
 */
package co.tallato.data.authentication

import co.tallato.data.RepositoryImpl
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore
import co.tallato.data.net.manager.NetworkManager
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
import co.tallato.domain.repository.AuthenticationRepository
import co.tallato.sdk.remote_config.ConfigPair
import kotlinx.coroutines.Deferred
import rx.Observable

/**
 * Data repository for fetching but not caching [co.tallato.domain.model.authentication] related data.
 */
class AuthenticationRepositoryImpl(
    networkManager: NetworkManager,
    remoteStore: AuthenticationRemoteEntityStore,
    localStore: AuthenticationLocalEntityStore
) :
    RepositoryImpl<AuthenticationRemoteEntityStore, AuthenticationLocalEntityStore>(
        networkManager,
        remoteStore,
        localStore
    ),
    AuthenticationRepository {

    /**
     * Returns the store's Deferred directly. The work's failure surfaces only when the caller
     * awaits it.
     */
    override fun changePassword(params: Map<String, String>): Deferred<BMResponse> =
        remoteEntityStore!!.changePassword(params)

    override suspend fun changePin(request: ChangePinRequest): Response<ChangePinData> =
        remoteEntityStore!!.changePin(request)

    /**
     * A null accountId is passed through unchanged, so the store decides what null means.
     */
    override fun deleteAccountAsync(accountId: String?): Deferred<BMResponse> =
        remoteEntityStore!!.deleteAccountAsync(accountId)

    override suspend fun getMFAConfig(): Response<MFAConfigResponse> =
        remoteEntityStore!!.getMFAConfig()

    override suspend fun getOauthToken(value: SignInRequestValue): Response<SignInResponse> =
        remoteEntityStore!!.getOauthToken(value)

    /**
     * The profile arrives wrapped in ApiResponse rather than BMResponse or Response, so callers
     * unwrap it differently from the other account calls.
     */
    override fun getUserAsync(): Deferred<ApiResponse<UserProfileData>> =
        remoteEntityStore!!.getUserAsync()

    override suspend fun loginToVelocia(request: VelociaLoginRequest): Response<VelociaLoginData> =
        remoteEntityStore!!.loginToVelocia(request)

    /**
     * The Response<Any> payload carries no typed body, so callers can only inspect success or
     * failure.
     */
    override suspend fun registerNewUser(value: SignUpRequestValue): Response<Any> =
        remoteEntityStore!!.registerNewUser(value)

    override suspend fun resendVerificationCode(request: MFAValidateRequest): Response<Any> =
        remoteEntityStore!!.resendVerificationCode(request)

    /**
     * The repository method resentVerificationEmail delegates to the store's
     * resendVerificationEmail.
     */
    override suspend fun resentVerificationEmail(): Response<Any> =
        remoteEntityStore!!.resendVerificationEmail()

    override suspend fun resetPassword(params: Map<String, String>): Response<Any> =
        remoteEntityStore!!.resetPassword(params)

    override suspend fun setup2FA(request: MFASetupRequest): Response<MFASetupResponse> =
        remoteEntityStore!!.setup2FA(request)

    override suspend fun signIn2FA(request: MFAValidateRequest): Response<MFAValidateResponse> =
        remoteEntityStore!!.signIn2FA(request)

    /**
     * Returns an RxJava 1 Observable, so nothing from this method's result reaches the caller
     * until it subscribes.
     */
    override fun submitVoucherCode(params: Map<String, String>): Observable<BMResponse> =
        remoteEntityStore!!.submitVoucherCode(params)

    override suspend fun update2FAConfig(pair: ConfigPair): Response<Any> =
        remoteEntityStore!!.update2FAConfig(pair)

    override suspend fun updateElertsToken(data: UpdateElertsTokenRequestData): Response<Data> =
        remoteEntityStore.updateElertsToken(data)

    /**
     * The read-only Map<String, Any> is copied into a new insertion-ordered LinkedHashMap<String,
     * Any?> to match the store's parameter type. Later changes to the caller's map do not affect
     * the request. For example, {"a" to 1, "b" to 2} reaches the store as a separate map keeping
     * order a, b.
     */
    override fun updateUserAsync(params: Map<String, Any>): Deferred<BMResponse> =
        remoteEntityStore!!.updateUserAsync(LinkedHashMap<String, Any?>(params))

    /**
     * The PIN check reuses MFAValidateRequest and MFAValidateResponse, the same types used by
     * signIn2FA.
     */
    override suspend fun validatePIN(request: MFAValidateRequest): Response<MFAValidateResponse> =
        remoteEntityStore!!.validatePIN(request)
}
