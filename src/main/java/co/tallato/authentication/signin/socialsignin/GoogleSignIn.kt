/*
 * Signs in with Google. signIn builds options that request an ID token for the server client id
 * and the email, creates a client on the host activity, and launches its sign-in intent with a
 * fixed request code. The host must pass its onActivityResult to activityResult, which reads the
 * account from the intent only when that code matches and reports success, cancellation or error
 * through the config callback. signOut revokes access on the client built by the last signIn.
 */
package co.tallato.authentication.signin.socialsignin

import android.content.Intent
import co.tallato.sam.R
import co.tallato.widgets.util.isOnline
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignIn(private val signInType: String) : SocialSignIn {
    /**
     * Tags the sign-in intent so activityResult ignores results meant for other requests.
     */
    private val requestCode = 9001
    private var options: GoogleSignInOptions? = null
    /**
     * Kept after signIn so signOut can revoke access, and null before any signIn.
     */
    private var client: GoogleSignInClient? = null

    private fun handleSignInResult(
        task: Task<GoogleSignInAccount>,
        config: SocialSignInConfig?
    ) {
        try {
            // getResult throws ApiException on failure, which the catch sorts into cancellation or
            // error.
            val account = task.getResult(ApiException::class.java)
            config?.callback?.onSignInSuccess(account?.idToken, account?.email, null, signInType)

        } catch (e: ApiException) {
            // Status 12501 is reported as a cancellation, and any other status goes to
            // onSignInError with the code as a string.
            if (e.statusCode == 12501) {
                config?.callback?.onSignInCancelled()
            } else {
                config?.callback?.onSignInError(e.statusCode.toString(), e.message, signInType)
            }
        }
    }

    override fun activityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        config: SocialSignInConfig?
    ) {
        if (requestCode == this.requestCode) {
            val task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task!!, config)
        }
    }

    override fun signIn(config: SocialSignInConfig?) {
        if (config != null && config.activity?.context != null && config.activity?.context?.isOnline()!!) {
            val serverClientId = config.activity?.getString(R.string.server_client_id)
            options = if (config.activity != null && serverClientId != null) {
                GoogleSignInOptions
                    .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(serverClientId)
                    .requestEmail()
                    .build()
            } else {
                null
            }

            client = if( config.activity != null && config.activity?.activity != null) {
                 com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(
                    config.activity?.activity!!,
                    options!!
                )
            } else {
                null
            }

            config.activity?.startActivityForResult(client?.signInIntent, requestCode)
        } else {
            config?.callback?.onSignInError(null, null, signInType)
        }
    }

    /**
     * Does nothing if signIn never built a client.
     */
    override fun signOut() {
        client?.run {
            revokeAccess()
        }
    }
}
