/*
 * Signs in with Apple through the Firebase OAuth provider flow and reports the outcome through the
 * config callback. signIn checks connectivity, builds a provider asking for name and email with
 * the device locale, and starts the Firebase web flow on the host activity. Success passes the ID
 * token, email and a display name to onSignInSuccess, a web-context cancel goes to
 * onSignInCancelled, and other failures go to onSignInError. activityResult does nothing, and
 * signOut signs out of FirebaseAuth.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent
import co.tallato.widgets.util.isOnline
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthWebException
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.auth.OAuthProvider

class AppleSignIn(private val signInType: String) : SocialSignIn {

    private fun handleAppleSignInSuccess(
            result: AuthResult?,
            config: SocialSignInConfig?
    ) {
        val user = result?.user
        // Stays an empty string when the result carries no OAuthCredential.
        var idToken: String? = ""
        // The name comes from the second provider entry, so fewer than two entries give an empty
        // name.
        val name = if (user != null && user.providerData != null && user.providerData.size > 1) {
            user.providerData[1].displayName
        } else {
            ""
        }
        val email = user?.email

        if (result != null) {
            val credential = result.credential
            if (credential != null && credential is OAuthCredential) {
                idToken = credential.idToken.toString()
            }
        }

        config?.callback?.onSignInSuccess(idToken, email, name, signInType)
    }

    override fun activityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
            config: SocialSignInConfig?
    ) {
        // Nothing to do here; the sign-in result arrives through the Firebase task listeners
    }

    override fun signIn(config: SocialSignInConfig?) {
        val context = config?.activity?.context
        if (config != null && context != null && context.isOnline()) {
            val firebaseAuth = FirebaseAuth.getInstance()
            val languageTag =
                    config.activity?.resources?.configuration?.locale?.toLanguageTag()?.replace("-", "_")
            val provider = languageTag?.let {
                OAuthProvider.newBuilder("apple.com")
                    .setScopes(mutableListOf("name", "email"))
                    .addCustomParameter("locale", it)
                    .build()
            }

            val signInProvider = provider as OAuthProvider
            val hostActivity = config.activity?.activity
            // Without a host activity nothing starts and no callback fires.
            if (hostActivity != null) {
                firebaseAuth
                    .startActivityForSignInWithProvider(hostActivity, signInProvider)
                    .addOnSuccessListener { result -> handleAppleSignInSuccess(result, config) }
                    .addOnFailureListener { e ->
                        if (e is FirebaseAuthWebException && e.errorCode == "ERROR_WEB_CONTEXT_CANCELED")
                            // A canceled web context is reported as a cancellation rather than an
                            // error.
                            config.callback?.onSignInCancelled()
                        else
                            config.callback?.onSignInError(null, e?.localizedMessage, signInType)
                    }
            }

        } else {
            // Offline, or with no config or context, it reports an error with no code or message.
            config?.callback?.onSignInError(null, null, signInType)
        }
    }

    override fun signOut() {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signOut()
    }
}
