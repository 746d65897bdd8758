/*
 * Logs a user into the Elerts SDK after authentication, when the config enables it. A stored
 * elertsToken is used directly. Otherwise a registration callback is bridged into a suspend call
 * to get a token, and a non-empty token is sent through updateElertsTokenUseCase, with the result
 * only logged. The SDK login then runs with that token.
 */
package co.tallato.authentication

import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase
import co.tallato.domain.model.authentication.UpdateElertsTokenRequestData
import co.tallato.domain.model.common.Result
import co.tallato.elerts.ElertsUserRegistrationListener
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.common.User
import co.tallato.widgets.util.Util
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

open class BaseAuthenticationViewModel(
    private val confHelper: ConfHelper,
    private val updateElertsTokenUseCase: UpdateElertsTokenUseCase,
    private val gson: Gson,
) : BaseViewModel() {

    private suspend fun getElertsToken(user: User): String {

        // Suspends until one of the listener callbacks resumes the coroutine. A registration
        // failure is rethrown from here to the caller of checkAndLoginToElerts. If neither
        // callback fires, the coroutine stays suspended.
        return suspendCoroutine { continuation ->

            Util.registerUserForECUI(
                application = getApplication(),
                email = user.email,
                firstName = user.firstName,
                lastName = user.lastName,
                mobile = user.mobile,
                listener = object : ElertsUserRegistrationListener {
                    override fun onRegistrationFailure(exception: Exception) {
                        continuation.resumeWithException(exception)
                    }

                    override fun onRegistrationSuccess(token: String) {
                        continuation.resume(token)
                    }
                }
            )
        }
    }

    suspend fun checkAndLoginToElerts(user: User) {
        // Returns at once, doing nothing, when the SDK is disabled in the config.
        if (!confHelper.isElertSdkEnabled()) return
        if (!user.elertsToken.isNullOrEmpty()) {
            Util.loginToElerts(getApplication(), user.elertsToken)
        } else {
            getElertsToken(user).let { token ->
                if (token.isNotEmpty()) {
                    when (val response = updateElertsTokenUseCase.invoke(
                        UpdateElertsTokenRequestData(
                            token
                        )
                    )) {
                        is Result.Success -> Timber.d(response.data.toString())
                        else -> Timber.d(response.toString())
                    }
                }
                // The login runs even when the token is empty, and whatever the update call
                // returned.
                Util.loginToElerts(getApplication(), token)
            }
        }
    }
}
