/*
 * Signs in with Facebook. signIn starts a read-permission login for email and registers a callback
 * on this instance's CallbackManager, which gets the login result only when the host forwards
 * onActivityResult through activityResult. On success, a Graph me-request asks for the email field
 * and hands the access token and email to onSignInSuccess, while cancel and error go to the
 * matching callbacks. signOut deletes the app's permissions through the Graph API and logs out
 * when that request completes.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent
import android.os.Bundle
import co.tallato.widgets.util.isOnline
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookSignIn(private val signInType: String) : SocialSignIn {
    private var callbackManager: CallbackManager? = null
    private var loginManager: LoginManager? = null

    /**
     * Both are created per instance, so the instance that started a login must also receive its
     * activityResult.
     */
    init {
        callbackManager = CallbackManager.Factory.create()
        loginManager = LoginManager.getInstance()
    }

    private fun callGraphAPI(loginResult: AccessToken, config: SocialSignInConfig?) {

        val parameters = Bundle()
        parameters.putString("fields", "email")

        // The email is null when the response has no JSON or no email key, and the name passed on
        // is always null.
        GraphRequest.newMeRequest(loginResult, { _, response ->
            val jsonObject = response?.jsonObject
            val email = if (jsonObject != null && jsonObject.has("email")) {
                jsonObject.getString("email")
            } else {
                null
            }

            config?.callback?.onSignInSuccess(loginResult.token, email, null, signInType)
        })
                .apply { this.parameters = parameters }
                .executeAsync()
    }


    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?, config: SocialSignInConfig?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun signIn(config: SocialSignInConfig?) {
        // Offline, or with no config or context, it reports an error with no code or message.
        if (config != null && config.activity?.context != null && config.activity?.context?.isOnline()!!) {
            val permissions = listOf("email")
            loginManager?.logInWithReadPermissions(config.activity!!, permissions)
            loginManager?.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    callGraphAPI(loginResult.accessToken, config)
                }

                override fun onCancel() {
                    config.callback?.onSignInCancelled()
                }

                override fun onError(error: FacebookException) {
                    if (error is FacebookAuthorizationException) {
                        // On an authorization error, any current token is logged out before the
                        // error is reported.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                    config.callback?.onSignInError(null, error.localizedMessage, signInType)
                }
            })

        } else {
            config?.callback?.onSignInError(null, null, signInType)
        }
    }

    override fun signOut() {
        // Logout runs in the request's completion callback, after the permissions delete returns.
        GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, {
            LoginManager.getInstance().logOut()
        }).executeAsync()
    }
}
